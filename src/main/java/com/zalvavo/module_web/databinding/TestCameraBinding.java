/*
 * Gives typed access to the SurfaceView in the test_camera layout, which sits under a
 * RelativeLayout root. Inflation and binding follow one path: inflate builds the tree, bind checks
 * the SurfaceView by id, and the private constructor stores both references.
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

public final class TestCameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The binding only holds this reference. Surface callbacks and their timing are left to the
   * caller.
   */
  @NonNull
  public final SurfaceView previewSurfaceTest;

  private TestCameraBinding(@NonNull RelativeLayout rootView,
      @NonNull SurfaceView previewSurfaceTest) {
    this.rootView = rootView;
    this.previewSurfaceTest = previewSurfaceTest;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root layout params without adding it.
    // It is added next only when requested.
    View root = inflater.inflate(R.layout.test_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestCameraBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.preview_surface_test;
      SurfaceView previewSurfaceTest = (SurfaceView) rootView.findViewById(id);
      if (previewSurfaceTest == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a missing SurfaceView is reported
      // before a wrong root type would be.
      return new TestCameraBinding((RelativeLayout) rootView, previewSurfaceTest);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
