/*
 * Binds R.layout.rc_sight_play_control, a LinearLayout root with an ImageView, a SeekBar and two
 * TextViews. inflate builds the tree and passes its root to bind, which also accepts a root
 * inflated elsewhere. bind finds all four children by ID before constructing. If any is absent it
 * throws a NullPointerException whose text holds that view's resource name.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.rong.imkit.R;

public final class RcSightPlayControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnPlayPause;

  @NonNull
  public final TextView current;

  @NonNull
  public final SeekBar seeker;

  @NonNull
  public final TextView time;

  private RcSightPlayControlBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnPlayPause, @NonNull TextView current, @NonNull SeekBar seeker,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.btnPlayPause = btnPlayPause;
    this.current = current;
    this.seeker = seeker;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcSightPlayControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller must attach the returned root and supply layout params
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcSightPlayControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the control's root instead of parent; with attachToParent true the
    // root is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.rc_sight_play_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcSightPlayControlBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btnPlayPause, current, seeker, time, each storing its ID in id first. If seeker
    // is missing, id is R.id.seeker when the block is left, and the message names seeker.
    missingId: {
      id = R.id.btnPlayPause;
      ImageView btnPlayPause = rootView.findViewById(id);
      if (btnPlayPause == null) {
        break missingId;
      }

      id = R.id.current;
      TextView current = rootView.findViewById(id);
      if (current == null) {
        break missingId;
      }

      id = R.id.seeker;
      SeekBar seeker = rootView.findViewById(id);
      if (seeker == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new RcSightPlayControlBinding((LinearLayout) rootView, btnPlayPause, current, seeker,
          time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
