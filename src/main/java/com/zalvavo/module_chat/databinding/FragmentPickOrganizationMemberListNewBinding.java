/*
 * Holds typed references to three views of the R.layout.fragment_pick_organization_member_list_new
 * layout under a LinearLayout root: a BreadCrumbsView, a FrameLayout and a StateContainer. inflate
 * creates the tree from the resource and hands it to bind, while bind can also be used on an
 * existing tree. bind resolves every view by ID once and throws if any is absent, so the final
 * fields are never null.
 */
package com.zalvavo.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_chat.R;
import com.zalvavo.module_chat.widget.BreadCrumbsView;
import com.zalvavo.module_lib.widget.StateContainer;

public final class FragmentPickOrganizationMemberListNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BreadCrumbsView breadCrumbsView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final StateContainer stateView;

  /**
   * Private; bind calls it once all three views have been found.
   */
  private FragmentPickOrganizationMemberListNewBinding(@NonNull LinearLayout rootView,
      @NonNull BreadCrumbsView breadCrumbsView, @NonNull FrameLayout flContainer,
      @NonNull StateContainer stateView) {
    this.rootView = rootView;
    this.breadCrumbsView = breadCrumbsView;
    this.flContainer = flContainer;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickOrganizationMemberListNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without any container, leaving the tree detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPickOrganizationMemberListNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; parent, when given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_pick_organization_member_list_new, parent, false);
    // This needs a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, because the constructor call casts it.
   */
  @NonNull
  public static FragmentPickOrganizationMemberListNewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Checks run breadCrumbsView, fl_container, state_view; a tree without fl_container breaks out
    // at the second step, so fl_container is named even if state_view is also absent.
    missingId: {
      id = R.id.breadCrumbsView;
      BreadCrumbsView breadCrumbsView = rootView.findViewById(id);
      if (breadCrumbsView == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.state_view;
      StateContainer stateView = rootView.findViewById(id);
      if (stateView == null) {
        break missingId;
      }

      return new FragmentPickOrganizationMemberListNewBinding((LinearLayout) rootView,
          breadCrumbsView, flContainer, stateView);
    }
    // id still holds the ID that failed, and getResourceName turns it into readable text for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
