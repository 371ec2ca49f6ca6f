/*
 * Binds the activity_code_check layout, giving typed, final references to its ConstraintLayout
 * root and five child views, among them a CodeView and a CommTitleView. Both inflate methods
 * inflate without attaching, attach on request, then hand the root to bind. bind performs all
 * lookups and builds the instance only if every view is present.
 */
package com.zalvavo.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_comm.widget.CommTitleView;
import com.zalvavo.module_login.R;
import com.zalvavo.module_login.code.CodeView;

public final class ActivityCodeCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CodeView code;

  @NonNull
  public final TextView codeTitle;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView time;

  @NonNull
  public final CommTitleView titleBar;

  private ActivityCodeCheckBinding(@NonNull ConstraintLayout rootView, @NonNull CodeView code,
      @NonNull TextView codeTitle, @NonNull TextView desc, @NonNull TextView time,
      @NonNull CommTitleView titleBar) {
    this.rootView = rootView;
    this.code = code;
    this.codeTitle = codeTitle;
    this.desc = desc;
    this.time = time;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCodeCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are taken from a container and nothing is attached; the
    // caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCodeCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_code_check, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflating keeps the returned root as the layout's own view; with
      // attachToParent true, the parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCodeCheckBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the missing view.
    int id;
    // Views are checked in the order code, code_title, desc, time, titleBar, and the first null
    // aborts. So if time and titleBar are both missing, only time is reported.
    missingId: {
      id = R.id.code;
      CodeView code = rootView.findViewById(id);
      if (code == null) {
        break missingId;
      }

      id = R.id.code_title;
      TextView codeTitle = rootView.findViewById(id);
      if (codeTitle == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CommTitleView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed, otherwise ClassCastException
      // is thrown.
      return new ActivityCodeCheckBinding((ConstraintLayout) rootView, code, codeTitle, desc, time,
          titleBar);
    }
    // id still holds the failing lookup's resource here, since each break happens right after the
    // assignment that set it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
