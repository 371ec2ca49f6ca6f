/*
 * Holds references to the views of the chat_adapter_file_child layout, whose root is a
 * ConstraintLayout. inflate builds the layout and passes its root to bind, which casts the root,
 * finds six children by ID and hands them all to the private constructor. Callers that already
 * hold the tree can call bind alone.
 */
package com.zalvavo.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_chat.R;

public final class ChatAdapterFileChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout cslParent;

  @NonNull
  public final ImageView ivFile;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  private ChatAdapterFileChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cslParent, @NonNull ImageView ivFile, @NonNull ImageView ivLine,
      @NonNull TextView tvFileName, @NonNull TextView tvFileSize, @NonNull TextView tvTime,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.cslParent = cslParent;
    this.ivFile = ivFile;
    this.ivLine = ivLine;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatAdapterFileChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach; the caller places the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatAdapterFileChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to the check below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.chat_adapter_file_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first child ID that cannot be found.
   */
  @NonNull
  public static ChatAdapterFileChildBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    missingId: {
      // cslParent is taken from the root, not looked up, so this cast runs first. A root of the
      // wrong type fails with ClassCastException before any ID is checked.
      ConstraintLayout cslParent = (ConstraintLayout) rootView;

      id = R.id.iv_file;
      ImageView ivFile = rootView.findViewById(id);
      if (ivFile == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = rootView.findViewById(id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = rootView.findViewById(id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView tvFileSize = rootView.findViewById(id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ChatAdapterFileChildBinding((ConstraintLayout) rootView, cslParent, ivFile, ivLine,
          tvFileName, tvFileSize, tvTime, tvUserName);
    }
    // id still holds the ID whose lookup failed. For example, a missing tv_file_size stops the
    // search there, and tv_time and tv_user_name are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
