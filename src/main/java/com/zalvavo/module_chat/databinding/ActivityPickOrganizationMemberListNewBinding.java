/*
 * Binds the newer organization member picker layout: a LinearLayout root plus eleven typed views.
 * These include a select-all CheckBox, a FrameLayout container, an operation LinearLayout, a
 * MaxSizeRecyclerView of picked users and a custom SearchView. Inflation always goes through bind,
 * which searches the root for each id in declaration order. bind builds the binding only when
 * nothing is missing and otherwise throws a NullPointerException naming the first absent id. The
 * root and views are held in final fields, so one instance always refers to the same hierarchy.
 */
package com.zalvavo.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_chat.R;
import com.zalvavo.module_chat.widget.MaxSizeRecyclerView;
import com.zalvavo.module_comm.widget.SearchView;

public final class ActivityPickOrganizationMemberListNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  /**
   * FrameLayout whose contents are supplied at runtime by the caller. The binding only exposes it.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llAllSelect;

  @NonNull
  public final LinearLayout llOperation;

  @NonNull
  public final MaxSizeRecyclerView pickedUserRecyclerView;

  @NonNull
  public final ConstraintLayout rlSelectMember;

  @NonNull
  public final TextView tvAllSelect;

  @NonNull
  public final TextView tvCancel;

  /**
   * Despite its tv prefix, this is the SearchView class from the comm module, so calls on it
   * follow that class's API.
   */
  @NonNull
  public final SearchView tvSearch;

  @NonNull
  public final TextView tvSelect;

  /**
   * Private and fed only by bind, which guarantees that all twelve arguments are non-null.
   */
  private ActivityPickOrganizationMemberListNewBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkbox, @NonNull FrameLayout flContainer, @NonNull ImageView ivRight,
      @NonNull LinearLayout llAllSelect, @NonNull LinearLayout llOperation,
      @NonNull MaxSizeRecyclerView pickedUserRecyclerView,
      @NonNull ConstraintLayout rlSelectMember, @NonNull TextView tvAllSelect,
      @NonNull TextView tvCancel, @NonNull SearchView tvSearch, @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.flContainer = flContainer;
    this.ivRight = ivRight;
    this.llAllSelect = llAllSelect;
    this.llOperation = llOperation;
    this.pickedUserRecyclerView = pickedUserRecyclerView;
    this.rlSelectMember = rlSelectMember;
    this.tvAllSelect = tvAllSelect;
    this.tvCancel = tvCancel;
    this.tvSearch = tvSearch;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickOrganizationMemberListNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params, and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickOrganizationMemberListNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not parent, comes back for bind to search.
    View root = inflater.inflate(R.layout.activity_pick_organization_member_list_new, parent, false);
    if (attachToParent) {
      // Adding here, after inflation, keeps bind working on the layout root. A null parent with
      // attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickOrganizationMemberListNewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run checkbox, fl_container, iv_right, ll_all_select, ll_operation,
    // pickedUserRecyclerView, rl_select_member, tv_all_select, tv_cancel, tv_search, tv_select.
    // For example, if ll_operation is the first view missing, id holds R.id.ll_operation when the
    // block exits.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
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

      id = R.id.ll_operation;
      LinearLayout llOperation = rootView.findViewById(id);
      if (llOperation == null) {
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

      // Runs only when every lookup returned non-null, and it throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityPickOrganizationMemberListNewBinding((LinearLayout) rootView, checkbox,
          flContainer, ivRight, llAllSelect, llOperation, pickedUserRecyclerView, rlSelectMember,
          tvAllSelect, tvCancel, tvSearch, tvSelect);
    }
    // The resource name makes the message identify the layout entry rather than a bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
