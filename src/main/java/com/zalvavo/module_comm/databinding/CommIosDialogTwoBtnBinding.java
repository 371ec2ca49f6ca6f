/*
 * Binds the comm_ios_dialog_two_btn layout, a ConstraintLayout root with desc, leftBtn and
 * rightBtn text views and, unlike the tip variant, no title view. inflate builds the layout
 * detached, optionally adds it to parent, and hands the root to bind. bind resolves the three ids
 * in order and either constructs the binding with all of them or throws, naming the first missing
 * id.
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

public final class CommIosDialogTwoBtnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView leftBtn;

  @NonNull
  public final TextView rightBtn;

  private CommIosDialogTwoBtnBinding(@NonNull ConstraintLayout rootView, @NonNull TextView desc,
      @NonNull TextView leftBtn, @NonNull TextView rightBtn) {
    this.rootView = rootView;
    this.desc = desc;
    this.leftBtn = leftBtn;
    this.rightBtn = rightBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommIosDialogTwoBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommIosDialogTwoBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the return value, which bind needs for its
    // ConstraintLayout cast; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.comm_ios_dialog_two_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommIosDialogTwoBtnBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is updated before each lookup, so after a break it names the view that was
    // not found, checking desc first and rightBtn last.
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

      id = R.id.rightBtn;
      TextView rightBtn = rootView.findViewById(id);
      if (rightBtn == null) {
        break missingId;
      }

      // All three views are non-null at this point; a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new CommIosDialogTwoBtnBinding((ConstraintLayout) rootView, desc, leftBtn, rightBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
