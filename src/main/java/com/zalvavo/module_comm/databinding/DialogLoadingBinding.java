/*
 * Exposes the ProgressBar of the dialog_loading layout, whose root is a LinearLayout. Either
 * inflate overload builds the layout unattached, optionally adds it to a parent, and passes the
 * layout's own root to bind. bind finds the ProgressBar by ID and casts the root.
 */
package com.zalvavo.module_comm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_comm.R;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar ivLoadingAnimation;

  private DialogLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar ivLoadingAnimation) {
    this.rootView = rootView;
    this.ivLoadingAnimation = ivLoadingAnimation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach step, the caller receives a detached view tree. That suits
    // handing the view to a dialog or another container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater stays false, so the value returned is the LinearLayout
    // root, not the parent. bind relies on that for its cast.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, it is reported by its ID.
    int id;
    // If iv_loading_animation is absent, the block is left early and the exception names that ID.
    missingId: {
      id = R.id.iv_loading_animation;
      ProgressBar ivLoadingAnimation = rootView.findViewById(id);
      if (ivLoadingAnimation == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException after the
      // lookup has passed.
      return new DialogLoadingBinding((LinearLayout) rootView, ivLoadingAnimation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
