/*
 * Binds the top layout: a RelativeLayout root with six children of mixed widget types, namely an
 * ImageButton, two ImageViews, two TextViews and a Button. bind looks them up in a fixed order and
 * stops at the first absent one, throwing with its resource name. Only a full set reaches the
 * private constructor, so every public field of a returned binding refers to a found view.
 */
package com.zalvavo.module_web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_web.R;

public final class TopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton headBack;

  @NonNull
  public final TextView headTitle;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final Button rightBtn;

  @NonNull
  public final ImageView rightImg;

  @NonNull
  public final TextView tvRight;

  private TopBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton headBack,
      @NonNull TextView headTitle, @NonNull ImageView ivMenu, @NonNull Button rightBtn,
      @NonNull ImageView rightImg, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.headBack = headBack;
    this.headTitle = headTitle;
    this.ivMenu = ivMenu;
    this.rightBtn = rightBtn;
    this.rightImg = rightImg;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent shapes the root's layout params only. attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.head_back;
      // The lookup is typed as ImageButton. A plain ImageView with this id would fail the cast
      // instead of being reported as missing.
      ImageButton headBack = (ImageButton) rootView.findViewById(id);
      if (headBack == null) {
        break missingId;
      }

      id = R.id.head_title;
      TextView headTitle = (TextView) rootView.findViewById(id);
      if (headTitle == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = (ImageView) rootView.findViewById(id);
      if (ivMenu == null) {
        break missingId;
      }

      // The id's mixed case must match the layout's id exactly for the lookup to find it.
      id = R.id.right_Btn;
      Button rightBtn = (Button) rootView.findViewById(id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.right_img;
      ImageView rightImg = (ImageView) rootView.findViewById(id);
      if (rightImg == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = (TextView) rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      // All six children were found, so the root cast is the last thing that can fail.
      return new TopBinding((RelativeLayout) rootView, headBack, headTitle, ivMenu, rightBtn,
          rightImg, tvRight);
    }
    // With head_back and tv_right present but iv_menu missing, id holds iv_menu when the block
    // exits, and the later ids are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
