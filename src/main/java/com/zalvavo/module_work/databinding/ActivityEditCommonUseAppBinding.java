/*
 * Binds the activity_edit_common_use_app layout to typed fields. Both inflate methods inflate that
 * layout and pass its root to bind, which looks up each required child by id and builds the
 * binding, or throws if one is absent. The root itself must be a ConstraintLayout and is exposed
 * both through getRoot and as cslParent. Every field is final and set once by the private
 * constructor, so bind is the only way a binding is made.
 */
package com.zalvavo.module_work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_work.R;
import com.google.android.material.appbar.AppBarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityEditCommonUseAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout ablCommUse;

  @NonNull
  public final CoordinatorLayout clCommUse;

  @NonNull
  public final ConstraintLayout cslAllApp;

  /**
   * Refers to the same object as rootView, not to a child view.
   */
  @NonNull
  public final ConstraintLayout cslParent;

  @NonNull
  public final ImageView ivAppClassify;

  @NonNull
  public final MagicIndicator miAllApp;

  @NonNull
  public final RecyclerView rvAllApp;

  @NonNull
  public final RecyclerView rvCommonUse;

  @NonNull
  public final TextView tvAllApp;

  @NonNull
  public final TextView tvCommonUse;

  private ActivityEditCommonUseAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout ablCommUse, @NonNull CoordinatorLayout clCommUse,
      @NonNull ConstraintLayout cslAllApp, @NonNull ConstraintLayout cslParent,
      @NonNull ImageView ivAppClassify, @NonNull MagicIndicator miAllApp,
      @NonNull RecyclerView rvAllApp, @NonNull RecyclerView rvCommonUse,
      @NonNull TextView tvAllApp, @NonNull TextView tvCommonUse) {
    this.rootView = rootView;
    this.ablCommUse = ablCommUse;
    this.clCommUse = clCommUse;
    this.cslAllApp = cslAllApp;
    this.cslParent = cslParent;
    this.ivAppClassify = ivAppClassify;
    this.miAllApp = miAllApp;
    this.rvAllApp = rvAllApp;
    this.rvCommonUse = rvCommonUse;
    this.tvAllApp = tvAllApp;
    this.tvCommonUse = tvCommonUse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditCommonUseAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root has no parent; the caller must attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditCommonUseAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand, so root is the inflated layout
    // root and not the parent, which is what bind expects. When attachToParent is true, parent
    // must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_edit_common_use_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditCommonUseAppBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the last id looked up, so breaking out leaves the missing view's id for the
    // message below.
    missingId: {
      id = R.id.abl_comm_use;
      AppBarLayout ablCommUse = rootView.findViewById(id);
      if (ablCommUse == null) {
        break missingId;
      }

      id = R.id.cl_comm_use;
      CoordinatorLayout clCommUse = rootView.findViewById(id);
      if (clCommUse == null) {
        break missingId;
      }

      id = R.id.csl_all_app;
      ConstraintLayout cslAllApp = rootView.findViewById(id);
      if (cslAllApp == null) {
        break missingId;
      }

      // cslParent is the root itself, so it needs no lookup or null check. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout cslParent = (ConstraintLayout) rootView;

      id = R.id.iv_app_classify;
      ImageView ivAppClassify = rootView.findViewById(id);
      if (ivAppClassify == null) {
        break missingId;
      }

      id = R.id.mi_all_app;
      MagicIndicator miAllApp = rootView.findViewById(id);
      if (miAllApp == null) {
        break missingId;
      }

      id = R.id.rv_all_app;
      RecyclerView rvAllApp = rootView.findViewById(id);
      if (rvAllApp == null) {
        break missingId;
      }

      id = R.id.rv_common_use;
      RecyclerView rvCommonUse = rootView.findViewById(id);
      if (rvCommonUse == null) {
        break missingId;
      }

      id = R.id.tv_all_app;
      TextView tvAllApp = rootView.findViewById(id);
      if (tvAllApp == null) {
        break missingId;
      }

      id = R.id.tv_common_use;
      TextView tvCommonUse = rootView.findViewById(id);
      if (tvCommonUse == null) {
        break missingId;
      }

      return new ActivityEditCommonUseAppBinding((ConstraintLayout) rootView, ablCommUse,
          clCommUse, cslAllApp, cslParent, ivAppClassify, miAllApp, rvAllApp, rvCommonUse,
          tvAllApp, tvCommonUse);
    }
    // Example: if tv_all_app is absent, id still holds R.id.tv_all_app, and the message ends with
    // that resource's full name in package:id/tv_all_app form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
