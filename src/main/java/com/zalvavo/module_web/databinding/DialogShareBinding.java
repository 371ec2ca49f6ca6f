/*
 * Gives typed access to the dialog_share layout: a LinearLayout root with two LinearLayout
 * children and a TextView. Every construction path goes through bind, which resolves the three ids
 * in order and throws a NullPointerException naming the first missing one. Callers then read the
 * public final fields directly.
 */
package com.zalvavo.module_web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_web.R;

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSendIconstruction;

  @NonNull
  public final LinearLayout llSendWechat;

  @NonNull
  public final TextView tvCancel;

  /**
   * Private so that instances come only from bind, which has already checked every argument.
   */
  private DialogShareBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSendIconstruction, @NonNull LinearLayout llSendWechat,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.llSendIconstruction = llSendIconstruction;
    this.llSendWechat = llSendWechat;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred here with false and done by addView below when requested, so bind runs
    // on the same root either way.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order ll_send_iconstruction, ll_send_wechat, tv_cancel. If the first
      // two exist but tv_cancel does not, id still equals R.id.tv_cancel at the break and the
      // message names it.
      id = R.id.ll_send_iconstruction;
      LinearLayout llSendIconstruction = rootView.findViewById(id);
      if (llSendIconstruction == null) {
        break missingId;
      }

      id = R.id.ll_send_wechat;
      LinearLayout llSendWechat = rootView.findViewById(id);
      if (llSendWechat == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      return new DialogShareBinding((LinearLayout) rootView, llSendIconstruction, llSendWechat,
          tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
