/*
 * Wraps the rc_dialog_popup_prompt_warning layout: a LinearLayout root with a message text view, a
 * message RelativeLayout, a LinearLayout button row, and OK and cancel text views. Unlike the
 * prompt binding above, it has no title fields. inflate builds the tree and bind resolves all five
 * views in a fixed order before constructing the object.
 */
package com.zalvavo.module_comm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_comm.R;

public final class RcDialogPopupPromptWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView popupDialogButtonCancel;

  @NonNull
  public final TextView popupDialogButtonOk;

  @NonNull
  public final TextView popupDialogMessage;

  /**
   * Typed as LinearLayout, so a different view class under this id fails with ClassCastException
   * in bind rather than being reported as missing.
   */
  @NonNull
  public final LinearLayout popupDialogPromptButton;

  @NonNull
  public final RelativeLayout rlPopupDialogPromptMessage;

  /**
   * Private, so every instance comes from bind with all five views already found and non-null.
   */
  private RcDialogPopupPromptWarningBinding(@NonNull LinearLayout rootView,
      @NonNull TextView popupDialogButtonCancel, @NonNull TextView popupDialogButtonOk,
      @NonNull TextView popupDialogMessage, @NonNull LinearLayout popupDialogPromptButton,
      @NonNull RelativeLayout rlPopupDialogPromptMessage) {
    this.rootView = rootView;
    this.popupDialogButtonCancel = popupDialogButtonCancel;
    this.popupDialogButtonOk = popupDialogButtonOk;
    this.popupDialogMessage = popupDialogMessage;
    this.popupDialogPromptButton = popupDialogPromptButton;
    this.rlPopupDialogPromptMessage = rlPopupDialogPromptMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcDialogPopupPromptWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcDialogPopupPromptWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rc_dialog_popup_prompt_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcDialogPopupPromptWarningBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // Lookups run cancel, OK, message, button row, message container; the first null stops the
    // chain. Example: if only rl_popup_dialog_prompt_message is missing, the four earlier lookups
    // succeed and the exception names that id.
    missingId: {
      id = R.id.popup_dialog_button_cancel;
      TextView popupDialogButtonCancel = rootView.findViewById(id);
      if (popupDialogButtonCancel == null) {
        break missingId;
      }

      id = R.id.popup_dialog_button_ok;
      TextView popupDialogButtonOk = rootView.findViewById(id);
      if (popupDialogButtonOk == null) {
        break missingId;
      }

      id = R.id.popup_dialog_message;
      TextView popupDialogMessage = rootView.findViewById(id);
      if (popupDialogMessage == null) {
        break missingId;
      }

      id = R.id.popup_dialog_prompt_button;
      LinearLayout popupDialogPromptButton = rootView.findViewById(id);
      if (popupDialogPromptButton == null) {
        break missingId;
      }

      id = R.id.rl_popup_dialog_prompt_message;
      RelativeLayout rlPopupDialogPromptMessage = rootView.findViewById(id);
      if (rlPopupDialogPromptMessage == null) {
        break missingId;
      }

      return new RcDialogPopupPromptWarningBinding((LinearLayout) rootView, popupDialogButtonCancel,
          popupDialogButtonOk, popupDialogMessage, popupDialogPromptButton,
          rlPopupDialogPromptMessage);
    }
    // Only reached through a break, so id always holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
