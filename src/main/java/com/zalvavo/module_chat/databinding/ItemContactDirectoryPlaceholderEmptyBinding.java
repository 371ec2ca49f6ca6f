/*
 * Binds the empty-state placeholder of the contact directory: a FrameLayout from
 * item_contact_directory_placeholder_empty holding a placeholder image and a message text. Both
 * inflate overloads pass the tree to bind. bind requires both children by id and throws a
 * NullPointerException naming the first one missing.
 */
package com.zalvavo.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_chat.R;

public final class ItemContactDirectoryPlaceholderEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPlaceholder;

  @NonNull
  public final TextView tvPlaceholderMessage;

  private ItemContactDirectoryPlaceholderEmptyBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivPlaceholder, @NonNull TextView tvPlaceholderMessage) {
    this.rootView = rootView;
    this.ivPlaceholder = ivPlaceholder;
    this.tvPlaceholderMessage = tvPlaceholderMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactDirectoryPlaceholderEmptyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactDirectoryPlaceholderEmptyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, since attachToRoot is false. The addView below
    // attaches the view, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_contact_directory_placeholder_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactDirectoryPlaceholderEmptyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_placeholder;
      ImageView ivPlaceholder = rootView.findViewById(id);
      if (ivPlaceholder == null) {
        break missingId;
      }

      id = R.id.tv_placeholder_message;
      TextView tvPlaceholderMessage = rootView.findViewById(id);
      if (tvPlaceholderMessage == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type throws ClassCastException here, after
      // both lookups have succeeded.
      return new ItemContactDirectoryPlaceholderEmptyBinding((FrameLayout) rootView, ivPlaceholder,
          tvPlaceholderMessage);
    }
    // If iv_placeholder is missing, id still holds R.id.iv_placeholder. The message names it, and
    // the message text is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
