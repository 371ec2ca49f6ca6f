/*
 * Holds the titlebar layout's RelativeLayout root with two Buttons and an EditText. bind looks up
 * btnAdd, btnScan and roomid in that order and stops at the first missing one, so the exception
 * names only the earliest gap. Both inflate overloads pass their new root to bind.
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

public final class TitlebarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnScan;

  @NonNull
  public final EditText roomid;

  private TitlebarBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAdd,
      @NonNull Button btnScan, @NonNull EditText roomid) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnScan = btnScan;
    this.roomid = roomid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitlebarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used for layout params only. Attaching is a separate step, taken only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitlebarBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnAdd;
      // Matches any view with this id under the root, not only a direct child.
      Button btnAdd = (Button) rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnScan;
      Button btnScan = (Button) rootView.findViewById(id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.roomid;
      EditText roomid = (EditText) rootView.findViewById(id);
      if (roomid == null) {
        break missingId;
      }

      return new TitlebarBinding((RelativeLayout) rootView, btnAdd, btnScan, roomid);
    }
    // With btnAdd present and btnScan missing, id holds btnScan at the break, roomid is never
    // looked up, and only btnScan is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
