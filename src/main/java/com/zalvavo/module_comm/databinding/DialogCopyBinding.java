/*
 * Wraps the dialog_copy layout, whose root FrameLayout is the only view exposed. inflate builds
 * the layout and hands its root to bind. bind does no child lookup; it casts the root and stores
 * it twice.
 */
package com.zalvavo.module_comm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_comm.R;

public final class DialogCopyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flCopy;

  private DialogCopyBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flCopy) {
    this.rootView = rootView;
    this.flCopy = flCopy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so the returned view is the FrameLayout itself. It is added
    // to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCopyBinding bind(@NonNull View rootView) {
    // This is the only failure bind checks for explicitly, since no child lookups can fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // flCopy is the root itself, not a child. A root of any other type throws ClassCastException
    // here.
    FrameLayout flCopy = (FrameLayout) rootView;

    // Both fields reference the same object, so flCopy and getRoot() return the same FrameLayout.
    return new DialogCopyBinding((FrameLayout) rootView, flCopy);
  }
}
