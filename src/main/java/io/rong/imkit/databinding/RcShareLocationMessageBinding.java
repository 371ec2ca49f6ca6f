/*
 * Binds R.layout.rc_share_location_message, whose root is itself the only bound TextView. inflate
 * builds the tree and passes the root to bind. bind does no ID lookup and stores the root in both
 * fields.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.rong.imkit.R;

public final class RcShareLocationMessageBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same object as rootView and getRoot(), since bind takes it from the root rather than a
   * lookup.
   */
  @NonNull
  public final TextView rcLocation;

  private RcShareLocationMessageBinding(@NonNull TextView rootView, @NonNull TextView rcLocation) {
    this.rootView = rootView;
    this.rcLocation = rcLocation;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RcShareLocationMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcShareLocationMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rc_share_location_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcShareLocationMessageBinding bind(@NonNull View rootView) {
    // With no lookup to fail, the null check is the only guard, and it is reported as
    // NullPointerException like a missing view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root view is not a TextView.
    TextView rcLocation = (TextView) rootView;

    return new RcShareLocationMessageBinding((TextView) rootView, rcLocation);
  }
}
