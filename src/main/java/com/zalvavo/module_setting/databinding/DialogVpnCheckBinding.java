/*
 * Gives typed access to a dialog layout holding two container groups, a progress bar and two text
 * views, under a ConstraintLayout root. Both inflate overloads end in bind, which can also be
 * applied to an already inflated view. bind resolves five ids in order and builds the instance
 * only if all are present; otherwise it throws with the name of the first missing one. All fields
 * are final and assigned once by the private constructor.
 */
package com.zalvavo.module_setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_setting.R;

public final class DialogVpnCheckBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts its argument to ConstraintLayout, so a different root
   * type fails after the lookups.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout checking;

  @NonNull
  public final TextView desc;

  /**
   * Declared as ProgressBar, so the view under iv_loading_animation must be a ProgressBar or
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final ProgressBar ivLoadingAnimation;

  @NonNull
  public final LinearLayout result;

  @NonNull
  public final TextView rightBtn;

  private DialogVpnCheckBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout checking,
      @NonNull TextView desc, @NonNull ProgressBar ivLoadingAnimation,
      @NonNull LinearLayout result, @NonNull TextView rightBtn) {
    this.rootView = rootView;
    this.checking = checking;
    this.desc = desc;
    this.ivLoadingAnimation = ivLoadingAnimation;
    this.result = result;
    this.rightBtn = rightBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVpnCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVpnCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the inflated root as the return value that bind
    // needs. A given parent still shapes its layout params.
    View root = inflater.inflate(R.layout.dialog_vpn_check, parent, false);
    // parent must be non-null when this branch runs, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVpnCheckBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its id can be reported.
    int id;
    missingId: {
      id = R.id.checking;
      LinearLayout checking = rootView.findViewById(id);
      if (checking == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.iv_loading_animation;
      ProgressBar ivLoadingAnimation = rootView.findViewById(id);
      if (ivLoadingAnimation == null) {
        break missingId;
      }

      id = R.id.result;
      LinearLayout result = rootView.findViewById(id);
      if (result == null) {
        break missingId;
      }

      id = R.id.rightBtn;
      TextView rightBtn = rootView.findViewById(id);
      if (rightBtn == null) {
        break missingId;
      }

      // Only built after checking, desc, iv_loading_animation, result and rightBtn were all found.
      return new DialogVpnCheckBinding((ConstraintLayout) rootView, checking, desc,
          ivLoadingAnimation, result, rightBtn);
    }
    // Example: when result is absent, id equals R.id.result and rightBtn is never searched. The
    // exception message names package:id/result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
