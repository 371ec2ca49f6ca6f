/*
 * Exposes the sliding layout's RelativeLayout root and one RelativeLayout child, layouthelp, found
 * by id. Both inflate overloads inflate the layout and pass the root to bind. bind throws naming
 * layouthelp if it is absent, and otherwise builds the binding.
 */
package com.zalvavo.module_web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_web.R;

public final class SlidingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layouthelp;

  private SlidingBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout layouthelp) {
    this.rootView = rootView;
    this.layouthelp = layouthelp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlidingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller adds getRoot() to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlidingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only shapes the root's layout params. Adding happens next, and only when asked.
    View root = inflater.inflate(R.layout.sliding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlidingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.layouthelp;
      // The search covers the root and its descendants. A view with this id of another type fails
      // at the cast.
      RelativeLayout layouthelp = (RelativeLayout) rootView.findViewById(id);
      if (layouthelp == null) {
        break missingId;
      }

      return new SlidingBinding((RelativeLayout) rootView, layouthelp);
    }
    // layouthelp is the only id that can be named here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
