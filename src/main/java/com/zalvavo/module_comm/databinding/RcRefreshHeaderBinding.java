/*
 * Binds the rc_refresh_header layout into an existing parent and exposes its progress ImageView.
 * Unlike the other bindings here, inflate attaches the layout straight into a required parent, and
 * bind treats that parent as the root.
 */
package com.zalvavo.module_comm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_comm.R;

public final class RcRefreshHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView rcRefreshProgress;

  private RcRefreshHeaderBinding(@NonNull View rootView, @NonNull ImageView rcRefreshProgress) {
    this.rootView = rootView;
    this.rcRefreshProgress = rcRefreshProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RcRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards the parent before inflating; a null parent fails here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent directly, so no separate
    // addView is needed.
    inflater.inflate(R.layout.rc_refresh_header, parent);
    // The parent itself becomes the root, so getRoot returns the caller's container and the
    // progress lookup searches all of it.
    return bind(parent);
  }

  @NonNull
  public static RcRefreshHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.rc_refresh_progress;
      ImageView rcRefreshProgress = rootView.findViewById(id);
      if (rcRefreshProgress == null) {
        break missingId;
      }

      return new RcRefreshHeaderBinding(rootView, rcRefreshProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
