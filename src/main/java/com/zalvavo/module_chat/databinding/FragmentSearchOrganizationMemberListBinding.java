/*
 * Holds typed references to the views of the organization-member search screen so a fragment can
 * use them without repeated lookups. inflate builds the tree from
 * R.layout.fragment_search_organization_member_list and passes its root to bind. bind finds each
 * of six required child views by id and returns a binding over them, or throws naming the first id
 * it could not find. Every field is final and set once in the private constructor, so a binding is
 * only obtained through bind or inflate.
 */
package com.zalvavo.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_chat.R;
import com.zalvavo.module_comm.widget.SearchView;
import com.zalvavo.module_comm.widget.refresh.SmartRefreshLayout;

public final class FragmentSearchOrganizationMemberListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout flTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout stateContainer;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final SearchView tvSearch;

  private FragmentSearchOrganizationMemberListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flTitle, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout stateContainer, @NonNull SmartRefreshLayout swipeRefresh,
      @NonNull TextView tvRight, @NonNull SearchView tvSearch) {
    this.rootView = rootView;
    this.flTitle = flTitle;
    this.recyclerView = recyclerView;
    this.stateContainer = stateContainer;
    this.swipeRefresh = swipeRefresh;
    this.tvRight = tvRight;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchOrganizationMemberListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The parent is null, so the new root gets no layout params from a container and is not
    // attached; the caller must add getRoot() to a view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchOrganizationMemberListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so a given parent only supplies layout params; attaching
    // happens just below. parent must be non-null whenever attachToParent is true, or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_search_organization_member_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchOrganizationMemberListBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block and skips the return. id still holds the id
    // just tried, so the error names the first missing view in lookup order: fl_title,
    // recyclerView, state_container, swipeRefresh, tv_right, tv_search.
    missingId: {
      id = R.id.fl_title;
      LinearLayout flTitle = (LinearLayout) rootView.findViewById(id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.state_container;
      FrameLayout stateContainer = (FrameLayout) rootView.findViewById(id);
      if (stateContainer == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SmartRefreshLayout swipeRefresh = (SmartRefreshLayout) rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = (TextView) rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_search;
      SearchView tvSearch = (SearchView) rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new FragmentSearchOrganizationMemberListBinding((LinearLayout) rootView, flTitle,
          recyclerView, stateContainer, swipeRefresh, tvRight, tvSearch);
    }
    // Turns the numeric id into its full resource name, in the form package:id/entry, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
