/*
 * Binds the organization member picker layout: a LinearLayout root plus ten typed views, including
 * a select-all CheckBox, a MaxSizeRecyclerView of picked users, a custom SearchView and a
 * ViewPager2. Both inflate overloads funnel into bind. bind finds each view by id in a fixed
 * sequence, stops at the first one that is missing and reports its resource name in a
 * NullPointerException. Instances exist only after every lookup has succeeded, so none of the
 * public fields is ever null.
 */
package com.zalvavo.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zalvavo.module_chat.R;
import com.zalvavo.module_chat.widget.MaxSizeRecyclerView;
import com.zalvavo.module_comm.widget.SearchView;

public final class ActivityPickOrganizationMemberListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llAllSelect;

  /**
   * Typed as the module's MaxSizeRecyclerView, so any size limit it applies comes from that class
   * rather than from this binding.
   */
  @NonNull
  public final MaxSizeRecyclerView pickedUserRecyclerView;

  /**
   * Despite the rl prefix, the field is a ConstraintLayout, and code that sets layout params on
   * its children must use ConstraintLayout params.
   */
  @NonNull
  public final ConstraintLayout rlSelectMember;

  @NonNull
  public final TextView tvAllSelect;

  @NonNull
  public final TextView tvCancel;

  /**
   * Despite the tv prefix, the field is the SearchView imported from the comm module, not a
   * TextView or the framework SearchView.
   */
  @NonNull
  public final SearchView tvSearch;

  @NonNull
  public final TextView tvSelect;

  /**
   * ViewPager2 pages come from an adapter set by the caller. The binding only exposes the pager.
   */
  @NonNull
  public final ViewPager2 vpContent;

  private ActivityPickOrganizationMemberListBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkbox, @NonNull ImageView ivRight, @NonNull LinearLayout llAllSelect,
      @NonNull MaxSizeRecyclerView pickedUserRecyclerView,
      @NonNull ConstraintLayout rlSelectMember, @NonNull TextView tvAllSelect,
      @NonNull TextView tvCancel, @NonNull SearchView tvSearch, @NonNull TextView tvSelect,
      @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.ivRight = ivRight;
    this.llAllSelect = llAllSelect;
    this.pickedUserRecyclerView = pickedUserRecyclerView;
    this.rlSelectMember = rlSelectMember;
    this.tvAllSelect = tvAllSelect;
    this.tvCancel = tvCancel;
    this.tvSearch = tvSearch;
    this.tvSelect = tvSelect;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickOrganizationMemberListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attachment, so the caller
    // places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickOrganizationMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value. With true, inflate would hand
    // back parent instead.
    View root = inflater.inflate(R.layout.activity_pick_organization_member_list, parent, false);
    if (attachToParent) {
      // This is the only place the root is attached, and a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickOrganizationMemberListBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before the lookup, so a break leaves id naming the first absent
    // view, checked from checkbox through vp_content.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll_all_select;
      LinearLayout llAllSelect = rootView.findViewById(id);
      if (llAllSelect == null) {
        break missingId;
      }

      id = R.id.pickedUserRecyclerView;
      MaxSizeRecyclerView pickedUserRecyclerView = rootView.findViewById(id);
      if (pickedUserRecyclerView == null) {
        break missingId;
      }

      id = R.id.rl_select_member;
      ConstraintLayout rlSelectMember = rootView.findViewById(id);
      if (rlSelectMember == null) {
        break missingId;
      }

      id = R.id.tv_all_select;
      TextView tvAllSelect = rootView.findViewById(id);
      if (tvAllSelect == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_search;
      SearchView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = rootView.findViewById(id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // The LinearLayout cast runs last. A root of another type passes every child lookup and then
      // throws ClassCastException here.
      return new ActivityPickOrganizationMemberListBinding((LinearLayout) rootView, checkbox,
          ivRight, llAllSelect, pickedUserRecyclerView, rlSelectMember, tvAllSelect, tvCancel,
          tvSearch, tvSelect, vpContent);
    }
    // The failure path turns the recorded id into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
