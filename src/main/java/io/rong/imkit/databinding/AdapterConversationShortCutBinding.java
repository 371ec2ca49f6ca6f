/*
 * Binds the adapter_conversation_short_cut layout, a FrameLayout root holding one required
 * TextView. inflate builds the view and passes it to bind, which returns the binding only if the
 * text view is found and otherwise throws a NullPointerException naming the absent resource.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.rong.imkit.R;

public final class AdapterConversationShortCutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvShortCutApp;

  private AdapterConversationShortCutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvShortCutApp) {
    this.rootView = rootView;
    this.tvShortCutApp = tvShortCutApp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterConversationShortCutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterConversationShortCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent here supplies layout parameters only; attaching happens below and fails on a null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_conversation_short_cut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterConversationShortCutBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break can only mean tv_short_cut_app was not found, and id already
    // holds it.
    missingId: {
      id = R.id.tv_short_cut_app;
      TextView tvShortCutApp = rootView.findViewById(id);
      if (tvShortCutApp == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's top element is a FrameLayout.
      return new AdapterConversationShortCutBinding((FrameLayout) rootView, tvShortCutApp);
    }
    // Turns the ID into its resource name so the exception names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
