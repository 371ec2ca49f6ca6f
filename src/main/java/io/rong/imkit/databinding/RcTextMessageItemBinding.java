/*
 * Binds R.layout.rc_text_message_item, whose root is a SelectContainer that is also the bound
 * rcText view. inflate builds the tree and passes its root to bind. bind does no ID lookup; it
 * checks for null and stores the cast root in both fields.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.rong.imkit.R;
import io.rong.imkit.select.SelectContainer;

public final class RcTextMessageItemBinding implements ViewBinding {
  @NonNull
  private final SelectContainer rootView;

  /**
   * Refers to the same SelectContainer as rootView and getRoot(), because bind takes it from the
   * root instead of a lookup.
   */
  @NonNull
  public final SelectContainer rcText;

  private RcTextMessageItemBinding(@NonNull SelectContainer rootView,
      @NonNull SelectContainer rcText) {
    this.rootView = rootView;
    this.rcText = rcText;
  }

  @Override
  @NonNull
  public SelectContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static RcTextMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcTextMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rc_text_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcTextMessageItemBinding bind(@NonNull View rootView) {
    // The only failure check, since there is no child lookup; it is reported as
    // NullPointerException like a missing view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a SelectContainer.
    SelectContainer rcText = (SelectContainer) rootView;

    return new RcTextMessageItemBinding((SelectContainer) rootView, rcText);
  }
}
