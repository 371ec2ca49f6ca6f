/*
 * Holds typed references to the long-text input layout: an EditText and two ImageViews under a
 * DragLinearLayout root. Callers either use an inflate overload, which ends in bind, or call bind
 * on a view inflated elsewhere. bind resolves each child by id once, so later code reads the
 * public fields instead of searching the tree again.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.rong.imkit.R;
import io.rong.imkit.conversation.extension.component.inputpanel.DragLinearLayout;

public final class LayoutLongTextInputBinding implements ViewBinding {
  @NonNull
  private final DragLinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivEmojiBtn;

  private LayoutLongTextInputBinding(@NonNull DragLinearLayout rootView, @NonNull EditText etContent,
      @NonNull ImageView ivClose, @NonNull ImageView ivEmojiBtn) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivClose = ivClose;
    this.ivEmojiBtn = ivEmojiBtn;
  }

  @Override
  @NonNull
  public DragLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLongTextInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent only supplies layout parameters, then adds the
   * view itself when attachToParent is true; that case needs a non-null parent.
   */
  @NonNull
  public static LayoutLongTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_long_text_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLongTextInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup overwrites id before searching, so a break leaves id naming the first view not
    // found; if et_content exists but iv_close does not, the exception names iv_close.
    missingId: {
      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_emoji_btn;
      ImageView ivEmojiBtn = rootView.findViewById(id);
      if (ivEmojiBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a DragLinearLayout.
      return new LayoutLongTextInputBinding((DragLinearLayout) rootView, etContent, ivClose,
          ivEmojiBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
