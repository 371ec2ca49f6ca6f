/*
 * Binds the layout_nav layout, a RelativeLayout root with six views: an ImageButton, two
 * ImageViews, a Button and two TextViews. The inflate overloads create the tree and call bind,
 * which looks up each ID in a fixed order. It throws NullPointerException naming the first ID that
 * is absent, and otherwise stores all six in final fields through the private constructor.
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

public final class LayoutNavBinding implements ViewBinding {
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

  private LayoutNavBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton headBack,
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
  public static LayoutNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the RelativeLayout root itself reaches bind; if attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNavBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported below.
    int id;
    missingId: {
      // head_back must resolve to an ImageButton; a plain ImageView under this ID throws
      // ClassCastException, since ImageButton extends ImageView and not the reverse.
      id = R.id.head_back;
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

      // The ID right_Btn keeps its capital B while the field is rightBtn; the lookup needs the ID
      // spelled exactly this way.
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

      return new LayoutNavBinding((RelativeLayout) rootView, headBack, headTitle, ivMenu, rightBtn,
          rightImg, tvRight);
    }
    // If head_back, head_title and iv_menu resolved but right_Btn did not, id holds R.id.right_Btn
    // here and the message ends in "id/right_Btn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
