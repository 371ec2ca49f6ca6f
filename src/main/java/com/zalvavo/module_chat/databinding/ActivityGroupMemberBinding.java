/*
 * Wraps the tree inflated from R.layout.activity_group_member: a LinearLayout root and six
 * required children, namely a search EditText, two ImageViews, a LinearLayout, a RecyclerView and
 * a FrameLayout. inflate builds the tree and passes it to bind. bind resolves the six IDs in a
 * fixed order and either returns a binding or throws NullPointerException naming the first ID not
 * found. Every field is final, so the binding stays tied to that single tree.
 */
package com.zalvavo.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_chat.R;

public final class ActivityGroupMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivMemberAdd;

  @NonNull
  public final ImageView ivMemberRemove;

  @NonNull
  public final LinearLayout llMemberManage;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final FrameLayout stateContainer;

  /**
   * Parameter order mirrors the lookups in bind. The two ImageViews share a type, so exchanging
   * them would compile but swap the add and remove views.
   */
  private ActivityGroupMemberBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivMemberAdd, @NonNull ImageView ivMemberRemove,
      @NonNull LinearLayout llMemberManage, @NonNull RecyclerView rvContent,
      @NonNull FrameLayout stateContainer) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivMemberAdd = ivMemberAdd;
    this.ivMemberRemove = ivMemberRemove;
    this.llMemberManage = llMemberManage;
    this.rvContent = rvContent;
    this.stateContainer = stateContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Without attaching, inflate returns the new root; the manual addView below attaches it when
    // asked and throws on a null parent.
    View root = inflater.inflate(R.layout.activity_group_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupMemberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before every lookup, so a break reports the first absent view; for example, a
      // layout lacking ll_member_manage leaves id = R.id.ll_member_manage, and rv_content and
      // state_container are not searched.
      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_member_add;
      ImageView ivMemberAdd = rootView.findViewById(id);
      if (ivMemberAdd == null) {
        break missingId;
      }

      id = R.id.iv_member_remove;
      ImageView ivMemberRemove = rootView.findViewById(id);
      if (ivMemberRemove == null) {
        break missingId;
      }

      id = R.id.ll_member_manage;
      LinearLayout llMemberManage = rootView.findViewById(id);
      if (llMemberManage == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.state_container;
      FrameLayout stateContainer = rootView.findViewById(id);
      if (stateContainer == null) {
        break missingId;
      }

      // Reached only when all six views exist; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new ActivityGroupMemberBinding((LinearLayout) rootView, etSearch, ivMemberAdd,
          ivMemberRemove, llMemberManage, rvContent, stateContainer);
    }
    // Resolves the leftover ID to its resource name, such as one ending in id/ll_member_manage in
    // the example above, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
