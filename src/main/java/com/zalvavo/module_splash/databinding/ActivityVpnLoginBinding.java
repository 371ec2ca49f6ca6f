/*
 * Binds the activity_vpn_login layout's root ConstraintLayout and its fourteen child views to
 * final typed fields, so callers use them without further lookups. Each inflate overload creates
 * the tree detached, optionally adds it to a parent, and hands it to bind. bind resolves every
 * child in a fixed order before calling the private constructor. Any missing child aborts the bind
 * with an exception naming that ID, so a partly filled holder is never returned.
 */
package com.zalvavo.module_splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_comm.widget.PwdEdView;
import com.zalvavo.module_splash.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityVpnLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout account;

  @NonNull
  public final LinearLayout accountContainer;

  @NonNull
  public final AppCompatButton btnAccountLogin;

  @NonNull
  public final AppCompatButton btnCode;

  @NonNull
  public final LinearLayout code;

  @NonNull
  public final EditText codeEd;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ShapeableImageView logo;

  @NonNull
  public final LinearLayout pwd;

  @NonNull
  public final PwdEdView pwdEd;

  @NonNull
  public final TextView skip;

  @NonNull
  public final LinearLayout sms;

  @NonNull
  public final EditText userName;

  private ActivityVpnLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout account, @NonNull LinearLayout accountContainer,
      @NonNull AppCompatButton btnAccountLogin, @NonNull AppCompatButton btnCode,
      @NonNull LinearLayout code, @NonNull EditText codeEd, @NonNull FrameLayout container,
      @NonNull TextView desc, @NonNull ShapeableImageView logo, @NonNull LinearLayout pwd,
      @NonNull PwdEdView pwdEd, @NonNull TextView skip, @NonNull LinearLayout sms,
      @NonNull EditText userName) {
    this.rootView = rootView;
    this.account = account;
    this.accountContainer = accountContainer;
    this.btnAccountLogin = btnAccountLogin;
    this.btnCode = btnCode;
    this.code = code;
    this.codeEd = codeEd;
    this.container = container;
    this.desc = desc;
    this.logo = logo;
    this.pwd = pwd;
    this.pwdEd = pwdEd;
    this.skip = skip;
    this.sms = sms;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVpnLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the returned root unattached, with no layout parameters taken
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVpnLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent, when given, only shapes the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_vpn_login, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is invoked on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVpnLoginBinding bind(@NonNull View rootView) {
    int id;
    // The fourteen lookups run in field order inside this labeled block. The first null jumps past
    // the constructor call with id still holding that lookup's ID, and the remaining IDs are not
    // searched.
    missingId: {
      id = R.id.account;
      LinearLayout account = rootView.findViewById(id);
      if (account == null) {
        break missingId;
      }

      id = R.id.account_container;
      LinearLayout accountContainer = rootView.findViewById(id);
      if (accountContainer == null) {
        break missingId;
      }

      id = R.id.btn_account_login;
      AppCompatButton btnAccountLogin = rootView.findViewById(id);
      if (btnAccountLogin == null) {
        break missingId;
      }

      id = R.id.btn_code;
      AppCompatButton btnCode = rootView.findViewById(id);
      if (btnCode == null) {
        break missingId;
      }

      id = R.id.code;
      LinearLayout code = rootView.findViewById(id);
      if (code == null) {
        break missingId;
      }

      id = R.id.code_ed;
      EditText codeEd = rootView.findViewById(id);
      if (codeEd == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.logo;
      ShapeableImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.pwd;
      LinearLayout pwd = rootView.findViewById(id);
      if (pwd == null) {
        break missingId;
      }

      id = R.id.pwdEd;
      // Assigning to PwdEdView casts the found view, so a view with this ID but another class
      // throws ClassCastException instead of breaking out.
      PwdEdView pwdEd = rootView.findViewById(id);
      if (pwdEd == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = rootView.findViewById(id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.sms;
      LinearLayout sms = rootView.findViewById(id);
      if (sms == null) {
        break missingId;
      }

      id = R.id.userName;
      EditText userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // This is reached only when all fourteen lookups succeeded. The root itself must be a
      // ConstraintLayout for the cast to hold.
      return new ActivityVpnLoginBinding((ConstraintLayout) rootView, account, accountContainer,
          btnAccountLogin, btnCode, code, codeEd, container, desc, logo, pwd, pwdEd, skip, sms,
          userName);
    }
    // getResourceName turns the numeric ID into its full package:id/entry name, so a tree missing
    // userName yields a message ending in id/userName.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException that carries that name, rather than as a
    // null field in the holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
