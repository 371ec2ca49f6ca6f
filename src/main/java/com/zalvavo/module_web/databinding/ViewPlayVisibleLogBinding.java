/*
 * Wraps the view_play_visible_log layout, a RelativeLayout whose children include close and
 * question image views, five step images, five numbered segment text views, two progress bars, a
 * recycler view, a custom seek bar and several other text views. inflate builds the tree from that
 * layout and passes it to bind, which resolves all 25 children by id in declaration order. The
 * private constructor is reached only after every lookup succeeds, so callers never see a null
 * field; otherwise bind throws naming the first missing id.
 */
package com.zalvavo.module_web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_web.R;
import com.zalvavo.pms.view.TCSeekbarWithText;

public final class ViewPlayVisibleLogBinding implements ViewBinding {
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

  @NonNull
  public final LinearLayout layoutJitter;

  /**
   * Unlike layoutJitter and layoutTop this container is a RelativeLayout; the view with id
   * layout_jitterbuffer must be of that class or the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout layoutJitterbuffer;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final ProgressBar pbAudioCacheTs;

  @NonNull
  public final ProgressBar pbVideoCacheTs;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as TCSeekbarWithText from another package, so the layout must declare that class at
   * seekbar_balance; the assignment in bind casts the lookup result and throws ClassCastException
   * otherwise.
   */
  @NonNull
  public final TCSeekbarWithText seekbarBalance;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvFpsgop;

  @NonNull
  public final TextView tvMaxAutoAdjustCacheTime;

  @NonNull
  public final TextView tvResolution;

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

  @NonNull
  public final TextView tvV;

  /**
   * Only bind calls this; many of the 26 parameters share a type, 11 TextViews and 7 ImageViews
   * among them, so arguments swapped at the call still compile but point fields at the wrong
   * views.
   */
  private ViewPlayVisibleLogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivQue, @NonNull ImageView ivStep1, @NonNull ImageView ivStep2,
      @NonNull ImageView ivStep3, @NonNull ImageView ivStep4, @NonNull ImageView ivStep5,
      @NonNull LinearLayout layoutJitter, @NonNull RelativeLayout layoutJitterbuffer,
      @NonNull LinearLayout layoutTop, @NonNull ProgressBar pbAudioCacheTs,
      @NonNull ProgressBar pbVideoCacheTs, @NonNull RecyclerView recyclerView,
      @NonNull TCSeekbarWithText seekbarBalance, @NonNull TextView tvBrand,
      @NonNull TextView tvFpsgop, @NonNull TextView tvMaxAutoAdjustCacheTime,
      @NonNull TextView tvResolution, @NonNull TextView tvSeg1, @NonNull TextView tvSeg2,
      @NonNull TextView tvSeg3, @NonNull TextView tvSeg4, @NonNull TextView tvSeg5,
      @NonNull TextView tvSpeed, @NonNull TextView tvV) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivQue = ivQue;
    this.ivStep1 = ivStep1;
    this.ivStep2 = ivStep2;
    this.ivStep3 = ivStep3;
    this.ivStep4 = ivStep4;
    this.ivStep5 = ivStep5;
    this.layoutJitter = layoutJitter;
    this.layoutJitterbuffer = layoutJitterbuffer;
    this.layoutTop = layoutTop;
    this.pbAudioCacheTs = pbAudioCacheTs;
    this.pbVideoCacheTs = pbVideoCacheTs;
    this.recyclerView = recyclerView;
    this.seekbarBalance = seekbarBalance;
    this.tvBrand = tvBrand;
    this.tvFpsgop = tvFpsgop;
    this.tvMaxAutoAdjustCacheTime = tvMaxAutoAdjustCacheTime;
    this.tvResolution = tvResolution;
    this.tvSeg1 = tvSeg1;
    this.tvSeg2 = tvSeg2;
    this.tvSeg3 = tvSeg3;
    this.tvSeg4 = tvSeg4;
    this.tvSeg5 = tvSeg5;
    this.tvSpeed = tvSpeed;
    this.tvV = tvV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayVisibleLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means layout_ attributes on the layout's root are not turned into layout
    // parameters, and the view is left unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayVisibleLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attachToParent true adds the root
    // afterwards and needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_play_visible_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlayVisibleLogBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Every lookup follows the same pattern of setting id, finding the view and breaking on null.
    // A break skips the constructor call and reaches the throw with id naming the failed view; a
    // layout lacking only tv_resolution reports tv_resolution after 17 successful lookups.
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

      id = R.id.layout_jitter;
      LinearLayout layoutJitter = rootView.findViewById(id);
      if (layoutJitter == null) {
        break missingId;
      }

      id = R.id.layout_jitterbuffer;
      RelativeLayout layoutJitterbuffer = rootView.findViewById(id);
      if (layoutJitterbuffer == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.pb_audio_cache_ts;
      ProgressBar pbAudioCacheTs = rootView.findViewById(id);
      if (pbAudioCacheTs == null) {
        break missingId;
      }

      id = R.id.pb_video_cache_ts;
      ProgressBar pbVideoCacheTs = rootView.findViewById(id);
      if (pbVideoCacheTs == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.seekbar_balance;
      TCSeekbarWithText seekbarBalance = rootView.findViewById(id);
      if (seekbarBalance == null) {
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

      // The resource name keeps mixed case, so the id is R.id.tv_maxAutoAdjustCacheTime; renaming
      // it in the layout means changing it here too.
      id = R.id.tv_maxAutoAdjustCacheTime;
      TextView tvMaxAutoAdjustCacheTime = rootView.findViewById(id);
      if (tvMaxAutoAdjustCacheTime == null) {
        break missingId;
      }

      id = R.id.tv_resolution;
      TextView tvResolution = rootView.findViewById(id);
      if (tvResolution == null) {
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

      id = R.id.tv_speed;
      TextView tvSpeed = rootView.findViewById(id);
      if (tvSpeed == null) {
        break missingId;
      }

      // tv_v is the last lookup, so when it is missing all 24 earlier views were found and are
      // discarded with the thrown exception.
      id = R.id.tv_v;
      TextView tvV = rootView.findViewById(id);
      if (tvV == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException; arguments are
      // passed in the constructor's parameter order, which matches the lookup order above.
      return new ViewPlayVisibleLogBinding((RelativeLayout) rootView, ivClose, ivQue, ivStep1,
          ivStep2, ivStep3, ivStep4, ivStep5, layoutJitter, layoutJitterbuffer, layoutTop,
          pbAudioCacheTs, pbVideoCacheTs, recyclerView, seekbarBalance, tvBrand, tvFpsgop,
          tvMaxAutoAdjustCacheTime, tvResolution, tvSeg1, tvSeg2, tvSeg3, tvSeg4, tvSeg5, tvSpeed,
          tvV);
    }
    // getResourceName gives the full package:id/entry name, so in the tv_resolution case the
    // message ends in id/tv_resolution.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
