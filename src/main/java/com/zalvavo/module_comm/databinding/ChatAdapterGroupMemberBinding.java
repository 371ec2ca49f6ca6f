/*
 * Binds the chat_adapter_group_member layout: a RoundedImageView, two TextViews and the
 * LinearLayout root. bind fetches civ_avatar, tv_master and tv_name by ID. It exposes the root
 * twice, through getRoot() and as llParent, and both refer to the same view. inflate builds the
 * view detached and attaches it only when asked.
 */
package com.zalvavo.module_comm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_comm.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ChatAdapterGroupMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView civAvatar;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvMaster;

  @NonNull
  public final TextView tvName;

  /**
   * llParent and rootView receive the same object from bind, so layout changes through either
   * field affect one view.
   */
  private ChatAdapterGroupMemberBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView civAvatar, @NonNull LinearLayout llParent,
      @NonNull TextView tvMaster, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.civAvatar = civAvatar;
    this.llParent = llParent;
    this.tvMaster = tvMaster;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatAdapterGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatAdapterGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_adapter_group_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatAdapterGroupMemberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.civ_avatar;
      RoundedImageView civAvatar = rootView.findViewById(id);
      if (civAvatar == null) {
        break missingId;
      }

      // llParent is the root itself, cast directly rather than looked up, so it has no ID check
      // and can't be missing. This cast runs after the civ_avatar lookup, so a missing avatar is
      // reported before a root of the wrong type causes a ClassCastException.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.tv_master;
      TextView tvMaster = rootView.findViewById(id);
      if (tvMaster == null) {
        break missingId;
      }

      // If tv_master is found but tv_name is not, id is R.id.tv_name when the block exits, and the
      // message names it.
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ChatAdapterGroupMemberBinding((LinearLayout) rootView, civAvatar, llParent, tvMaster,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
