/*
 * Binds a breadcrumb container whose FrameLayout root holds a single RecyclerView. inflate creates
 * the tree and bind looks up that one child, so a holder exists only when the RecyclerView is
 * present.
 */
package com.zalvavo.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_chat.R;

public final class ViewBreadcrumbsContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView breadCrumbsRecyclerView;

  private ViewBreadcrumbsContainerBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView breadCrumbsRecyclerView) {
    this.rootView = rootView;
    this.breadCrumbsRecyclerView = breadCrumbsRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBreadcrumbsContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBreadcrumbsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_breadcrumbs_container, parent, false);
    if (attachToParent) {
      // Attaching is done by hand, so attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBreadcrumbsContainerBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with id set to that view's id.
    int id;
    missingId: {
      id = R.id.breadCrumbsRecyclerView;
      RecyclerView breadCrumbsRecyclerView = rootView.findViewById(id);
      if (breadCrumbsRecyclerView == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a FrameLayout.
      return new ViewBreadcrumbsContainerBinding((FrameLayout) rootView, breadCrumbsRecyclerView);
    }
    // Only one lookup exists, so the name reported is always breadCrumbsRecyclerView's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
