/*
 * Ties the activity_search_message layout to code: inflate reads it, and bind finds the
 * FrameLayout flMessageFragment anywhere under the LinearLayout root and stores both in final
 * fields.
 */
package com.zalvavo.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_chat.R;

public final class ActivitySearchMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flMessageFragment;

  /**
   * Private, so the only way in is through bind, which has already checked that the frame is
   * non-null.
   */
  private ActivitySearchMessageBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flMessageFragment) {
    this.rootView = rootView;
    this.flMessageFragment = flMessageFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent shape the root's layout params without
    // adding the root. The addView below does the attaching, so it happens at most once.
    View root = inflater.inflate(R.layout.activity_search_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.fl_message_fragment;
      FrameLayout flMessageFragment = rootView.findViewById(id);
      if (flMessageFragment == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException rather than the
      // missing-view error below.
      return new ActivitySearchMessageBinding((LinearLayout) rootView, flMessageFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
