/*
 * Binds one group-member grid cell, a LinearLayout root holding a CircleImageView and a TextView.
 * Callers get an instance through inflate, whose two overloads both finish by calling bind, or by
 * calling bind on a view inflated elsewhere. bind fetches the two children by id and fails with a
 * NullPointerException naming the first one absent.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.R;

public final class ProfileItemRlGroupMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView profileIvGridMemberAvatar;

  @NonNull
  public final TextView profileIvGridTvUsername;

  private ProfileItemRlGroupMemberBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView profileIvGridMemberAvatar,
      @NonNull TextView profileIvGridTvUsername) {
    this.rootView = rootView;
    this.profileIvGridMemberAvatar = profileIvGridMemberAvatar;
    this.profileIvGridTvUsername = profileIvGridTvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileItemRlGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the root is added at the end of parent's children with the layout
   * parameters built during inflation; parent must not be null in that case.
   */
  @NonNull
  public static ProfileItemRlGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_item_rl_group_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileItemRlGroupMemberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The avatar is searched before the username, so if both are missing the exception names only
    // the avatar id.
    missingId: {
      id = R.id.profile_iv_grid_member_avatar;
      CircleImageView profileIvGridMemberAvatar = rootView.findViewById(id);
      if (profileIvGridMemberAvatar == null) {
        break missingId;
      }

      id = R.id.profile_iv_grid_tv_username;
      TextView profileIvGridTvUsername = rootView.findViewById(id);
      if (profileIvGridTvUsername == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException after both
      // lookups succeed.
      return new ProfileItemRlGroupMemberBinding((LinearLayout) rootView,
          profileIvGridMemberAvatar, profileIvGridTvUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
