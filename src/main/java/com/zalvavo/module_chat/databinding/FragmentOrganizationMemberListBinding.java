/*
 * Holds typed references to five views of the R.layout.fragment_organization_member_list layout
 * under a LinearLayout root: a BreadCrumbsView, a LinearLayout, a RecyclerView, a StateContainer
 * and a SmartRefreshLayout. inflate builds the tree from the resource and passes it to bind, and
 * bind can also be called directly on an existing tree. Each view is found once by ID, after which
 * callers use the public fields.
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

public final class FragmentOrganizationMemberListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BreadCrumbsView breadCrumbsView;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StateContainer stateView;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  /**
   * Private so that every instance comes from bind with all five views already checked as
   * non-null.
   */
  private FragmentOrganizationMemberListBinding(@NonNull LinearLayout rootView,
      @NonNull BreadCrumbsView breadCrumbsView, @NonNull LinearLayout llSearch,
      @NonNull RecyclerView recyclerView, @NonNull StateContainer stateView,
      @NonNull SmartRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.breadCrumbsView = breadCrumbsView;
    this.llSearch = llSearch;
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
  public static FragmentOrganizationMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container; the returned root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrganizationMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params be built from it, while attaching is left to
    // the explicit addView step.
    View root = inflater.inflate(R.layout.fragment_organization_member_list, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, since the constructor call casts it.
   */
  @NonNull
  public static FragmentOrganizationMemberListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // If ll_search is absent, the breadCrumbsView lookup succeeds, id is then set to ll_search,
    // the null check breaks, and the message names ll_search; recyclerView, state_view and
    // swipeRefresh are never looked up.
    missingId: {
      id = R.id.breadCrumbsView;
      BreadCrumbsView breadCrumbsView = rootView.findViewById(id);
      if (breadCrumbsView == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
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

      return new FragmentOrganizationMemberListBinding((LinearLayout) rootView, breadCrumbsView,
          llSearch, recyclerView, stateView, swipeRefresh);
    }
    // Reached only through a break, so id is the ID of the first absent view, turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
