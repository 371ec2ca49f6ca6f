/*
 * Wraps the specific-reason layout, whose ConstraintLayout root has no child views looked up by
 * id, so the binding holds only the root. inflate builds the tree and bind checks it for null
 * before wrapping it.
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

public final class FragmentSelectSpecificReasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentSelectSpecificReasonBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectSpecificReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectSpecificReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only sets layout params; it must be non-null if attachToParent is
    // true, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_select_specific_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectSpecificReasonBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this null test and the cast below are the only checks; the
    // cast throws ClassCastException if the root is not a ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentSelectSpecificReasonBinding((ConstraintLayout) rootView);
  }
}
