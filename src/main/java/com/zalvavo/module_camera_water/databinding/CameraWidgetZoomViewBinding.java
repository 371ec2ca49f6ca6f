/*
 * Binds the camera_widget_zoom_view layout, which has three ConstraintLayout items, to a parent
 * that hosts it. Its inflate puts the layout directly into parent and then binds parent itself. As
 * a result getRoot returns the supplied ViewGroup and not a view made by the inflater, which is
 * why the root is typed as plain View.
 */
package com.zalvavo.module_camera_water.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_camera_water.R;

public final class CameraWidgetZoomViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout item1;

  @NonNull
  public final ConstraintLayout item2;

  @NonNull
  public final ConstraintLayout item3;

  private CameraWidgetZoomViewBinding(@NonNull View rootView,
      @NonNull ConstraintLayout item1, @NonNull ConstraintLayout item2,
      @NonNull ConstraintLayout item3) {
    this.rootView = rootView;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraWidgetZoomViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent and returns parent, so the
    // children can be found by searching parent.
    inflater.inflate(R.layout.camera_widget_zoom_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CameraWidgetZoomViewBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.item1;
      ConstraintLayout item1 = rootView.findViewById(id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      ConstraintLayout item2 = rootView.findViewById(id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item3;
      ConstraintLayout item3 = rootView.findViewById(id);
      if (item3 == null) {
        break missingId;
      }

      // No cast is applied to the root, so bind accepts any View that contains item1, item2 and
      // item3.
      return new CameraWidgetZoomViewBinding(rootView, item1, item2, item3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
