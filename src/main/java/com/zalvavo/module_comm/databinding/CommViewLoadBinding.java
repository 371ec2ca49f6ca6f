/*
 * Exposes the single ProgressBar of the comm_view_load layout, which is inflated directly into a
 * required parent. As with other parent-only bindings, inflate attaches the content and then binds
 * against the parent. getRoot returns that parent.
 */
package com.zalvavo.module_comm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_comm.R;

public final class CommViewLoadBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar ivLoadingAnimation;

  private CommViewLoadBinding(@NonNull View rootView, @NonNull ProgressBar ivLoadingAnimation) {
    this.rootView = rootView;
    this.ivLoadingAnimation = ivLoadingAnimation;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommViewLoadBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here, with a message naming the argument, before anything is
    // inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent attaches the inflated views to it. The returned view is not used, because
    // bind is given parent.
    inflater.inflate(R.layout.comm_view_load, parent);
    // bind searches the parent's whole subtree for iv_loading_animation. The ProgressBar is found
    // among the views just added to it.
    return bind(parent);
  }

  @NonNull
  public static CommViewLoadBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, it is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_loading_animation;
      ProgressBar ivLoadingAnimation = rootView.findViewById(id);
      if (ivLoadingAnimation == null) {
        break missingId;
      }

      // rootView stays typed as View, so the parent can be any container type.
      return new CommViewLoadBinding(rootView, ivLoadingAnimation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
