/*
 * Builds a holder for the setting_activity_account_safe layout: a ConstraintLayout root, four
 * LinearLayouts and a CommTitleView, all non-null final fields. The one-argument inflate calls the
 * three-argument one with no parent, which inflates without attaching and hands the tree to bind.
 * bind looks the five views up in declaration order and either returns the holder or throws for
 * the first id it cannot find.
 */
package com.zalvavo.module_setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_comm.widget.CommTitleView;
import com.zalvavo.module_setting.R;

public final class SettingActivityAccountSafeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnZxLogin;

  @NonNull
  public final LinearLayout change;

  @NonNull
  public final LinearLayout lock;

  @NonNull
  public final CommTitleView titleBar;

  @NonNull
  public final LinearLayout top;

  private SettingActivityAccountSafeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnZxLogin, @NonNull LinearLayout change, @NonNull LinearLayout lock,
      @NonNull CommTitleView titleBar, @NonNull LinearLayout top) {
    this.rootView = rootView;
    this.btnZxLogin = btnZxLogin;
    this.change = change;
    this.lock = lock;
    this.titleBar = titleBar;
    this.top = top;
  }

  /**
   * Returns the root this holder was built from, the same view that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.setting_activity_account_safe, parent, false);
    // Attachment happens here rather than in the inflater call, so the returned tree is the layout
    // root itself. With attachToParent true, the parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingActivityAccountSafeBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this labeled block with id set to the failing view,
    // skipping the construction below. For example, a tree lacking lock stops there, and titleBar
    // and top are never searched.
    missingId: {
      id = R.id.btn_zx_login;
      LinearLayout btnZxLogin = rootView.findViewById(id);
      if (btnZxLogin == null) {
        break missingId;
      }

      id = R.id.change;
      LinearLayout change = rootView.findViewById(id);
      if (change == null) {
        break missingId;
      }

      id = R.id.lock;
      LinearLayout lock = rootView.findViewById(id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CommTitleView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      return new SettingActivityAccountSafeBinding((ConstraintLayout) rootView, btnZxLogin, change,
          lock, titleBar, top);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
