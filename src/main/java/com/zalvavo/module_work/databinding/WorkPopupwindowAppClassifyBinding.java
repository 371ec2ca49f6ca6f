/*
 * Binds the work_popupwindow_app_classify layout to typed references for its LinearLayout root, a
 * RecyclerView and two TextViews. inflate builds the tree and passes its root to bind, which looks
 * up each child by ID in order and throws on the first absent one. llParent is the root itself and
 * is taken before any lookup.
 */
package com.zalvavo.module_work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_work.R;

public final class WorkPopupwindowAppClassifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind assigns both from the passed root.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final RecyclerView rvClassify;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleSec;

  private WorkPopupwindowAppClassifyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llParent, @NonNull RecyclerView rvClassify, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleSec) {
    this.rootView = rootView;
    this.llParent = llParent;
    this.rvClassify = rvClassify;
    this.tvTitle = tvTitle;
    this.tvTitleSec = tvTitleSec;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkPopupwindowAppClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkPopupwindowAppClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added by addView when attachToParent is true; true with a null
    // parent throws there.
    View root = inflater.inflate(R.layout.work_popupwindow_app_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkPopupwindowAppClassifyBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException first. id is still unassigned here, but nothing can break out before
      // the next lookup sets it.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.rv_classify;
      RecyclerView rvClassify = (RecyclerView) rootView.findViewById(id);
      if (rvClassify == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // tv_title_sec is checked last, so a layout missing both it and tv_title reports tv_title.
      id = R.id.tv_title_sec;
      TextView tvTitleSec = (TextView) rootView.findViewById(id);
      if (tvTitleSec == null) {
        break missingId;
      }

      return new WorkPopupwindowAppClassifyBinding((LinearLayout) rootView, llParent, rvClassify,
          tvTitle, tvTitleSec);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
