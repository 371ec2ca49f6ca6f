/*
 * Binds the work_all_app_edit_adapter layout, a LinearLayout root with a FrameLayout, two
 * ImageViews and a TextView found by ID. inflate builds the view tree and hands its root to bind,
 * which fills the private constructor only when every lookup succeeds. llParent is the root itself
 * rather than a child, so it and getRoot refer to the same view.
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

public final class WorkAllAppEditAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flApp;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivAppIcon;

  /**
   * Same object as rootView; bind sets both from the passed root.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvApp;

  private WorkAllAppEditAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flApp, @NonNull ImageView ivAdd, @NonNull ImageView ivAppIcon,
      @NonNull LinearLayout llParent, @NonNull TextView tvApp) {
    this.rootView = rootView;
    this.flApp = flApp;
    this.ivAdd = ivAdd;
    this.ivAppIcon = ivAppIcon;
    this.llParent = llParent;
    this.tvApp = tvApp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkAllAppEditAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkAllAppEditAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, with the parent used only for layout params, then added by
    // hand when attachToParent is true. Passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.work_all_app_edit_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkAllAppEditAdapterBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.fl_app;
      FrameLayout flApp = (FrameLayout) rootView.findViewById(id);
      if (flApp == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = (ImageView) rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_app_icon;
      ImageView ivAppIcon = (ImageView) rootView.findViewById(id);
      if (ivAppIcon == null) {
        break missingId;
      }

      // There is no lookup and no null check: the root becomes llParent directly, so this step
      // can't trigger the missing-view error. A root that is not a LinearLayout throws
      // ClassCastException here, before tv_app is checked.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.tv_app;
      TextView tvApp = (TextView) rootView.findViewById(id);
      if (tvApp == null) {
        break missingId;
      }

      return new WorkAllAppEditAdapterBinding((LinearLayout) rootView, flApp, ivAdd, ivAppIcon,
          llParent, tvApp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
