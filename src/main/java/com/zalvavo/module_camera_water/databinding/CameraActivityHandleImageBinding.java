/*
 * Finds and holds the sixteen child views of the camera_activity_handle_image layout. These
 * include a ViewPager2 pager, a page-number indicator, and button views whose ids start with
 * single_ or more_. Both inflate overloads inflate the layout detached and then call bind. bind
 * resolves the ids in a fixed order and throws on the first one missing.
 */
package com.zalvavo.module_camera_water.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zalvavo.module_camera_water.R;
import com.zalvavo.module_camera_water.widget.IconItem;
import com.zalvavo.module_camera_water.widget.PageNumberPoint;

public final class CameraActivityHandleImageBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to ConstraintLayout, so the layout's top view
   * must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionBar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView delete;

  /**
   * The more and single containers are fetched as ConstraintLayout, and their IconItem children
   * are looked up separately by id from the root, not from these containers.
   */
  @NonNull
  public final ConstraintLayout more;

  @NonNull
  public final IconItem moreNext;

  @NonNull
  public final IconItem moreSaveAll;

  @NonNull
  public final IconItem moreSaveCurrent;

  @NonNull
  public final PageNumberPoint pageNum;

  @NonNull
  public final ImageView showWater;

  @NonNull
  public final ConstraintLayout single;

  @NonNull
  public final IconItem singleBack;

  @NonNull
  public final IconItem singleNext;

  @NonNull
  public final ImageView singleSave;

  @NonNull
  public final TextView singleSaveTv;

  @NonNull
  public final TextView title;

  /**
   * Declared as ViewPager2, so the layout's vp view must be that class.
   */
  @NonNull
  public final ViewPager2 vp;

  /**
   * Only bind calls this, after every lookup succeeded.
   */
  private CameraActivityHandleImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionBar, @NonNull ImageView back, @NonNull ImageView delete,
      @NonNull ConstraintLayout more, @NonNull IconItem moreNext, @NonNull IconItem moreSaveAll,
      @NonNull IconItem moreSaveCurrent, @NonNull PageNumberPoint pageNum,
      @NonNull ImageView showWater, @NonNull ConstraintLayout single, @NonNull IconItem singleBack,
      @NonNull IconItem singleNext, @NonNull ImageView singleSave, @NonNull TextView singleSaveTv,
      @NonNull TextView title, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.back = back;
    this.delete = delete;
    this.more = more;
    this.moreNext = moreNext;
    this.moreSaveAll = moreSaveAll;
    this.moreSaveCurrent = moreSaveCurrent;
    this.pageNum = pageNum;
    this.showWater = showWater;
    this.single = single;
    this.singleBack = singleBack;
    this.singleNext = singleNext;
    this.singleSave = singleSave;
    this.singleSaveTv = singleSaveTv;
    this.title = title;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraActivityHandleImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraActivityHandleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true; the addView below attaches it, and it
    // throws NullPointerException if parent is null then.
    View root = inflater.inflate(R.layout.camera_activity_handle_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraActivityHandleImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the id before calling findViewById, so a break leaves id at the first
    // missing view, e.g. if pageNum is absent the lookups from showWater on are never run.
    missingId: {
      id = R.id.actionBar;
      ConstraintLayout actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.more;
      ConstraintLayout more = rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      // Ids here use underscores, such as more_next and single_save_tv, while the fields use camel
      // case.
      id = R.id.more_next;
      IconItem moreNext = rootView.findViewById(id);
      if (moreNext == null) {
        break missingId;
      }

      id = R.id.more_save_all;
      IconItem moreSaveAll = rootView.findViewById(id);
      if (moreSaveAll == null) {
        break missingId;
      }

      id = R.id.more_save_current;
      IconItem moreSaveCurrent = rootView.findViewById(id);
      if (moreSaveCurrent == null) {
        break missingId;
      }

      id = R.id.pageNum;
      // PageNumberPoint is a custom view, and a view of another class under pageNum throws
      // ClassCastException on this assignment.
      PageNumberPoint pageNum = rootView.findViewById(id);
      if (pageNum == null) {
        break missingId;
      }

      id = R.id.showWater;
      ImageView showWater = rootView.findViewById(id);
      if (showWater == null) {
        break missingId;
      }

      id = R.id.single;
      ConstraintLayout single = rootView.findViewById(id);
      if (single == null) {
        break missingId;
      }

      id = R.id.single_back;
      IconItem singleBack = rootView.findViewById(id);
      if (singleBack == null) {
        break missingId;
      }

      id = R.id.single_next;
      IconItem singleNext = rootView.findViewById(id);
      if (singleNext == null) {
        break missingId;
      }

      id = R.id.single_save;
      ImageView singleSave = rootView.findViewById(id);
      if (singleSave == null) {
        break missingId;
      }

      id = R.id.single_save_tv;
      TextView singleSaveTv = rootView.findViewById(id);
      if (singleSaveTv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      // Reached only with all sixteen views found.
      return new CameraActivityHandleImageBinding((ConstraintLayout) rootView, actionBar, back,
          delete, more, moreNext, moreSaveAll, moreSaveCurrent, pageNum, showWater, single,
          singleBack, singleNext, singleSave, singleSaveTv, title, vp);
    }
    // Resolves the failing id to its resource name so the exception names the view; the exception
    // type is NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
