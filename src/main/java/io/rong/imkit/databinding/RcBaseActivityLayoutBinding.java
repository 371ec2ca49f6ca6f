/*
 * Binds the rc_base_activity_layout layout, whose LinearLayout root holds a TitleBar and a
 * ViewFlipper container. Both inflate overloads feed bind, which requires the container and the
 * title bar to be found by id under the root and throws naming the first id that is absent.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.rong.imkit.R;
import io.rong.imkit.widget.TitleBar;

/** Views bindings for {@code rc_base_activity_layout.xml}. */
public final class RcBaseActivityLayoutBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final ViewFlipper rcBaseContainer;

  @NonNull public final TitleBar rcTitleBar;

  private RcBaseActivityLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ViewFlipper rcBaseContainer, @NonNull TitleBar rcTitleBar) {
    this.rootView = rootView;
    this.rcBaseContainer = rcBaseContainer;
    this.rcTitleBar = rcTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcBaseActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcBaseActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only contributes layout params at this point; attaching is left to the
    // addView below.
    View root = inflater.inflate(R.layout.rc_base_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcBaseActivityLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The container is checked before the title bar, so a tree missing both reports
    // rc_base_container and never searches for rc_title_bar.
    missingId:
    {
      id = R.id.rc_base_container;
      ViewFlipper rcBaseContainer = rootView.findViewById(id);
      if (rcBaseContainer == null) {
        break missingId;
      }

      id = R.id.rc_title_bar;
      TitleBar rcTitleBar = rootView.findViewById(id);
      if (rcTitleBar == null) {
        break missingId;
      }

      // Both children are non-null here; the cast still requires the root to be a LinearLayout.
      return new RcBaseActivityLayoutBinding((LinearLayout) rootView, rcBaseContainer,
          rcTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
