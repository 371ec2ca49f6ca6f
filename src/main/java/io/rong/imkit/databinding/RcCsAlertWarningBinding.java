/*
 * Binds rc_cs_alert_warning, a LinearLayout root with an OK text view and a message text view,
 * into a holder of final references. inflate builds the tree, and bind checks both views before
 * the private constructor runs.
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

public final class RcCsAlertWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rcBtnOk;

  @NonNull
  public final TextView rcCsMsg;

  /**
   * Only reachable from bind, after both lookups returned non-null views.
   */
  private RcCsAlertWarningBinding(@NonNull LinearLayout rootView, @NonNull TextView rcBtnOk,
      @NonNull TextView rcCsMsg) {
    this.rootView = rootView;
    this.rcBtnOk = rcBtnOk;
    this.rcCsMsg = rcCsMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcCsAlertWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcCsAlertWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; attaching happens through addView only when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.rc_cs_alert_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcCsAlertWarningBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // rc_btn_ok is resolved before rc_cs_msg, so a layout missing both is reported as missing
      // rc_btn_ok.
      id = R.id.rc_btn_ok;
      TextView rcBtnOk = (TextView) rootView.findViewById(id);
      if (rcBtnOk == null) {
        break missingId;
      }

      id = R.id.rc_cs_msg;
      TextView rcCsMsg = (TextView) rootView.findViewById(id);
      if (rcCsMsg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a LinearLayout.
      return new RcCsAlertWarningBinding((LinearLayout) rootView, rcBtnOk, rcCsMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
