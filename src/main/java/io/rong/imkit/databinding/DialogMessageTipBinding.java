/*
 * Binds the dialog_message_tip layout, a ConstraintLayout root holding the two TextViews btn and
 * desc, to typed fields. Both inflate overloads inflate the layout and pass the result to bind.
 * bind looks up each required child by ID and throws a NullPointerException naming the first one
 * it cannot find.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.rong.imkit.R;

/**
 * ViewBinding for {@code dialog_message_tip.xml}
 */
public final class DialogMessageTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btn;

  @NonNull
  public final TextView desc;

  private DialogMessageTipBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btn,
      @NonNull TextView desc) {
    this.rootView = rootView;
    this.btn = btn;
    this.desc = desc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterward keeps root as the inflated layout while still
    // letting parent shape its layout params. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_message_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn;
      TextView btn = (TextView) rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = (TextView) rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      return new DialogMessageTipBinding((ConstraintLayout) rootView, btn, desc);
    }
    // getResourceName turns the failing integer ID into its full resource name, so the exception
    // message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
