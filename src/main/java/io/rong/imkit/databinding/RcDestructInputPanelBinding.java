/*
 * Binds six child views of the rc_destruct_input_panel layout, a text field, three image views and
 * two text views, under a ConstraintLayout root. Both inflate methods feed the layout root to
 * bind. bind looks up each child by id in a fixed order and either returns a binding holding all
 * of them or throws, naming the first id it could not find. The fields are final, so a binding
 * always points at the views of the layout it was built from.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.rong.imkit.R;

public final class RcDestructInputPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as EditText, so the view found under edit_btn must be an EditText; a view of another
   * type makes bind throw ClassCastException on the assignment.
   */
  @NonNull
  public final EditText editBtn;

  @NonNull
  public final ImageView inputPanelCancelBtn;

  @NonNull
  public final ImageView inputPanelImgBtn;

  @NonNull
  public final TextView inputPanelSendBtn;

  @NonNull
  public final ImageView inputPanelVoiceToggle;

  @NonNull
  public final TextView pressToSpeechBtn;

  private RcDestructInputPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editBtn, @NonNull ImageView inputPanelCancelBtn,
      @NonNull ImageView inputPanelImgBtn, @NonNull TextView inputPanelSendBtn,
      @NonNull ImageView inputPanelVoiceToggle, @NonNull TextView pressToSpeechBtn) {
    this.rootView = rootView;
    this.editBtn = editBtn;
    this.inputPanelCancelBtn = inputPanelCancelBtn;
    this.inputPanelImgBtn = inputPanelImgBtn;
    this.inputPanelSendBtn = inputPanelSendBtn;
    this.inputPanelVoiceToggle = inputPanelVoiceToggle;
    this.pressToSpeechBtn = pressToSpeechBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcDestructInputPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller adds the returned root
    // to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcDestructInputPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true it must be
    // non-null, and the root is added afterwards so bind still gets the layout root.
    View root = inflater.inflate(R.layout.rc_destruct_input_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcDestructInputPanelBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is named in the exception below.
    int id;
    // If only press_to_speech_btn is missing, the five earlier lookups succeed, the sixth breaks
    // out and the message names press_to_speech_btn.
    missingId: {
      id = R.id.edit_btn;
      EditText editBtn = rootView.findViewById(id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.input_panel_cancel_btn;
      ImageView inputPanelCancelBtn = rootView.findViewById(id);
      if (inputPanelCancelBtn == null) {
        break missingId;
      }

      id = R.id.input_panel_img_btn;
      ImageView inputPanelImgBtn = rootView.findViewById(id);
      if (inputPanelImgBtn == null) {
        break missingId;
      }

      id = R.id.input_panel_send_btn;
      TextView inputPanelSendBtn = rootView.findViewById(id);
      if (inputPanelSendBtn == null) {
        break missingId;
      }

      id = R.id.input_panel_voice_toggle;
      ImageView inputPanelVoiceToggle = rootView.findViewById(id);
      if (inputPanelVoiceToggle == null) {
        break missingId;
      }

      id = R.id.press_to_speech_btn;
      TextView pressToSpeechBtn = rootView.findViewById(id);
      if (pressToSpeechBtn == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with any other root type throws
      // ClassCastException here.
      return new RcDestructInputPanelBinding((ConstraintLayout) rootView, editBtn,
          inputPanelCancelBtn, inputPanelImgBtn, inputPanelSendBtn, inputPanelVoiceToggle,
          pressToSpeechBtn);
    }
    // Reached only by a break, with id left at the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
