/*
 * Binds a smaller toolbar with a LinearLayout title area, a back icon and two title text views,
 * inflated straight into a caller-supplied parent. inflate checks parent, inflates into it and
 * binds against parent, so getRoot returns that parent and the ID lookups cover its whole subtree.
 */
package com.zalvavo.module_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_lib.R;

import java.util.Objects;

public final class LibToolbarNewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Same ID fl_title as in LibToolbarBinding, but here the view must be a LinearLayout, not a
   * FrameLayout.
   */
  @NonNull
  public final LinearLayout flTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleNum;

  private LibToolbarNewBinding(@NonNull View rootView, @NonNull LinearLayout flTitle,
      @NonNull ImageView ivBack, @NonNull TextView tvTitle, @NonNull TextView tvTitleNum) {
    this.rootView = rootView;
    this.flTitle = flTitle;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.tvTitleNum = tvTitleNum;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LibToolbarNewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent, because the inflated views need a
    // container to be added to.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.lib_toolbar_new, parent);
    return bind(parent);
  }

  @NonNull
  public static LibToolbarNewBinding bind(@NonNull View rootView) {
    int id;
    // Four lookups run in the order title area, back icon, title, title number. The first null
    // breaks out and the message names that ID; no cast is applied to the root.
    missingId: {
      id = R.id.fl_title;
      LinearLayout flTitle = rootView.findViewById(id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_num;
      TextView tvTitleNum = rootView.findViewById(id);
      if (tvTitleNum == null) {
        break missingId;
      }

      return new LibToolbarNewBinding(rootView, flTitle, ivBack, tvTitle, tvTitleNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
