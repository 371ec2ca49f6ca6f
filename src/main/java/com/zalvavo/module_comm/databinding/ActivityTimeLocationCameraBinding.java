/*
 * Binds the activity_time_location_camera layout: a FrameLayout, a TextView and two ImageViews
 * under a ConstraintLayout root. inflate creates the views unattached, optionally adds them to
 * parent, then calls bind. bind resolves the four IDs one after another and throws
 * NullPointerException naming the first one missing. Once bind succeeds, every public field is
 * non-null and final for the life of the binding.
 */
package com.zalvavo.module_comm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_comm.R;

public final class ActivityTimeLocationCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout cameraPreviewLayout;

  @NonNull
  public final TextView info;

  @NonNull
  public final ImageView result;

  @NonNull
  public final ImageView takePhotoButton;

  /**
   * The constructor is private, so the only source of instances is bind, and it calls the
   * constructor only after all four lookups have succeeded.
   */
  private ActivityTimeLocationCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout cameraPreviewLayout, @NonNull TextView info, @NonNull ImageView result,
      @NonNull ImageView takePhotoButton) {
    this.rootView = rootView;
    this.cameraPreviewLayout = cameraPreviewLayout;
    this.info = info;
    this.result = result;
    this.takePhotoButton = takePhotoButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimeLocationCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimeLocationCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so that the attachment below is an explicit choice; a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_time_location_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimeLocationCameraBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so when a null result breaks out, id names exactly that
    // view. If info and result are both absent, the message reports info, because it is checked
    // earlier.
    missingId: {
      id = R.id.camera_preview_layout;
      FrameLayout cameraPreviewLayout = rootView.findViewById(id);
      if (cameraPreviewLayout == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.result;
      ImageView result = rootView.findViewById(id);
      if (result == null) {
        break missingId;
      }

      id = R.id.take_photo_button;
      ImageView takePhotoButton = rootView.findViewById(id);
      if (takePhotoButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child has been found, so a missing
      // child is reported before a wrong root type.
      return new ActivityTimeLocationCameraBinding((ConstraintLayout) rootView, cameraPreviewLayout,
          info, result, takePhotoButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
