/*
 * Exposes the SwipeRecyclerView and SwipeRefreshLayout of the comm_include_recyclerview layout,
 * whose views are inflated straight into a caller-supplied parent. There is no overload without a
 * parent: the parent is required and checked, and it becomes the binding's root. bind searches
 * that root for both ids and throws, naming the first id it cannot find.
 */
package com.zalvavo.module_comm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_comm.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.Objects;

public final class CommIncludeRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private CommIncludeRecyclerviewBinding(@NonNull View rootView,
      @NonNull SwipeRecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommIncludeRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a message naming parent before the inflater is touched, because the content
    // is attached to parent and found through it.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to parent and returns parent, so its result is dropped and
    // bind searches from parent instead.
    inflater.inflate(R.layout.comm_include_recyclerview, parent);
    return bind(parent);
  }

  /**
   * rootView is stored as given, without a cast, so any view whose subtree contains both ids can
   * be bound.
   */
  @NonNull
  public static CommIncludeRecyclerviewBinding bind(@NonNull View rootView) {
    int id;
    // recyclerView is looked up before swipeRefresh, so a layout missing both reports
    // recyclerView.
    missingId: {
      id = R.id.recyclerView;
      SwipeRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      return new CommIncludeRecyclerviewBinding(rootView, recyclerView, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
