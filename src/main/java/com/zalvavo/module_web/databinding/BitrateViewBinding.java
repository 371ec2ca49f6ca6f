/*
 * Holds typed references to the bitrate_view layout: a LinearLayout root and four required
 * Buttons, bvButton1 through bvButton4. The three-argument inflate can attach the result to a
 * given parent, so the layout can sit inside another view tree. bind can also be used on a tree
 * that has already been inflated. bind resolves the buttons in order and throws a
 * NullPointerException naming the first absent ID.
 */
package com.zalvavo.module_web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_web.R;

public final class BitrateViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bvButton1;

  @NonNull
  public final Button bvButton2;

  @NonNull
  public final Button bvButton3;

  @NonNull
  public final Button bvButton4;

  private BitrateViewBinding(@NonNull LinearLayout rootView, @NonNull Button bvButton1,
      @NonNull Button bvButton2, @NonNull Button bvButton3, @NonNull Button bvButton4) {
    this.rootView = rootView;
    this.bvButton1 = bvButton1;
    this.bvButton2 = bvButton2;
    this.bvButton3 = bvButton3;
    this.bvButton4 = bvButton4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BitrateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BitrateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching by hand afterwards keeps the returned view
    // as the LinearLayout root that bind casts.
    View root = inflater.inflate(R.layout.bitrate_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BitrateViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id holding its ID. For example, if bv_button3 is missing,
    // buttons 1 and 2 are found and the message names bv_button3, while bv_button4 is never
    // checked.
    missingId: {
      id = R.id.bv_button1;
      Button bvButton1 = rootView.findViewById(id);
      if (bvButton1 == null) {
        break missingId;
      }

      id = R.id.bv_button2;
      Button bvButton2 = rootView.findViewById(id);
      if (bvButton2 == null) {
        break missingId;
      }

      id = R.id.bv_button3;
      Button bvButton3 = rootView.findViewById(id);
      if (bvButton3 == null) {
        break missingId;
      }

      id = R.id.bv_button4;
      Button bvButton4 = rootView.findViewById(id);
      if (bvButton4 == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new BitrateViewBinding((LinearLayout) rootView, bvButton1, bvButton2, bvButton3,
          bvButton4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
