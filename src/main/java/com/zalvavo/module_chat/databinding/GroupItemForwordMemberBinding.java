/*
 * Binds one member row: an avatar RoundedImageView, name and job-title text, an info ImageView and
 * an inner LinearLayout. inflate builds R.layout.group_item_forword_member and hands the root to
 * bind, which finds the five child views by id and throws naming the first missing one. The layout
 * root is exposed twice, through getRoot() and through the root field.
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
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_chat.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class GroupItemForwordMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
   * Holds the same LinearLayout as rootView; bind assigns it from the root without a lookup, so it
   * can never be reported missing.
   */
  @NonNull
  public final LinearLayout root;

  private GroupItemForwordMemberBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivUserInfo, @NonNull TextView jobTitleTextView,
      @NonNull LinearLayout llMember, @NonNull TextView nameTextView,
      @NonNull RoundedImageView portraitImageView, @NonNull LinearLayout root) {
    this.rootView = rootView;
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
  public static GroupItemForwordMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupItemForwordMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation so a given parent only supplies layout params; parent must
    // be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.group_item_forword_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupItemForwordMemberBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iv_userInfo, jobTitleTextView, ll_member, nameTextView,
    // portraitImageView; the first null breaks out with id set to that view's id.
    missingId: {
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

      // No findViewById here, so id keeps the last looked-up value; nothing after this point can
      // break out, so the stale id is never reported.
      LinearLayout root = (LinearLayout) rootView;

      // The root is cast twice to fill rootView and root; either cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new GroupItemForwordMemberBinding((LinearLayout) rootView, ivUserInfo, jobTitleTextView,
          llMember, nameTextView, portraitImageView, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
