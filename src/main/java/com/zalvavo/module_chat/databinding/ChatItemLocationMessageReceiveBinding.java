/*
 * Binds the incoming location-message item layout, giving typed, non-null references to its
 * container, image, read-receipt, avatar, warning, progress and text views. Both inflate overloads
 * end in bind, and bind can also be handed a view that is already inflated. bind looks up each
 * required view once under the root, and the object it returns only holds those references. The
 * root itself serves as clContent, and a layout that lacks any required id makes bind throw rather
 * than return a partial object.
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

public final class ChatItemLocationMessageReceiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child lookup: bind passes the root view itself here, so this field and getRoot() are the
   * same ConstraintLayout.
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

  private ChatItemLocationMessageReceiveBinding(@NonNull ConstraintLayout rootView,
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
  public static ChatItemLocationMessageReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout attributes are dropped until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemLocationMessageReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false so that the parent only supplies layout params. Attaching
    // happens through the explicit addView below, so a caller that passes attachToParent true must
    // also pass a non-null parent.
    View root = inflater.inflate(R.layout.chat_item_location_message_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemLocationMessageReceiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block is left at the first lookup that returns null. At that point id still
    // holds that lookup's resource id, and the code after the block turns it into the error
    // message. Lookups run in a fixed order, so only the first absent id is ever reported.
    missingId: {
      // If the layout's top element is not a ConstraintLayout, this cast throws ClassCastException
      // before any lookup runs.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.fl_location;
      // findViewById searches the root and all of its descendants, so each view may sit at any
      // depth under the root.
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

      // This line is reached only when all ten lookups succeed, which is why every field can be
      // declared NonNull.
      return new ChatItemLocationMessageReceiveBinding((ConstraintLayout) rootView, clContent,
          flLocation, ivImg, ivReadReceipt, ivUserHead, ivWarning, llContent, pbProgress,
          tvLocationContent, tvTime, tvTitle);
    }
    // Example: if iv_warning is absent, the four earlier lookups pass and id is left at
    // R.id.iv_warning. The message then ends with that id's full resource name, in the form
    // package:id/iv_warning.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning null, so callers never
    // receive a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
