/*
 * Gives typed access to the views of the work_post_choice_popupwindow layout. Either inflate
 * method builds the view tree and passes it to bind, which wraps the root and its RecyclerView in
 * one object. The root itself serves as llParent, so only the RecyclerView lookup can fail; when
 * it does, the resource name of its id is put into a NullPointerException.
 */
package com.zalvavo.module_work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_work.R;

public final class WorkPostChoicePopupwindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final RecyclerView rvPost;

  private WorkPostChoicePopupwindowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llParent, @NonNull RecyclerView rvPost) {
    this.rootView = rootView;
    this.llParent = llParent;
    this.rvPost = rvPost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkPostChoicePopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkPostChoicePopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false even when attaching is requested, so the
    // view is added to the parent only once, below; passing the parent still lets its layout
    // params be applied to the root.
    View root = inflater.inflate(R.layout.work_post_choice_popupwindow, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkPostChoicePopupwindowBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block and report the id that was not found.
    int id;
    missingId: {
      // The root is cast to LinearLayout, so binding a view whose root is another type fails with
      // a ClassCastException rather than the missing-id message.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.rv_post;
      RecyclerView rvPost = rootView.findViewById(id);
      if (rvPost == null) {
        break missingId;
      }

      return new WorkPostChoicePopupwindowBinding((LinearLayout) rootView, llParent, rvPost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
