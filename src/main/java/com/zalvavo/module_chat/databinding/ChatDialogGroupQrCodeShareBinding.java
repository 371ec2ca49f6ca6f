/*
 * Binds the share dialog layout to typed fields. The layout is a ConstraintLayout holding a close
 * icon, three share icon and label pairs, a title label and a divider view. Both inflate overloads
 * only build the view tree and then hand its root to bind. bind finds each child by id and passes
 * them all to the private constructor. Every public field is therefore non-null once an instance
 * exists, and a missing child stops construction with a NullPointerException that names the id.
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

public final class ChatDialogGroupQrCodeShareBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is typed as ConstraintLayout because bind casts the view it is given
   * to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivShareConversation;

  @NonNull
  public final ImageView ivShareQq;

  @NonNull
  public final ImageView ivShareWx;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvShareConversation;

  @NonNull
  public final TextView tvShareQq;

  @NonNull
  public final TextView tvShareWx;

  @NonNull
  public final View vLine;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every
   * argument has been found in the tree.
   */
  private ChatDialogGroupQrCodeShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivShareConversation,
      @NonNull ImageView ivShareQq, @NonNull ImageView ivShareWx, @NonNull TextView tvShare,
      @NonNull TextView tvShareConversation, @NonNull TextView tvShareQq,
      @NonNull TextView tvShareWx, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivShareConversation = ivShareConversation;
    this.ivShareQq = ivShareQq;
    this.ivShareWx = ivShareWx;
    this.tvShare = tvShare;
    this.tvShareConversation = tvShareConversation;
    this.tvShareQq = tvShareQq;
    this.tvShareWx = tvShareWx;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatDialogGroupQrCodeShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's own
    // layout_ attributes are dropped until the root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatDialogGroupQrCodeShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false. With attach true the inflater would return the
    // parent instead of the layout root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.chat_dialog_group_qr_code_share, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatDialogGroupQrCodeShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so after a break id holds the first one not found.
    // For example, if iv_close is present but iv_share_conversation is absent, the block stops at
    // the second lookup and the exception names iv_share_conversation.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_share_conversation;
      ImageView ivShareConversation = rootView.findViewById(id);
      if (ivShareConversation == null) {
        break missingId;
      }

      id = R.id.iv_share_qq;
      ImageView ivShareQq = rootView.findViewById(id);
      if (ivShareQq == null) {
        break missingId;
      }

      id = R.id.iv_share_wx;
      ImageView ivShareWx = rootView.findViewById(id);
      if (ivShareWx == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_share_conversation;
      TextView tvShareConversation = rootView.findViewById(id);
      if (tvShareConversation == null) {
        break missingId;
      }

      id = R.id.tv_share_qq;
      TextView tvShareQq = rootView.findViewById(id);
      if (tvShareQq == null) {
        break missingId;
      }

      id = R.id.tv_share_wx;
      TextView tvShareWx = rootView.findViewById(id);
      if (tvShareWx == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, even when
      // all nine children were found.
      return new ChatDialogGroupQrCodeShareBinding((ConstraintLayout) rootView, ivClose,
          ivShareConversation, ivShareQq, ivShareWx, tvShare, tvShareConversation, tvShareQq,
          tvShareWx, vLine);
    }
    // getResourceName gives the package:type/entry name of the id for the message. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
