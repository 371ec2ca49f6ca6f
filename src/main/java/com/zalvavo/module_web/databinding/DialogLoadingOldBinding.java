/*
 * Binds dialog_loading_old, a LinearLayout root holding a single ProgressBar with id
 * iv_loading_animation. The inflate methods build the view tree and delegate to bind, which
 * verifies that the ProgressBar is present before constructing the binding.
 */
package com.zalvavo.module_web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_web.R;

public final class DialogLoadingOldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar ivLoadingAnimation;

  private DialogLoadingOldBinding(@NonNull LinearLayout rootView,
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
  public static DialogLoadingOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters. Attachment is done separately with
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_loading_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingOldBinding bind(@NonNull View rootView) {
    // With only one view to find, bind throws directly instead of using a labelled block; the
    // message carries the resource name of this id.
    int id = R.id.iv_loading_animation;
    ProgressBar ivLoadingAnimation = rootView.findViewById(id);
    if (ivLoadingAnimation == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(id)));
    }

    return new DialogLoadingOldBinding((LinearLayout) rootView, ivLoadingAnimation);
  }
}
