/*
 * Exposes the dialog_vpn_skip layout's root ConstraintLayout, three TextViews and one LinearLayout
 * as final fields. inflate produces the tree and passes it to bind. bind checks all four children
 * before building the holder and throws with the missing ID's name if any is absent.
 */
package com.zalvavo.module_splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_splash.R;

public final class DialogVpnSkipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView leftBtn;

  @NonNull
  public final LinearLayout result;

  @NonNull
  public final TextView rightBtn;

  private DialogVpnSkipBinding(@NonNull ConstraintLayout rootView, @NonNull TextView desc,
      @NonNull TextView leftBtn, @NonNull LinearLayout result, @NonNull TextView rightBtn) {
    this.rootView = rootView;
    this.desc = desc;
    this.leftBtn = leftBtn;
    this.result = result;
    this.rightBtn = rightBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVpnSkipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVpnSkipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if any, only informs layout parameters; attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.dialog_vpn_skip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVpnSkipBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order desc, leftBtn, result, rightBtn, and id holds the ID of the lookup
    // that just ran. A missing result therefore reports result's name, and rightBtn is never
    // searched.
    missingId: {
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

      id = R.id.result;
      LinearLayout result = rootView.findViewById(id);
      if (result == null) {
        break missingId;
      }

      id = R.id.rightBtn;
      TextView rightBtn = rootView.findViewById(id);
      if (rightBtn == null) {
        break missingId;
      }

      // The root handed to bind must be a ConstraintLayout for this cast to succeed.
      return new DialogVpnSkipBinding((ConstraintLayout) rootView, desc, leftBtn, result, rightBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
