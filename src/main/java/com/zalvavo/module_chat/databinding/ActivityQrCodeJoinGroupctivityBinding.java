/*
 * Binds the LinearLayout-rooted layout activity_qr_code_join_groupctivity to final fields for an
 * avatar, a QR image and two text views, so callers reach them without repeated lookups. Both
 * inflate overloads end in bind, which resolves the four ids in a fixed order and builds the
 * object only when all four are present. bind can also be called on a tree inflated elsewhere. The
 * fields are never reassigned, and they all sit under the view getRoot returns.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityQrCodeJoinGroupctivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvJoinGroup;

  /**
   * Private, so every instance comes from bind, and each field has already been checked to be
   * non-null.
   */
  private ActivityQrCodeJoinGroupctivityBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civAvatar, @NonNull ImageView ivQrCode,
      @NonNull TextView tvGroupName, @NonNull TextView tvJoinGroup) {
    this.rootView = rootView;
    this.civAvatar = civAvatar;
    this.ivQrCode = ivQrCode;
    this.tvGroupName = tvGroupName;
    this.tvJoinGroup = tvJoinGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrCodeJoinGroupctivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrCodeJoinGroupctivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params. Attaching
    // stays false here and is done by addView below, so the root is added to the parent at most
    // once.
    View root = inflater.inflate(R.layout.activity_qr_code_join_groupctivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrCodeJoinGroupctivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.civ_avatar;
      CircleImageView civAvatar = rootView.findViewById(id);
      if (civAvatar == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_join_group;
      TextView tvJoinGroup = rootView.findViewById(id);
      if (tvJoinGroup == null) {
        break missingId;
      }

      return new ActivityQrCodeJoinGroupctivityBinding((LinearLayout) rootView, civAvatar, ivQrCode,
          tvGroupName, tvJoinGroup);
    }
    // Reached only through a break, so id still holds the first id that failed. If civ_avatar is
    // found but iv_qr_code is not, the message names iv_qr_code and the last two ids are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
