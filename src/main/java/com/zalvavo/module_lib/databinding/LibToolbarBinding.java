/*
 * Binds toolbar views that are inflated straight into a caller-supplied parent rather than under a
 * root of their own. inflate inflates the layout into parent and then calls bind with that parent,
 * so getRoot returns the parent itself and all seven lookups search the parent's whole subtree.
 */
package com.zalvavo.module_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_lib.R;

import java.util.Objects;

public final class LibToolbarBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class because it is whatever view was passed to bind, with
   * no cast applied.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView btnRight;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleNum;

  private LibToolbarBinding(@NonNull View rootView, @NonNull TextView btnRight,
      @NonNull FrameLayout flTitle, @NonNull ImageView ivBack, @NonNull ImageView ivClose,
      @NonNull TextView tvRight, @NonNull TextView tvTitle, @NonNull TextView tvTitleNum) {
    this.rootView = rootView;
    this.btnRight = btnRight;
    this.flTitle = flTitle;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.tvTitleNum = tvTitleNum;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LibToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws NullPointerException with the message parent before any inflation;
    // unlike the state bindings, there is no overload without a parent.
    Objects.requireNonNull(parent, "parent");
    // This two-argument inflate attaches the inflated views to parent, which is why bind receives
    // parent rather than a separate root.
    inflater.inflate(R.layout.lib_toolbar, parent);
    return bind(parent);
  }

  @NonNull
  public static LibToolbarBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, and the first null breaks out with id naming it. Because the
    // search covers all of parent, another view in parent with one of these IDs may be found
    // first.
    missingId: {
      id = R.id.btn_right;
      TextView btnRight = rootView.findViewById(id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.fl_title;
      FrameLayout flTitle = rootView.findViewById(id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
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

      return new LibToolbarBinding(rootView, btnRight, flTitle, ivBack, ivClose, tvRight, tvTitle,
          tvTitleNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
