/*
 * Binds the file download screen layout, whose only referenced view is its FrameLayout root,
 * exposed both through getRoot and as rcAcLlContentContainer. bind performs no id lookups, so it
 * cannot fail on a missing child; it only checks for null and casts.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.rong.imkit.R;

public final class RcAcFileDownloadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout rcAcLlContentContainer;

  private RcAcFileDownloadBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rcAcLlContentContainer) {
    this.rootView = rootView;
    this.rcAcLlContentContainer = rcAcLlContentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcAcFileDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcAcFileDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rc_ac_file_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcAcFileDownloadBinding bind(@NonNull View rootView) {
    // The parameter annotation alone does not stop a null, so the check is explicit, and the
    // message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException here.
    FrameLayout rcAcLlContentContainer = (FrameLayout) rootView;

    return new RcAcFileDownloadBinding((FrameLayout) rootView, rcAcLlContentContainer);
  }
}
