/*
 * Wraps the views of the chat_message_base_item layout in typed, non-null fields so that callers
 * can reach them without repeated lookups. A caller either calls one of the inflate overloads,
 * which inflate the layout and pass its root to bind, or hands an already inflated root straight
 * to bind. bind looks up every required id under that root and builds an instance only when all of
 * them are found. Otherwise it throws with the resource name of the first id that is missing.
 * After construction the object only holds final references, so it can be kept for as long as the
 * view lives.
 */
package com.zalvavo.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_chat.R;

import io.rong.imkit.widget.CircleTextView;

/**
 * Every public field is final and guaranteed non-null once bind returns, so callers need no null
 * checks; the root itself is reached only through getRoot.
 */
public final class ChatMessageBaseItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cslContent;

  @NonNull
  public final ImageView ivLeftPortrait;

  @NonNull
  public final ImageView ivRightPortrait;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llLayout;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot() refer
   * to the same object.
   */
  @NonNull
  public final ConstraintLayout rcClContent;

  @NonNull
  public final FrameLayout rcContent;

  @NonNull
  public final ProgressBar rcProgress;

  @NonNull
  public final ImageView rcReadReceipt;

  @NonNull
  public final TextView rcReadReceiptRequest;

  @NonNull
  public final CircleTextView rcReadReceiptStatus;

  @NonNull
  public final TextView rcTime;

  @NonNull
  public final TextView rcTitle;

  @NonNull
  public final ImageView rcWarning;

  @NonNull
  public final View vEdit;

  /**
   * Private so that instances come only from bind, which has already checked every argument; the
   * parameter order must match the call at the end of bind.
   */
  private ChatMessageBaseItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cslContent, @NonNull ImageView ivLeftPortrait,
      @NonNull ImageView ivRightPortrait, @NonNull ImageView ivSelected,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llLayout,
      @NonNull ConstraintLayout rcClContent, @NonNull FrameLayout rcContent,
      @NonNull ProgressBar rcProgress, @NonNull ImageView rcReadReceipt,
      @NonNull TextView rcReadReceiptRequest, @NonNull CircleTextView rcReadReceiptStatus,
      @NonNull TextView rcTime, @NonNull TextView rcTitle, @NonNull ImageView rcWarning,
      @NonNull View vEdit) {
    this.rootView = rootView;
    this.cslContent = cslContent;
    this.ivLeftPortrait = ivLeftPortrait;
    this.ivRightPortrait = ivRightPortrait;
    this.ivSelected = ivSelected;
    this.llContent = llContent;
    this.llLayout = llLayout;
    this.rcClContent = rcClContent;
    this.rcContent = rcContent;
    this.rcProgress = rcProgress;
    this.rcReadReceipt = rcReadReceipt;
    this.rcReadReceiptRequest = rcReadReceiptRequest;
    this.rcReadReceiptStatus = rcReadReceiptStatus;
    this.rcTime = rcTime;
    this.rcTitle = rcTitle;
    this.rcWarning = rcWarning;
    this.vEdit = vEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMessageBaseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container until someone adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMessageBaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding the view by hand keeps the returned View
    // as the item root; with attach set to true the inflater would return parent, and bind would
    // search the wrong view. Passing parent still lets the root's layout attributes resolve
    // against it.
    View root = inflater.inflate(R.layout.chat_message_base_item, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMessageBaseItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block gives a single exit: each failed lookup breaks out with id still holding
    // that lookup's id, so only the first missing view is reported, in the order the lookups are
    // written.
    missingId: {
      id = R.id.csl_content;
      ConstraintLayout cslContent = rootView.findViewById(id);
      if (cslContent == null) {
        break missingId;
      }

      id = R.id.iv_left_portrait;
      ImageView ivLeftPortrait = rootView.findViewById(id);
      if (ivLeftPortrait == null) {
        break missingId;
      }

      id = R.id.iv_right_portrait;
      ImageView ivRightPortrait = rootView.findViewById(id);
      if (ivRightPortrait == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = rootView.findViewById(id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      LinearLayout llLayout = rootView.findViewById(id);
      if (llLayout == null) {
        break missingId;
      }

      // This cast runs before rc_content is checked, so a root of another type fails here with
      // ClassCastException rather than with the missing-view exception below.
      ConstraintLayout rcClContent = (ConstraintLayout) rootView;

      id = R.id.rc_content;
      FrameLayout rcContent = rootView.findViewById(id);
      if (rcContent == null) {
        break missingId;
      }

      id = R.id.rc_progress;
      ProgressBar rcProgress = rootView.findViewById(id);
      if (rcProgress == null) {
        break missingId;
      }

      id = R.id.rc_read_receipt;
      ImageView rcReadReceipt = rootView.findViewById(id);
      if (rcReadReceipt == null) {
        break missingId;
      }

      id = R.id.rc_read_receipt_request;
      TextView rcReadReceiptRequest = rootView.findViewById(id);
      if (rcReadReceiptRequest == null) {
        break missingId;
      }

      id = R.id.rc_read_receipt_status;
      // findViewById is generic, so the cast to CircleTextView happens at this assignment; a view
      // with this id but of another class throws ClassCastException here instead of breaking out.
      CircleTextView rcReadReceiptStatus = rootView.findViewById(id);
      if (rcReadReceiptStatus == null) {
        break missingId;
      }

      id = R.id.rc_time;
      TextView rcTime = rootView.findViewById(id);
      if (rcTime == null) {
        break missingId;
      }

      id = R.id.rc_title;
      TextView rcTitle = rootView.findViewById(id);
      if (rcTitle == null) {
        break missingId;
      }

      id = R.id.rc_warning;
      ImageView rcWarning = rootView.findViewById(id);
      if (rcWarning == null) {
        break missingId;
      }

      id = R.id.v_edit;
      View vEdit = rootView.findViewById(id);
      if (vEdit == null) {
        break missingId;
      }

      // The root is cast again for the first argument, and rcClContent is the same object, so the
      // instance holds two references to one view.
      return new ChatMessageBaseItemBinding((ConstraintLayout) rootView, cslContent, ivLeftPortrait,
          ivRightPortrait, ivSelected, llContent, llLayout, rcClContent, rcContent, rcProgress,
          rcReadReceipt, rcReadReceiptRequest, rcReadReceiptStatus, rcTime, rcTitle, rcWarning,
          vEdit);
    }
    // getResourceName turns the numeric id into its full package:type/name form. For example, if
    // ll_layout is absent, id still holds R.id.ll_layout, and the message ends in ":id/ll_layout"
    // instead of an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
