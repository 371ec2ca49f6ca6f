/*
 * Holds typed references into the rc_gif_preview layout: two TextViews, an ImageView and the
 * ConstraintLayout root, which is exposed both through getRoot and as rcMain. inflate builds the
 * tree and passes it to bind. bind looks up each child by id in a fixed order and stops at the
 * first one that is absent.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.rong.imkit.R;

// Generated from layout rc_gif_preview.xml
public final class RcGifPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView rcCountDown;

  @NonNull
  public final ImageView rcGifPreview;

  @NonNull
  public final TextView rcGifTxt;

  /**
   * Same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout rcMain;

  private RcGifPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView rcCountDown,
      @NonNull ImageView rcGifPreview, @NonNull TextView rcGifTxt,
      @NonNull ConstraintLayout rcMain) {
    this.rootView = rootView;
    this.rcCountDown = rcCountDown;
    this.rcGifPreview = rcGifPreview;
    this.rcGifTxt = rcGifTxt;
    this.rcMain = rcMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcGifPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcGifPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rc_gif_preview, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcGifPreviewBinding bind(@NonNull View rootView) {
    // id is set again before each lookup, so after a break it identifies the view that failed.
    int id;
    missingId: {
      id = R.id.rc_count_down;
      TextView rcCountDown = rootView.findViewById(id);
      if (rcCountDown == null) {
        break missingId;
      }

      id = R.id.rc_gif_preview;
      ImageView rcGifPreview = rootView.findViewById(id);
      if (rcGifPreview == null) {
        break missingId;
      }

      id = R.id.rc_gif_txt;
      TextView rcGifTxt = rootView.findViewById(id);
      if (rcGifTxt == null) {
        break missingId;
      }

      // rcMain needs no lookup: the root itself is used, and it is cast again below for rootView.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      return new RcGifPreviewBinding((ConstraintLayout) rootView, rcCountDown, rcGifPreview,
          rcGifTxt, contentLayout);
    }
    // Example: if rc_count_down is found but rc_gif_preview is not, id is R.id.rc_gif_preview and
    // rc_gif_txt is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
