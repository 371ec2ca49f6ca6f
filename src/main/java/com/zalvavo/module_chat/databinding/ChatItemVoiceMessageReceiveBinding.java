/*
 * Wraps the inflated chat_item_voice_message_receive layout and exposes fifteen public, final view
 * references for filling in a received voice message row. inflate builds the tree from the layout
 * resource and delegates to bind. bind resolves each child by id, in a fixed order, before the
 * private constructor stores them. The root ConstraintLayout doubles as clContent, and both it and
 * getRoot return the same instance. Any id that cannot be found aborts binding with a
 * NullPointerException that carries the resource name.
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

public final class ChatItemVoiceMessageReceiveBinding implements ViewBinding {
  /**
   * Private counterpart of clContent, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled by casting the root in bind, not by an id lookup, so it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivReadReceipt;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final ImageView ivVoiceDownloadError;

  @NonNull
  public final ImageView ivVoiceUnread;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llVoiceBg;

  @NonNull
  public final LinearLayout llVoiceContent;

  @NonNull
  public final ProgressBar pbDownloadProgress;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, which guarantees that every argument was found
   * and is non-null.
   */
  private ChatItemVoiceMessageReceiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivReadReceipt,
      @NonNull ImageView ivUserHead, @NonNull ImageView ivVoice,
      @NonNull ImageView ivVoiceDownloadError, @NonNull ImageView ivVoiceUnread,
      @NonNull ImageView ivWarning, @NonNull LinearLayout llContent, @NonNull LinearLayout llVoiceBg,
      @NonNull LinearLayout llVoiceContent, @NonNull ProgressBar pbDownloadProgress,
      @NonNull ProgressBar pbProgress, @NonNull TextView tvDuration, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivReadReceipt = ivReadReceipt;
    this.ivUserHead = ivUserHead;
    this.ivVoice = ivVoice;
    this.ivVoiceDownloadError = ivVoiceDownloadError;
    this.ivVoiceUnread = ivVoiceUnread;
    this.ivWarning = ivWarning;
    this.llContent = llContent;
    this.llVoiceBg = llVoiceBg;
    this.llVoiceContent = llVoiceContent;
    this.pbDownloadProgress = pbDownloadProgress;
    this.pbProgress = pbProgress;
    this.tvDuration = tvDuration;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  /**
   * Same ConstraintLayout as clContent; this is the view a caller attaches or returns from a list
   * item holder.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container, so the root gets no layout params from a parent until it is
   * added to one.
   */
  @NonNull
  public static ChatItemVoiceMessageReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemVoiceMessageReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the value returned is always the item root. Attachment,
    // when requested, is done explicitly below.
    View root = inflater.inflate(R.layout.chat_item_voice_message_receive, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it. This
    // step also runs before bind validates the children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind a tree inflated elsewhere. A root that is not a ConstraintLayout fails the cast with
   * ClassCastException before any id is checked.
   */
  @NonNull
  public static ChatItemVoiceMessageReceiveBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      // Each findViewById searches the whole subtree under the root, so nesting depth does not
      // matter. Only the first absent id in this order is reported.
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

      id = R.id.iv_voice;
      ImageView ivVoice = rootView.findViewById(id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.iv_voice_download_error;
      ImageView ivVoiceDownloadError = rootView.findViewById(id);
      if (ivVoiceDownloadError == null) {
        break missingId;
      }

      id = R.id.iv_voice_unread;
      ImageView ivVoiceUnread = rootView.findViewById(id);
      if (ivVoiceUnread == null) {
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

      id = R.id.ll_voice_bg;
      LinearLayout llVoiceBg = rootView.findViewById(id);
      if (llVoiceBg == null) {
        break missingId;
      }

      id = R.id.ll_voice_content;
      LinearLayout llVoiceContent = rootView.findViewById(id);
      if (llVoiceContent == null) {
        break missingId;
      }

      id = R.id.pb_download_progress;
      ProgressBar pbDownloadProgress = rootView.findViewById(id);
      if (pbDownloadProgress == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ProgressBar pbProgress = rootView.findViewById(id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups return non-null; the root is passed both as
      // rootView and as clContent.
      return new ChatItemVoiceMessageReceiveBinding((ConstraintLayout) rootView, clContent,
          ivReadReceipt, ivUserHead, ivVoice, ivVoiceDownloadError, ivVoiceUnread, ivWarning,
          llContent, llVoiceBg, llVoiceContent, pbDownloadProgress, pbProgress, tvDuration, tvTime,
          tvTitle);
    }
    // id holds the id whose lookup failed. For example, if ll_voice_bg is absent, iv_read_receipt
    // through ll_content succeed, and the message names package:id/ll_voice_bg.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast at bind time, so a layout edit that drops or renames a view is caught before any
    // field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
