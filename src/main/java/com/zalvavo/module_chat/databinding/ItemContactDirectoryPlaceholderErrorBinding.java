/*
 * Binds the error-state placeholder of the contact directory: a FrameLayout from
 * item_contact_directory_placeholder_error holding a retry view, a placeholder image and a message
 * text. inflate hands the new tree to bind, which looks the three views up by id in that order. An
 * instance therefore exists only when all three are present.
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

public final class ItemContactDirectoryPlaceholderErrorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as TextView, so a Button with this id still binds, because Button extends TextView.
   */
  @NonNull
  public final TextView btnRetry;

  @NonNull
  public final ImageView ivPlaceholder;

  @NonNull
  public final TextView tvPlaceholderMessage;

  private ItemContactDirectoryPlaceholderErrorBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnRetry, @NonNull ImageView ivPlaceholder,
      @NonNull TextView tvPlaceholderMessage) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.ivPlaceholder = ivPlaceholder;
    this.tvPlaceholderMessage = tvPlaceholderMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactDirectoryPlaceholderErrorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactDirectoryPlaceholderErrorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attachToRoot is false. Attaching is done by
    // addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_contact_directory_placeholder_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactDirectoryPlaceholderErrorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_retry;
      TextView btnRetry = rootView.findViewById(id);
      if (btnRetry == null) {
        break missingId;
      }

      // The same id name appears in the empty placeholder layout. findViewById searches only this
      // root's own tree, so each binding gets its own view.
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

      return new ItemContactDirectoryPlaceholderErrorBinding((FrameLayout) rootView, btnRetry,
          ivPlaceholder, tvPlaceholderMessage);
    }
    // Example: if btn_retry and iv_placeholder are found but tv_placeholder_message is not, id
    // holds R.id.tv_placeholder_message, and the exception names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
