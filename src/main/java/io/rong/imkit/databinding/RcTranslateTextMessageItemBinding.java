/*
 * Binds the rc_translate_text_message_item layout, whose ConstraintLayout root holds a progress
 * bar and two text views. The inflate overloads inflate the layout and hand it to bind. bind looks
 * up each child by id and builds the binding, or throws an exception naming the first id it could
 * not find.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.rong.imkit.R;

/**
 * The {@link ViewBinding} implementation for the {@code rc_translate_text_message_item} layout.
 *
 * <p>Instances of this class can be used to inflate views or bind views that already exist in the
 * view tree.
 */
public final class RcTranslateTextMessageItemBinding implements ViewBinding {
  /**
   * bind casts the given root to ConstraintLayout, so binding a root of any other type throws
   * ClassCastException.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ProgressBar rcPbTranslating;

  @NonNull public final TextView rcText;

  @NonNull public final TextView rcTranslatedText;

  private RcTranslateTextMessageItemBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ProgressBar rcPbTranslating,
      @NonNull TextView rcText,
      @NonNull TextView rcTranslatedText) {
    this.rootView = rootView;
    this.rcPbTranslating = rcPbTranslating;
    this.rcText = rcText;
    this.rcTranslatedText = rcTranslatedText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcTranslateTextMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcTranslateTextMessageItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params without attaching the view;
    // the addView below attaches it only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.rc_translate_text_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcTranslateTextMessageItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order rc_pb_translating, rc_text, rc_translated_text, and a null result
    // breaks here with id left at that view's id; if rc_text and rc_translated_text are both
    // absent, the message names rc_text.
    missingId:
    {
      id = R.id.rc_pb_translating;
      ProgressBar rcPbTranslating = rootView.findViewById(id);
      if (rcPbTranslating == null) {
        break missingId;
      }

      id = R.id.rc_text;
      TextView rcText = rootView.findViewById(id);
      if (rcText == null) {
        break missingId;
      }

      id = R.id.rc_translated_text;
      TextView rcTranslatedText = rootView.findViewById(id);
      if (rcTranslatedText == null) {
        break missingId;
      }

      return new RcTranslateTextMessageItemBinding(
          (ConstraintLayout) rootView, rcPbTranslating, rcText, rcTranslatedText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
