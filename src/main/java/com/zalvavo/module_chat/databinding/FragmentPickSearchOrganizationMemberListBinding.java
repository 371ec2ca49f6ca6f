/*
 * Holds typed references to three views of the
 * R.layout.fragment_pick_search_organization_member_list layout: a RecyclerView, a
 * SmartRefreshLayout and a TextView, all inside a LinearLayout root. inflate builds the tree from
 * the resource and forwards it to bind, and bind also accepts a tree inflated elsewhere. Every
 * view is checked for presence before the binding is built, so callers can use the public fields
 * without null checks.
 */
package com.zalvavo.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_chat.R;
import com.zalvavo.module_comm.widget.refresh.SmartRefreshLayout;

public final class FragmentPickSearchOrganizationMemberListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView searchRecyclerView;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvEmptyView;

  /**
   * Only bind creates instances, and only once all three lookups have succeeded.
   */
  private FragmentPickSearchOrganizationMemberListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView searchRecyclerView, @NonNull SmartRefreshLayout swipeRefresh,
      @NonNull TextView tvEmptyView) {
    this.rootView = rootView;
    this.searchRecyclerView = searchRecyclerView;
    this.swipeRefresh = swipeRefresh;
    this.tvEmptyView = tvEmptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickSearchOrganizationMemberListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPickSearchOrganizationMemberListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater here; parent only provides layout params for the
    // root.
    View root = inflater.inflate(R.layout.fragment_pick_search_organization_member_list, parent, false);
    // A null parent combined with attachToParent true fails here, since addView is called on
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be a LinearLayout, or the cast when building the binding throws.
   */
  @NonNull
  public static FragmentPickSearchOrganizationMemberListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The lookup order is searchRecyclerView, swipeRefresh, tv_empty_view; if swipeRefresh is the
    // first one absent, id stays at swipeRefresh when the block breaks and tv_empty_view is never
    // searched.
    missingId: {
      id = R.id.searchRecyclerView;
      RecyclerView searchRecyclerView = rootView.findViewById(id);
      if (searchRecyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SmartRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_empty_view;
      TextView tvEmptyView = rootView.findViewById(id);
      if (tvEmptyView == null) {
        break missingId;
      }

      return new FragmentPickSearchOrganizationMemberListBinding((LinearLayout) rootView,
          searchRecyclerView, swipeRefresh, tvEmptyView);
    }
    // Reached only through a break; the failed ID is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
