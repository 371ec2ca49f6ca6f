/*
 * Binds the activity_sort_edit_common_use layout, whose root must be a ConstraintLayout, to three
 * typed child views: a SlideRecyclerView, a FrameLayout and a TextView. The inflate methods
 * inflate the layout and pass its root to bind, which looks up each child in order and throws
 * naming the first one missing.
 */
package com.zalvavo.module_work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_comm.widget.SlideRecyclerView;
import com.zalvavo.module_work.R;

public final class ActivitySortEditCommonUseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SlideRecyclerView srv;

  @NonNull
  public final FrameLayout stateContainer;

  @NonNull
  public final TextView tv1;

  private ActivitySortEditCommonUseBinding(@NonNull ConstraintLayout rootView,
      @NonNull SlideRecyclerView srv, @NonNull FrameLayout stateContainer,
      @NonNull TextView tv1) {
    this.rootView = rootView;
    this.srv = srv;
    this.stateContainer = stateContainer;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySortEditCommonUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySortEditCommonUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only after inflation, so bind always gets the layout root;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_sort_edit_common_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySortEditCommonUseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup, so when a lookup fails it still names the view that was
    // not found.
    missingId: {
      id = R.id.srv;
      SlideRecyclerView srv = rootView.findViewById(id);
      if (srv == null) {
        break missingId;
      }

      // Looked up only after srv was found; a missing srv stops the search there, so the exception
      // names only the first missing view.
      id = R.id.state_container;
      FrameLayout stateContainer = rootView.findViewById(id);
      if (stateContainer == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivitySortEditCommonUseBinding((ConstraintLayout) rootView, srv,
          stateContainer, tv1);
    }
    // For a missing tv1 the message ends with its full resource name in package:id/tv1 form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
