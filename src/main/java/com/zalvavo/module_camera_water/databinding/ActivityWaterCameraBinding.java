/*
 * Finds and holds every child view of the activity_water_camera layout by id, so callers get typed
 * references instead of repeated lookups. Both inflate overloads end in bind. bind resolves the
 * ids in a fixed order and either builds the binding with all views found or throws on the first
 * id absent from the tree. The instance is immutable once built.
 */
package com.zalvavo.module_camera_water.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_camera_water.R;
import com.zalvavo.module_camera_water.widget.CameraView;
import com.zalvavo.module_camera_water.widget.OrientationWaterContainer;
import com.zalvavo.module_camera_water.widget.SegmentView;

public final class ActivityWaterCameraBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts it to ConstraintLayout, so a layout
   * with another root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionBar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout btn;

  @NonNull
  public final CameraView camera;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView changeCamera;

  @NonNull
  public final OrientationWaterContainer container;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final LinearLayout delete;

  @NonNull
  public final TextView has;

  @NonNull
  public final LinearLayout image;

  @NonNull
  public final ImageView location;

  @NonNull
  public final SegmentView moreChange;

  @NonNull
  public final LinearLayout next;

  @NonNull
  public final ImageView showWater;

  @NonNull
  public final TextView top;

  /**
   * Looked up under the id water_mark, spelled differently from this field.
   */
  @NonNull
  public final ConstraintLayout waterMark;

  @NonNull
  public final TextView waterTv;

  /**
   * Private, so instances come only from bind, which guarantees each argument was found in the
   * tree.
   */
  private ActivityWaterCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionBar, @NonNull ImageView back, @NonNull RelativeLayout btn,
      @NonNull CameraView camera, @NonNull TextView cancel, @NonNull ImageView changeCamera,
      @NonNull OrientationWaterContainer container, @NonNull ConstraintLayout content,
      @NonNull LinearLayout delete, @NonNull TextView has, @NonNull LinearLayout image,
      @NonNull ImageView location, @NonNull SegmentView moreChange, @NonNull LinearLayout next,
      @NonNull ImageView showWater, @NonNull TextView top, @NonNull ConstraintLayout waterMark,
      @NonNull TextView waterTv) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.back = back;
    this.btn = btn;
    this.camera = camera;
    this.cancel = cancel;
    this.changeCamera = changeCamera;
    this.container = container;
    this.content = content;
    this.delete = delete;
    this.has = has;
    this.image = image;
    this.location = location;
    this.moreChange = moreChange;
    this.next = next;
    this.showWater = showWater;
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
  public static ActivityWaterCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaterCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the parent only supplies layout params
    // and the addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_water_camera, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null despite @Nullable, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaterCameraBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id naming
    // the first view not found, and later views are not checked.
    missingId: {
      id = R.id.actionBar;
      ConstraintLayout actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn;
      RelativeLayout btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.camera;
      // The findViewById result is assigned to the declared type, so a view with this id but
      // another class throws ClassCastException here instead of the missing-id error.
      CameraView camera = rootView.findViewById(id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.changeCamera;
      ImageView changeCamera = rootView.findViewById(id);
      if (changeCamera == null) {
        break missingId;
      }

      id = R.id.container;
      OrientationWaterContainer container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.delete;
      LinearLayout delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.has;
      TextView has = rootView.findViewById(id);
      if (has == null) {
        break missingId;
      }

      id = R.id.image;
      LinearLayout image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.location;
      ImageView location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.moreChange;
      SegmentView moreChange = rootView.findViewById(id);
      if (moreChange == null) {
        break missingId;
      }

      id = R.id.next;
      LinearLayout next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.showWater;
      ImageView showWater = rootView.findViewById(id);
      if (showWater == null) {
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

      // Reached only when all eighteen lookups succeeded; the root is cast here rather than
      // checked earlier.
      return new ActivityWaterCameraBinding((ConstraintLayout) rootView, actionBar, back, btn,
          camera, cancel, changeCamera, container, content, delete, has, image, location,
          moreChange, next, showWater, top, waterMark, waterTv);
    }
    // getResourceName turns the numeric id into its resource name for the message, e.g. a missing
    // camera view is reported by the name of R.id.camera rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException, so callers handling a missing view must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
