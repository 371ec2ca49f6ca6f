/*
 * Binds the search_fragment_contract_list layout: a FrameLayout root, a RecyclerView, a
 * SmartRefreshLayout from module_comm and an empty-state TextView. The stateContainer field is the
 * root itself rather than a looked-up child. inflate creates the view tree and delegates to bind.
 * bind resolves the three children by id in a fixed order and builds the binding only if every
 * lookup succeeds.
 */
package com.zalvavo.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_chat.R;
import com.zalvavo.module_comm.widget.refresh.SmartRefreshLayout;

public final class SearchFragmentContractListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout stateContainer;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvEmptyView;

  private SearchFragmentContractListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout stateContainer,
      @NonNull SmartRefreshLayout swipeRefresh, @NonNull TextView tvEmptyView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.stateContainer = stateContainer;
    this.swipeRefresh = swipeRefresh;
    this.tvEmptyView = tvEmptyView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFragmentContractListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFragmentContractListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root the parent's layout params.
    // The root is then added by hand only when attachToParent is true, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.search_fragment_contract_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFragmentContractListBinding bind(@NonNull View rootView) {
    // On break, id holds the view that could not be found.
    int id;
    // Lookups run in the order recyclerView, swipeRefresh, tv_empty_view. The first null breaks
    // out of the block, so the exception reports only that one id even if later ones are also
    // missing.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casting the root here means a root of the wrong type throws ClassCastException, not the
      // missing-view exception, once recyclerView has been found.
      FrameLayout stateContainer = (FrameLayout) rootView;

      id = R.id.swipeRefresh;
      // findViewById searches the root and all its descendants, so swipeRefresh may sit at any
      // depth in the layout.
      SmartRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_empty_view;
      TextView tvEmptyView = rootView.findViewById(id);
      if (tvEmptyView == null) {
        break missingId;
      }

      // The constructor only stores the references, so every field of the returned binding is
      // non-null.
      return new SearchFragmentContractListBinding((FrameLayout) rootView, recyclerView,
          stateContainer, swipeRefresh, tvEmptyView);
    }
    // The message carries the readable resource name, so the missing view can be traced to the
    // layout without decoding the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
