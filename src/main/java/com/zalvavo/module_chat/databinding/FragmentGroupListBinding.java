/*
 * Wraps the fragment_group_list layout: a FrameLayout root containing a RecyclerView. The root is
 * also exposed as stateContainer. The inflate overloads produce the root and pass it to bind,
 * which finds the RecyclerView or throws.
 */
package com.zalvavo.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_chat.R;

public final class FragmentGroupListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvGroup;

  /**
   * The same instance as rootView. It is not a separate child.
   */
  @NonNull
  public final FrameLayout stateContainer;

  private FragmentGroupListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvGroup,
      @NonNull FrameLayout stateContainer) {
    this.rootView = rootView;
    this.rvGroup = rvGroup;
    this.stateContainer = stateContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes LayoutParams here. addView below attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      // rv_group is the only lookup, so it is the only id the error message can name.
      id = R.id.rv_group;
      RecyclerView rvGroup = rootView.findViewById(id);
      if (rvGroup == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException at this cast.
      FrameLayout stateContainer = (FrameLayout) rootView;

      // rootView and stateContainer refer to the same FrameLayout.
      return new FragmentGroupListBinding((FrameLayout) rootView, rvGroup, stateContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
