/*
 * Binds the work-space screen layout used by this class, holding twelve of its views, including
 * the avatar, the header icons, the app list and the refresh container. inflate produces the view
 * tree and passes it to bind, which may also be given a tree inflated elsewhere. bind fetches each
 * view in a fixed order and throws with the resource name of the first one not found, so a
 * returned instance never has null fields.
 */
package com.zalvavo.module_work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_comm.widget.refresh.SmartRefreshLayout;
import com.zalvavo.module_work.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentWorkSpaceNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the root view itself, because bind assigns it from the root instead of searching by id.
   */
  @NonNull
  public final ConstraintLayout cslParent;

  @NonNull
  public final ImageView ivArrowDown;

  /**
   * The field type must match the layout's avatar element, or the typed assignment from
   * findViewById in bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout llCurrentPost;

  @NonNull
  public final RecyclerView rvAllApp;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvCurrentPost;

  @NonNull
  public final TextView tvPost;

  @NonNull
  public final TextView tvWork;

  private FragmentWorkSpaceNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cslParent, @NonNull ImageView ivArrowDown,
      @NonNull RoundedImageView ivAvatar, @NonNull ImageView ivCamera, @NonNull ImageView ivSearch,
      @NonNull ImageView ivSetting, @NonNull LinearLayout llCurrentPost,
      @NonNull RecyclerView rvAllApp, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull TextView tvCurrentPost, @NonNull TextView tvPost, @NonNull TextView tvWork) {
    this.rootView = rootView;
    this.cslParent = cslParent;
    this.ivArrowDown = ivArrowDown;
    this.ivAvatar = ivAvatar;
    this.ivCamera = ivCamera;
    this.ivSearch = ivSearch;
    this.ivSetting = ivSetting;
    this.llCurrentPost = llCurrentPost;
    this.rvAllApp = rvAllApp;
    this.srlRefresh = srlRefresh;
    this.tvCurrentPost = tvCurrentPost;
    this.tvPost = tvPost;
    this.tvWork = tvWork;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkSpaceNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkSpaceNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The optional add below requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_work_space_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkSpaceNewBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // The first statement in the block needs no null check because it casts the root itself. A
    // root that is not a ConstraintLayout throws ClassCastException before any id is tested.
    missingId: {
      ConstraintLayout cslParent = (ConstraintLayout) rootView;

      id = R.id.iv_arrow_down;
      ImageView ivArrowDown = rootView.findViewById(id);
      if (ivArrowDown == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageView ivCamera = rootView.findViewById(id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ll_current_post;
      LinearLayout llCurrentPost = rootView.findViewById(id);
      if (llCurrentPost == null) {
        break missingId;
      }

      id = R.id.rv_all_app;
      RecyclerView rvAllApp = rootView.findViewById(id);
      if (rvAllApp == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = rootView.findViewById(id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tv_current_post;
      TextView tvCurrentPost = rootView.findViewById(id);
      if (tvCurrentPost == null) {
        break missingId;
      }

      id = R.id.tv_post;
      TextView tvPost = rootView.findViewById(id);
      if (tvPost == null) {
        break missingId;
      }

      id = R.id.tv_work;
      TextView tvWork = rootView.findViewById(id);
      if (tvWork == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as cslParent, so both fields point to the same
      // view.
      return new FragmentWorkSpaceNewBinding((ConstraintLayout) rootView, cslParent, ivArrowDown,
          ivAvatar, ivCamera, ivSearch, ivSetting, llCurrentPost, rvAllApp, srlRefresh,
          tvCurrentPost, tvPost, tvWork);
    }
    // Only reached by a break; id then names the lookup that failed, for example tv_post if that
    // view alone is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
