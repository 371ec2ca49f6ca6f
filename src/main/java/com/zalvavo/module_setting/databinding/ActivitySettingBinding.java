/*
 * Binds the settings screen layout to a class with one public final field per required view, with
 * a ConstraintLayout as root. inflate inflates the layout and, if asked, adds it to the parent; it
 * then hands the root to bind, which is also usable on an existing view. bind resolves fifteen ids
 * one after another and throws on the first absent one, so an instance exists only when the whole
 * set was found. Fields are assigned only in the private constructor and never change afterwards.
 */
package com.zalvavo.module_setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_comm.widget.CommTitleView;
import com.zalvavo.module_setting.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming view to ConstraintLayout, so a layout whose top
   * element is another type fails there after all lookups pass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout about;

  @NonNull
  public final LinearLayout accountSafe;

  @NonNull
  public final TextView btnQuitLogin;

  @NonNull
  public final LinearLayout cache;

  @NonNull
  public final TextView cacheSize;

  @NonNull
  public final LinearLayout item1;

  @NonNull
  public final LinearLayout item2;

  @NonNull
  public final ImageView ivNotificationArrow;

  @NonNull
  public final RelativeLayout notification;

  /**
   * Its type is the shared title view from the common module. The view found under title_bar must
   * be that class or a subclass of it, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CommTitleView titleBar;

  @NonNull
  public final TextView tvSetNotification;

  @NonNull
  public final TextView tvSetNotificationTips;

  @NonNull
  public final LinearLayout version;

  @NonNull
  public final TextView versionValue;

  @NonNull
  public final LinearLayout vpnSafe;

  private ActivitySettingBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout about,
      @NonNull LinearLayout accountSafe, @NonNull TextView btnQuitLogin,
      @NonNull LinearLayout cache, @NonNull TextView cacheSize, @NonNull LinearLayout item1,
      @NonNull LinearLayout item2, @NonNull ImageView ivNotificationArrow,
      @NonNull RelativeLayout notification, @NonNull CommTitleView titleBar,
      @NonNull TextView tvSetNotification, @NonNull TextView tvSetNotificationTips,
      @NonNull LinearLayout version, @NonNull TextView versionValue,
      @NonNull LinearLayout vpnSafe) {
    this.rootView = rootView;
    this.about = about;
    this.accountSafe = accountSafe;
    this.btnQuitLogin = btnQuitLogin;
    this.cache = cache;
    this.cacheSize = cacheSize;
    this.item1 = item1;
    this.item2 = item2;
    this.ivNotificationArrow = ivNotificationArrow;
    this.notification = notification;
    this.titleBar = titleBar;
    this.tvSetNotification = tvSetNotification;
    this.tvSetNotificationTips = tvSetNotificationTips;
    this.version = version;
    this.versionValue = versionValue;
    this.vpnSafe = vpnSafe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, nothing attached, and no container layout params applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the inflated root even when a parent is given, which
    // bind needs. The parent only contributes layout params at this point.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // parent is nullable in the signature, but it must be non-null when attachToParent is true,
    // since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its id can be reported.
    int id;
    missingId: {
      id = R.id.about;
      // Each lookup covers rootView itself and all its descendants. A null result leaves the
      // labeled block with id set to the id just tried.
      LinearLayout about = rootView.findViewById(id);
      if (about == null) {
        break missingId;
      }

      id = R.id.accountSafe;
      LinearLayout accountSafe = rootView.findViewById(id);
      if (accountSafe == null) {
        break missingId;
      }

      id = R.id.btn_quit_login;
      TextView btnQuitLogin = rootView.findViewById(id);
      if (btnQuitLogin == null) {
        break missingId;
      }

      id = R.id.cache;
      LinearLayout cache = rootView.findViewById(id);
      if (cache == null) {
        break missingId;
      }

      id = R.id.cacheSize;
      TextView cacheSize = rootView.findViewById(id);
      if (cacheSize == null) {
        break missingId;
      }

      id = R.id.item1;
      LinearLayout item1 = rootView.findViewById(id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      LinearLayout item2 = rootView.findViewById(id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.iv_notification_arrow;
      ImageView ivNotificationArrow = rootView.findViewById(id);
      if (ivNotificationArrow == null) {
        break missingId;
      }

      id = R.id.notification;
      RelativeLayout notification = rootView.findViewById(id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // The generic findViewById casts to CommTitleView at this assignment. A view of another
      // class under this id throws here rather than being reported as missing.
      CommTitleView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_set_notification;
      TextView tvSetNotification = rootView.findViewById(id);
      if (tvSetNotification == null) {
        break missingId;
      }

      id = R.id.tv_set_notification_tips;
      TextView tvSetNotificationTips = rootView.findViewById(id);
      if (tvSetNotificationTips == null) {
        break missingId;
      }

      id = R.id.version;
      LinearLayout version = rootView.findViewById(id);
      if (version == null) {
        break missingId;
      }

      id = R.id.versionValue;
      TextView versionValue = rootView.findViewById(id);
      if (versionValue == null) {
        break missingId;
      }

      id = R.id.vpnSafe;
      LinearLayout vpnSafe = rootView.findViewById(id);
      if (vpnSafe == null) {
        break missingId;
      }

      // Only reached after every one of the fifteen lookups returned a view. The argument order
      // must match the private constructor's parameter order.
      return new ActivitySettingBinding((ConstraintLayout) rootView, about, accountSafe,
          btnQuitLogin, cache, cacheSize, item1, item2, ivNotificationArrow, notification,
          titleBar, tvSetNotification, tvSetNotificationTips, version, versionValue, vpnSafe);
    }
    // Example: if about through notification resolve but title_bar is absent, id equals
    // R.id.title_bar. The thrown message then ends with that entry's full resource name,
    // package:id/title_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
