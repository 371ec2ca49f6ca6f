/*
 * Holds typed references to the activity_video layout: a ConstraintLayout root and twelve required
 * children. These are a SurfaceView, two Buttons, an ImageButton, a ListView and seven TextViews.
 * The inflate overloads load the layout and hand its root to bind. bind looks the children up in
 * field order and builds the object only when every one of them is found. The fields are final and
 * public, so callers read the views directly once binding succeeds.
 */
package com.zalvavo.module_web.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_web.R;

public final class ActivityVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A SurfaceView creates its drawing surface asynchronously, so holding this reference does not
   * mean the surface is ready to draw on.
   */
  @NonNull
  public final SurfaceView SurPlayer;

  @NonNull
  public final Button btnPlayNext;

  @NonNull
  public final Button btnPlayUp;

  @NonNull
  public final TextView channelNum;

  @NonNull
  public final ImageButton headBack;

  @NonNull
  public final TextView headTitle;

  @NonNull
  public final ListView list;

  @NonNull
  public final TextView nowchannelnum;

  /**
   * The four numbered TextViews are bound the same way as the named ones. All of them must exist
   * in the layout even if no caller reads them, because bind rejects the layout otherwise.
   */
  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView6;

  private ActivityVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull SurfaceView SurPlayer, @NonNull Button btnPlayNext, @NonNull Button btnPlayUp,
      @NonNull TextView channelNum, @NonNull ImageButton headBack, @NonNull TextView headTitle,
      @NonNull ListView list, @NonNull TextView nowchannelnum, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView6) {
    this.rootView = rootView;
    this.SurPlayer = SurPlayer;
    this.btnPlayNext = btnPlayNext;
    this.btnPlayUp = btnPlayUp;
    this.channelNum = channelNum;
    this.headBack = headBack;
    this.headTitle = headTitle;
    this.list = list;
    this.nowchannelnum = nowchannelnum;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attachment is done by hand. This keeps the
    // returned view as the ConstraintLayout root that bind casts.
    View root = inflater.inflate(R.layout.activity_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoBinding bind(@NonNull View rootView) {
    int id;
    // The twelve lookups run in field order, and the first null breaks out with id pointing at it.
    // For example, a layout lacking both list and textView6 reports only list, since the block
    // exits before textView6 is tried.
    missingId: {
      id = R.id.Sur_Player;
      SurfaceView SurPlayer = rootView.findViewById(id);
      if (SurPlayer == null) {
        break missingId;
      }

      id = R.id.btn_PlayNext;
      Button btnPlayNext = rootView.findViewById(id);
      if (btnPlayNext == null) {
        break missingId;
      }

      id = R.id.btn_PlayUp;
      Button btnPlayUp = rootView.findViewById(id);
      if (btnPlayUp == null) {
        break missingId;
      }

      id = R.id.channelNum;
      TextView channelNum = rootView.findViewById(id);
      if (channelNum == null) {
        break missingId;
      }

      // IDs such as head_back also appear in other layouts. This causes no clash, because
      // findViewById searches only rootView and its descendants.
      id = R.id.head_back;
      ImageButton headBack = rootView.findViewById(id);
      if (headBack == null) {
        break missingId;
      }

      id = R.id.head_title;
      TextView headTitle = rootView.findViewById(id);
      if (headTitle == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.nowchannelnum;
      TextView nowchannelnum = rootView.findViewById(id);
      if (nowchannelnum == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new ActivityVideoBinding((ConstraintLayout) rootView, SurPlayer, btnPlayNext,
          btnPlayUp, channelNum, headBack, headTitle, list, nowchannelnum, textView2, textView3,
          textView4, textView6);
    }
    // Reached only through a break, this line resolves the numeric id into its resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
