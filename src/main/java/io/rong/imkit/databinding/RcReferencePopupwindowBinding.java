/*
 * Binds R.layout.rc_reference_popupwindow, a FrameLayout root holding one AutoAlignTextView.
 * inflate creates that tree and hands its root to bind, which also works on a root inflated
 * elsewhere. bind requires the text view to be found by ID and throws a NullPointerException with
 * its resource name if it is absent.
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
import io.rong.imkit.widget.AutoAlignTextView;

public final class RcReferencePopupwindowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AutoAlignTextView rcReferenceWindowText;

  private RcReferencePopupwindowBinding(@NonNull FrameLayout rootView,
      @NonNull AutoAlignTextView rcReferenceWindowText) {
    this.rootView = rootView;
    this.rcReferenceWindowText = rcReferenceWindowText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcReferencePopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcReferencePopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from returning parent; the inflated root is then attached by hand,
    // which fails when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.rc_reference_popupwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcReferencePopupwindowBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a break here always reports rc_reference_window_text.
    missingId: {
      id = R.id.rc_reference_window_text;
      AutoAlignTextView rcReferenceWindowText = rootView.findViewById(id);
      if (rcReferenceWindowText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new RcReferencePopupwindowBinding((FrameLayout) rootView, rcReferenceWindowText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
