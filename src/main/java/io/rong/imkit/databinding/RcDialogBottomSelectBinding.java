/*
 * Binds the rc_dialog_bottom_select layout: its LinearLayout root, exposed both through getRoot
 * and as rcDialogBottomContainer, and one cancel text view. Inflation delegates to bind, which
 * checks only that one child id.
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

public final class RcDialogBottomSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView; bind takes it from the root instead of looking it up.
   */
  @NonNull
  public final LinearLayout rcDialogBottomContainer;

  @NonNull
  public final TextView rcDialogBottomItemCancel;

  private RcDialogBottomSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rcDialogBottomContainer,
      @NonNull TextView rcDialogBottomItemCancel) {
    this.rootView = rootView;
    this.rcDialogBottomContainer = rcDialogBottomContainer;
    this.rcDialogBottomItemCancel = rcDialogBottomItemCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcDialogBottomSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcDialogBottomSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true needs a non-null parent, and the
    // root is added by hand afterwards.
    View root = inflater.inflate(R.layout.rc_dialog_bottom_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcDialogBottomSelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is named in the exception below.
    int id;
    missingId: {
      // This step has no lookup and cannot break out, and it throws ClassCastException if the root
      // is not a LinearLayout. id is set only below, before the one break that can occur, so it is
      // always assigned on the failure path.
      LinearLayout rcDialogBottomContainer = (LinearLayout) rootView;

      id = R.id.rc_dialog_bottom_item_cancel;
      TextView rcDialogBottomItemCancel = rootView.findViewById(id);
      if (rcDialogBottomItemCancel == null) {
        break missingId;
      }

      return new RcDialogBottomSelectBinding((LinearLayout) rootView, rcDialogBottomContainer,
          rcDialogBottomItemCancel);
    }
    // Only the cancel lookup can fail, so the message always names rc_dialog_bottom_item_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
