/*
 * Binds expandlist_group, a LinearLayout root holding an ImageView ivArrow, a plain View tipView
 * and a TextView tvGroupName. Both inflate methods delegate to bind, which finds the three views
 * in that order and throws a NullPointerException naming the first absent id.
 */
package com.zalvavo.module_web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_web.R;

public final class ExpandlistGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Typed as View, so any widget carrying the tip_view id satisfies the lookup, and callers get
   * only View methods without a cast.
   */
  @NonNull
  public final View tipView;

  @NonNull
  public final TextView tvGroupName;

  private ExpandlistGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull View tipView, @NonNull TextView tvGroupName) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tipView = tipView;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandlistGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandlistGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; addView does it only when asked, and then the
    // parent must not be null.
    View root = inflater.inflate(R.layout.expandlist_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandlistGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tip_view;
      // Because the target type is View, this lookup cannot fail with a cast error; only a missing
      // id breaks out.
      View tipView = rootView.findViewById(id);
      if (tipView == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      return new ExpandlistGroupBinding((LinearLayout) rootView, ivArrow, tipView, tvGroupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
