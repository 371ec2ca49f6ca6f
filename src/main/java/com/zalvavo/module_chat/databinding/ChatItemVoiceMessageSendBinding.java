/*
 * Wraps the inflated chat_item_voice_message_send layout with the same fifteen public, final view
 * references as the receive binding, but it inflates the send layout resource. The inflate
 * overloads create the tree and pass it to bind. bind looks each child up by id and constructs the
 * binding only when all of them exist. clContent and getRoot both point at the root
 * ConstraintLayout. A missing id ends binding with a NullPointerException that names the resource.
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

public final class ChatItemVoiceMessageSendBinding implements ViewBinding {
  /**
   * Backs getRoot; holds the same instance as clContent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set from the root view itself in bind, not found by id.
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
   * Only reachable through bind, after all lookups succeed, so no field is ever null.
   */
  private ChatItemVoiceMessageSendBinding(@NonNull ConstraintLayout rootView,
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
   * The returned view is identical to clContent and is what a caller adds to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_ attributes are not applied until a parent later sets
   * params.
   */
  @NonNull
  public static ChatItemVoiceMessageSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemVoiceMessageSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflated item root, not the parent, is returned and
    // bound.
    View root = inflater.inflate(R.layout.chat_item_voice_message_send, parent, false);
    // Requires a non-null parent when true, since addView is called on it. The view is added
    // before bind checks its children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree with this layout's ids. The root must be a ConstraintLayout, otherwise the
   * cast throws ClassCastException first.
   */
  @NonNull
  public static ChatItemVoiceMessageSendBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      // Lookups search the root's entire subtree in this fixed order, so when several ids are
      // absent only the earliest is reported.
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

      // Reached only when all fourteen lookups return a view; the root fills both rootView and
      // clContent.
      return new ChatItemVoiceMessageSendBinding((ConstraintLayout) rootView, clContent,
          ivReadReceipt, ivUserHead, ivVoice, ivVoiceDownloadError, ivVoiceUnread, ivWarning,
          llContent, llVoiceBg, llVoiceContent, pbDownloadProgress, pbProgress, tvDuration, tvTime,
          tvTitle);
    }
    // id still names the failed lookup. For example, if only tv_duration is missing, the message
    // names package:id/tv_duration.
    String missingId = rootView.getResources().getResourceName(id);
    // Turns a layout and binding mismatch into an immediate crash when binding, not a null field
    // used later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
