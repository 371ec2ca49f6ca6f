/*
 * Holds references to the views of the chat_adapter_link_child layout, rooted at a
 * ConstraintLayout. inflate builds the tree and hands its root to bind. bind finds seven children
 * by ID, stops at the first gap, and passes them to the private constructor, so every public field
 * is set once an instance exists.
 */
package com.zalvavo.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_chat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ChatAdapterLinkChildBinding implements ViewBinding {
  /**
   * Callers reach the root only through getRoot, since no public field refers to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView civHead;

  @NonNull
  public final ConstraintLayout cslLink;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  private ChatAdapterLinkChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civHead, @NonNull ConstraintLayout cslLink,
      @NonNull ImageView ivIcon, @NonNull TextView tvLink, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.civHead = civHead;
    this.cslLink = cslLink;
    this.ivIcon = ivIcon;
    this.tvLink = tvLink;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatAdapterLinkChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatAdapterLinkChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root its layout params but keeps it detached. The
    // addView call below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.chat_adapter_link_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to ConstraintLayout only in the final return, after all seven lookups. A
   * wrong root type therefore surfaces as ClassCastException only when every child was found.
   */
  @NonNull
  public static ChatAdapterLinkChildBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.civ_head;
      CircleImageView civHead = rootView.findViewById(id);
      if (civHead == null) {
        break missingId;
      }

      id = R.id.csl_link;
      ConstraintLayout cslLink = rootView.findViewById(id);
      if (cslLink == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_link;
      TextView tvLink = rootView.findViewById(id);
      if (tvLink == null) {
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

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ChatAdapterLinkChildBinding((ConstraintLayout) rootView, civHead, cslLink, ivIcon,
          tvLink, tvTime, tvTitle, tvUserName);
    }
    // For example, if csl_link is absent, the block is left right after that lookup, so id names
    // csl_link and the five later lookups are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
