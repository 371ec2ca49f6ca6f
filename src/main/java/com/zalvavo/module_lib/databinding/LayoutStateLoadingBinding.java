/*
 * Binds a loading panel: a ConstraintLayout root holding an image and a ProgressBar. inflate
 * produces the view tree and bind resolves both children by ID, throwing on the first missing one,
 * so both fields are non-null in any instance.
 */
package com.zalvavo.module_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_lib.R;

public final class LayoutStateLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressBar ivLoadingAnimation;

  private LayoutStateLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull ProgressBar ivLoadingAnimation) {
    this.rootView = rootView;
    this.image = image;
    this.ivLoadingAnimation = ivLoadingAnimation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStateLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStateLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets parent supply layout parameters without adding the view; the add
    // below happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_state_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStateLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Only two lookups run: image, then the progress bar. If image is absent, the message names
    // image even when the progress bar is also missing, since the second lookup is never reached.
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_loading_animation;
      ProgressBar ivLoadingAnimation = rootView.findViewById(id);
      if (ivLoadingAnimation == null) {
        break missingId;
      }

      return new LayoutStateLoadingBinding((ConstraintLayout) rootView, image,
          ivLoadingAnimation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
