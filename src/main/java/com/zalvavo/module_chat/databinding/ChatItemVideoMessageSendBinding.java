/*
 * Wraps the inflated chat_item_video_message_send layout and holds typed references to its sixteen
 * public views, so callers can reach them without repeated lookups. Either inflate overload builds
 * the view tree and hands it to bind. bind finds each child by id and passes the references to the
 * private constructor; it can also be called directly on a tree inflated elsewhere. Every
 * reference is assigned once and is final, so a binding stays tied to one view tree. A missing
 * child stops construction with a NullPointerException that names the id.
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

public final class ChatItemVideoMessageSendBinding implements ViewBinding {
  /**
   * Same object as clContent. Kept private so that getRoot is the ViewBinding route to the top of
   * the tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind stores the root itself here, so this is the layout's top-level
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ProgressBar compressVideoBar;

  @NonNull
  public final CircleProgressView cpvSightProgress;

  @NonNull
  public final RCMessageFrameLayout flMessage;

  @NonNull
  public final ImageView ivReadReceipt;

  @NonNull
  public final ImageView ivSightOperationIcon;

  @NonNull
  public final ImageView ivSightTag;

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
  public final RelativeLayout rlSightOperation;

  @NonNull
  public final TextView tvSightDuration;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so every field is
   * non-null for the life of the binding.
   */
  private ChatItemVideoMessageSendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ProgressBar compressVideoBar,
      @NonNull CircleProgressView cpvSightProgress, @NonNull RCMessageFrameLayout flMessage,
      @NonNull ImageView ivReadReceipt, @NonNull ImageView ivSightOperationIcon,
      @NonNull ImageView ivSightTag, @NonNull ImageView ivSightThumb, @NonNull ImageView ivUserHead,
      @NonNull ImageView ivWarning, @NonNull LinearLayout llContent, @NonNull ProgressBar pbProgress,
      @NonNull RelativeLayout rlSightOperation, @NonNull TextView tvSightDuration,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.compressVideoBar = compressVideoBar;
    this.cpvSightProgress = cpvSightProgress;
    this.flMessage = flMessage;
    this.ivReadReceipt = ivReadReceipt;
    this.ivSightOperationIcon = ivSightOperationIcon;
    this.ivSightTag = ivSightTag;
    this.ivSightThumb = ivSightThumb;
    this.ivUserHead = ivUserHead;
    this.ivWarning = ivWarning;
    this.llContent = llContent;
    this.pbProgress = pbProgress;
    this.rlSightOperation = rlSightOperation;
    this.tvSightDuration = tvSightDuration;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the view a caller adds to a container or uses as a list item's view; it is the same
   * instance as clContent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, so the root's
   * layout_ attributes are not applied until some later parent assigns params.
   */
  @NonNull
  public static ChatItemVideoMessageSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used to build the root's layout params even when not attaching; if attachToParent is
   * true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ChatItemVideoMessageSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand below keeps the result of inflate as the item root
    // itself, not the parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.chat_item_video_message_send, parent, false);
    // Attachment happens before bind, so if a required view is missing, the root is already inside
    // parent when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree inflated by other code, such as a list adapter. The root must be a
   * ConstraintLayout, or the cast below throws ClassCastException before any lookup runs.
   */
  @NonNull
  public static ChatItemVideoMessageSendBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      // findViewById searches the root and all its descendants, so these views may sit at any
      // depth. The fixed order means that when several views are absent, only the first in this
      // sequence is reported.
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

      id = R.id.iv_sight_tag;
      ImageView ivSightTag = rootView.findViewById(id);
      if (ivSightTag == null) {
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

      // Reached only when all fifteen lookups succeed. The root is passed twice, as rootView and
      // as clContent.
      return new ChatItemVideoMessageSendBinding((ConstraintLayout) rootView, clContent,
          compressVideoBar, cpvSightProgress, flMessage, ivReadReceipt, ivSightOperationIcon,
          ivSightTag, ivSightThumb, ivUserHead, ivWarning, llContent, pbProgress, rlSightOperation,
          tvSightDuration, tvTime, tvTitle);
    }
    // id still holds the lookup that failed. For example, if only tv_time is absent, every earlier
    // lookup succeeds, and getResourceName turns R.id.tv_time into its package:id/tv_time name.
    String missingId = rootView.getResources().getResourceName(id);
    // A mismatch between this class and the layout file shows up as an immediate crash at bind
    // time rather than a later null dereference on a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
