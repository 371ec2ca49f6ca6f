/*
 * Binds the work_post_choice_popupwindow_adapter layout, a FrameLayout root holding a
 * ConstraintLayout, another FrameLayout, an ImageView and a TextView, each required and found by
 * ID. inflate builds the tree and passes its root to bind, which checks the IDs in order and
 * throws on the first absent one. Otherwise it calls the private constructor.
 */
package com.zalvavo.module_work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_work.R;

public final class WorkPostChoicePopupwindowAdapterBinding implements ViewBinding {
  /**
   * The root of the inflated tree. bind casts the passed view to FrameLayout only after every
   * child lookup has succeeded.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout cslPost;

  @NonNull
  public final FrameLayout flPostName;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvPostName;

  private WorkPostChoicePopupwindowAdapterBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout cslPost, @NonNull FrameLayout flPostName,
      @NonNull ImageView ivSelect, @NonNull TextView tvPostName) {
    this.rootView = rootView;
    this.cslPost = cslPost;
    this.flPostName = flPostName;
    this.ivSelect = ivSelect;
    this.tvPostName = tvPostName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkPostChoicePopupwindowAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout params are not applied and the view is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkPostChoicePopupwindowAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.work_post_choice_popupwindow_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkPostChoicePopupwindowAdapterBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // findViewById searches the whole tree under the root, so csl_post and fl_post_name only
      // need to be somewhere inside it, not direct children.
      id = R.id.csl_post;
      ConstraintLayout cslPost = (ConstraintLayout) rootView.findViewById(id);
      if (cslPost == null) {
        break missingId;
      }

      id = R.id.fl_post_name;
      FrameLayout flPostName = (FrameLayout) rootView.findViewById(id);
      if (flPostName == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = (ImageView) rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      // Example: a layout with the first three IDs but no tv_post_name breaks here with id equal
      // to R.id.tv_post_name, and the thrown message ends with that ID's resource name.
      id = R.id.tv_post_name;
      TextView tvPostName = (TextView) rootView.findViewById(id);
      if (tvPostName == null) {
        break missingId;
      }

      return new WorkPostChoicePopupwindowAdapterBinding((FrameLayout) rootView, cslPost, flPostName,
          ivSelect, tvPostName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
