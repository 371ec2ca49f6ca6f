/*
 * Binds the titlebar_videocall layout: a RelativeLayout root with one Button and one EditText.
 * bind checks btnAdd, then roomid, and throws naming the first one absent. Both inflate overloads
 * build the root and hand it to bind.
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

public final class TitlebarVideocallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final EditText roomid;

  private TitlebarVideocallBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAdd,
      @NonNull EditText roomid) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.roomid = roomid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitlebarVideocallBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is detached and gets default layout params when added later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitlebarVideocallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. With attachToParent true it must be non-null, or
    // addView fails.
    View root = inflater.inflate(R.layout.titlebar_videocall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitlebarVideocallBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnAdd;
      Button btnAdd = (Button) rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.roomid;
      // Searched under the whole root subtree. Reached only when btnAdd was found.
      EditText roomid = (EditText) rootView.findViewById(id);
      if (roomid == null) {
        break missingId;
      }

      return new TitlebarVideocallBinding((RelativeLayout) rootView, btnAdd, roomid);
    }
    // If both views are missing, id still holds btnAdd, so the message names btnAdd alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
