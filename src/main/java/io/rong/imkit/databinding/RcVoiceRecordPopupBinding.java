/*
 * Binds the rc_voice_record_popup layout, whose FrameLayout root holds three image views and four
 * text views exposed as final fields. Either inflate overload ends in bind, which looks up each
 * child by id in field order. bind builds the binding only when all seven are found, and otherwise
 * throws with the resource name of the first missing one. Callers that already hold the inflated
 * tree can call bind directly.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.rong.imkit.R;

/**
 * The {@link ViewBinding} implementation for the {@code rc_voice_record_popup} layout.
 *
 * <p>Instances of this class can be used to inflate views or bind views that already exist in the
 * view tree.
 */
public final class RcVoiceRecordPopupBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; a root that is not a FrameLayout makes bind throw
   * ClassCastException.
   */
  @NonNull private final FrameLayout rootView;

  @NonNull public final ImageView ivAudioBg;

  @NonNull public final ImageView ivAudioStateImage;

  @NonNull public final ImageView rcAudioStateImage;

  @NonNull public final TextView rcAudioStateText;

  @NonNull public final TextView rcAudioTimer;

  @NonNull public final TextView tvAudioStateText;

  @NonNull public final TextView tvAudioTimer;

  /**
   * Reached only from bind, after all seven lookups have returned non-null views.
   */
  private RcVoiceRecordPopupBinding(
      @NonNull FrameLayout rootView,
      @NonNull ImageView ivAudioBg,
      @NonNull ImageView ivAudioStateImage,
      @NonNull ImageView rcAudioStateImage,
      @NonNull TextView rcAudioStateText,
      @NonNull TextView rcAudioTimer,
      @NonNull TextView tvAudioStateText,
      @NonNull TextView tvAudioTimer) {
    this.rootView = rootView;
    this.ivAudioBg = ivAudioBg;
    this.ivAudioStateImage = ivAudioStateImage;
    this.rcAudioStateImage = rcAudioStateImage;
    this.rcAudioStateText = rcAudioStateText;
    this.rcAudioTimer = rcAudioTimer;
    this.tvAudioStateText = tvAudioStateText;
    this.tvAudioTimer = tvAudioTimer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcVoiceRecordPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcVoiceRecordPopupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here, so parent only lends layout params; attachment,
    // when requested, goes through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.rc_voice_record_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcVoiceRecordPopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null from any findViewById breaks past the return to the throw below, and because id is
    // reassigned before each lookup it names the view that failed; for example, a missing
    // rc_audio_timer after four found views leaves id at R.id.rc_audio_timer.
    missingId:
    {
      id = R.id.iv_audio_bg;
      ImageView ivAudioBg = rootView.findViewById(id);
      if (ivAudioBg == null) {
        break missingId;
      }

      id = R.id.iv_audio_state_image;
      ImageView ivAudioStateImage = rootView.findViewById(id);
      if (ivAudioStateImage == null) {
        break missingId;
      }

      id = R.id.rc_audio_state_image;
      ImageView rcAudioStateImage = rootView.findViewById(id);
      if (rcAudioStateImage == null) {
        break missingId;
      }

      id = R.id.rc_audio_state_text;
      TextView rcAudioStateText = rootView.findViewById(id);
      if (rcAudioStateText == null) {
        break missingId;
      }

      id = R.id.rc_audio_timer;
      TextView rcAudioTimer = rootView.findViewById(id);
      if (rcAudioTimer == null) {
        break missingId;
      }

      id = R.id.tv_audio_state_text;
      TextView tvAudioStateText = rootView.findViewById(id);
      if (tvAudioStateText == null) {
        break missingId;
      }

      id = R.id.tv_audio_timer;
      TextView tvAudioTimer = rootView.findViewById(id);
      if (tvAudioTimer == null) {
        break missingId;
      }

      return new RcVoiceRecordPopupBinding(
          (FrameLayout) rootView,
          ivAudioBg,
          ivAudioStateImage,
          rcAudioStateImage,
          rcAudioStateText,
          rcAudioTimer,
          tvAudioStateText,
          tvAudioTimer);
    }
    // getResourceName maps the id back to its package:type/entry string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
