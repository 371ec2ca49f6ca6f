/*
 * Holds typed references to the views of the layout_nav_new layout: a RelativeLayout root with a
 * title, a back image, a menu image and a right-hand button, image and text. Both inflate methods
 * inflate the layout and pass its root to bind. bind finds all six child views by ID and builds
 * the binding only when every one is present; otherwise it throws and names the first ID it could
 * not find. The fields are final and set once in the private constructor, so a binding keeps the
 * same views for its whole life.
 */
package com.zalvavo.module_web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_web.R;

public final class LayoutNavNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView headBack;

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

  private LayoutNavNewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView headBack,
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
  public static LayoutNavNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not added
    // to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNavNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit it, while attachToRoot stays
    // false so the root is added here by addView instead; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_nav_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNavNewBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.head_back;
      ImageView headBack = rootView.findViewById(id);
      if (headBack == null) {
        break missingId;
      }

      id = R.id.head_title;
      TextView headTitle = rootView.findViewById(id);
      if (headTitle == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = rootView.findViewById(id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.right_Btn;
      Button rightBtn = rootView.findViewById(id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.right_img;
      ImageView rightImg = rootView.findViewById(id);
      if (rightImg == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      return new LayoutNavNewBinding((RelativeLayout) rootView, headBack, headTitle, ivMenu,
          rightBtn, rightImg, tvRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
