/*
 * Binds the titlebar_new layout: a RelativeLayout root with two Buttons and one EditText. Lookups
 * run btnNew, btnScan, then roomid. The first absent view breaks out with its id and bind throws;
 * otherwise the private constructor keeps all four references. Both inflate overloads end in bind.
 */
package com.zalvavo.module_web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_web.R;

public final class TitlebarNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNew;

  @NonNull
  public final Button btnScan;

  @NonNull
  public final EditText roomid;

  private TitlebarNewBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNew,
      @NonNull Button btnScan, @NonNull EditText roomid) {
    this.rootView = rootView;
    this.btnNew = btnNew;
    this.btnScan = btnScan;
    this.roomid = roomid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitlebarNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitlebarNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, so the binding is built the same way whether or not
    // addView runs next.
    View root = inflater.inflate(R.layout.titlebar_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitlebarNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnNew;
      Button btnNew = (Button) rootView.findViewById(id);
      if (btnNew == null) {
        break missingId;
      }

      id = R.id.btnScan;
      Button btnScan = (Button) rootView.findViewById(id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.roomid;
      // A view with this id that is not an EditText fails this cast with ClassCastException rather
      // than the missing-view exception.
      EditText roomid = (EditText) rootView.findViewById(id);
      if (roomid == null) {
        break missingId;
      }

      return new TitlebarNewBinding((RelativeLayout) rootView, btnNew, btnScan, roomid);
    }
    // Only the first missing id is reported. With btnNew absent, neither btnScan nor roomid is
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
