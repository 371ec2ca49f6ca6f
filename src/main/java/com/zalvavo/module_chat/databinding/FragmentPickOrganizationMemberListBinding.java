/*
 * Holds typed references to four views of the R.layout.fragment_pick_organization_member_list
 * layout under a LinearLayout root: a BreadCrumbsView, a RecyclerView, a StateContainer and a
 * SmartRefreshLayout. Instances come from inflate, which creates the tree from the resource and
 * then calls bind, or from bind called directly on an existing tree. bind checks every view and
 * throws before any instance exists if one is absent, so a returned binding always has all four
 * fields set.
 */
package com.zalvavo.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_chat.R;
import com.zalvavo.module_chat.widget.BreadCrumbsView;
import com.zalvavo.module_comm.widget.refresh.SmartRefreshLayout;
import com.zalvavo.module_lib.widget.StateContainer;

public final class FragmentPickOrganizationMemberListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BreadCrumbsView breadCrumbsView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StateContainer stateView;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private FragmentPickOrganizationMemberListBinding(@NonNull LinearLayout rootView,
      @NonNull BreadCrumbsView breadCrumbsView, @NonNull RecyclerView recyclerView,
      @NonNull StateContainer stateView, @NonNull SmartRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.breadCrumbsView = breadCrumbsView;
    this.recyclerView = recyclerView;
    this.stateView = stateView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickOrganizationMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and its root gets no parent-based layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPickOrganizationMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent only supplies layout params, and attaching happens below
    // when requested.
    View root = inflater.inflate(R.layout.fragment_pick_organization_member_list, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static FragmentPickOrganizationMemberListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each failed lookup breaks out with id still set to that view; for example, a tree holding
    // only breadCrumbsView and recyclerView fails at state_view, and that ID is what gets
    // reported.
    missingId: {
      id = R.id.breadCrumbsView;
      BreadCrumbsView breadCrumbsView = rootView.findViewById(id);
      if (breadCrumbsView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.state_view;
      StateContainer stateView = rootView.findViewById(id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SmartRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      return new FragmentPickOrganizationMemberListBinding((LinearLayout) rootView, breadCrumbsView,
          recyclerView, stateView, swipeRefresh);
    }
    // Runs only after a break and converts the remembered numeric ID into its resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
