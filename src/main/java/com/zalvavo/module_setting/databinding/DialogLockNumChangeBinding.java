/*
 * Binds a small dialog layout with a ConstraintLayout root and two required text views. inflate
 * inflates the layout unattached, optionally adds it to a parent, and passes the root to bind.
 * bind finds both views or throws naming the first missing id.
 */
package com.zalvavo.module_setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_setting.R;

public final class DialogLockNumChangeBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView change;

  private DialogLockNumChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancel, @NonNull TextView change) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.change = change;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLockNumChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLockNumChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the inflated root rather than the parent. A non-null
    // parent must be supplied if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_lock_num_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLockNumChangeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its id can be reported.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.change;
      TextView change = rootView.findViewById(id);
      if (change == null) {
        break missingId;
      }

      // Reached only when both cancel and change were found in rootView or its descendants.
      return new DialogLockNumChangeBinding((ConstraintLayout) rootView, cancel, change);
    }
    // If cancel is missing, id is R.id.cancel and change is never looked up. The message then
    // carries the full resource name, package:id/cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
