/*
 * Wraps the group QR code layout in an object that holds typed references to ten child views and
 * the ConstraintLayout root. Both inflate overloads end in bind, and bind is the only caller of
 * the private constructor. bind looks up each child by id and builds an instance only when all of
 * them are found. The references are final, so they stay tied to the hierarchy that was bound and
 * do not follow a later re-inflation.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityGroupQrCodeBinding implements ViewBinding {
  /**
   * This is the same object bind received, cast to ConstraintLayout, and getRoot hands it back
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView civAvatar;

  @NonNull
  public final ConstraintLayout cslQrCode;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView tvGroupDes;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final View vTitleLine;

  /**
   * Private, so every instance comes through bind, which has already rejected any null lookup
   * before calling here.
   */
  private ActivityGroupQrCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView civAvatar, @NonNull ConstraintLayout cslQrCode,
      @NonNull ImageView ivQrCode, @NonNull TextView tvGroupDes, @NonNull TextView tvGroupName,
      @NonNull TextView tvSave, @NonNull TextView tvShare, @NonNull TextView tvTip1,
      @NonNull TextView tvTip2, @NonNull View vTitleLine) {
    this.rootView = rootView;
    this.civAvatar = civAvatar;
    this.cslQrCode = cslQrCode;
    this.ivQrCode = ivQrCode;
    this.tvGroupDes = tvGroupDes;
    this.tvGroupName = tvGroupName;
    this.tvSave = tvSave;
    this.tvShare = tvShare;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.vTitleLine = vTitleLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no layout params from a parent and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, so the parent only supplies layout params
    // here. With true, inflate would return the parent rather than the layout root, and bind would
    // then search the wrong view.
    View root = inflater.inflate(R.layout.activity_group_qr_code, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line dereferences null and throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupQrCodeBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it still names the view that was not
    // found.
    int id;
    // The first null result breaks out of this labeled block, and the remaining ids are never
    // checked. For example, with both tv_save and tv_share absent, the error names only tv_save.
    missingId: {
      id = R.id.civ_avatar;
      RoundedImageView civAvatar = rootView.findViewById(id);
      if (civAvatar == null) {
        break missingId;
      }

      id = R.id.csl_qr_code;
      ConstraintLayout cslQrCode = rootView.findViewById(id);
      if (cslQrCode == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.tv_group_des;
      TextView tvGroupDes = rootView.findViewById(id);
      if (tvGroupDes == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_tip1;
      TextView tvTip1 = rootView.findViewById(id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_tip2;
      TextView tvTip2 = rootView.findViewById(id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.v_title_line;
      View vTitleLine = rootView.findViewById(id);
      if (vTitleLine == null) {
        break missingId;
      }

      // Even with every child found, this cast throws ClassCastException when the view given to
      // bind is not a ConstraintLayout.
      return new ActivityGroupQrCodeBinding((ConstraintLayout) rootView, civAvatar, cslQrCode,
          ivQrCode, tvGroupDes, tvGroupName, tvSave, tvShare, tvTip1, tvTip2, vTitleLine);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
