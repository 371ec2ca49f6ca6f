/*
 * Wraps the camera_custom_camera layout so callers reach its PreviewView and ZoomView through
 * typed final fields instead of repeated lookups. Both inflate overloads create the view tree and
 * pass it to bind, which resolves each child by ID and builds the instance. bind can also be
 * called directly on a tree that already exists. Every field is set once in the constructor and
 * never reassigned.
 */
package com.zalvavo.module_camera_water.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_camera_water.R;
import com.zalvavo.module_camera_water.widget.ZoomView;

public final class CameraCustomCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PreviewView preview;

  @NonNull
  public final ZoomView zoom;

  private CameraCustomCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull PreviewView preview, @NonNull ZoomView zoom) {
    this.rootView = rootView;
    this.preview = preview;
    this.zoom = zoom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraCustomCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraCustomCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for it, while false keeps the
    // returned view as the layout root rather than the parent. Attaching is then done by hand, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.camera_custom_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraCustomCameraBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.preview;
      PreviewView preview = rootView.findViewById(id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.zoom;
      ZoomView zoom = rootView.findViewById(id);
      if (zoom == null) {
        break missingId;
      }

      return new CameraCustomCameraBinding((ConstraintLayout) rootView, preview, zoom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
