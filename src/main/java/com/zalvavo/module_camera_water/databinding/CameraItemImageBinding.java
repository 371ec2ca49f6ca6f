/*
 * Binds the camera_item_image layout: a ConstraintLayout root holding a WaterPreviewContainer, two
 * ImageViews, a top label, a water_mark ConstraintLayout and a waterTv label. inflate creates the
 * tree with the given parent for layout parameters and attaches it only on request, then bind
 * resolves the six children by ID. Because bind throws on the first ID it cannot find, callers
 * never receive a binding with a null field.
 */
package com.zalvavo.module_camera_water.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_camera_water.R;
import com.zalvavo.module_camera_water.widget.WaterPreviewContainer;

public final class CameraItemImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WaterPreviewContainer container;

  @NonNull
  public final ImageView im;

  @NonNull
  public final ImageView imHor;

  @NonNull
  public final TextView top;

  @NonNull
  public final ConstraintLayout waterMark;

  @NonNull
  public final TextView waterTv;

  private CameraItemImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull WaterPreviewContainer container, @NonNull ImageView im, @NonNull ImageView imHor,
      @NonNull TextView top, @NonNull ConstraintLayout waterMark, @NonNull TextView waterTv) {
    this.rootView = rootView;
    this.container = container;
    this.im = im;
    this.imHor = imHor;
    this.top = top;
    this.waterMark = waterMark;
    this.waterTv = waterTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.camera_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraItemImageBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Lookups run in field order. If container is found but im is not, id is left at R.id.im when
    // the break exits the block, and the message names im rather than any later view that may also
    // be absent.
    missingId: {
      id = R.id.container;
      WaterPreviewContainer container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.im;
      ImageView im = rootView.findViewById(id);
      if (im == null) {
        break missingId;
      }

      id = R.id.im_hor;
      ImageView imHor = rootView.findViewById(id);
      if (imHor == null) {
        break missingId;
      }

      id = R.id.top;
      TextView top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      id = R.id.water_mark;
      ConstraintLayout waterMark = rootView.findViewById(id);
      if (waterMark == null) {
        break missingId;
      }

      id = R.id.waterTv;
      TextView waterTv = rootView.findViewById(id);
      if (waterTv == null) {
        break missingId;
      }

      // This is reached only after all six lookups return non-null. The root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new CameraItemImageBinding((ConstraintLayout) rootView, container, im, imHor, top,
          waterMark, waterTv);
    }
    // getResources comes from the root view, so the name is resolved against the resources of the
    // context that inflated it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
