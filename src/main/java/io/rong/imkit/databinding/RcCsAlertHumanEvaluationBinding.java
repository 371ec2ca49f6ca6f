/*
 * Binds the rc_cs_alert_human_evaluation layout: a LinearLayout root with cancel and OK text views
 * and a LinearLayout with the id rc_cs_stars. bind looks these up and keeps them as final
 * references. inflate always ends in bind, so a layout that only partly matches fails at creation
 * instead of leaving a null field.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.rong.imkit.R;

public final class RcCsAlertHumanEvaluationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rcBtnCancel;

  @NonNull
  public final TextView rcBtnOk;

  /**
   * Typed only as a LinearLayout; the children inside it get no fields here and must be reached
   * through it.
   */
  @NonNull
  public final LinearLayout rcCsStars;

  private RcCsAlertHumanEvaluationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView rcBtnCancel, @NonNull TextView rcBtnOk,
      @NonNull LinearLayout rcCsStars) {
    this.rootView = rootView;
    this.rcBtnCancel = rcBtnCancel;
    this.rcBtnOk = rcBtnOk;
    this.rcCsStars = rcCsStars;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcCsAlertHumanEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcCsAlertHumanEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; with attachToParent true it must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.rc_cs_alert_human_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcCsAlertHumanEvaluationBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Lookups run cancel, OK, then rc_cs_stars. For example, a layout that lacks only rc_btn_ok
      // stops at the second step, and the message names rc_btn_ok.
      id = R.id.rc_btn_cancel;
      TextView rcBtnCancel = (TextView) rootView.findViewById(id);
      if (rcBtnCancel == null) {
        break missingId;
      }

      id = R.id.rc_btn_ok;
      TextView rcBtnOk = (TextView) rootView.findViewById(id);
      if (rcBtnOk == null) {
        break missingId;
      }

      id = R.id.rc_cs_stars;
      LinearLayout rcCsStars = (LinearLayout) rootView.findViewById(id);
      if (rcCsStars == null) {
        break missingId;
      }

      return new RcCsAlertHumanEvaluationBinding((LinearLayout) rootView, rcBtnCancel, rcBtnOk,
          rcCsStars);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
