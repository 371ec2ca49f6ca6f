/*
 * Holds the root ConstraintLayout of R.layout.rc_picture_preview and eight of its child views as
 * final fields, so callers reach them without their own lookups. The inflate methods build the
 * view tree and hand its root to bind. bind can also be called on a root inflated elsewhere. It
 * resolves all eight children by ID before the constructor runs, so a binding only exists once
 * every one was found. Otherwise it throws a NullPointerException naming the first missing view.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import io.rong.imkit.R;

public final class RcPicturePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers need a cast for any widget-specific method on it.
   */
  @NonNull
  public final View btnCheck;

  @NonNull
  public final CheckBox cbOriginal;

  @NonNull
  public final TextView check;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final ImageView pictureLeftBack;

  @NonNull
  public final ViewPager2 previewPager;

  @NonNull
  public final FrameLayout selectBarLayout;

  @NonNull
  public final TextView tvOk;

  private RcPicturePreviewBinding(@NonNull ConstraintLayout rootView, @NonNull View btnCheck,
      @NonNull CheckBox cbOriginal, @NonNull TextView check, @NonNull FrameLayout flTop,
      @NonNull ImageView pictureLeftBack, @NonNull ViewPager2 previewPager,
      @NonNull FrameLayout selectBarLayout, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.cbOriginal = cbOriginal;
    this.check = check;
    this.flTop = flTop;
    this.pictureLeftBack = pictureLeftBack;
    this.previewPager = previewPager;
    this.selectBarLayout = selectBarLayout;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcPicturePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is returned unattached and its XML layout params have no
    // parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcPicturePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it returns the layout's own root rather than parent,
    // which bind needs; parent is still used to build the root's layout params. Attaching is done
    // by hand afterwards, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.rc_picture_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcPicturePreviewBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the ID of the view that
    // was not found and the code after the block names it. Lookups run in this fixed order, so
    // when several views are missing only the first is reported.
    missingId: {
      id = R.id.btnCheck;
      View btnCheck = rootView.findViewById(id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.cb_original;
      CheckBox cbOriginal = rootView.findViewById(id);
      if (cbOriginal == null) {
        break missingId;
      }

      id = R.id.check;
      TextView check = rootView.findViewById(id);
      if (check == null) {
        break missingId;
      }

      id = R.id.fl_top;
      FrameLayout flTop = rootView.findViewById(id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.picture_left_back;
      ImageView pictureLeftBack = rootView.findViewById(id);
      if (pictureLeftBack == null) {
        break missingId;
      }

      id = R.id.preview_pager;
      ViewPager2 previewPager = rootView.findViewById(id);
      if (previewPager == null) {
        break missingId;
      }

      id = R.id.select_bar_layout;
      FrameLayout selectBarLayout = rootView.findViewById(id);
      if (selectBarLayout == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and only after
      // all eight lookups have succeeded.
      return new RcPicturePreviewBinding((ConstraintLayout) rootView, btnCheck, cbOriginal, check,
          flTop, pictureLeftBack, previewPager, selectBarLayout, tvOk);
    }
    // Reached only through a break; getResourceName turns the numeric ID left in id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
