/*
 * Binds the activity_lock_time_change layout's ConstraintLayout root, its CommTitleView title bar
 * and a RecyclerView, with bind throwing on the first missing id so that a returned instance has
 * both views set.
 */
package com.zalvavo.module_setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_comm.widget.CommTitleView;
import com.zalvavo.module_setting.R;

public final class ActivityLockTimeChangeBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final CommTitleView actionBar;

  public final RecyclerView rv;

  private ActivityLockTimeChangeBinding(ConstraintLayout rootView, CommTitleView actionBar,
      RecyclerView rv) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.rv = rv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityLockTimeChangeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLockTimeChangeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached so the returned view is its root; attaching to parent
    // afterward, when asked, requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_lock_time_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLockTimeChangeBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // The title bar is checked first, so if both views are missing, the error names action_bar.
      id = R.id.action_bar;
      CommTitleView actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      // Only two lookups stand between inflation and this call, and the root must be a
      // ConstraintLayout for the cast to succeed.
      return new ActivityLockTimeChangeBinding((ConstraintLayout) rootView, actionBar, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
