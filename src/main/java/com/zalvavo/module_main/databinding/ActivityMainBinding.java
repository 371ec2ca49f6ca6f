package com.zalvavo.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_main.R;
import com.zalvavo.module_main.widget.MainBottomNavigationBar;

/**
 * The {@link ViewBinding} implementation for the {@code activity_main} layout.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final MainBottomNavigationBar BottomLayout;

  @NonNull public final ImageView ai;

  @NonNull public final FrameLayout drawLayout;

  @NonNull public final LinearLayout drawLayoutContent;

  @NonNull public final View drawLayoutRight;

  @NonNull public final FrameLayout fragmentContainer;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull MainBottomNavigationBar BottomLayout,
      @NonNull ImageView ai, @NonNull FrameLayout drawLayout, @NonNull LinearLayout drawLayoutContent,
      @NonNull View drawLayoutRight, @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.BottomLayout = BottomLayout;
    this.ai = ai;
    this.drawLayout = drawLayout;
    this.drawLayoutContent = drawLayoutContent;
    this.drawLayoutRight = drawLayoutRight;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      id = R.id.BottomLayout;
      MainBottomNavigationBar BottomLayout = rootView.findViewById(id);
      if (BottomLayout == null) {
        break missingId;
      }
      id = R.id.ai;
      ImageView ai = rootView.findViewById(id);
      if (ai == null) {
        break missingId;
      }
      id = R.id.draw_layout;
      FrameLayout drawLayout = rootView.findViewById(id);
      if (drawLayout == null) {
        break missingId;
      }
      id = R.id.draw_layout_content;
      LinearLayout drawLayoutContent = rootView.findViewById(id);
      if (drawLayoutContent == null) {
        break missingId;
      }
      id = R.id.draw_layout_right;
      View drawLayoutRight = rootView.findViewById(id);
      if (drawLayoutRight == null) {
        break missingId;
      }
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }
      return new ActivityMainBinding((ConstraintLayout) rootView, BottomLayout, ai, drawLayout,
          drawLayoutContent, drawLayoutRight, fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
