/*
 * Binds the outgoing location-message item layout and exposes the same set of ten child views plus
 * the root as the incoming variant. Both inflate overloads build the view tree and pass it to
 * bind. bind resolves every required id under the root and then stores the references in final
 * fields. The root view doubles as clContent, and any missing id ends in an exception instead of a
 * binding.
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

import io.rong.imkit.widget.RCMessageFrameLayout;

public final class ChatItemLocationMessageSendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind fills this field with the root view itself, so it is the same object that getRoot()
   * returns.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final RCMessageFrameLayout flLocation;

  @NonNull
  public final ImageView ivImg;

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
  public final TextView tvLocationContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ChatItemLocationMessageSendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull RCMessageFrameLayout flLocation,
      @NonNull ImageView ivImg, @NonNull ImageView ivReadReceipt, @NonNull ImageView ivUserHead,
      @NonNull ImageView ivWarning, @NonNull LinearLayout llContent, @NonNull ProgressBar pbProgress,
      @NonNull TextView tvLocationContent, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.flLocation = flLocation;
    this.ivImg = ivImg;
    this.ivReadReceipt = ivReadReceipt;
    this.ivUserHead = ivUserHead;
    this.ivWarning = ivWarning;
    this.llContent = llContent;
    this.pbProgress = pbProgress;
    this.tvLocationContent = tvLocationContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemLocationMessageSendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root carries no container layout params until the caller
    // adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemLocationMessageSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the parent provide layout params without attaching the root. The
    // addView call below performs the attach and fails if parent is null while attachToParent is
    // true.
    View root = inflater.inflate(R.layout.chat_item_location_message_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemLocationMessageSendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still naming the view that was not
    // found. The statements after the block rely on that value to build the message.
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than with the missing-id error.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.fl_location;
      // findViewById searches the whole subtree under the root, not only its direct children.
      RCMessageFrameLayout flLocation = rootView.findViewById(id);
      if (flLocation == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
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

      id = R.id.tv_location_content;
      TextView tvLocationContent = rootView.findViewById(id);
      if (tvLocationContent == null) {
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

      // Only reached once all ten lookups have returned non-null. The root is passed twice, as
      // rootView and as clContent.
      return new ChatItemLocationMessageSendBinding((ConstraintLayout) rootView, clContent,
          flLocation, ivImg, ivReadReceipt, ivUserHead, ivWarning, llContent, pbProgress,
          tvLocationContent, tvTime, tvTitle);
    }
    // getResourceName converts the numeric id into a readable name. For example, if tv_time is
    // missing, the message names tv_time in the form package:id/tv_time, because the eight lookups
    // before it have already passed.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception here means callers never receive a binding that has null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
