/*
 * Binds the chat_dialog_exit_group layout, a linear-layout root with three text views: cancel,
 * exit with clear history, and exit group. inflate builds the tree, and bind resolves tv_cancel,
 * tv_exit_clear_history and tv_exit_group in that order. bind either returns all the references or
 * throws on the first missing id.
 */
package com.zalvavo.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_chat.R;

public final class ChatDialogExitGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvExitClearHistory;

  @NonNull
  public final TextView tvExitGroup;

  private ChatDialogExitGroupBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvExitClearHistory, @NonNull TextView tvExitGroup) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvExitClearHistory = tvExitClearHistory;
    this.tvExitGroup = tvExitGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatDialogExitGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the inflater makes no layout params from the
    // root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatDialogExitGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_dialog_exit_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatDialogExitGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id; the first missing view breaks out to the error below.
    int id;
    // When tv_cancel is missing, the very first break fires with id at R.id.tv_cancel, and the
    // later ids are never checked.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_exit_clear_history;
      TextView tvExitClearHistory = rootView.findViewById(id);
      if (tvExitClearHistory == null) {
        break missingId;
      }

      id = R.id.tv_exit_group;
      TextView tvExitGroup = rootView.findViewById(id);
      if (tvExitGroup == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout top view; any other type throws ClassCastException rather
      // than the missing-view exception.
      return new ChatDialogExitGroupBinding((LinearLayout) rootView, tvCancel, tvExitClearHistory,
          tvExitGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
