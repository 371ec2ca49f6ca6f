/*
 * Wraps the view_push_visible_log layout, a RelativeLayout holding close and question image views,
 * five step images, five segment text views, two containers, a recycler view and four further text
 * views. inflate builds the tree and passes it to bind, which resolves all 19 children by id and
 * returns a binding only when none is missing; otherwise it throws naming the first absent id.
 */
package com.zalvavo.module_web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_web.R;

public final class ViewPushVisibleLogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivQue;

  @NonNull
  public final ImageView ivStep1;

  @NonNull
  public final ImageView ivStep2;

  @NonNull
  public final ImageView ivStep3;

  @NonNull
  public final ImageView ivStep4;

  @NonNull
  public final ImageView ivStep5;

  /**
   * layoutInfo and layoutTop are both LinearLayouts; the views at layout_info and layout_top must
   * keep that class, since bind's typed assignments throw ClassCastException for anything else.
   */
  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBitrate;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvFpsgop;

  @NonNull
  public final TextView tvSeg1;

  @NonNull
  public final TextView tvSeg2;

  @NonNull
  public final TextView tvSeg3;

  @NonNull
  public final TextView tvSeg4;

  @NonNull
  public final TextView tvSeg5;

  @NonNull
  public final TextView tvSpeed;

  /**
   * Only bind calls this; its 20 parameters include 9 TextViews and 7 ImageViews, so swapped
   * arguments of one type still compile but point fields at the wrong views.
   */
  private ViewPushVisibleLogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivQue, @NonNull ImageView ivStep1, @NonNull ImageView ivStep2,
      @NonNull ImageView ivStep3, @NonNull ImageView ivStep4, @NonNull ImageView ivStep5,
      @NonNull LinearLayout layoutInfo, @NonNull LinearLayout layoutTop,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvBitrate, @NonNull TextView tvBrand,
      @NonNull TextView tvFpsgop, @NonNull TextView tvSeg1, @NonNull TextView tvSeg2,
      @NonNull TextView tvSeg3, @NonNull TextView tvSeg4, @NonNull TextView tvSeg5,
      @NonNull TextView tvSpeed) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivQue = ivQue;
    this.ivStep1 = ivStep1;
    this.ivStep2 = ivStep2;
    this.ivStep3 = ivStep3;
    this.ivStep4 = ivStep4;
    this.ivStep5 = ivStep5;
    this.layoutInfo = layoutInfo;
    this.layoutTop = layoutTop;
    this.recyclerView = recyclerView;
    this.tvBitrate = tvBitrate;
    this.tvBrand = tvBrand;
    this.tvFpsgop = tvFpsgop;
    this.tvSeg1 = tvSeg1;
    this.tvSeg2 = tvSeg2;
    this.tvSeg3 = tvSeg3;
    this.tvSeg4 = tvSeg4;
    this.tvSeg5 = tvSeg5;
    this.tvSpeed = tvSpeed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPushVisibleLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means layout_ attributes on the layout's root are not turned into layout
    // parameters, and the view stays unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPushVisibleLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters here; attachToParent true adds the root afterwards
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.view_push_visible_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPushVisibleLogBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // A break skips the constructor call and reaches the throw with id still naming the failed
    // lookup; for a layout complete except tv_fpsgop, the 12 lookups before it succeed and the
    // message names tv_fpsgop.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_que;
      ImageView ivQue = rootView.findViewById(id);
      if (ivQue == null) {
        break missingId;
      }

      id = R.id.iv_step1;
      ImageView ivStep1 = rootView.findViewById(id);
      if (ivStep1 == null) {
        break missingId;
      }

      id = R.id.iv_step2;
      ImageView ivStep2 = rootView.findViewById(id);
      if (ivStep2 == null) {
        break missingId;
      }

      id = R.id.iv_step3;
      ImageView ivStep3 = rootView.findViewById(id);
      if (ivStep3 == null) {
        break missingId;
      }

      id = R.id.iv_step4;
      ImageView ivStep4 = rootView.findViewById(id);
      if (ivStep4 == null) {
        break missingId;
      }

      id = R.id.iv_step5;
      ImageView ivStep5 = rootView.findViewById(id);
      if (ivStep5 == null) {
        break missingId;
      }

      id = R.id.layout_info;
      LinearLayout layoutInfo = rootView.findViewById(id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      // recycler_view must resolve to an AndroidX RecyclerView; the typed local makes a different
      // class fail here with ClassCastException rather than later at use.
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_bitrate;
      TextView tvBitrate = rootView.findViewById(id);
      if (tvBitrate == null) {
        break missingId;
      }

      id = R.id.tv_brand;
      TextView tvBrand = rootView.findViewById(id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tv_fpsgop;
      TextView tvFpsgop = rootView.findViewById(id);
      if (tvFpsgop == null) {
        break missingId;
      }

      id = R.id.tv_seg1;
      TextView tvSeg1 = rootView.findViewById(id);
      if (tvSeg1 == null) {
        break missingId;
      }

      id = R.id.tv_seg2;
      TextView tvSeg2 = rootView.findViewById(id);
      if (tvSeg2 == null) {
        break missingId;
      }

      id = R.id.tv_seg3;
      TextView tvSeg3 = rootView.findViewById(id);
      if (tvSeg3 == null) {
        break missingId;
      }

      id = R.id.tv_seg4;
      TextView tvSeg4 = rootView.findViewById(id);
      if (tvSeg4 == null) {
        break missingId;
      }

      id = R.id.tv_seg5;
      TextView tvSeg5 = rootView.findViewById(id);
      if (tvSeg5 == null) {
        break missingId;
      }

      // tv_speed is the final lookup; getting past it means all 19 children were found.
      id = R.id.tv_speed;
      TextView tvSpeed = rootView.findViewById(id);
      if (tvSpeed == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException; arguments follow
      // the constructor's parameter order, which matches the lookup order above.
      return new ViewPushVisibleLogBinding((RelativeLayout) rootView, ivClose, ivQue, ivStep1,
          ivStep2, ivStep3, ivStep4, ivStep5, layoutInfo, layoutTop, recyclerView, tvBitrate,
          tvBrand, tvFpsgop, tvSeg1, tvSeg2, tvSeg3, tvSeg4, tvSeg5, tvSpeed);
    }
    // getResourceName gives the full package:id/entry name, so the exception message names the
    // exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
