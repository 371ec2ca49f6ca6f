/*
 * Holds typed references to the views of the item_thumb_adapter layout under a ConstraintLayout
 * root: an AppCompatImageView, a ThumbWaterContainer, a top label, a water_mark ConstraintLayout
 * and a waterTv label. inflate builds the tree and optionally attaches it to parent. bind finds
 * each child by ID in field order and throws with the missing view's resource name at the first
 * miss. The single-argument inflate passes a null parent, so in that case the root gets no layout
 * parameters from a parent.
 */
package com.zalvavo.module_camera_water.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_camera_water.R;
import com.zalvavo.module_camera_water.widget.ThumbWaterContainer;

public final class ItemThumbAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView im;

  @NonNull
  public final ThumbWaterContainer imageContainer;

  @NonNull
  public final TextView top;

  @NonNull
  public final ConstraintLayout waterMark;

  @NonNull
  public final TextView waterTv;

  private ItemThumbAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView im, @NonNull ThumbWaterContainer imageContainer,
      @NonNull TextView top, @NonNull ConstraintLayout waterMark, @NonNull TextView waterTv) {
    this.rootView = rootView;
    this.im = im;
    this.imageContainer = imageContainer;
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
  public static ItemThumbAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThumbAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning root rather than parent depends on the false flag. With true the inflater would
    // return parent, and bind would search the parent instead.
    View root = inflater.inflate(R.layout.item_thumb_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThumbAdapterBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // The block exits by return on success, or by break with id set to the ID whose lookup
    // returned null.
    missingId: {
      id = R.id.im;
      AppCompatImageView im = rootView.findViewById(id);
      if (im == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      ThumbWaterContainer imageContainer = rootView.findViewById(id);
      if (imageContainer == null) {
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

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemThumbAdapterBinding((ConstraintLayout) rootView, im, imageContainer, top,
          waterMark, waterTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
