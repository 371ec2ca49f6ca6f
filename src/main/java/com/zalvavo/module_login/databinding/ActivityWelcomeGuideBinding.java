/*
 * Binds the activity_welcome_guide layout, exposing its ConstraintLayout root together with a
 * LinearLayout, a TextView and a ViewPager2 found by id. The inflate overloads inflate the layout,
 * attach it only on request, and pass the root to bind. bind resolves the three views and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.zalvavo.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zalvavo.module_login.R;

public final class ActivityWelcomeGuideBinding implements ViewBinding {
  /**
   * Private root; callers reach it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final TextView tvJump2Home;

  @NonNull
  public final ViewPager2 vpContent;

  /**
   * Private, so instances only come from bind after all three lookups succeed.
   */
  private ActivityWelcomeGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llIndicator, @NonNull TextView tvJump2Home,
      @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.llIndicator = llIndicator;
    this.tvJump2Home = tvJump2Home;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's root even when a parent is given; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_welcome_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeGuideBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the missing view.
    int id;
    // Lookups run llIndicator, tvJump2Home, vp_content, so a layout missing both the TextView and
    // the pager reports tvJump2Home.
    missingId: {
      id = R.id.llIndicator;
      LinearLayout llIndicator = rootView.findViewById(id);
      if (llIndicator == null) {
        break missingId;
      }

      id = R.id.tvJump2Home;
      TextView tvJump2Home = rootView.findViewById(id);
      if (tvJump2Home == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      return new ActivityWelcomeGuideBinding((ConstraintLayout) rootView, llIndicator, tvJump2Home,
          vpContent);
    }
    // Converts the remembered id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
