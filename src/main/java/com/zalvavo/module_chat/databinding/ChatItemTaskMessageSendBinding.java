/*
 * Gives typed, non-null references to the views of the chat_item_task_message_send layout. A
 * caller either calls inflate, which inflates the layout and passes its root to bind, or calls
 * bind directly on a root that is already inflated. bind looks up each required child by ID in a
 * fixed order, and the private constructor only stores what it found. Because any missing child
 * makes bind throw, every field of a returned binding is set. getRoot returns the root
 * ConstraintLayout, which is the same object exposed as clContent.
 */
package com.zalvavo.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ChatItemTaskMessageSendBinding implements ViewBinding {
  /**
   * Holds the root passed to bind, cast to ConstraintLayout. It is the same instance as clContent,
   * because bind takes clContent from the root rather than searching for it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnTaskDistribute;

  /**
   * This is not a child lookup: bind assigns the root view itself here.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivPicView;

  @NonNull
  public final ImageView ivReadReceipt;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Declared as Button, so the view with ID tv_btn_action must be a Button or a subclass; any
   * other view type makes bind's assignment throw ClassCastException.
   */
  @NonNull
  public final Button tvBtnAction;

  @NonNull
  public final TextView tvDataSource;

  @NonNull
  public final TextView tvTaskContent;

  @NonNull
  public final TextView tvTaskExtras;

  @NonNull
  public final TextView tvTaskStatus;

  @NonNull
  public final TextView tvTaskTips;

  @NonNull
  public final TextView tvTaskTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewDetail;

  /**
   * Private, so instances come only from bind. It stores the views without checking them and
   * relies on bind having found every one.
   */
  private ChatItemTaskMessageSendBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnTaskDistribute, @NonNull ConstraintLayout clContent,
      @NonNull ImageView ivPicView, @NonNull ImageView ivReadReceipt,
      @NonNull ImageView ivUserHead, @NonNull ImageView ivWarning, @NonNull LinearLayout llContent,
      @NonNull ProgressBar pbProgress, @NonNull RelativeLayout rlTitle, @NonNull Button tvBtnAction,
      @NonNull TextView tvDataSource, @NonNull TextView tvTaskContent,
      @NonNull TextView tvTaskExtras, @NonNull TextView tvTaskStatus, @NonNull TextView tvTaskTips,
      @NonNull TextView tvTaskTitle, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvViewDetail) {
    this.rootView = rootView;
    this.btnTaskDistribute = btnTaskDistribute;
    this.clContent = clContent;
    this.ivPicView = ivPicView;
    this.ivReadReceipt = ivReadReceipt;
    this.ivUserHead = ivUserHead;
    this.ivWarning = ivWarning;
    this.llContent = llContent;
    this.pbProgress = pbProgress;
    this.rlTitle = rlTitle;
    this.tvBtnAction = tvBtnAction;
    this.tvDataSource = tvDataSource;
    this.tvTaskContent = tvTaskContent;
    this.tvTaskExtras = tvTaskExtras;
    this.tvTaskStatus = tvTaskStatus;
    this.tvTaskTips = tvTaskTips;
    this.tvTaskTitle = tvTaskTitle;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvViewDetail = tvViewDetail;
  }

  /**
   * Returns the stored root, which is the view handed to bind or produced by inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). With no parent, the root gets no LayoutParams
   * from a container, and the view is left detached.
   */
  @NonNull
  public static ChatItemTaskMessageSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemTaskMessageSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's LayoutParams from
    // parent, while the attach itself is done separately below.
    View root = inflater.inflate(R.layout.chat_item_task_message_send, parent, false);
    // A true attachToParent needs a non-null parent; with null, parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a failed lookup throws while the view is already attached to
    // parent.
    return bind(root);
  }

  /**
   * Only the first missing child is reported, because bind stops at that point. A view that is
   * present at an ID but has the wrong type throws ClassCastException from the typed assignment
   * instead.
   */
  @NonNull
  public static ChatItemTaskMessageSendBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID for the error message.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the ID that failed.
      id = R.id.btn_task_distribute;
      Button btnTaskDistribute = rootView.findViewById(id);
      if (btnTaskDistribute == null) {
        break missingId;
      }

      // Casts the root with no search. A root that is not a ConstraintLayout throws
      // ClassCastException here, after btn_task_distribute has already been found.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.iv_pic_view;
      ImageView ivPicView = rootView.findViewById(id);
      if (ivPicView == null) {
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

      id = R.id.pb_progress;
      ProgressBar pbProgress = rootView.findViewById(id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_btn_action;
      Button tvBtnAction = rootView.findViewById(id);
      if (tvBtnAction == null) {
        break missingId;
      }

      id = R.id.tv_data_source;
      TextView tvDataSource = rootView.findViewById(id);
      if (tvDataSource == null) {
        break missingId;
      }

      id = R.id.tv_task_content;
      TextView tvTaskContent = rootView.findViewById(id);
      if (tvTaskContent == null) {
        break missingId;
      }

      id = R.id.tv_task_extras;
      TextView tvTaskExtras = rootView.findViewById(id);
      if (tvTaskExtras == null) {
        break missingId;
      }

      id = R.id.tv_task_status;
      TextView tvTaskStatus = rootView.findViewById(id);
      if (tvTaskStatus == null) {
        break missingId;
      }

      id = R.id.tv_task_tips;
      TextView tvTaskTips = rootView.findViewById(id);
      if (tvTaskTips == null) {
        break missingId;
      }

      id = R.id.tv_task_title;
      TextView tvTaskTitle = rootView.findViewById(id);
      if (tvTaskTitle == null) {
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

      id = R.id.tv_view_detail;
      TextView tvViewDetail = rootView.findViewById(id);
      if (tvViewDetail == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed; the root is cast once more for the
      // rootView argument.
      return new ChatItemTaskMessageSendBinding((ConstraintLayout) rootView, btnTaskDistribute,
          clContent, ivPicView, ivReadReceipt, ivUserHead, ivWarning, llContent, pbProgress,
          rlTitle, tvBtnAction, tvDataSource, tvTaskContent, tvTaskExtras, tvTaskStatus,
          tvTaskTips, tvTaskTitle, tvTime, tvTitle, tvViewDetail);
    }
    // getResourceName turns the numeric ID into a name of the form package:id/entry. For example,
    // a missing tv_time gives a message ending in id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    // String.concat appends that name. The exception is a NullPointerException even though nothing
    // was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
