/*
 * Wraps the inflated work-space screen layout and keeps direct references to twenty-two of its
 * views, from the app bar and banner to the two lists and the refresh container. inflate turns the
 * layout resource into a view tree and hands it to bind, and bind can also be called alone on a
 * tree inflated elsewhere. bind checks each required view in a fixed order, stopping at the first
 * one not found, and throws an exception carrying that id's resource name. The built object only
 * holds references; it adds no listeners and keeps no other state.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_comm.widget.refresh.SmartRefreshLayout;
import com.zalvavo.module_work.R;
import com.google.android.material.appbar.AppBarLayout;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentWorkSpaceBinding implements ViewBinding {
  /**
   * Same object as cslParent, kept separately so getRoot can return the ViewBinding root with its
   * precise type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout ablWork;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CoordinatorLayout clWork;

  @NonNull
  public final ConstraintLayout cslAllApp;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout cslParent;

  @NonNull
  public final ImageView ivAppClassify;

  @NonNull
  public final ImageView ivAppClassifyLine;

  @NonNull
  public final ImageView ivArrowDown;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout llCurrentPost;

  @NonNull
  public final MagicIndicator miAllApp;

  @NonNull
  public final RecyclerView rvAllApp;

  @NonNull
  public final RecyclerView rvCommonUse;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvAllApp;

  @NonNull
  public final TextView tvCommonUse;

  @NonNull
  public final TextView tvCurrentPost;

  @NonNull
  public final TextView tvPost;

  @NonNull
  public final TextView tvWork;

  /**
   * Private; its arguments arrive from bind already checked to be non-null, in the same order as
   * the fields.
   */
  private FragmentWorkSpaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout ablWork, @NonNull Banner banner, @NonNull CoordinatorLayout clWork,
      @NonNull ConstraintLayout cslAllApp, @NonNull ConstraintLayout cslParent,
      @NonNull ImageView ivAppClassify, @NonNull ImageView ivAppClassifyLine,
      @NonNull ImageView ivArrowDown, @NonNull CircleImageView ivAvatar, @NonNull ImageView ivCamera,
      @NonNull ImageView ivSearch, @NonNull ImageView ivSetting, @NonNull LinearLayout llCurrentPost,
      @NonNull MagicIndicator miAllApp, @NonNull RecyclerView rvAllApp,
      @NonNull RecyclerView rvCommonUse, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull TextView tvAllApp, @NonNull TextView tvCommonUse, @NonNull TextView tvCurrentPost,
      @NonNull TextView tvPost, @NonNull TextView tvWork) {
    this.rootView = rootView;
    this.ablWork = ablWork;
    this.banner = banner;
    this.clWork = clWork;
    this.cslAllApp = cslAllApp;
    this.cslParent = cslParent;
    this.ivAppClassify = ivAppClassify;
    this.ivAppClassifyLine = ivAppClassifyLine;
    this.ivArrowDown = ivArrowDown;
    this.ivAvatar = ivAvatar;
    this.ivCamera = ivCamera;
    this.ivSearch = ivSearch;
    this.ivSetting = ivSetting;
    this.llCurrentPost = llCurrentPost;
    this.miAllApp = miAllApp;
    this.rvAllApp = rvAllApp;
    this.rvCommonUse = rvCommonUse;
    this.srlRefresh = srlRefresh;
    this.tvAllApp = tvAllApp;
    this.tvCommonUse = tvCommonUse;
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
  public static FragmentWorkSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent, so no layout params are derived from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when the caller wants attaching, so the root gets
    // parent-based layout params but is added explicitly on the next step. A true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_work_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind performs every required-view check for both inflate paths.
    return bind(root);
  }

  @NonNull
  public static FragmentWorkSpaceBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Labeled block: any break skips the constructor call and falls through to the throw below.
    // The order of checks decides which id the error names; for example, if both banner and
    // tv_work are absent, banner is reported.
    missingId: {
      id = R.id.abl_work;
      AppBarLayout ablWork = rootView.findViewById(id);
      if (ablWork == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cl_work;
      CoordinatorLayout clWork = rootView.findViewById(id);
      if (clWork == null) {
        break missingId;
      }

      id = R.id.csl_all_app;
      ConstraintLayout cslAllApp = rootView.findViewById(id);
      if (cslAllApp == null) {
        break missingId;
      }

      // Taken from the root rather than by findViewById, so it needs no null check. The cast
      // throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout cslParent = (ConstraintLayout) rootView;

      id = R.id.iv_app_classify;
      ImageView ivAppClassify = rootView.findViewById(id);
      if (ivAppClassify == null) {
        break missingId;
      }

      id = R.id.iv_app_classify_line;
      ImageView ivAppClassifyLine = rootView.findViewById(id);
      if (ivAppClassifyLine == null) {
        break missingId;
      }

      id = R.id.iv_arrow_down;
      ImageView ivArrowDown = rootView.findViewById(id);
      if (ivArrowDown == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // findViewById is generic, so the cast to CircleImageView happens at this assignment. A view
      // of another class under this id fails with ClassCastException here instead of yielding
      // null.
      CircleImageView ivAvatar = rootView.findViewById(id);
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

      id = R.id.mi_all_app;
      MagicIndicator miAllApp = rootView.findViewById(id);
      if (miAllApp == null) {
        break missingId;
      }

      id = R.id.rv_all_app;
      RecyclerView rvAllApp = rootView.findViewById(id);
      if (rvAllApp == null) {
        break missingId;
      }

      id = R.id.rv_common_use;
      RecyclerView rvCommonUse = rootView.findViewById(id);
      if (rvCommonUse == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = rootView.findViewById(id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tv_all_app;
      TextView tvAllApp = rootView.findViewById(id);
      if (tvAllApp == null) {
        break missingId;
      }

      id = R.id.tv_common_use;
      TextView tvCommonUse = rootView.findViewById(id);
      if (tvCommonUse == null) {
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

      // Reached only when every lookup succeeded, so none of the views passed is null.
      return new FragmentWorkSpaceBinding((ConstraintLayout) rootView, ablWork, banner, clWork,
          cslAllApp, cslParent, ivAppClassify, ivAppClassifyLine, ivArrowDown, ivAvatar, ivCamera,
          ivSearch, ivSetting, llCurrentPost, miAllApp, rvAllApp, rvCommonUse, srlRefresh,
          tvAllApp, tvCommonUse, tvCurrentPost, tvPost, tvWork);
    }
    // id still holds the value set just before the failing lookup; getResourceName turns it into a
    // readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
