/*
 * Holds references to the views of the chat_adapter_mention layout, rooted at a LinearLayout.
 * inflate builds the tree and passes its root to bind, which finds six children by ID in a fixed
 * order. bind constructs the binding only after all six are found, so every public field of an
 * instance is set.
 */
package com.zalvavo.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_chat.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ChatAdapterMentionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flCb;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView letter;

  @NonNull
  public final LinearLayout llMember;

  @NonNull
  public final TextView tvUserName;

  private ChatAdapterMentionBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flCb,
      @NonNull RoundedImageView ivAvatar, @NonNull ImageView ivSelect, @NonNull TextView letter,
      @NonNull LinearLayout llMember, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.flCb = flCb;
    this.ivAvatar = ivAvatar;
    this.ivSelect = ivSelect;
    this.letter = letter;
    this.llMember = llMember;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatAdapterMentionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatAdapterMentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching happens in the next step and requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.chat_adapter_mention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for the first absent ID in the order fl_cb, iv_avatar, iv_select,
   * letter, ll_member, tv_user_name. Throws ClassCastException at the return if the root is not a
   * LinearLayout.
   */
  @NonNull
  public static ChatAdapterMentionBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.fl_cb;
      FrameLayout flCb = rootView.findViewById(id);
      if (flCb == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.letter;
      TextView letter = rootView.findViewById(id);
      if (letter == null) {
        break missingId;
      }

      id = R.id.ll_member;
      LinearLayout llMember = rootView.findViewById(id);
      if (llMember == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ChatAdapterMentionBinding((LinearLayout) rootView, flCb, ivAvatar, ivSelect,
          letter, llMember, tvUserName);
    }
    // id keeps its value from the failed step, so the message names exactly that view.
    // getResourceName expands the ID to its package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
