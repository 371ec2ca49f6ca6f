/*
 * Binds the rc_group_regular_clear_notification_message layout, a LinearLayout root holding two
 * TextViews, rcEdit and rcMsg. Callers can either inflate a new tree or bind one that is already
 * inflated, and both paths meet in bind, where every child must be found before the holder is
 * built.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.rong.imkit.R;

// Generated from layout rc_group_regular_clear_notification_message.xml
public final class RcGroupRegularClearNotificationMessageBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed as LinearLayout, so bind rejects any other root type with
   * ClassCastException once both lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rcEdit;

  @NonNull
  public final TextView rcMsg;

  private RcGroupRegularClearNotificationMessageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView rcEdit, @NonNull TextView rcMsg) {
    this.rootView = rootView;
    this.rcEdit = rcEdit;
    this.rcMsg = rcMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcGroupRegularClearNotificationMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcGroupRegularClearNotificationMessageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding the root keeps the inflated view as the
    // binding's root. The parent is still used to build its layout params.
    View root = inflater.inflate(R.layout.rc_group_regular_clear_notification_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcGroupRegularClearNotificationMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in order: rc_edit first, then rc_msg. If rc_edit is missing, rc_msg is never
      // checked and the error names rc_edit.
      id = R.id.rc_edit;
      TextView rcEdit = rootView.findViewById(id);
      if (rcEdit == null) {
        break missingId;
      }

      id = R.id.rc_msg;
      TextView rcMsg = rootView.findViewById(id);
      if (rcMsg == null) {
        break missingId;
      }

      return new RcGroupRegularClearNotificationMessageBinding((LinearLayout) rootView, rcEdit,
          rcMsg);
    }
    // Resolves the integer id to its full resource name so the NullPointerException message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
