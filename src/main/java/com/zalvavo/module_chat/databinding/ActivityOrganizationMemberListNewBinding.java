/*
 * Binds a LinearLayout root that holds three typed views: a BreadCrumbsView, a FrameLayout
 * container and a search LinearLayout. inflate inflates the layout detached, optionally adds it to
 * the parent, and then calls bind. bind checks the views in declaration order and throws on the
 * first one it cannot find.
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

public final class ActivityOrganizationMemberListNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the module's BreadCrumbsView widget, so the layout entry must be that class for the
   * reference to be valid.
   */
  @NonNull
  public final BreadCrumbsView breadCrumbsView;

  @NonNull
  public final FrameLayout containerFrameLayout;

  @NonNull
  public final LinearLayout llSearch;

  private ActivityOrganizationMemberListNewBinding(@NonNull LinearLayout rootView,
      @NonNull BreadCrumbsView breadCrumbsView, @NonNull FrameLayout containerFrameLayout,
      @NonNull LinearLayout llSearch) {
    this.rootView = rootView;
    this.breadCrumbsView = breadCrumbsView;
    this.containerFrameLayout = containerFrameLayout;
    this.llSearch = llSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrganizationMemberListNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrganizationMemberListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root instead of parent. Attachment, if requested,
    // follows as a separate addView.
    View root = inflater.inflate(R.layout.activity_organization_member_list_new, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrganizationMemberListNewBinding bind(@NonNull View rootView) {
    int id;
    // The order of the checks is breadCrumbsView, containerFrameLayout, then ll_search. When more
    // than one view is missing, the error message names the earliest one in that order.
    missingId: {
      id = R.id.breadCrumbsView;
      BreadCrumbsView breadCrumbsView = rootView.findViewById(id);
      if (breadCrumbsView == null) {
        break missingId;
      }

      id = R.id.containerFrameLayout;
      FrameLayout containerFrameLayout = rootView.findViewById(id);
      if (containerFrameLayout == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      // Construction happens only after all three views are found. The root must be a
      // LinearLayout, or the cast fails.
      return new ActivityOrganizationMemberListNewBinding((LinearLayout) rootView, breadCrumbsView,
          containerFrameLayout, llSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
