/*
 * Gives typed access to the layout_task_filter_dialog layout, whose LinearLayout root holds a
 * RecyclerView and two action TextViews. inflate creates the tree and passes its root to bind.
 * bind looks up the three ids in order and throws if any of them is absent.
 */
package com.zalvavo.module_comm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_comm.R;

public final class LayoutTaskFilterDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvFilterOption;

  @NonNull
  public final TextView tvActionNegative;

  @NonNull
  public final TextView tvActionPositive;

  private LayoutTaskFilterDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvFilterOption, @NonNull TextView tvActionNegative,
      @NonNull TextView tvActionPositive) {
    this.rootView = rootView;
    this.rvFilterOption = rvFilterOption;
    this.tvActionNegative = tvActionNegative;
    this.tvActionPositive = tvActionPositive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTaskFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTaskFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params. The view is attached by hand below, because
    // inflating with attachToRoot true would return the parent instead of this root.
    View root = inflater.inflate(R.layout.layout_task_filter_dialog, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTaskFilterDialogBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so after a break it holds the first id that returned null.
    missingId: {
      id = R.id.rv_filter_option;
      RecyclerView rvFilterOption = rootView.findViewById(id);
      if (rvFilterOption == null) {
        break missingId;
      }

      id = R.id.tv_action_negative;
      TextView tvActionNegative = rootView.findViewById(id);
      if (tvActionNegative == null) {
        break missingId;
      }

      id = R.id.tv_action_positive;
      TextView tvActionPositive = rootView.findViewById(id);
      if (tvActionPositive == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root given to bind is not a LinearLayout.
      return new LayoutTaskFilterDialogBinding((LinearLayout) rootView, rvFilterOption,
          tvActionNegative, tvActionPositive);
    }
    // If rv_filter_option is missing, for instance, the block breaks at once and the message names
    // package:id/rv_filter_option.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
