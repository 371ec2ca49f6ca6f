/*
 * Binds a member row that adds a CheckBox to the avatar, name, job title, info icon and inner
 * LinearLayout, for selecting several members. inflate builds
 * R.layout.group_item_forword_member_multi and passes the root to bind, which finds six child
 * views by id and throws naming the first missing one. The layout root is exposed both through
 * getRoot() and through the root field.
 */
package com.zalvavo.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_chat.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class GroupItemForwordMemberMultiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView ivUserInfo;

  @NonNull
  public final TextView jobTitleTextView;

  @NonNull
  public final LinearLayout llMember;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final RoundedImageView portraitImageView;

  /**
   * Same LinearLayout as rootView, taken from the root in bind rather than looked up, so it is
   * never null once bind returns.
   */
  @NonNull
  public final LinearLayout root;

  private GroupItemForwordMemberMultiBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkbox, @NonNull ImageView ivUserInfo,
      @NonNull TextView jobTitleTextView, @NonNull LinearLayout llMember,
      @NonNull TextView nameTextView, @NonNull RoundedImageView portraitImageView,
      @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.ivUserInfo = ivUserInfo;
    this.jobTitleTextView = jobTitleTextView;
    this.llMember = llMember;
    this.nameTextView = nameTextView;
    this.portraitImageView = portraitImageView;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupItemForwordMemberMultiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupItemForwordMemberMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; when attachToParent is true it must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.group_item_forword_member_multi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupItemForwordMemberMultiBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for the error: checkbox is tried first, then iv_userInfo, jobTitleTextView,
    // ll_member, nameTextView and portraitImageView. If both checkbox and nameTextView are absent,
    // only checkbox is named.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = (CheckBox) rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.iv_userInfo;
      ImageView ivUserInfo = (ImageView) rootView.findViewById(id);
      if (ivUserInfo == null) {
        break missingId;
      }

      id = R.id.jobTitleTextView;
      TextView jobTitleTextView = (TextView) rootView.findViewById(id);
      if (jobTitleTextView == null) {
        break missingId;
      }

      id = R.id.ll_member;
      LinearLayout llMember = (LinearLayout) rootView.findViewById(id);
      if (llMember == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = (TextView) rootView.findViewById(id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.portraitImageView;
      RoundedImageView portraitImageView = (RoundedImageView) rootView.findViewById(id);
      if (portraitImageView == null) {
        break missingId;
      }

      // The root is reused without a lookup, so id is left at R.id.portraitImageView; this is
      // harmless because no break follows.
      LinearLayout root = (LinearLayout) rootView;

      return new GroupItemForwordMemberMultiBinding((LinearLayout) rootView, checkbox, ivUserInfo,
          jobTitleTextView, llMember, nameTextView, portraitImageView, root);
    }
    // Reached only through a break, with id naming the failed lookup; getResourceName gives its
    // package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
