/*
 * Wraps one inflated row layout and exposes its seven named child views as final fields, so
 * callers avoid repeated lookups. Callers either inflate the layout through inflate, which then
 * calls bind, or pass an already inflated view straight to bind. bind looks up each required child
 * in a fixed order. It then either builds the instance or throws naming the first id not found,
 * and once built the fields never change.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_work.R;

public final class AdapterSortEditCommonUseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cslContent;

  @NonNull
  public final FrameLayout flDelete;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivApp;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvApp;

  @NonNull
  public final TextView tvDelete;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument was
   * found.
   */
  private AdapterSortEditCommonUseBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cslContent, @NonNull FrameLayout flDelete, @NonNull ImageView iv,
      @NonNull ImageView ivApp, @NonNull ImageView ivDelete, @NonNull TextView tvApp,
      @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.cslContent = cslContent;
    this.flDelete = flDelete;
    this.iv = iv;
    this.ivApp = ivApp;
    this.ivDelete = ivDelete;
    this.tvApp = tvApp;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSortEditCommonUseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSortEditCommonUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always inflating with attach set to false lets the inflater build
    // layout params from the parent without adding the view. The add happens below only when
    // requested, and then parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.adapter_sort_edit_common_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSortEditCommonUseBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Lookups run in this order, so when several views are absent the exception names the earliest
    // one, csl_content first.
    missingId: {
      id = R.id.csl_content;
      ConstraintLayout cslContent = rootView.findViewById(id);
      if (cslContent == null) {
        break missingId;
      }

      id = R.id.fl_delete;
      FrameLayout flDelete = rootView.findViewById(id);
      if (flDelete == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_app;
      ImageView ivApp = rootView.findViewById(id);
      if (ivApp == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_app;
      TextView tvApp = rootView.findViewById(id);
      if (tvApp == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      // The root is cast without a check, so bind requires a view whose top element is a
      // LinearLayout; any other root type throws ClassCastException here.
      return new AdapterSortEditCommonUseBinding((LinearLayout) rootView, cslContent, flDelete, iv,
          ivApp, ivDelete, tvApp, tvDelete);
    }
    // Reached only through a break, at which point id still holds the id of the lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
