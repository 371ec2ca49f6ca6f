/*
 * Gives typed access to the activity_comm_web layout: a CommTitleView and a WebView under a
 * LinearLayout root. inflate creates the tree without attaching it, attaches it only when asked,
 * and calls bind. bind resolves action_bar and then web, stopping at the first one not found.
 */
package com.zalvavo.module_comm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_comm.R;
import com.zalvavo.module_comm.widget.CommTitleView;

public final class ActivityCommWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by R.id.action_bar; the field name is the camel-case form of that ID.
   */
  @NonNull
  public final CommTitleView actionBar;

  @NonNull
  public final WebView web;

  private ActivityCommWebBinding(@NonNull LinearLayout rootView, @NonNull CommTitleView actionBar,
      @NonNull WebView web) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.web = web;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_comm_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommWebBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, so if both views are missing, the message names
    // action_bar, the first one checked.
    missingId: {
      id = R.id.action_bar;
      CommTitleView actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.web;
      WebView web = rootView.findViewById(id);
      if (web == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException here
      // instead of the missing-view error.
      return new ActivityCommWebBinding((LinearLayout) rootView, actionBar, web);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
