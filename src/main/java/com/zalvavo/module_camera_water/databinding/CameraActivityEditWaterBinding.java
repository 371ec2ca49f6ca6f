/*
 * Finds and holds the ten child views of the camera_activity_edit_water layout. These are title
 * and value editors with their labels and text views, a save button, a delete text and a title bar
 * view from the comm module. bind resolves them in a fixed order and throws on the first id
 * missing. The inflate overloads inflate the layout and then call bind.
 */
package com.zalvavo.module_camera_water.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_camera_water.R;
import com.zalvavo.module_comm.widget.CommTitleView;

public final class CameraActivityEditWaterBinding implements ViewBinding {
  /**
   * The layout's top view; bind casts the passed view to ConstraintLayout, so it must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommTitleView actionBar;

  @NonNull
  public final TextView delete;

  @NonNull
  public final EditText edTitle;

  @NonNull
  public final TextView edTitleTv;

  @NonNull
  public final EditText edValue;

  @NonNull
  public final TextView edValueTv;

  @NonNull
  public final AppCompatButton save;

  @NonNull
  public final TextView titleLabel;

  /**
   * Found under the id value_container, spelled differently from this field.
   */
  @NonNull
  public final LinearLayout valueContainer;

  @NonNull
  public final TextView valueLabel;

  /**
   * Private, so every instance comes from bind with all ten views already found.
   */
  private CameraActivityEditWaterBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommTitleView actionBar, @NonNull TextView delete, @NonNull EditText edTitle,
      @NonNull TextView edTitleTv, @NonNull EditText edValue, @NonNull TextView edValueTv,
      @NonNull AppCompatButton save, @NonNull TextView titleLabel,
      @NonNull LinearLayout valueContainer, @NonNull TextView valueLabel) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.delete = delete;
    this.edTitle = edTitle;
    this.edTitleTv = edTitleTv;
    this.edValue = edValue;
    this.edValueTv = edValueTv;
    this.save = save;
    this.titleLabel = titleLabel;
    this.valueContainer = valueContainer;
    this.valueLabel = valueLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraActivityEditWaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraActivityEditWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so parent only provides layout params; attaching happens in
    // the step below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.camera_activity_edit_water, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraActivityEditWaterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so on a break it holds the first id not found and the
    // remaining lookups are skipped, e.g. without edValue the message names edValue even if save
    // is also absent.
    missingId: {
      id = R.id.actionBar;
      // A view with this id that is not a CommTitleView throws ClassCastException here rather than
      // the missing-id error.
      CommTitleView actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edTitle;
      EditText edTitle = rootView.findViewById(id);
      if (edTitle == null) {
        break missingId;
      }

      id = R.id.edTitleTv;
      TextView edTitleTv = rootView.findViewById(id);
      if (edTitleTv == null) {
        break missingId;
      }

      id = R.id.edValue;
      EditText edValue = rootView.findViewById(id);
      if (edValue == null) {
        break missingId;
      }

      id = R.id.edValueTv;
      TextView edValueTv = rootView.findViewById(id);
      if (edValueTv == null) {
        break missingId;
      }

      id = R.id.save;
      AppCompatButton save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = rootView.findViewById(id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.value_container;
      LinearLayout valueContainer = rootView.findViewById(id);
      if (valueContainer == null) {
        break missingId;
      }

      id = R.id.valueLabel;
      TextView valueLabel = rootView.findViewById(id);
      if (valueLabel == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned a view.
      return new CameraActivityEditWaterBinding((ConstraintLayout) rootView, actionBar, delete,
          edTitle, edTitleTv, edValue, edValueTv, save, titleLabel, valueContainer, valueLabel);
    }
    // Converts the id number to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
