/*
 * Gives typed access to the layout_task_filter_option_item layout: an ImageView and a TextView
 * under a ConstraintLayout root. inflate builds the tree and passes it to bind. bind checks
 * iv_select and then tv_option, and returns an instance only if both are found.
 */
package com.zalvavo.module_comm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_comm.R;

public final class LayoutTaskFilterOptionItemBinding implements ViewBinding {
  /**
   * Root view, returned by getRoot and typed to match the ConstraintLayout cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvOption;

  private LayoutTaskFilterOptionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelect, @NonNull TextView tvOption) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvOption = tvOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTaskFilterOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTaskFilterOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching happens in the next step. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_task_filter_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTaskFilterOptionItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break from this block leaves it holding the id that was
    // not found.
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_option;
      TextView tvOption = rootView.findViewById(id);
      if (tvOption == null) {
        break missingId;
      }

      // Reached only when both views exist. The cast fails with ClassCastException if the root is
      // not a ConstraintLayout.
      return new LayoutTaskFilterOptionItemBinding((ConstraintLayout) rootView, ivSelect,
          tvOption);
    }
    // If iv_select is absent, tv_option is never searched, and the exception names
    // package:id/iv_select.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
