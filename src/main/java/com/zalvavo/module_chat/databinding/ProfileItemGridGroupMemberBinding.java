/*
 * Binds the group-member grid item layout: a RelativeLayout root, a RoundedImageView avatar and a
 * TextView for the username. inflate loads the layout and hands its root to bind. bind looks up
 * the avatar and then the username view, building the binding only when both are present. A
 * missing view ends the lookups and produces a NullPointerException with that view's resource
 * name.
 */
package com.zalvavo.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_chat.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ProfileItemGridGroupMemberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView profileIvGridMemberAvatar;

  @NonNull
  public final TextView profileIvGridTvUsername;

  private ProfileItemGridGroupMemberBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView profileIvGridMemberAvatar,
      @NonNull TextView profileIvGridTvUsername) {
    this.rootView = rootView;
    this.profileIvGridMemberAvatar = profileIvGridMemberAvatar;
    this.profileIvGridTvUsername = profileIvGridTvUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileItemGridGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileItemGridGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation. Attaching happens through addView
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.profile_item_grid_group_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileItemGridGroupMemberBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.profile_iv_grid_member_avatar;
      RoundedImageView profileIvGridMemberAvatar = rootView.findViewById(id);
      if (profileIvGridMemberAvatar == null) {
        break missingId;
      }

      // Reached only after the avatar was found. If the username view is missing, id now holds
      // R.id.profile_iv_grid_tv_username and that name appears in the error.
      id = R.id.profile_iv_grid_tv_username;
      TextView profileIvGridTvUsername = rootView.findViewById(id);
      if (profileIvGridTvUsername == null) {
        break missingId;
      }

      // The RelativeLayout cast runs last and throws ClassCastException for any other root type.
      return new ProfileItemGridGroupMemberBinding((RelativeLayout) rootView,
          profileIvGridMemberAvatar, profileIvGridTvUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
