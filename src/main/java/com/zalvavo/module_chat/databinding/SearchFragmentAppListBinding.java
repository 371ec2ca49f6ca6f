/*
 * Wraps the search_fragment_app_list layout: a FrameLayout root, a RecyclerView, an empty-state
 * TextView and a stateContainer field. The stateContainer field is not a separate child view but
 * the root itself. inflate builds the tree and calls bind, which resolves children by id in a
 * fixed order. bind returns the binding or throws a NullPointerException naming the first id it
 * could not find.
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

public final class SearchFragmentAppListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout stateContainer;

  @NonNull
  public final TextView tvEmptyView;

  private SearchFragmentAppListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout stateContainer,
      @NonNull TextView tvEmptyView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.stateContainer = stateContainer;
    this.tvEmptyView = tvEmptyView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFragmentAppListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFragmentAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, since attachToParent is handled by the addView
    // call below. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.search_fragment_app_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFragmentAppListBinding bind(@NonNull View rootView) {
    // On break, id holds the view that could not be found.
    int id;
    // The labeled block lets each failed lookup jump straight to the exception code, with id still
    // holding the id that failed.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup is done for stateContainer, so it and getRoot() refer to the same FrameLayout
      // object. A root that is not a FrameLayout throws ClassCastException at this line, before
      // tv_empty_view is checked.
      FrameLayout stateContainer = (FrameLayout) rootView;

      id = R.id.tv_empty_view;
      TextView tvEmptyView = rootView.findViewById(id);
      if (tvEmptyView == null) {
        break missingId;
      }

      return new SearchFragmentAppListBinding((FrameLayout) rootView, recyclerView, stateContainer,
          tvEmptyView);
    }
    // For example, if recyclerView was found but tv_empty_view was not, id is R.id.tv_empty_view
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
