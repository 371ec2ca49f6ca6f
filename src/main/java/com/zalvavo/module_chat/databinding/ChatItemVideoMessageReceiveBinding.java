/*
 * Binds the chat_item_video_message_receive layout to typed, non-null fields, including two widget
 * types from the imported io.rong.imkit.widget package. inflate creates the view tree and passes
 * its root to bind. bind casts the root, then resolves fifteen children by ID in a fixed order and
 * throws on the first that is absent, so a returned binding always has every field set. clContent
 * and getRoot both expose that same root.
 */
package com.zalvavo.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_chat.R;

import io.rong.imkit.widget.CircleProgressView;
import io.rong.imkit.widget.RCMessageFrameLayout;

public final class ChatItemVideoMessageReceiveBinding implements ViewBinding {
  /**
   * Holds the same root instance that bind also stores as clContent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ProgressBar compressVideoBar;

  /**
   * The view at cpv_sight_progress must be this imkit type or a subclass, or bind's assignment
   * throws ClassCastException.
   */
  @NonNull
  public final CircleProgressView cpvSightProgress;

  /**
   * Likewise, the view at fl_message must be an RCMessageFrameLayout.
   */
  @NonNull
  public final RCMessageFrameLayout flMessage;

  @NonNull
  public final ImageView ivReadReceipt;

  @NonNull
  public final ImageView ivSightOperationIcon;

  @NonNull
  public final ImageView ivSightThumb;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final ImageView rcSightTag;

  @NonNull
  public final RelativeLayout rlSightOperation;

  @NonNull
  public final TextView tvSightDuration;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind creates instances, and only after every lookup has returned non-null.
   */
  private ChatItemVideoMessageReceiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ProgressBar compressVideoBar,
      @NonNull CircleProgressView cpvSightProgress, @NonNull RCMessageFrameLayout flMessage,
      @NonNull ImageView ivReadReceipt, @NonNull ImageView ivSightOperationIcon,
      @NonNull ImageView ivSightThumb, @NonNull ImageView ivUserHead, @NonNull ImageView ivWarning,
      @NonNull LinearLayout llContent, @NonNull ProgressBar pbProgress, @NonNull ImageView rcSightTag,
      @NonNull RelativeLayout rlSightOperation, @NonNull TextView tvSightDuration,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.compressVideoBar = compressVideoBar;
    this.cpvSightProgress = cpvSightProgress;
    this.flMessage = flMessage;
    this.ivReadReceipt = ivReadReceipt;
    this.ivSightOperationIcon = ivSightOperationIcon;
    this.ivSightThumb = ivSightThumb;
    this.ivUserHead = ivUserHead;
    this.ivWarning = ivWarning;
    this.llContent = llContent;
    this.pbProgress = pbProgress;
    this.rcSightTag = rcSightTag;
    this.rlSightOperation = rlSightOperation;
    this.tvSightDuration = tvSightDuration;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attach, so the root is detached and gets no LayoutParams from a
   * container.
   */
  @NonNull
  public static ChatItemVideoMessageReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemVideoMessageReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only shapes the root's LayoutParams; attaching is left to the next step.
    View root = inflater.inflate(R.layout.chat_item_video_message_receive, parent, false);
    // True with a null parent makes parent.addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only the first missing ID is reported, since the search stops there. A wrong-type view throws
   * ClassCastException instead of taking the missing-view path.
   */
  @NonNull
  public static ChatItemVideoMessageReceiveBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID for the error message.
    int id;
    missingId: {
      // The root is cast before any child lookup, so a non-ConstraintLayout root fails here with
      // ClassCastException.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      // Setting id before each findViewById keeps the failing ID for the message after a break.
      id = R.id.compressVideoBar;
      ProgressBar compressVideoBar = rootView.findViewById(id);
      if (compressVideoBar == null) {
        break missingId;
      }

      id = R.id.cpv_sight_progress;
      CircleProgressView cpvSightProgress = rootView.findViewById(id);
      if (cpvSightProgress == null) {
        break missingId;
      }

      id = R.id.fl_message;
      RCMessageFrameLayout flMessage = rootView.findViewById(id);
      if (flMessage == null) {
        break missingId;
      }

      id = R.id.iv_read_receipt;
      ImageView ivReadReceipt = rootView.findViewById(id);
      if (ivReadReceipt == null) {
        break missingId;
      }

      id = R.id.iv_sight_operation_icon;
      ImageView ivSightOperationIcon = rootView.findViewById(id);
      if (ivSightOperationIcon == null) {
        break missingId;
      }

      id = R.id.iv_sight_thumb;
      ImageView ivSightThumb = rootView.findViewById(id);
      if (ivSightThumb == null) {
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

      id = R.id.pb_progress;
      ProgressBar pbProgress = rootView.findViewById(id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.rc_sight_tag;
      ImageView rcSightTag = rootView.findViewById(id);
      if (rcSightTag == null) {
        break missingId;
      }

      id = R.id.rl_sight_operation;
      RelativeLayout rlSightOperation = rootView.findViewById(id);
      if (rlSightOperation == null) {
        break missingId;
      }

      id = R.id.tv_sight_duration;
      TextView tvSightDuration = rootView.findViewById(id);
      if (tvSightDuration == null) {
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

      // Reached only when all fifteen children were found; rootView and clContent receive the same
      // cast root.
      return new ChatItemVideoMessageReceiveBinding((ConstraintLayout) rootView, clContent,
          compressVideoBar, cpvSightProgress, flMessage, ivReadReceipt, ivSightOperationIcon,
          ivSightThumb, ivUserHead, ivWarning, llContent, pbProgress, rcSightTag, rlSightOperation,
          tvSightDuration, tvTime, tvTitle);
    }
    // getResourceName yields package:id/entry, so a missing tv_sight_duration reports a name
    // ending in id/tv_sight_duration.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
