/*
 * Binds a ConstraintLayout root holding four state panels (empty, error, init, loading), each
 * exposed through its own panel binding. inflate inflates the layout and passes the root to bind.
 * bind finds each panel by ID and hands it to that panel binding's bind, so a missing view at
 * either level throws instead of yielding a partly filled binding.
 */
package com.zalvavo.module_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_lib.R;

public final class LayoutStateContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutStateEmptyBinding stateEmpty;

  @NonNull
  public final LayoutStateErrorBinding stateError;

  @NonNull
  public final LayoutStateInitBinding stateInit;

  @NonNull
  public final LayoutStateLoadingBinding stateLoading;

  private LayoutStateContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutStateEmptyBinding stateEmpty, @NonNull LayoutStateErrorBinding stateError,
      @NonNull LayoutStateInitBinding stateInit, @NonNull LayoutStateLoadingBinding stateLoading) {
    this.rootView = rootView;
    this.stateEmpty = stateEmpty;
    this.stateError = stateError;
    this.stateInit = stateInit;
    this.stateLoading = stateLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStateContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStateContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so parent only supplies layout parameters; the root is
    // added by hand below when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_state_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStateContainerBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still holding the ID just searched, so the exception
    // names the first missing view in the order empty, error, init, loading; if only state_init is
    // absent, the message names state_init.
    missingId: {
      id = R.id.state_empty;
      View stateEmpty = rootView.findViewById(id);
      if (stateEmpty == null) {
        break missingId;
      }
      // The panel binding searches only inside this panel view, so panels that share child IDs
      // such as iv_icon never pick up each other's views.
      LayoutStateEmptyBinding binding_stateEmpty = LayoutStateEmptyBinding.bind(stateEmpty);

      id = R.id.state_error;
      View stateError = rootView.findViewById(id);
      if (stateError == null) {
        break missingId;
      }
      LayoutStateErrorBinding binding_stateError = LayoutStateErrorBinding.bind(stateError);

      id = R.id.state_init;
      View stateInit = rootView.findViewById(id);
      if (stateInit == null) {
        break missingId;
      }
      LayoutStateInitBinding binding_stateInit = LayoutStateInitBinding.bind(stateInit);

      id = R.id.state_loading;
      View stateLoading = rootView.findViewById(id);
      if (stateLoading == null) {
        break missingId;
      }
      LayoutStateLoadingBinding binding_stateLoading = LayoutStateLoadingBinding.bind(stateLoading);

      // The root must be a ConstraintLayout or this cast throws ClassCastException, after all four
      // panel bindings have already been built.
      return new LayoutStateContainerBinding((ConstraintLayout) rootView, binding_stateEmpty,
          binding_stateError, binding_stateInit, binding_stateLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
