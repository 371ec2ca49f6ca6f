/*
 * Exposes the activity_web layout's close ImageView, CommTitleView and WebView as final fields
 * over a ConstraintLayout root. Callers can use inflate, which builds the tree, attaches it to
 * parent only when asked and then binds it. They can also call bind directly on a tree they
 * already have. Either way, bind checks close, titleBar and wv in that order and throws on the
 * first one missing.
 */
package com.zalvavo.module_comm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_comm.R;
import com.zalvavo.module_comm.widget.CommTitleView;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final CommTitleView titleBar;

  @NonNull
  public final WebView wv;

  /**
   * Private, so each instance comes from bind after all three views have been found.
   */
  private ActivityWebBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull CommTitleView titleBar, @NonNull WebView wv) {
    this.rootView = rootView;
    this.close = close;
    this.titleBar = titleBar;
    this.wv = wv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    // With only an inflater, parent is null and nothing is attached, so the root gets no
    // parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CommTitleView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.wv;
      WebView wv = rootView.findViewById(id);
      if (wv == null) {
        break missingId;
      }

      return new ActivityWebBinding((ConstraintLayout) rootView, close, titleBar, wv);
    }
    // id still holds whichever of close, titleBar or wv failed, so the message names that single
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
