/*
 * Wraps the dialog_splash_privacy layout, exposing its root ConstraintLayout and eight children as
 * final fields: five TextViews, a Button, a LinearLayout and a nested ConstraintLayout. inflate
 * builds the view tree and passes it to bind. bind finds the eight children in a fixed sequence
 * and creates the holder only if every one is present. Otherwise it throws an exception that names
 * the first missing ID.
 */
package com.zalvavo.module_splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_splash.R;

public final class DialogSplashPrivacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView all;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView leftBtn;

  @NonNull
  public final Button next;

  @NonNull
  public final LinearLayout oneView;

  @NonNull
  public final TextView rightBtn;

  @NonNull
  public final ConstraintLayout twoView;

  private DialogSplashPrivacyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView all,
      @NonNull TextView cancel, @NonNull TextView desc, @NonNull TextView leftBtn,
      @NonNull Button next, @NonNull LinearLayout oneView, @NonNull TextView rightBtn,
      @NonNull ConstraintLayout twoView) {
    this.rootView = rootView;
    this.all = all;
    this.cancel = cancel;
    this.desc = desc;
    this.leftBtn = leftBtn;
    this.next = next;
    this.oneView = oneView;
    this.rightBtn = rightBtn;
    this.twoView = twoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSplashPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSplashPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation here is always detached. The attach decision is made on the next line, where a
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_splash_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSplashPrivacyBinding bind(@NonNull View rootView) {
    int id;
    // The eight children are resolved in order, and id is assigned before each search. Breaking
    // out on a missing one_view, for instance, leaves id equal to R.id.one_view, so rightBtn and
    // two_view go unchecked.
    missingId: {
      id = R.id.all;
      TextView all = rootView.findViewById(id);
      if (all == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.leftBtn;
      TextView leftBtn = rootView.findViewById(id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.one_view;
      LinearLayout oneView = rootView.findViewById(id);
      if (oneView == null) {
        break missingId;
      }

      id = R.id.rightBtn;
      TextView rightBtn = rootView.findViewById(id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.two_view;
      // The found view is cast to ConstraintLayout, so a view under this ID must be of that class
      // or the assignment throws.
      ConstraintLayout twoView = rootView.findViewById(id);
      if (twoView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout as well, so bind accepts only trees whose top view
      // has that type.
      return new DialogSplashPrivacyBinding((ConstraintLayout) rootView, all, cancel, desc, leftBtn,
          next, oneView, rightBtn, twoView);
    }
    // Converts the last assigned id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
