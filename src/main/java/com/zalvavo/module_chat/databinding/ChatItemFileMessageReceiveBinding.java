/*
 * Holds typed references to every view of the chat_item_file_message_receive row, whose root is a
 * ConstraintLayout. Both inflate overloads build the view tree and pass the root to bind. bind
 * checks fifteen child IDs in a fixed order and throws on the first one absent. Every field is
 * final and set only by the private constructor, so instances exist only through inflate or bind,
 * and each one always carries a complete set of non-null views.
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

public final class ChatItemFileMessageReceiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by ID. bind assigns it the root itself, so clContent and getRoot() return the same
   * ConstraintLayout object.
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
   * Called only from bind, after all fifteen lookups have succeeded. No argument reaches it null.
   */
  private ChatItemFileMessageReceiveBinding(@NonNull ConstraintLayout rootView,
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
  public static ChatItemFileMessageReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching. The root then has no layout
    // parameters from a container until someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemFileMessageReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done by addView below. Passing
    // attachToParent true with a null parent therefore requires a non-null parent to work.
    View root = inflater.inflate(R.layout.chat_item_file_message_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemFileMessageReceiveBinding bind(@NonNull View rootView) {
    // id is updated before each lookup. When a break leaves the block, it still holds the ID that
    // failed and no later one.
    int id;
    missingId: {
      // The root is cast before any lookup. A root that is not a ConstraintLayout throws
      // ClassCastException even if every child ID exists.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      // The lookups run in this order, and the order fixes which ID is reported when several are
      // missing.
      id = R.id.etv_msg_tv_file_name;
      // findViewById searches the root and its descendants, so these views may sit at any depth of
      // the row.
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

      // Example: if the layout lacks iv_warning, the six lookups above succeed, id stays at
      // R.id.iv_warning, the break fires, and the exception names iv_warning. The later IDs are
      // never checked.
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

      // tv_title is the last required view. Only when it is found too does control reach the
      // return.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as clContent, matching the cast at the top of
      // the block.
      return new ChatItemFileMessageReceiveBinding((ConstraintLayout) rootView, clContent,
          etvMsgTvFileName, frpMsgPbFileUploadProgress, ivBtnCancel, ivMsgIvFileTypeImage,
          ivReadReceipt, ivUserHead, ivWarning, llContent, llMessage, pbFileProgress, pbProgress,
          tvMsgCanceled, tvMsgTvFileSize, tvTime, tvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException. A layout that drops or renames any of the fifteen IDs
    // therefore fails as soon as it is bound, not when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
