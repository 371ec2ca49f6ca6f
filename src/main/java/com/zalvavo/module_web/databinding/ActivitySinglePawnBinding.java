/*
 * Holds typed references to the activity_single_pawn layout: a LinearLayout root with an
 * ImageButton, a RelativeLayout and EditText used for search, a TabLayout and a
 * NoSlidingViewPager. The inflate overloads load the layout and pass its root to bind. bind
 * resolves the five children in field order and builds the object only when all are present.
 * Otherwise it throws a NullPointerException carrying the resource name of the first ID not found.
 */
package com.zalvavo.module_web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_web.R;
import com.zalvavo.pms.activity.singlepawn.NoSlidingViewPager;
import com.google.android.material.tabs.TabLayout;

public final class ActivitySinglePawnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton headBack;

  @NonNull
  public final RelativeLayout searchLay;

  @NonNull
  public final EditText searchTop;

  @NonNull
  public final TabLayout tabLayoutView;

  /**
   * The view with ID viewPager must be a NoSlidingViewPager or a subclass. Otherwise the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NoSlidingViewPager viewPager;

  private ActivitySinglePawnBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton headBack, @NonNull RelativeLayout searchLay,
      @NonNull EditText searchTop, @NonNull TabLayout tabLayoutView,
      @NonNull NoSlidingViewPager viewPager) {
    this.rootView = rootView;
    this.headBack = headBack;
    this.searchLay = searchLay;
    this.searchTop = searchTop;
    this.tabLayoutView = tabLayoutView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySinglePawnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySinglePawnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching by hand afterwards keeps the returned view
    // as the layout root that bind casts.
    View root = inflater.inflate(R.layout.activity_single_pawn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySinglePawnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.head_back;
      ImageButton headBack = rootView.findViewById(id);
      if (headBack == null) {
        break missingId;
      }

      // The resource ID is spelled search_Lay with a capital L. R.id names are case-sensitive, so
      // renaming it in the layout without updating this reference stops the code from compiling.
      id = R.id.search_Lay;
      RelativeLayout searchLay = rootView.findViewById(id);
      if (searchLay == null) {
        break missingId;
      }

      id = R.id.search_top;
      EditText searchTop = rootView.findViewById(id);
      if (searchTop == null) {
        break missingId;
      }

      id = R.id.tab_layout_view;
      TabLayout tabLayoutView = rootView.findViewById(id);
      if (tabLayoutView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NoSlidingViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new ActivitySinglePawnBinding((LinearLayout) rootView, headBack, searchLay, searchTop,
          tabLayoutView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
