/*
 * Wraps the chat_task_notice_message_item layout, whose ConstraintLayout root has no child fields,
 * so the binding only gives typed access to that root through getRoot. Inflation follows the same
 * path as the other bindings: inflate, optionally attach, then bind.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.rong.imkit.R;

import java.util.Objects;

public final class ChatTaskNoticeMessageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ChatTaskNoticeMessageItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatTaskNoticeMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatTaskNoticeMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate never attaches here, so the inflated root rather than the parent reaches bind.
    View root = inflater.inflate(R.layout.chat_task_notice_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatTaskNoticeMessageItemBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only check besides the cast below; it
    // throws a NullPointerException with the message "rootView", and the cast throws a
    // ClassCastException for a root of another type.
    Objects.requireNonNull(rootView, "rootView");

    return new ChatTaskNoticeMessageItemBinding((ConstraintLayout) rootView);
  }
}
