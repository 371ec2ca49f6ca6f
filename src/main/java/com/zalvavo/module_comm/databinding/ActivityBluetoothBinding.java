/*
 * Binds the activity_bluetooth layout to typed fields. inflate builds the view tree without
 * attaching it, adds it to a parent only when asked, and then passes it to bind. bind looks up the
 * open and scan buttons by ID and throws at once if either is missing. The root must be a
 * LinearLayout, because bind casts it to one.
 */
package com.zalvavo.module_comm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_comm.R;

public final class ActivityBluetoothBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton open;

  @NonNull
  public final AppCompatButton scan;

  private ActivityBluetoothBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton open,
      @NonNull AppCompatButton scan) {
    this.rootView = rootView;
    this.open = open;
    this.scan = scan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBluetoothBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets parent supply the root's layout params while the root stays
    // detached until the explicit addView below. If attachToParent is true and parent is null,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_bluetooth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBluetoothBinding bind(@NonNull View rootView) {
    int id;
    // With the labeled block, any failed lookup jumps to the error path while id still holds the
    // ID that failed. For example, if open is found but scan is not, id is R.id.scan when the
    // block exits.
    missingId: {
      id = R.id.open;
      AppCompatButton open = rootView.findViewById(id);
      if (open == null) {
        break missingId;
      }

      id = R.id.scan;
      AppCompatButton scan = rootView.findViewById(id);
      if (scan == null) {
        break missingId;
      }

      return new ActivityBluetoothBinding((LinearLayout) rootView, open, scan);
    }
    // getResourceName turns the numeric ID into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
