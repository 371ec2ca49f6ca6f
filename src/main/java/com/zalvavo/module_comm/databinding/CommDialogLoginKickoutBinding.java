/*
 * Binds the comm_dialog_login_kickout layout, a ConstraintLayout root holding the desc, leftBtn
 * and title text views. inflate builds the layout without attaching it, optionally adds it to a
 * parent, and passes it to bind. bind resolves the three views by id and returns an instance whose
 * fields are all non-null, or throws a NullPointerException naming the first id it could not find.
 */
package com.zalvavo.module_comm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_comm.R;

public final class CommDialogLoginKickoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView leftBtn;

  @NonNull
  public final TextView title;

  private CommDialogLoginKickoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView desc,
      @NonNull TextView leftBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.desc = desc;
    this.leftBtn = leftBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommDialogLoginKickoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommDialogLoginKickoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which
    // the ConstraintLayout cast in bind relies on.
    View root = inflater.inflate(R.layout.comm_dialog_login_kickout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommDialogLoginKickoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order desc, leftBtn, title, and that order decides which id is reported
    // when several are missing.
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

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Only one button view is bound here, so this dialog layout needs no rightBtn id.
      return new CommDialogLoginKickoutBinding((ConstraintLayout) rootView, desc, leftBtn, title);
    }
    // getResourceName gives the full resource name, for example ending in id/leftBtn, so the
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
