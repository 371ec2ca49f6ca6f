/*
 * Binds the chat_item_file_message_send row, a ConstraintLayout, to typed final fields covering
 * the file name, size, type icon, progress views, cancel control, read receipt, avatar, warning,
 * time and title. Inflation goes through either inflate overload and always ends in bind. bind
 * resolves fifteen child IDs one after another and returns a holder only when all are present;
 * otherwise it throws naming the first absent ID.
 */
package com.zalvavo.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_chat.R;

import io.rong.imkit.widget.EllipsizeTextView;
import io.rong.imkit.widget.FileRectangleProgress;

public final class ChatItemFileMessageSendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Shares its object with rootView. bind takes it from the root cast, not from a findViewById
   * call.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final EllipsizeTextView etvMsgTvFileName;

  @NonNull
  public final FileRectangleProgress frpMsgPbFileUploadProgress;

  @NonNull
  public final ImageView ivBtnCancel;

  @NonNull
  public final ImageView ivMsgIvFileTypeImage;

  @NonNull
  public final ImageView ivReadReceipt;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final ProgressBar pbFileProgress;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final TextView tvMsgCanceled;

  @NonNull
  public final TextView tvMsgTvFileSize;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, and only bind calls it, once every required view has been resolved, so all arguments
   * are non-null.
   */
  private ChatItemFileMessageSendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull EllipsizeTextView etvMsgTvFileName,
      @NonNull FileRectangleProgress frpMsgPbFileUploadProgress, @NonNull ImageView ivBtnCancel,
      @NonNull ImageView ivMsgIvFileTypeImage, @NonNull ImageView ivReadReceipt,
      @NonNull ImageView ivUserHead, @NonNull ImageView ivWarning, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llMessage, @NonNull ProgressBar pbFileProgress,
      @NonNull ProgressBar pbProgress, @NonNull TextView tvMsgCanceled,
      @NonNull TextView tvMsgTvFileSize, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.etvMsgTvFileName = etvMsgTvFileName;
    this.frpMsgPbFileUploadProgress = frpMsgPbFileUploadProgress;
    this.ivBtnCancel = ivBtnCancel;
    this.ivMsgIvFileTypeImage = ivMsgIvFileTypeImage;
    this.ivReadReceipt = ivReadReceipt;
    this.ivUserHead = ivUserHead;
    this.ivWarning = ivWarning;
    this.llContent = llContent;
    this.llMessage = llMessage;
    this.pbFileProgress = pbFileProgress;
    this.pbProgress = pbProgress;
    this.tvMsgCanceled = tvMsgCanceled;
    this.tvMsgTvFileSize = tvMsgTvFileSize;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemFileMessageSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). The root is built without layout parameters
    // from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemFileMessageSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind always receives the layout's own root. The optional
    // addView below handles attaching and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.chat_item_file_message_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemFileMessageSendBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after it can still read the last ID tried.
    int id;
    missingId: {
      // Fails with ClassCastException before any lookup when the root is not a ConstraintLayout.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      // Lookups run top to bottom. Reordering them changes which ID the error reports when more
      // than one view is missing.
      id = R.id.etv_msg_tv_file_name;
      // findViewById walks the root and all its descendants, so nesting in the layout does not
      // matter.
      EllipsizeTextView etvMsgTvFileName = rootView.findViewById(id);
      if (etvMsgTvFileName == null) {
        break missingId;
      }

      id = R.id.frp_msg_pb_file_upload_progress;
      FileRectangleProgress frpMsgPbFileUploadProgress = rootView.findViewById(id);
      if (frpMsgPbFileUploadProgress == null) {
        break missingId;
      }

      id = R.id.iv_btn_cancel;
      ImageView ivBtnCancel = rootView.findViewById(id);
      if (ivBtnCancel == null) {
        break missingId;
      }

      id = R.id.iv_msg_iv_file_type_image;
      ImageView ivMsgIvFileTypeImage = rootView.findViewById(id);
      if (ivMsgIvFileTypeImage == null) {
        break missingId;
      }

      id = R.id.iv_read_receipt;
      ImageView ivReadReceipt = rootView.findViewById(id);
      if (ivReadReceipt == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      ImageView ivUserHead = rootView.findViewById(id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.iv_warning;
      ImageView ivWarning = rootView.findViewById(id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_message;
      LinearLayout llMessage = rootView.findViewById(id);
      if (llMessage == null) {
        break missingId;
      }

      // Example: with pb_file_progress absent, nine lookups succeed, id is left at
      // R.id.pb_file_progress, and the break sends control straight to the throw.
      id = R.id.pb_file_progress;
      ProgressBar pbFileProgress = rootView.findViewById(id);
      if (pbFileProgress == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ProgressBar pbProgress = rootView.findViewById(id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.tv_msg_canceled;
      TextView tvMsgCanceled = rootView.findViewById(id);
      if (tvMsgCanceled == null) {
        break missingId;
      }

      id = R.id.tv_msg_tv_file_size;
      TextView tvMsgTvFileSize = rootView.findViewById(id);
      if (tvMsgTvFileSize == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The final required ID. Once it is found, the block returns and never reaches the throw.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and clContent are the same object, passed in both constructor slots.
      return new ChatItemFileMessageSendBinding((ConstraintLayout) rootView, clContent,
          etvMsgTvFileName, frpMsgPbFileUploadProgress, ivBtnCancel, ivMsgIvFileTypeImage,
          ivReadReceipt, ivUserHead, ivWarning, llContent, llMessage, pbFileProgress, pbProgress,
          tvMsgCanceled, tvMsgTvFileSize, tvTime, tvTitle);
    }
    // Runs only after a break. getResourceName converts the numeric ID into a package:id/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException surfaces a layout that lost or renamed one of the fifteen IDs the
    // moment it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
