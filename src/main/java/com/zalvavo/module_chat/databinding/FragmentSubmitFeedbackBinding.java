/*
 * Wraps the submit-feedback layout, a ConstraintLayout root with no child views looked up by id,
 * so the binding holds only the root. inflate builds the tree and bind checks it for null before
 * wrapping it.
 */
package com.zalvavo.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_chat.R;

public final class FragmentSubmitFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentSubmitFeedbackBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubmitFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubmitFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only sets layout params; addView below requires it to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_submit_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubmitFeedbackBinding bind(@NonNull View rootView) {
    // No child lookups exist, so this null test and the ConstraintLayout cast below are the only
    // ways bind can fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentSubmitFeedbackBinding((ConstraintLayout) rootView);
  }
}
