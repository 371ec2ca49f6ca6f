/*
 * Inflates or wraps the rc_fr_photo layout and exposes its FrameLayout root and its ViewPager2 as
 * typed fields. Both inflate overloads produce the view tree and hand it to bind, which finds the
 * pager by id and builds the holder.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import io.rong.imkit.R;

// Generated from layout rc_fr_photo.xml
public final class RcFrPhotoBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same root object here and as mainRootLayer.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout mainRootLayer;

  @NonNull
  public final ViewPager2 viewpager;

  private RcFrPhotoBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout mainRootLayer, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.mainRootLayer = mainRootLayer;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcFrPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params declared on the XML root are not applied and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcFrPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added with addView, so this method still returns
    // the layout root rather than the parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.rc_fr_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcFrPhotoBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a FrameLayout throws
    // ClassCastException before the missing-view check.
    FrameLayout mainRootLayer = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.viewpager;
      ViewPager2 viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      return new RcFrPhotoBinding((FrameLayout) rootView, mainRootLayer, viewpager);
    }
    // id still holds the lookup that returned null, so the message names the absent view, here
    // always viewpager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
