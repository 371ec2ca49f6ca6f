/*
 * Binds chat_adapter_conversation_child, a ConstraintLayout-rooted layout, to final fields for an
 * avatar, a line image and three text views, plus the root itself as cslContent. Both inflate
 * overloads read the layout and call bind. bind checks the five looked-up ids in order and throws
 * on the first one missing.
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
import com.zalvavo.module_comm.widget.AvatarImageView;

public final class ChatAdapterConversationChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root itself, so this field and getRoot always refer to the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout cslContent;

  @NonNull
  public final AvatarImageView ivAvatar;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private; bind is the only caller, and it calls only after finding all five looked-up views.
   */
  private ChatAdapterConversationChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cslContent, @NonNull AvatarImageView ivAvatar,
      @NonNull ImageView ivLine, @NonNull TextView tvContent, @NonNull TextView tvTime,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.cslContent = cslContent;
    this.ivAvatar = ivAvatar;
    this.ivLine = ivLine;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatAdapterConversationChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the caller receives a free-standing root to add wherever it
    // needs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatAdapterConversationChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root without attaching it.
    // addView below attaches it once, if asked.
    View root = inflater.inflate(R.layout.chat_adapter_conversation_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatAdapterConversationChildBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Casting first means a non-ConstraintLayout root fails with ClassCastException before any
      // id is checked. No id is needed for this field.
      ConstraintLayout cslContent = (ConstraintLayout) rootView;

      id = R.id.iv_avatar;
      AvatarImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = rootView.findViewById(id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ChatAdapterConversationChildBinding((ConstraintLayout) rootView, cslContent,
          ivAvatar, ivLine, tvContent, tvTime, tvUserName);
    }
    // Example: if iv_avatar and iv_line resolve but tv_content does not, id is R.id.tv_content
    // here and the message names it. tv_time and tv_user_name are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
