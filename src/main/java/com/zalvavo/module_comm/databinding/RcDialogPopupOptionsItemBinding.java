/*
 * Wraps the rc_dialog_popup_options_item layout, a LinearLayout row holding one name TextView, as
 * a typed field. Either inflate overload inflates the row and calls bind, which finds the text
 * view once so later code need not look it up again.
 */
package com.zalvavo.module_comm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_comm.R;

public final class RcDialogPopupOptionsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by rc_dialog_popup_item_name anywhere under the root, not only among its direct
   * children.
   */
  @NonNull
  public final TextView rcDialogPopupItemName;

  private RcDialogPopupOptionsItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView rcDialogPopupItemName) {
    this.rootView = rootView;
    this.rcDialogPopupItemName = rcDialogPopupItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcDialogPopupOptionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcDialogPopupOptionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with false gives the row layout params from that parent but leaves adding
    // it to the caller unless attachToParent is true.
    View root = inflater.inflate(R.layout.rc_dialog_popup_options_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcDialogPopupOptionsItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.rc_dialog_popup_item_name;
      TextView rcDialogPopupItemName = rootView.findViewById(id);
      if (rcDialogPopupItemName == null) {
        break missingId;
      }

      return new RcDialogPopupOptionsItemBinding((LinearLayout) rootView, rcDialogPopupItemName);
    }
    // Reached only by a break above; getResourceName turns the numeric id into a readable name of
    // the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
