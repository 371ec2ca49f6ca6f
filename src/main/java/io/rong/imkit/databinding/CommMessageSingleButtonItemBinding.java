/*
 * Inflates the single-button item layout into a caller-given parent and exposes its
 * AppCompatButton; getRoot returns that parent, not a view created here.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import io.rong.imkit.R;

public final class CommMessageSingleButtonItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatButton btn;

  private CommMessageSingleButtonItemBinding(@NonNull View rootView,
      @NonNull AppCompatButton btn) {
    this.rootView = rootView;
    this.btn = btn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommMessageSingleButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast on a null parent, with "parent" as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.comm_message_single_button_item, parent);
    return bind(parent);
  }

  @NonNull
  public static CommMessageSingleButtonItemBinding bind(@NonNull View rootView) {
    int id;
    // The block is left early only when the button is absent, carrying its id to the exception
    // below.
    missingId: {
      id = R.id.btn;
      // Searches the parent's whole subtree, so any earlier child of parent with the same id is
      // also a candidate.
      AppCompatButton btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      return new CommMessageSingleButtonItemBinding(rootView, btn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
