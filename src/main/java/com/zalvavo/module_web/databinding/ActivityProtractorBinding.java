/*
 * Gives typed access to an AngleView and a SurfaceView inside the activity_protractor layout's
 * RelativeLayout root. The inflate overloads create the tree and pass it to bind, which finds both
 * views by ID and throws naming the first one missing.
 */
package com.zalvavo.module_web.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_web.R;
import com.zalvavo.pms.activity.Measure.anglesquare.AngleView;

public final class ActivityProtractorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * AngleView is declared in another package of the app, and bind casts the view found under the
   * angleview ID to that type.
   */
  @NonNull
  public final AngleView angleview;

  @NonNull
  public final SurfaceView previewSurface;

  private ActivityProtractorBinding(@NonNull RelativeLayout rootView,
      @NonNull AngleView angleview, @NonNull SurfaceView previewSurface) {
    this.rootView = rootView;
    this.angleview = angleview;
    this.previewSurface = previewSurface;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProtractorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProtractorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the returned view is the inflated root that bind needs;
    // attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_protractor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProtractorBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.angleview;
      AngleView angleview = rootView.findViewById(id);
      if (angleview == null) {
        break missingId;
      }

      // Checked after angleview, so when both views are missing only angleview is reported.
      id = R.id.preview_surface;
      SurfaceView previewSurface = rootView.findViewById(id);
      if (previewSurface == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new ActivityProtractorBinding((RelativeLayout) rootView, angleview, previewSurface);
    }
    // If angleview is found but preview_surface is not, the message ends with the
    // package:id/preview_surface resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
