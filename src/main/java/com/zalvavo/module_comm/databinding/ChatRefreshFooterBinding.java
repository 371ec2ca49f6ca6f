/*
 * Binds chat_refresh_footer, a LinearLayout holding an ImageView and a TextView, which bind finds
 * by iv_refresh_progress and tv_load_more_message. inflate builds the footer unattached, adds it
 * to parent only if attachToParent is true, then binds it.
 */
package com.zalvavo.module_comm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_comm.R;

public final class ChatRefreshFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRefreshProgress;

  @NonNull
  public final TextView tvLoadMoreMessage;

  private ChatRefreshFooterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRefreshProgress, @NonNull TextView tvLoadMoreMessage) {
    this.rootView = rootView;
    this.ivRefreshProgress = ivRefreshProgress;
    this.tvLoadMoreMessage = tvLoadMoreMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRefreshFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRefreshFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given here so that layout params are generated for that parent's type, yet the
    // root is not attached. attachToParent true with a null parent fails at addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.chat_refresh_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRefreshFooterBinding bind(@NonNull View rootView) {
    int id;
    // The block exits at the first null lookup with id naming that view; if both are missing,
    // iv_refresh_progress is reported because it is checked first.
    missingId: {
      id = R.id.iv_refresh_progress;
      ImageView ivRefreshProgress = rootView.findViewById(id);
      if (ivRefreshProgress == null) {
        break missingId;
      }

      id = R.id.tv_load_more_message;
      TextView tvLoadMoreMessage = rootView.findViewById(id);
      if (tvLoadMoreMessage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout last, so a root of another type throws ClassCastException
      // only after both children were found.
      return new ChatRefreshFooterBinding((LinearLayout) rootView, ivRefreshProgress,
          tvLoadMoreMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
