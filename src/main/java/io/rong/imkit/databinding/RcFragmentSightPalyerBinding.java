/*
 * Wraps the rc_fragment_sight_palyer layout, whose root is itself an EasyVideoPlayer, so no child
 * lookup takes place. bind checks the view for null, casts it and stores it as both the root and
 * playbackView.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.rong.imkit.R;
import io.rong.imkit.player.EasyVideoPlayer;

import java.util.Objects;

// Generated from layout rc_fragment_sight_palyer.xml
public final class RcFragmentSightPalyerBinding implements ViewBinding {
  @NonNull
  private final EasyVideoPlayer rootView;

  @NonNull
  public final EasyVideoPlayer playbackView;

  private RcFragmentSightPalyerBinding(@NonNull EasyVideoPlayer rootView,
      @NonNull EasyVideoPlayer playbackView) {
    this.rootView = rootView;
    this.playbackView = playbackView;
  }

  @Override
  @NonNull
  public EasyVideoPlayer getRoot() {
    return rootView;
  }

  @NonNull
  public static RcFragmentSightPalyerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcFragmentSightPalyerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rc_fragment_sight_palyer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcFragmentSightPalyerBinding bind(@NonNull View rootView) {
    // There is no findViewById call here to fail first, so this explicit check is what makes a
    // null view throw NullPointerException with the message rootView.
    Objects.requireNonNull(rootView, "rootView");

    // Throws ClassCastException if the view is not an EasyVideoPlayer. playbackView and rootView
    // end up as one object.
    EasyVideoPlayer playbackView = (EasyVideoPlayer) rootView;

    return new RcFragmentSightPalyerBinding((EasyVideoPlayer) rootView, playbackView);
  }
}
