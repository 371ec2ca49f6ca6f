/*
 * Holds typed references to the activity_register layout: its LinearLayout root and one required
 * TextView. The inflate overloads load the layout and hand the root to bind. bind checks the
 * single lookup and throws a NullPointerException naming the ID when the view is absent.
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

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headTitleRegister;

  private ActivityRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headTitleRegister) {
    this.rootView = rootView;
    this.headTitleRegister = headTitleRegister;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root, which bind
    // then casts. Calling with attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // With only one view to find, no labeled block is needed, and a failed lookup throws directly.
    int id = R.id.head_title_register;
    TextView headTitleRegister = rootView.findViewById(id);
    if (headTitleRegister == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the layout's top element to be a LinearLayout.
    return new ActivityRegisterBinding((LinearLayout) rootView, headTitleRegister);
  }
}
