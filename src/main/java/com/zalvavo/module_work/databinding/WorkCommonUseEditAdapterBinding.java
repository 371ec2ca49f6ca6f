/*
 * Binds the work_common_use_edit_adapter layout to an object holding its LinearLayout root and the
 * child views found by ID. inflate builds the tree and passes its root to bind, which checks each
 * required ID in order and throws on the first absent one. Otherwise it calls the private
 * constructor. llParent is the root itself, so it can't be missing.
 */
package com.zalvavo.module_work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_work.R;

public final class WorkCommonUseEditAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flApp;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final ImageView ivReduce;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvApp;

  /**
   * Called only from bind, with every argument either already checked for null or taken from the
   * root.
   */
  private WorkCommonUseEditAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flApp, @NonNull ImageView ivAppIcon, @NonNull ImageView ivReduce,
      @NonNull LinearLayout llParent, @NonNull TextView tvApp) {
    this.rootView = rootView;
    this.flApp = flApp;
    this.ivAppIcon = ivAppIcon;
    this.ivReduce = ivReduce;
    this.llParent = llParent;
    this.tvApp = tvApp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkCommonUseEditAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the view comes back detached and the XML root's layout
    // params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkCommonUseEditAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.work_common_use_edit_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkCommonUseEditAdapterBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.fl_app;
      FrameLayout flApp = (FrameLayout) rootView.findViewById(id);
      if (flApp == null) {
        break missingId;
      }

      id = R.id.iv_app_icon;
      ImageView ivAppIcon = (ImageView) rootView.findViewById(id);
      if (ivAppIcon == null) {
        break missingId;
      }

      // Example: if fl_app and iv_app_icon exist but iv_reduce does not, id is R.id.iv_reduce at
      // the break and the error names it; tv_app is never looked up.
      id = R.id.iv_reduce;
      ImageView ivReduce = (ImageView) rootView.findViewById(id);
      if (ivReduce == null) {
        break missingId;
      }

      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.tv_app;
      TextView tvApp = (TextView) rootView.findViewById(id);
      if (tvApp == null) {
        break missingId;
      }

      // A root that is not a LinearLayout has already failed at the llParent cast above, so this
      // cast of the same object can't fail.
      return new WorkCommonUseEditAdapterBinding((LinearLayout) rootView, flApp, ivAppIcon,
          ivReduce, llParent, tvApp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
