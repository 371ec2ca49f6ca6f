/*
 * Binds the search_fragment_list layout: a FrameLayout root, a RecyclerView held as rvContacts,
 * and an empty-state TextView. The stateContainer field is the root itself, not a separate child.
 * inflate produces the view tree and calls bind. bind resolves the two children by id, first
 * rv_contacts and then tv_empty_view, and returns the binding or throws naming the id that failed.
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

public final class SearchFragmentListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final FrameLayout stateContainer;

  @NonNull
  public final TextView tvEmptyView;

  private SearchFragmentListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvContacts, @NonNull FrameLayout stateContainer,
      @NonNull TextView tvEmptyView) {
    this.rootView = rootView;
    this.rvContacts = rvContacts;
    this.stateContainer = stateContainer;
    this.tvEmptyView = tvEmptyView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; the addView below does the
    // attaching. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.search_fragment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFragmentListBinding bind(@NonNull View rootView) {
    // On break, id holds the view that could not be found.
    int id;
    // Each failed lookup breaks out with id still set to the failing id, which the code after the
    // block uses for the message.
    missingId: {
      id = R.id.rv_contacts;
      RecyclerView rvContacts = rootView.findViewById(id);
      if (rvContacts == null) {
        break missingId;
      }

      // stateContainer is a cast of the root, so getRoot() and stateContainer return the same
      // object. A root that is not a FrameLayout throws ClassCastException here.
      FrameLayout stateContainer = (FrameLayout) rootView;

      id = R.id.tv_empty_view;
      TextView tvEmptyView = rootView.findViewById(id);
      if (tvEmptyView == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null views.
      return new SearchFragmentListBinding((FrameLayout) rootView, rvContacts, stateContainer,
          tvEmptyView);
    }
    // The id is converted to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
