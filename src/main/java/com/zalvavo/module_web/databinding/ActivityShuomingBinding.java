/*
 * Holds typed references to the activity_shuoming layout: a LinearLayout root with one required
 * TextView, tvIntroduce. Either inflate overload loads the layout and passes its root to bind.
 * bind fails with a NullPointerException naming tv_introduce when that view is absent.
 */
package com.zalvavo.module_web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_web.R;

public final class ActivityShuomingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvIntroduce;

  private ActivityShuomingBinding(@NonNull LinearLayout rootView, @NonNull TextView tvIntroduce) {
    this.rootView = rootView;
    this.tvIntroduce = tvIntroduce;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShuomingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShuomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attachment happens by hand afterwards so bind
    // gets the layout root. Calling with attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_shuoming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShuomingBinding bind(@NonNull View rootView) {
    int id = R.id.tv_introduce;
    TextView tvIntroduce = rootView.findViewById(id);
    if (tvIntroduce == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the layout's top element to be a LinearLayout.
    return new ActivityShuomingBinding((LinearLayout) rootView, tvIntroduce);
  }
}
