/*
 * Gives typed access to the twenty-two views of the activity_device_detail layout: two VideoView
 * instances, a Baidu MapView, image views, text views and layout containers under a RelativeLayout
 * root. Either inflate overload builds the tree and hands it to bind, which looks up every view by
 * ID in a fixed order and only then calls the constructor. A binding therefore exists only when
 * all twenty-two lookups succeeded, and its references are final for its lifetime.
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
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.MapView;
import com.zalvavo.module_web.R;

import net.babelstar.common.play.VideoView;

/**
 * The constructor is private, so instances come only from bind, and every public field is non-null
 * because bind refuses to construct while any lookup is missing.
 */
public final class ActivityDeviceDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView allScreen;

  @NonNull
  public final ImageView allScreen2;

  @NonNull
  public final RelativeLayout allScreenView;

  @NonNull
  public final LinearLayout bottomLay;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView location;

  /**
   * Comes from the Baidu map library; the binding only stores the reference, so any lifecycle
   * forwarding the map view needs is left to the caller.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView online;

  @NonNull
  public final ImageView play;

  @NonNull
  public final ImageView play2;

  @NonNull
  public final TextView status;

  @NonNull
  public final ImageView takePhoto;

  @NonNull
  public final ImageView takePhoto2;

  @NonNull
  public final ImageView talk;

  @NonNull
  public final ImageView talk2;

  @NonNull
  public final TextView time;

  /**
   * This VideoView is the net.babelstar class, not android.widget.VideoView; the import decides
   * which type the found view is cast to, and a layout using the other class would fail that cast
   * in bind.
   */
  @NonNull
  public final VideoView videoView;

  @NonNull
  public final VideoView videoView2;

  @NonNull
  public final ImageView voice;

  @NonNull
  public final ImageView voice2;

  /**
   * Parameters follow the same order as the fields and the lookups in bind. Swapping two arguments
   * of the same type, such as play and play2 or videoView and videoView2, would still compile but
   * store each view under the wrong field.
   */
  private ActivityDeviceDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView allScreen, @NonNull ImageView allScreen2,
      @NonNull RelativeLayout allScreenView, @NonNull LinearLayout bottomLay,
      @NonNull ImageView close, @NonNull LinearLayout infoLayout, @NonNull TextView location,
      @NonNull MapView mapView, @NonNull TextView number, @NonNull TextView online,
      @NonNull ImageView play, @NonNull ImageView play2, @NonNull TextView status,
      @NonNull ImageView takePhoto, @NonNull ImageView takePhoto2, @NonNull ImageView talk,
      @NonNull ImageView talk2, @NonNull TextView time, @NonNull VideoView videoView,
      @NonNull VideoView videoView2, @NonNull ImageView voice, @NonNull ImageView voice2) {
    this.rootView = rootView;
    this.allScreen = allScreen;
    this.allScreen2 = allScreen2;
    this.allScreenView = allScreenView;
    this.bottomLay = bottomLay;
    this.close = close;
    this.infoLayout = infoLayout;
    this.location = location;
    this.mapView = mapView;
    this.number = number;
    this.online = online;
    this.play = play;
    this.play2 = play2;
    this.status = status;
    this.takePhoto = takePhoto;
    this.takePhoto2 = takePhoto2;
    this.talk = talk;
    this.talk2 = talk2;
    this.time = time;
    this.videoView = videoView;
    this.videoView2 = videoView2;
    this.voice = voice;
    this.voice2 = voice2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps parent's layout parameters while returning the inflated
    // view, which is the root bind expects.
    View root = inflater.inflate(R.layout.activity_device_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // Lookups run in ID order, so when several views are missing only the first is reported;
      // with both all_screen and all_screen2 absent, the error names all_screen.
      id = R.id.all_screen;
      ImageView allScreen = rootView.findViewById(id);
      if (allScreen == null) {
        break missingId;
      }

      id = R.id.all_screen2;
      ImageView allScreen2 = rootView.findViewById(id);
      if (allScreen2 == null) {
        break missingId;
      }

      id = R.id.all_screen_view;
      RelativeLayout allScreenView = rootView.findViewById(id);
      if (allScreenView == null) {
        break missingId;
      }

      id = R.id.bottom_lay;
      LinearLayout bottomLay = rootView.findViewById(id);
      if (bottomLay == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.map_view;
      // The result is cast to MapView on assignment, so a view under map_view of another type
      // throws ClassCastException here rather than the missing-view error.
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.online;
      TextView online = rootView.findViewById(id);
      if (online == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      id = R.id.play2;
      ImageView play2 = rootView.findViewById(id);
      if (play2 == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.take_photo;
      ImageView takePhoto = rootView.findViewById(id);
      if (takePhoto == null) {
        break missingId;
      }

      id = R.id.take_photo2;
      ImageView takePhoto2 = rootView.findViewById(id);
      if (takePhoto2 == null) {
        break missingId;
      }

      id = R.id.talk;
      ImageView talk = rootView.findViewById(id);
      if (talk == null) {
        break missingId;
      }

      id = R.id.talk2;
      ImageView talk2 = rootView.findViewById(id);
      if (talk2 == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.video_view2;
      VideoView videoView2 = rootView.findViewById(id);
      if (videoView2 == null) {
        break missingId;
      }

      id = R.id.voice;
      ImageView voice = rootView.findViewById(id);
      if (voice == null) {
        break missingId;
      }

      id = R.id.voice2;
      ImageView voice2 = rootView.findViewById(id);
      if (voice2 == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a RelativeLayout, and the twenty-two
      // found views are passed in declaration order.
      return new ActivityDeviceDetailBinding((RelativeLayout) rootView, allScreen, allScreen2,
          allScreenView, bottomLay, close, infoLayout, location, mapView, number, online, play,
          play2, status, takePhoto, takePhoto2, talk, talk2, time, videoView, videoView2, voice,
          voice2);
    }
    // id still holds the last ID assigned before the break: if every view up to time is found and
    // video_view is not, the message ends with the package:id/video_view resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
