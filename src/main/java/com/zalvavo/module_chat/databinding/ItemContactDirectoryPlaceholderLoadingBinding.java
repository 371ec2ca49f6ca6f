/*
 * Binds the loading placeholder of the contact directory, a FrameLayout from
 * item_contact_directory_placeholder_loading, and keeps no child views. inflate creates the tree,
 * and bind only checks and casts the root, so getRoot is all the binding offers.
 */
package com.zalvavo.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_chat.R;

public final class ItemContactDirectoryPlaceholderLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemContactDirectoryPlaceholderLoadingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactDirectoryPlaceholderLoadingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactDirectoryPlaceholderLoadingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_contact_directory_placeholder_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactDirectoryPlaceholderLoadingBinding bind(@NonNull View rootView) {
    // There are no children to look up, so there is no missing-id path. A null root gets its own
    // NullPointerException naming rootView, thrown before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    return new ItemContactDirectoryPlaceholderLoadingBinding((FrameLayout) rootView);
  }
}
