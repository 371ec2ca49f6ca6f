/*
 * Binds the work_common_use_adapter layout to an object with typed references to its
 * ConstraintLayout root and four required children. inflate builds the tree and passes the root to
 * bind, which finds each child by ID in a fixed order and throws on the first one absent. llParent
 * is not looked up; it is the root itself, shared with getRoot.
 */
package com.zalvavo.module_work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_work.R;

public final class WorkCommonUseAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dot;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final ConstraintLayout llParent;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView tvApp;

  /**
   * Private, so only bind builds instances, and only after all lookups have succeeded.
   */
  private WorkCommonUseAdapterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dot,
      @NonNull ImageView ivAppIcon, @NonNull ConstraintLayout llParent, @NonNull TextView message,
      @NonNull TextView tvApp) {
    this.rootView = rootView;
    this.dot = dot;
    this.ivAppIcon = ivAppIcon;
    this.llParent = llParent;
    this.message = message;
    this.tvApp = tvApp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkCommonUseAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the XML root's layout params are not applied and the
    // returned view has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkCommonUseAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.work_common_use_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkCommonUseAdapterBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.dot;
      TextView dot = (TextView) rootView.findViewById(id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.iv_app_icon;
      ImageView ivAppIcon = (ImageView) rootView.findViewById(id);
      if (ivAppIcon == null) {
        break missingId;
      }

      // This casts the root itself, so a root that is not a ConstraintLayout fails here with
      // ClassCastException once dot and iv_app_icon have been found.
      ConstraintLayout llParent = (ConstraintLayout) rootView;

      id = R.id.message;
      TextView message = (TextView) rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      // Example: a layout with dot, iv_app_icon and message but no tv_app breaks here with id set
      // to R.id.tv_app, so the error names tv_app.
      id = R.id.tv_app;
      TextView tvApp = (TextView) rootView.findViewById(id);
      if (tvApp == null) {
        break missingId;
      }

      return new WorkCommonUseAdapterBinding((ConstraintLayout) rootView, dot, ivAppIcon, llParent,
          message, tvApp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
