/*
 * Exposes the custom views of the fragment_cordova layout: a CordovaView, a CordovaErrorView, a
 * LoadView and a FrameLayout, under a ConstraintLayout root. Either inflate overload builds the
 * layout unattached, adds it to a parent only when asked, and binds the layout's own root. bind
 * finds the four children by ID in order, then casts the root. It throws with the first absent ID.
 */
package com.zalvavo.module_comm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_comm.R;
import com.zalvavo.module_comm.web.CordovaView;
import com.zalvavo.module_comm.widget.CordovaErrorView;
import com.zalvavo.module_comm.widget.LoadView;

public final class FragmentCordovaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The declared type is this module's own CordovaView class. The view in the layout at
   * cordova_view must be that class or a subclass, or the assignment throws ClassCastException.
   */
  @NonNull
  public final CordovaView cordovaView;

  @NonNull
  public final CordovaErrorView errorView;

  @NonNull
  public final LoadView loadView;

  @NonNull
  public final FrameLayout top;

  private FragmentCordovaBinding(@NonNull ConstraintLayout rootView,
      @NonNull CordovaView cordovaView, @NonNull CordovaErrorView errorView,
      @NonNull LoadView loadView, @NonNull FrameLayout top) {
    this.rootView = rootView;
    this.cordovaView = cordovaView;
    this.errorView = errorView;
    this.loadView = loadView;
    this.top = top;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCordovaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCordovaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the attach flag given to the inflater is false, the ConstraintLayout root comes
    // back, not the parent. Only that root is valid input for bind's cast.
    View root = inflater.inflate(R.layout.fragment_cordova, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCordovaBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each absent view ends the block early, and id names that view. Lookups run in the order
    // cordova_view, error_view, loadView, top.
    missingId: {
      id = R.id.cordova_view;
      CordovaView cordovaView = rootView.findViewById(id);
      if (cordovaView == null) {
        break missingId;
      }

      id = R.id.error_view;
      CordovaErrorView errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }

      // This ID is written in camel case, unlike the other IDs here. Renaming it in the layout
      // requires changing this reference to match.
      id = R.id.loadView;
      LoadView loadView = rootView.findViewById(id);
      if (loadView == null) {
        break missingId;
      }

      id = R.id.top;
      FrameLayout top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other root type throws ClassCastException after
      // all four lookups.
      return new FragmentCordovaBinding((ConstraintLayout) rootView, cordovaView, errorView,
          loadView, top);
    }
    // The message carries the full resource name of the absent ID, such as package:id/top, so the
    // failing view can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
