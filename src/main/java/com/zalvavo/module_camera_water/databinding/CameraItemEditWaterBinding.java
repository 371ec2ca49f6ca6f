/*
 * Exposes the edit label, the open switch and the title label of the camera_item_edit_water layout
 * as final fields under a LinearLayout root. Either inflate overload builds the tree and hands it
 * to bind. bind checks the three IDs in the order edit, open, title and throws on the first one it
 * does not find, so a successful return means all three fields are non-null.
 */
package com.zalvavo.module_camera_water.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_camera_water.R;

public final class CameraItemEditWaterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView edit;

  @NonNull
  public final SwitchCompat open;

  @NonNull
  public final TextView title;

  private CameraItemEditWaterBinding(@NonNull LinearLayout rootView, @NonNull TextView edit,
      @NonNull SwitchCompat open, @NonNull TextView title) {
    this.rootView = rootView;
    this.edit = edit;
    this.open = open;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraItemEditWaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraItemEditWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value while still giving it layout
    // parameters from parent. addView then attaches it only when the caller asks for that.
    View root = inflater.inflate(R.layout.camera_item_edit_water, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraItemEditWaterBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.edit;
      TextView edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.open;
      SwitchCompat open = rootView.findViewById(id);
      if (open == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new CameraItemEditWaterBinding((LinearLayout) rootView, edit, open, title);
    }
    // Converts the ID left by the failed lookup into its resource name, so the exception message
    // identifies which view the layout lacks instead of giving a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
