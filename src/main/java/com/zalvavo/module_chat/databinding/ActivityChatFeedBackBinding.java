/*
 * Binds the activity_chat_feed_back layout, which exposes no child views, only its FrameLayout
 * root. inflate hands the inflated view to bind, which wraps it after a null check.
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

public final class ActivityChatFeedBackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityChatFeedBackBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens in the next step when
    // requested.
    View root = inflater.inflate(R.layout.activity_chat_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatFeedBackBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation. It throws
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityChatFeedBackBinding((FrameLayout) rootView);
  }
}
