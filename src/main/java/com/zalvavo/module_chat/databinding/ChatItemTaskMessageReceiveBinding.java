/*
 * Binds the incoming task-message item layout, exposing two buttons, images, a progress bar, a
 * title container and many text fields as typed, non-null references. inflate builds the view tree
 * and always passes it to bind, while bind resolves eighteen ids under the root in a fixed order.
 * The root view is cast to ConstraintLayout and used as clContent. The first id that cannot be
 * found stops the process, and bind throws an exception naming that id, so no binding is returned
 * with null fields.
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

public final class ChatItemTaskMessageReceiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is one of two Button fields. tvBtnAction is the other, and it is typed Button despite its
   * tv prefix.
   */
  @NonNull
  public final Button btnTaskDistribute;

  /**
   * This holds the root view itself, not a child, so it equals getRoot().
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

  private ChatItemTaskMessageReceiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnTaskDistribute, @NonNull ConstraintLayout clContent,
      @NonNull ImageView ivPicView, @NonNull ImageView ivReadReceipt,
      @NonNull ImageView ivUserHead, @NonNull ImageView ivWarning, @NonNull LinearLayout llContent,
      @NonNull ProgressBar pbProgress, @NonNull RelativeLayout rlTitle,
      @NonNull Button tvBtnAction, @NonNull TextView tvDataSource, @NonNull TextView tvTaskContent,
      @NonNull TextView tvTaskExtras, @NonNull TextView tvTaskStatus,
      @NonNull TextView tvTaskTips, @NonNull TextView tvTaskTitle, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvViewDetail) {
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemTaskMessageReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not turned into layout params until the
    // view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemTaskMessageReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching is left to the addView below. A caller that passes
    // attachToParent true must also supply a non-null parent.
    View root = inflater.inflate(R.layout.chat_item_task_message_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemTaskMessageReceiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every null lookup breaks out of this block with id still holding the resource id of the view
    // that was not found, which the code after the block uses for the message.
    missingId: {
      // This button is looked up before the root cast. If it is missing, that is reported even
      // when the root is not a ConstraintLayout.
      id = R.id.btn_task_distribute;
      Button btnTaskDistribute = rootView.findViewById(id);
      if (btnTaskDistribute == null) {
        break missingId;
      }

      // The cast happens partway through the sequence. Any lookup after this line is only reached
      // if the root is a ConstraintLayout; otherwise ClassCastException is thrown here.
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

      // This view is assigned to a Button variable. If the layout declares a view under this id
      // that is not a Button, the assignment fails with ClassCastException instead of reporting
      // the id as missing.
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

      // Reached only when all eighteen lookups succeed. The root is passed both as rootView and as
      // clContent.
      return new ChatItemTaskMessageReceiveBinding((ConstraintLayout) rootView, btnTaskDistribute,
          clContent, ivPicView, ivReadReceipt, ivUserHead, ivWarning, llContent, pbProgress,
          rlTitle, tvBtnAction, tvDataSource, tvTaskContent, tvTaskExtras, tvTaskStatus, tvTaskTips,
          tvTaskTitle, tvTime, tvTitle, tvViewDetail);
    }
    // Example: if tv_task_tips is missing, the thirteen lookups before it pass and id is left at
    // R.id.tv_task_tips. getResourceName then turns that id into a name in the form
    // package:id/tv_task_tips.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is signalled with a NullPointerException carrying the id's name, so callers of
    // bind or inflate never have to check the result for null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
