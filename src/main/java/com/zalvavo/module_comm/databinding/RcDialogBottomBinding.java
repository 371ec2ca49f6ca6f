/*
 * Wraps the rc_dialog_bottom layout, a LinearLayout root holding three buttons, so callers reach
 * those buttons through typed fields instead of repeated lookups. Either inflate overload builds
 * the view tree and hands it to bind, which resolves every button once and fails fast if one is
 * absent. bind can also be called directly on a tree inflated elsewhere.
 */
package com.zalvavo.module_comm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_comm.R;

public final class RcDialogBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btByStep;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btCombine;

  /**
   * Private so instances exist only after bind has found every view, which keeps each public field
   * non-null.
   */
  private RcDialogBottomBinding(@NonNull LinearLayout rootView, @NonNull Button btByStep,
      @NonNull Button btCancel, @NonNull Button btCombine) {
    this.rootView = rootView;
    this.btByStep = btByStep;
    this.btCancel = btCancel;
    this.btCombine = btCombine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcDialogBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcDialogBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params from it, while false defers attaching
    // to the step below.
    View root = inflater.inflate(R.layout.rc_dialog_bottom, parent, false);
    // True with a null parent fails here with a NullPointerException, so attaching needs a real
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcDialogBottomBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.bt_by_step;
      Button btByStep = rootView.findViewById(id);
      if (btByStep == null) {
        break missingId;
      }

      id = R.id.bt_cancel;
      Button btCancel = rootView.findViewById(id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_combine;
      Button btCombine = rootView.findViewById(id);
      if (btCombine == null) {
        break missingId;
      }

      return new RcDialogBottomBinding((LinearLayout) rootView, btByStep, btCancel, btCombine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
