/*
 * Binds the profile message item layout, a CardView root with ten children: two ImageViews, a
 * LinearLayout, a RelativeLayout, five TextViews and a plain View. A caller inflates it or passes
 * an existing view to bind, which searches for each child in a fixed order and hands all of them
 * to the private constructor. As a result, every public field of a returned binding is non-null.
 * Any absent child ends binding with a NullPointerException naming that child's resource.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import io.rong.imkit.R;

public final class LayoutProfileMessageItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCompanyIcon;

  @NonNull
  public final LinearLayout llJob;

  @NonNull
  public final RelativeLayout profileUrl;

  @NonNull
  public final TextView tvArchive;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPostName;

  @NonNull
  public final TextView tvUserCode;

  /**
   * Typed as View, so callers get no widget-specific methods for the divider without a cast.
   */
  @NonNull
  public final View viewDivider;

  private LayoutProfileMessageItemBinding(@NonNull CardView rootView,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivCompanyIcon, @NonNull LinearLayout llJob,
      @NonNull RelativeLayout profileUrl, @NonNull TextView tvArchive,
      @NonNull TextView tvCompanyName, @NonNull TextView tvName, @NonNull TextView tvPostName,
      @NonNull TextView tvUserCode, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCompanyIcon = ivCompanyIcon;
    this.llJob = llJob;
    this.profileUrl = profileUrl;
    this.tvArchive = tvArchive;
    this.tvCompanyName = tvCompanyName;
    this.tvName = tvName;
    this.tvPostName = tvPostName;
    this.tvUserCode = tvUserCode;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToParent false lets the inflater build layout parameters for the
   * CardView from the parent while the caller decides when to add it. With attachToParent true
   * this method adds it, so parent must then be non-null.
   */
  @NonNull
  public static LayoutProfileMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_profile_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileMessageItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ten searches run in field order, from avatar through divider, and findViewById checks
    // the root and its descendants. The first miss skips the rest, so only one missing id is
    // reported even if several are absent.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_company_icon;
      ImageView ivCompanyIcon = rootView.findViewById(id);
      if (ivCompanyIcon == null) {
        break missingId;
      }

      id = R.id.ll_job;
      LinearLayout llJob = rootView.findViewById(id);
      if (llJob == null) {
        break missingId;
      }

      id = R.id.profileUrl;
      RelativeLayout profileUrl = rootView.findViewById(id);
      if (profileUrl == null) {
        break missingId;
      }

      id = R.id.tv_archive;
      TextView tvArchive = rootView.findViewById(id);
      if (tvArchive == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = rootView.findViewById(id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_post_name;
      TextView tvPostName = rootView.findViewById(id);
      if (tvPostName == null) {
        break missingId;
      }

      id = R.id.tv_user_code;
      TextView tvUserCode = rootView.findViewById(id);
      if (tvUserCode == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // The constructor only stores references; it does not change visibility, text or listeners
      // of any view.
      return new LayoutProfileMessageItemBinding((CardView) rootView, ivAvatar, ivCompanyIcon,
          llJob, profileUrl, tvArchive, tvCompanyName, tvName, tvPostName, tvUserCode, viewDivider);
    }
    // getResourceName turns the integer id into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
