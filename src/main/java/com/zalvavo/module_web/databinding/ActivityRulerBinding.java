/*
 * Holds typed references to the activity_ruler layout: a LinearLayout root, two FrameLayout
 * containers, a RulerViews, an InchRulerView and two TextViews, showCm and showInch. The two ruler
 * fields are typed as custom view classes from another package. The layout must therefore declare
 * views of those classes at those IDs for the assignments in bind to succeed. The inflate
 * overloads load the layout and pass its root to bind, which checks the six lookups in order. bind
 * constructs the object only when all six succeed.
 */
package com.zalvavo.module_web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_web.R;
import com.zalvavo.pms.activity.Measure.InchRulerView;
import com.zalvavo.pms.activity.Measure.RulerViews;

public final class ActivityRulerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout lyRuler;

  @NonNull
  public final FrameLayout lyRulerInch;

  /**
   * If the view with ID ruler_view is not a RulerViews or a subclass, the assignment in bind
   * throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final RulerViews rulerView;

  @NonNull
  public final InchRulerView rulerViewInch;

  @NonNull
  public final TextView showCm;

  @NonNull
  public final TextView showInch;

  private ActivityRulerBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout lyRuler,
      @NonNull FrameLayout lyRulerInch, @NonNull RulerViews rulerView,
      @NonNull InchRulerView rulerViewInch, @NonNull TextView showCm, @NonNull TextView showInch) {
    this.rootView = rootView;
    this.lyRuler = lyRuler;
    this.lyRulerInch = lyRulerInch;
    this.rulerView = rulerView;
    this.rulerViewInch = rulerViewInch;
    this.showCm = showCm;
    this.showInch = showInch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRulerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRulerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attachment is done by hand afterwards so that bind
    // receives the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_ruler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRulerBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in field order, and the first null breaks out with id still set to that
    // lookup. For example, a layout missing only show_inch passes five checks, and the error names
    // show_inch.
    missingId: {
      id = R.id.ly_ruler;
      FrameLayout lyRuler = rootView.findViewById(id);
      if (lyRuler == null) {
        break missingId;
      }

      id = R.id.ly_ruler_inch;
      FrameLayout lyRulerInch = rootView.findViewById(id);
      if (lyRulerInch == null) {
        break missingId;
      }

      id = R.id.ruler_view;
      RulerViews rulerView = rootView.findViewById(id);
      if (rulerView == null) {
        break missingId;
      }

      id = R.id.ruler_view_inch;
      InchRulerView rulerViewInch = rootView.findViewById(id);
      if (rulerViewInch == null) {
        break missingId;
      }

      id = R.id.show_cm;
      TextView showCm = rootView.findViewById(id);
      if (showCm == null) {
        break missingId;
      }

      id = R.id.show_inch;
      TextView showInch = rootView.findViewById(id);
      if (showInch == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new ActivityRulerBinding((LinearLayout) rootView, lyRuler, lyRulerInch, rulerView,
          rulerViewInch, showCm, showInch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
