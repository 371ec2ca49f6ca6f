/*
 * Binds the work_common_use_adapter_new layout to typed references for its LinearLayout root and
 * five children found by ID. Both inflate overloads end in bind, which checks each ID in turn and
 * stops at the first absent one. Otherwise it passes everything to the private constructor.
 * llParent needs no lookup because it is the root view itself.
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

public final class WorkCommonUseAdapterNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dot;

  @NonNull
  public final FrameLayout flApp;

  @NonNull
  public final ImageView ivAppIcon;

  /**
   * Same object as rootView and getRoot, not a separate child.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView tvApp;

  private WorkCommonUseAdapterNewBinding(@NonNull LinearLayout rootView, @NonNull TextView dot,
      @NonNull FrameLayout flApp, @NonNull ImageView ivAppIcon, @NonNull LinearLayout llParent,
      @NonNull TextView message, @NonNull TextView tvApp) {
    this.rootView = rootView;
    this.dot = dot;
    this.flApp = flApp;
    this.ivAppIcon = ivAppIcon;
    this.llParent = llParent;
    this.message = message;
    this.tvApp = tvApp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkCommonUseAdapterNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkCommonUseAdapterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching is done by addView
    // below, so true with a null parent throws there.
    View root = inflater.inflate(R.layout.work_common_use_adapter_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkCommonUseAdapterNewBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.dot;
      TextView dot = (TextView) rootView.findViewById(id);
      if (dot == null) {
        break missingId;
      }

      // fl_app is checked after dot, so a layout lacking both reports dot; the order of these
      // checks decides which ID the error names.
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

      // The root is cast rather than searched, so a root that is not a LinearLayout throws
      // ClassCastException here after the first three lookups pass.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.message;
      TextView message = (TextView) rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.tv_app;
      TextView tvApp = (TextView) rootView.findViewById(id);
      if (tvApp == null) {
        break missingId;
      }

      // By this point every local is non-null, which the constructor's @NonNull parameters rely
      // on.
      return new WorkCommonUseAdapterNewBinding((LinearLayout) rootView, dot, flApp, ivAppIcon,
          llParent, message, tvApp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
