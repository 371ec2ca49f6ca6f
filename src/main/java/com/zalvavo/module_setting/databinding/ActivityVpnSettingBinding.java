/*
 * Wraps the VPN settings layout in a class exposing its views as typed final fields, with a
 * LinearLayout as root. Inflating goes through inflate, which always inflates unattached,
 * optionally adds the root to a parent, and then calls bind. bind checks thirteen ids in a fixed
 * sequence and either returns a fully populated instance or throws naming the first id it could
 * not find. Nothing is mutable after construction, so the fields stay tied to the one view tree
 * passed to bind.
 */
package com.zalvavo.module_setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_comm.widget.CommTitleView;
import com.zalvavo.module_setting.R;

public final class ActivityVpnSettingBinding implements ViewBinding {
  /**
   * getRoot returns this. bind casts the passed view to LinearLayout, so the layout's top element
   * must be that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnVpnCheck;

  @NonNull
  public final LinearLayout channel;

  @NonNull
  public final TextView channelTv;

  @NonNull
  public final LinearLayout lock;

  @NonNull
  public final TextView lockLabel;

  /**
   * Declared as the platform android.widget.Switch. The view under R.id.swicth must therefore be
   * that class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final Switch swicth;

  @NonNull
  public final CommTitleView titleBar;

  @NonNull
  public final Button vpnCheckBtn;

  @NonNull
  public final TextView vpnCheckLabel;

  @NonNull
  public final TextView vpnCheckResult;

  @NonNull
  public final TextView vpnCheckingLabel;

  @NonNull
  public final LinearLayout vpnCheckingLayout;

  @NonNull
  public final ProgressBar vpnCheckingProgress;

  private ActivityVpnSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnVpnCheck, @NonNull LinearLayout channel,
      @NonNull TextView channelTv, @NonNull LinearLayout lock, @NonNull TextView lockLabel,
      @NonNull Switch swicth, @NonNull CommTitleView titleBar, @NonNull Button vpnCheckBtn,
      @NonNull TextView vpnCheckLabel, @NonNull TextView vpnCheckResult,
      @NonNull TextView vpnCheckingLabel, @NonNull LinearLayout vpnCheckingLayout,
      @NonNull ProgressBar vpnCheckingProgress) {
    this.rootView = rootView;
    this.btnVpnCheck = btnVpnCheck;
    this.channel = channel;
    this.channelTv = channelTv;
    this.lock = lock;
    this.lockLabel = lockLabel;
    this.swicth = swicth;
    this.titleBar = titleBar;
    this.vpnCheckBtn = vpnCheckBtn;
    this.vpnCheckLabel = vpnCheckLabel;
    this.vpnCheckResult = vpnCheckResult;
    this.vpnCheckingLabel = vpnCheckingLabel;
    this.vpnCheckingLayout = vpnCheckingLayout;
    this.vpnCheckingProgress = vpnCheckingProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVpnSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVpnSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, is what reaches bind.
    // Attaching, if wanted, happens in the next step.
    View root = inflater.inflate(R.layout.activity_vpn_setting, parent, false);
    // With attachToParent true and parent null, addView throws NullPointerException, so callers
    // asking to attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVpnSettingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its id can be reported.
    int id;
    missingId: {
      id = R.id.btn_vpn_check;
      RelativeLayout btnVpnCheck = rootView.findViewById(id);
      if (btnVpnCheck == null) {
        break missingId;
      }

      id = R.id.channel;
      LinearLayout channel = rootView.findViewById(id);
      if (channel == null) {
        break missingId;
      }

      id = R.id.channel_tv;
      TextView channelTv = rootView.findViewById(id);
      if (channelTv == null) {
        break missingId;
      }

      id = R.id.lock;
      LinearLayout lock = rootView.findViewById(id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.lock_label;
      TextView lockLabel = rootView.findViewById(id);
      if (lockLabel == null) {
        break missingId;
      }

      id = R.id.swicth;
      // A matching id whose view is not a Switch fails with ClassCastException at this assignment
      // rather than at the null check.
      Switch swicth = rootView.findViewById(id);
      if (swicth == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // This layout uses the id titleBar, unlike title_bar in the settings binding. Each binding
      // resolves ids against its own R.id entries, so the ids are not interchangeable.
      CommTitleView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.vpn_check_btn;
      Button vpnCheckBtn = rootView.findViewById(id);
      if (vpnCheckBtn == null) {
        break missingId;
      }

      id = R.id.vpn_check_label;
      TextView vpnCheckLabel = rootView.findViewById(id);
      if (vpnCheckLabel == null) {
        break missingId;
      }

      id = R.id.vpn_check_result;
      TextView vpnCheckResult = rootView.findViewById(id);
      if (vpnCheckResult == null) {
        break missingId;
      }

      id = R.id.vpn_checking_label;
      TextView vpnCheckingLabel = rootView.findViewById(id);
      if (vpnCheckingLabel == null) {
        break missingId;
      }

      id = R.id.vpn_checking_layout;
      LinearLayout vpnCheckingLayout = rootView.findViewById(id);
      if (vpnCheckingLayout == null) {
        break missingId;
      }

      id = R.id.vpn_checking_progress;
      ProgressBar vpnCheckingProgress = rootView.findViewById(id);
      if (vpnCheckingProgress == null) {
        break missingId;
      }

      // Runs only after all thirteen lookups succeeded. The rootView cast throws if the root is
      // not a LinearLayout.
      return new ActivityVpnSettingBinding((LinearLayout) rootView, btnVpnCheck, channel, channelTv,
          lock, lockLabel, swicth, titleBar, vpnCheckBtn, vpnCheckLabel, vpnCheckResult,
          vpnCheckingLabel, vpnCheckingLayout, vpnCheckingProgress);
    }
    // id is whichever lookup failed first. For example, a layout lacking lock_label stops after
    // lock, and the message names that id as package:id/lock_label; the later views are not
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
