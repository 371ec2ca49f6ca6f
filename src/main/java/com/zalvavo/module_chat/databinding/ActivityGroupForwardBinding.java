/*
 * Wraps the tree inflated from R.layout.activity_group_forward: a LinearLayout root and eleven
 * required children. These are the same IDs and types as ActivityForwardMessageBinding without
 * tv_title. inflate creates the tree. bind looks up the children in a fixed order and either
 * returns a binding holding them all or throws NullPointerException naming the first missing ID.
 * Every field is final and set only in the private constructor, so the references never change
 * after bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_chat.R;
import com.zalvavo.module_chat.widget.MaxSizeRecyclerView;
import com.zalvavo.module_comm.widget.SearchView;

public final class ActivityGroupForwardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llCreateGroup;

  /**
   * Typed MaxSizeRecyclerView, so the view under pickedUserRecyclerView must be of that class; any
   * other type makes the lookup in bind throw ClassCastException.
   */
  @NonNull
  public final MaxSizeRecyclerView pickedUserRecyclerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rlSelectMember;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConversationRecent;

  @NonNull
  public final TextView tvMultiSelect;

  /**
   * Typed SearchView from module_comm; the tv_search view must be that class for bind to succeed.
   */
  @NonNull
  public final SearchView tvSearch;

  @NonNull
  public final TextView tvSure;

  /**
   * Argument order matches the lookup order in bind. Several parameters are TextViews, so a
   * swapped pair would compile yet bind the wrong view.
   */
  private ActivityGroupForwardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivRight, @NonNull LinearLayout llCreateGroup,
      @NonNull MaxSizeRecyclerView pickedUserRecyclerView, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout rlSelectMember, @NonNull TextView tvCancel,
      @NonNull TextView tvConversationRecent, @NonNull TextView tvMultiSelect,
      @NonNull SearchView tvSearch, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivRight = ivRight;
    this.llCreateGroup = llCreateGroup;
    this.pickedUserRecyclerView = pickedUserRecyclerView;
    this.recyclerView = recyclerView;
    this.rlSelectMember = rlSelectMember;
    this.tvCancel = tvCancel;
    this.tvConversationRecent = tvConversationRecent;
    this.tvMultiSelect = tvMultiSelect;
    this.tvSearch = tvSearch;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupForwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the new root instead of the parent. The
    // manual addView below then attaches it, and it throws if attachToParent is true while parent
    // is null.
    View root = inflater.inflate(R.layout.activity_group_forward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupForwardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each search so that a break leaves it pointing at the first ID not found;
      // for example, a layout without tv_multi_select ends with id = R.id.tv_multi_select.
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll_create_group;
      LinearLayout llCreateGroup = rootView.findViewById(id);
      if (llCreateGroup == null) {
        break missingId;
      }

      id = R.id.pickedUserRecyclerView;
      MaxSizeRecyclerView pickedUserRecyclerView = rootView.findViewById(id);
      if (pickedUserRecyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_select_member;
      ConstraintLayout rlSelectMember = rootView.findViewById(id);
      if (rlSelectMember == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_conversation_recent;
      TextView tvConversationRecent = rootView.findViewById(id);
      if (tvConversationRecent == null) {
        break missingId;
      }

      id = R.id.tv_multi_select;
      TextView tvMultiSelect = rootView.findViewById(id);
      if (tvMultiSelect == null) {
        break missingId;
      }

      id = R.id.tv_search;
      SearchView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the root cast throws ClassCastException if
      // the layout's top view is not a LinearLayout.
      return new ActivityGroupForwardBinding((LinearLayout) rootView, ivBack, ivRight, llCreateGroup,
          pickedUserRecyclerView, recyclerView, rlSelectMember, tvCancel, tvConversationRecent,
          tvMultiSelect, tvSearch, tvSure);
    }
    // Builds the message from the ID left by the break, such as one ending in id/tv_multi_select
    // in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
