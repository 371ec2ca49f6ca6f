/*
 * Binds the chat_dialog_conversation_delete layout: a constraint-layout root with a mark image,
 * four text views (tv_delete, tv_no_delete and two tips) and two line views. inflate produces the
 * tree, and bind resolves all seven children by id in declaration order. bind constructs the
 * instance only when every lookup succeeds; otherwise it throws with the name of the first missing
 * id. Callers read the public final fields directly, and getRoot returns the top view.
 */
package com.zalvavo.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_chat.R;

public final class ChatDialogConversationDeleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMark;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvNoDelete;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  /**
   * Typed as a plain View, so any widget carrying v_line1 satisfies the lookup; no subclass is
   * required.
   */
  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  private ChatDialogConversationDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMark, @NonNull TextView tvDelete, @NonNull TextView tvNoDelete,
      @NonNull TextView tvTip1, @NonNull TextView tvTip2, @NonNull View vLine1,
      @NonNull View vLine2) {
    this.rootView = rootView;
    this.ivMark = ivMark;
    this.tvDelete = tvDelete;
    this.tvNoDelete = tvNoDelete;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatDialogConversationDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatDialogConversationDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_dialog_conversation_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatDialogConversationDeleteBinding bind(@NonNull View rootView) {
    // Each lookup records its id; the first missing view breaks out to the error below.
    int id;
    // The seven checks run in sequence, so a tree lacking both tv_tip1 and v_line2 reports only
    // tv_tip1, because the break fires at the first null.
    missingId: {
      id = R.id.iv_mark;
      ImageView ivMark = rootView.findViewById(id);
      if (ivMark == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_no_delete;
      TextView tvNoDelete = rootView.findViewById(id);
      if (tvNoDelete == null) {
        break missingId;
      }

      id = R.id.tv_tip1;
      TextView tvTip1 = rootView.findViewById(id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_tip2;
      TextView tvTip2 = rootView.findViewById(id);
      if (tvTip2 == null) {
        break missingId;
      }

      // Because the type is a plain View, this lookup can fail only when the view is absent, never
      // on a mismatched cast.
      id = R.id.v_line1;
      View vLine1 = rootView.findViewById(id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.v_line2;
      View vLine2 = rootView.findViewById(id);
      if (vLine2 == null) {
        break missingId;
      }

      // The top view must be a ConstraintLayout for this cast to succeed; each child argument is
      // already known to be non-null here.
      return new ChatDialogConversationDeleteBinding((ConstraintLayout) rootView, ivMark, tvDelete,
          tvNoDelete, tvTip1, tvTip2, vLine1, vLine2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
