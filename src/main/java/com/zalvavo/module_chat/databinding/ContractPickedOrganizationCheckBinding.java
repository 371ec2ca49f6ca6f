/*
 * Wraps the contract_picked_organization_check layout in an object that holds its RelativeLayout
 * root, three ImageViews and one TextView. Both inflate overloads end in bind, and a caller can
 * also pass an already inflated root to bind directly. bind looks up each child by id in a fixed
 * order and stops at the first one it cannot find, so every field of a constructed instance is
 * set.
 */
package com.zalvavo.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_chat.R;

public final class ContractPickedOrganizationCheckBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final ImageView ivUserInfo;

  @NonNull
  public final TextView tvName;

  private ContractPickedOrganizationCheckBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDelete, @NonNull ImageView ivPortrait, @NonNull ImageView ivUserInfo,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivPortrait = ivPortrait;
    this.ivUserInfo = ivUserInfo;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no LayoutParams from a container and stays detached until the
   * caller adds it somewhere.
   */
  @NonNull
  public static ContractPickedOrganizationCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and the view is added by hand afterwards. When
   * attachToParent is true, parent must be non-null because parent.addView is called on it.
   */
  @NonNull
  public static ContractPickedOrganizationCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.contract_picked_organization_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order iv_delete, iv_portrait, iv_userInfo, tv_name. findViewById also
   * checks the root itself, so an id placed on the root would match it.
   */
  @NonNull
  public static ContractPickedOrganizationCheckBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_portrait;
      ImageView ivPortrait = rootView.findViewById(id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.iv_userInfo;
      ImageView ivUserInfo = rootView.findViewById(id);
      if (ivUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast means bind accepts only a RelativeLayout root; any other root class throws
      // ClassCastException here.
      return new ContractPickedOrganizationCheckBinding((RelativeLayout) rootView, ivDelete,
          ivPortrait, ivUserInfo, tvName);
    }
    // For example, if iv_delete is found but iv_portrait is not, id still holds R.id.iv_portrait,
    // and getResourceName turns it into a readable package:id/iv_portrait name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
