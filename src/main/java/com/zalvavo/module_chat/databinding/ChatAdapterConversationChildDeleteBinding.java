/*
 * Holds direct references to the views of the chat_adapter_conversation_child_delete layout, so
 * callers read fields instead of searching the tree. An instance comes from inflate, which builds
 * the layout and hands its root to bind, or from bind on a tree that already exists. bind finds
 * fourteen children by ID, stops at the first one missing, and passes them all to the private
 * constructor. The root must be a LinearLayout, and it also serves as llParent.
 */
package com.zalvavo.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_chat.R;

import io.rong.imkit.message.ShaderRoundImageView;

public final class ChatAdapterConversationChildDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout cslContent;

  @NonNull
  public final ShaderRoundImageView ivAvatar;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivNoDisturb;

  @NonNull
  public final ImageView ivPinned;

  @NonNull
  public final LinearLayout llDelete;

  /**
   * This is the same object as the root view, not a separate child; bind assigns it from the root
   * without an ID lookup.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitleType;

  @NonNull
  public final TextView tvUnreadNum;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View vUnread;

  /**
   * The constructor is private, so every instance comes from bind, which has already found each
   * child view.
   */
  private ChatAdapterConversationChildDeleteBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull ConstraintLayout cslContent,
      @NonNull ShaderRoundImageView ivAvatar, @NonNull ImageView ivLine,
      @NonNull ImageView ivNoDisturb, @NonNull ImageView ivPinned, @NonNull LinearLayout llDelete,
      @NonNull LinearLayout llParent, @NonNull TextView tvContent, @NonNull TextView tvDelete,
      @NonNull TextView tvTime, @NonNull TextView tvTitleType, @NonNull TextView tvUnreadNum,
      @NonNull TextView tvUserName, @NonNull View vUnread) {
    this.rootView = rootView;
    this.cl = cl;
    this.cslContent = cslContent;
    this.ivAvatar = ivAvatar;
    this.ivLine = ivLine;
    this.ivNoDisturb = ivNoDisturb;
    this.ivPinned = ivPinned;
    this.llDelete = llDelete;
    this.llParent = llParent;
    this.tvContent = tvContent;
    this.tvDelete = tvDelete;
    this.tvTime = tvTime;
    this.tvTitleType = tvTitleType;
    this.tvUnreadNum = tvUnreadNum;
    this.tvUserName = tvUserName;
    this.vUnread = vUnread;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatAdapterConversationChildDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent and does not attach it; the caller adds the root to a
    // container itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatAdapterConversationChildDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater apply the root's layout params, while false keeps the root
    // detached, so the step below is the only place it gets attached.
    View root = inflater.inflate(R.layout.chat_adapter_conversation_child_delete, parent, false);
    // Setting attachToParent to true requires a non-null parent, because addView is then called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first ID not found, and ClassCastException at the
   * return if rootView is not a LinearLayout. Any layout change must keep the root type and every
   * looked-up ID.
   */
  @NonNull
  public static ChatAdapterConversationChildDeleteBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    // Any break leaves the block with id still set to the ID just tried, skips the return and
    // falls through to the throw. For example, if both iv_line and tv_time are absent, the search
    // stops at iv_line, so only that ID is named.
    missingId: {
      id = R.id.cl;
      ConstraintLayout cl = rootView.findViewById(id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.csl_content;
      ConstraintLayout cslContent = rootView.findViewById(id);
      if (cslContent == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShaderRoundImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = rootView.findViewById(id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_no_disturb;
      ImageView ivNoDisturb = rootView.findViewById(id);
      if (ivNoDisturb == null) {
        break missingId;
      }

      id = R.id.iv_pinned;
      ImageView ivPinned = rootView.findViewById(id);
      if (ivPinned == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = rootView.findViewById(id);
      if (llDelete == null) {
        break missingId;
      }

      // The root itself stands in for llParent, so no child with that ID is needed and no null
      // check applies.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title_type;
      TextView tvTitleType = rootView.findViewById(id);
      if (tvTitleType == null) {
        break missingId;
      }

      id = R.id.tv_unread_num;
      TextView tvUnreadNum = rootView.findViewById(id);
      if (tvUnreadNum == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.v_unread;
      View vUnread = rootView.findViewById(id);
      if (vUnread == null) {
        break missingId;
      }

      // This line is reached only when all fourteen lookups succeeded. The cast repeats the one
      // made for llParent, so rootView and llParent hold the same object.
      return new ChatAdapterConversationChildDeleteBinding((LinearLayout) rootView, cl, cslContent,
          ivAvatar, ivLine, ivNoDisturb, ivPinned, llDelete, llParent, tvContent, tvDelete, tvTime,
          tvTitleType, tvUnreadNum, tvUserName, vUnread);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, which keeps the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
