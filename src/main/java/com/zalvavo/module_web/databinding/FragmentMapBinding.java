/*
 * Inflates or wraps the fragment_map layout and exposes its views as final fields: a FrameLayout
 * root, a Baidu MapView, a LinearLayout, an ImageView and several TextViews. Both inflate
 * overloads end in bind, which looks up each child by ID in a fixed order and passes them all to
 * the private constructor, so callers get instances only through these static methods. Once bind
 * returns, no field is null; a layout lacking any of the IDs fails inside bind instead.
 */
package com.zalvavo.module_web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.MapView;
import com.zalvavo.module_web.R;

public final class FragmentMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView location;

  /**
   * Found by ID map_view and cast to the Baidu MapView class, so the view under that ID must be
   * that class or a subclass.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView online;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView time;

  private FragmentMapBinding(@NonNull FrameLayout rootView, @NonNull ImageView close,
      @NonNull LinearLayout infoLayout, @NonNull TextView location, @NonNull MapView mapView,
      @NonNull TextView number, @NonNull TextView online, @NonNull TextView status,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.close = close;
    this.infoLayout = infoLayout;
    this.location = location;
    this.mapView = mapView;
    this.number = number;
    this.online = online;
    this.status = status;
    this.time = time;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, which bind casts,
    // instead of returning the parent; passing parent still lets it build fitting LayoutParams.
    // When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported below.
    int id;
    missingId: {
      id = R.id.close;
      // findViewById searches rootView and its descendants; a view of another type under this ID
      // throws ClassCastException here, not the missing-view exception.
      ImageView close = (ImageView) rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = (LinearLayout) rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = (TextView) rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = (MapView) rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = (TextView) rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.online;
      TextView online = (TextView) rootView.findViewById(id);
      if (online == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = (TextView) rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = (TextView) rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      return new FragmentMapBinding((FrameLayout) rootView, close, infoLayout, location, mapView,
          number, online, status, time);
    }
    // id still holds the ID tried last before the break. For example, if close and info_layout
    // were found but location was not, it is R.id.location and the message ends in "id/location".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
