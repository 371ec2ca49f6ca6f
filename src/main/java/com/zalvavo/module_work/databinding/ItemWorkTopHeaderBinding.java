/*
 * Wraps the item_work_top_header layout, whose ConstraintLayout root holds one required
 * LinearLayout found by ID. inflate builds the tree from the layout and passes its root to bind.
 * bind alone fills the private constructor, so a returned object always has both references set.
 */
package com.zalvavo.module_work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_work.R;

public final class ItemWorkTopHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llTopApps;

  private ItemWorkTopHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llTopApps) {
    this.rootView = rootView;
    this.llTopApps = llTopApps;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkTopHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout params are not applied and the view is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkTopHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_work_top_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkTopHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // There is only one lookup, so any missing-view failure names ll_top_apps. If the root is
      // not a ConstraintLayout, the cast below throws ClassCastException after this lookup
      // succeeds.
      id = R.id.ll_top_apps;
      LinearLayout llTopApps = (LinearLayout) rootView.findViewById(id);
      if (llTopApps == null) {
        break missingId;
      }

      return new ItemWorkTopHeaderBinding((ConstraintLayout) rootView, llTopApps);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
