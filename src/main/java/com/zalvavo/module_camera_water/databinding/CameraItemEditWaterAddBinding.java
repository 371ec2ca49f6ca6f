/*
 * Binds the camera_item_edit_water_add layout, whose only exposed view is its LinearLayout root.
 * Unlike the other bindings it does no child lookup: bind reuses the root as itemAdd, so the
 * binding holds the same object twice.
 */
package com.zalvavo.module_camera_water.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_camera_water.R;

public final class CameraItemEditWaterAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemAdd;

  private CameraItemEditWaterAddBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemAdd) {
    this.rootView = rootView;
    this.itemAdd = itemAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraItemEditWaterAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraItemEditWaterAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.camera_item_edit_water_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraItemEditWaterAddBinding bind(@NonNull View rootView) {
    // Rejects a null root up front, since the cast below would accept null and leave both fields
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // itemAdd and rootView reference the same view, so either field reaches the root. A root of
    // another type throws ClassCastException.
    LinearLayout itemAdd = (LinearLayout) rootView;

    return new CameraItemEditWaterAddBinding((LinearLayout) rootView, itemAdd);
  }
}
