/*
 * Wraps the rc_dialog_popup_prompt layout: a LinearLayout root with title and message text views,
 * two RelativeLayouts for the title and message areas, and a LinearLayout row alongside OK and
 * cancel text views. inflate creates the tree and calls bind. bind resolves all seven views in a
 * fixed order and returns an object only when every one is found. Both the text views and those
 * enclosing layouts are exposed as fields, so either can be changed without further lookups.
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

public final class RcDialogPopupPromptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Cancel and OK are TextViews, not Buttons, and this class attaches no click listener to them.
   */
  @NonNull
  public final TextView popupDialogButtonCancel;

  @NonNull
  public final TextView popupDialogButtonOk;

  @NonNull
  public final TextView popupDialogMessage;

  /**
   * Typed as LinearLayout, so bind implicitly casts whatever it finds under this id to that class.
   */
  @NonNull
  public final LinearLayout popupDialogPromptButton;

  @NonNull
  public final TextView popupDialogTitle;

  @NonNull
  public final RelativeLayout rlPopupDialogPromptMessage;

  @NonNull
  public final RelativeLayout rlPopupDialogTitle;

  /**
   * Private so only bind, after finding all seven views, can construct an instance.
   */
  private RcDialogPopupPromptBinding(@NonNull LinearLayout rootView,
      @NonNull TextView popupDialogButtonCancel, @NonNull TextView popupDialogButtonOk,
      @NonNull TextView popupDialogMessage, @NonNull LinearLayout popupDialogPromptButton,
      @NonNull TextView popupDialogTitle, @NonNull RelativeLayout rlPopupDialogPromptMessage,
      @NonNull RelativeLayout rlPopupDialogTitle) {
    this.rootView = rootView;
    this.popupDialogButtonCancel = popupDialogButtonCancel;
    this.popupDialogButtonOk = popupDialogButtonOk;
    this.popupDialogMessage = popupDialogMessage;
    this.popupDialogPromptButton = popupDialogPromptButton;
    this.popupDialogTitle = popupDialogTitle;
    this.rlPopupDialogPromptMessage = rlPopupDialogPromptMessage;
    this.rlPopupDialogTitle = rlPopupDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcDialogPopupPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcDialogPopupPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; adding happens below when attachToParent is true,
    // and true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.rc_dialog_popup_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcDialogPopupPromptBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // Lookups run cancel, OK, message, button row, title, message container, title container, and
    // the first one that returns null stops the rest. For example, with both popup_dialog_title
    // and rl_popup_dialog_title absent, the exception names popup_dialog_title, since it is
    // checked first.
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
      // Assigning findViewById's result to a LinearLayout casts it, so a view of another class
      // under this id raises ClassCastException rather than the missing-view exception.
      LinearLayout popupDialogPromptButton = rootView.findViewById(id);
      if (popupDialogPromptButton == null) {
        break missingId;
      }

      id = R.id.popup_dialog_title;
      TextView popupDialogTitle = rootView.findViewById(id);
      if (popupDialogTitle == null) {
        break missingId;
      }

      id = R.id.rl_popup_dialog_prompt_message;
      RelativeLayout rlPopupDialogPromptMessage = rootView.findViewById(id);
      if (rlPopupDialogPromptMessage == null) {
        break missingId;
      }

      id = R.id.rl_popup_dialog_title;
      RelativeLayout rlPopupDialogTitle = rootView.findViewById(id);
      if (rlPopupDialogTitle == null) {
        break missingId;
      }

      return new RcDialogPopupPromptBinding((LinearLayout) rootView, popupDialogButtonCancel,
          popupDialogButtonOk, popupDialogMessage, popupDialogPromptButton, popupDialogTitle,
          rlPopupDialogPromptMessage, rlPopupDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
