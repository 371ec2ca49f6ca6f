/*
 * Binds a list item layout whose FrameLayout root holds a title text and a nested grid
 * RecyclerView. inflate produces the tree and hands it to bind, which checks both children in
 * order and throws naming the first one missing.
 */
package com.zalvavo.module_work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_work.R;

public final class ItemWorkNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, since bind fills both from the root view.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final RecyclerView rvChildGrid;

  @NonNull
  public final TextView title;

  private ItemWorkNewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout root,
      @NonNull RecyclerView rvChildGrid, @NonNull TextView title) {
    this.rootView = rootView;
    this.root = root;
    this.rvChildGrid = rvChildGrid;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_work_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkNewBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // Taken from the root by cast, not looked up, so it needs no null check. It throws
      // ClassCastException if the root is not a FrameLayout.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.rv_child_grid;
      RecyclerView rvChildGrid = rootView.findViewById(id);
      if (rvChildGrid == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // root is passed for both the rootView and root parameters, so getRoot() and the root field
      // return the same view.
      return new ItemWorkNewBinding(root, root, rvChildGrid, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
