/*
 * Binds chat_refresh_header, a LinearLayout whose one bound child is the ImageView with ID
 * iv_refresh_progress. inflate creates the view and attaches it only when asked, and bind resolves
 * that single child.
 */
package com.zalvavo.module_comm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_comm.R;

public final class ChatRefreshHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRefreshProgress;

  private ChatRefreshHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRefreshProgress) {
    this.rootView = rootView;
    this.ivRefreshProgress = ivRefreshProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_refresh_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRefreshHeaderBinding bind(@NonNull View rootView) {
    // With a single lookup, the check is inline rather than a labeled block. The footer binding
    // uses the same ID name, but findViewById searches only within this root, so the two never
    // collide.
    int id = R.id.iv_refresh_progress;
    ImageView ivRefreshProgress = rootView.findViewById(id);
    if (ivRefreshProgress == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast comes after the lookup, so a missing child is reported before a wrong root type
    // would raise ClassCastException.
    return new ChatRefreshHeaderBinding((LinearLayout) rootView, ivRefreshProgress);
  }
}
