/*
 * Holds typed references to the eleven views of the login_activity_forget_pwd layout. Both inflate
 * overloads lead into bind, which looks up each view by id in a fixed order and builds the holder
 * only when all of them are found. The first missing id stops the search and is reported by
 * resource name in a NullPointerException, so later views are never checked. The root is cast to
 * ConstraintLayout, so getRoot returns that exact type.
 */
package com.zalvavo.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_comm.widget.CommTitleView;
import com.zalvavo.module_comm.widget.PwdEdView;
import com.zalvavo.module_login.R;
import com.zalvavo.module_login.code.CodeView;

public final class LoginActivityForgetPwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommTitleView actionBar;

  @NonNull
  public final AppCompatButton btnChange;

  @NonNull
  public final CodeView code;

  @NonNull
  public final TextView desc;

  @NonNull
  public final FrameLayout line;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final TextView phoneNum;

  @NonNull
  public final PwdEdView pwdOne;

  @NonNull
  public final PwdEdView pwdTwo;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView userCode;

  /**
   * Private, so instances come only from bind, which has already checked every view for null.
   */
  private LoginActivityForgetPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommTitleView actionBar, @NonNull AppCompatButton btnChange, @NonNull CodeView code,
      @NonNull TextView desc, @NonNull FrameLayout line, @NonNull TextView phoneLabel,
      @NonNull TextView phoneNum, @NonNull PwdEdView pwdOne, @NonNull PwdEdView pwdTwo,
      @NonNull TextView time, @NonNull TextView userCode) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btnChange = btnChange;
    this.code = code;
    this.desc = desc;
    this.line = line;
    this.phoneLabel = phoneLabel;
    this.phoneNum = phoneNum;
    this.pwdOne = pwdOne;
    this.pwdTwo = pwdTwo;
    this.time = time;
    this.userCode = userCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is this layout's own root; attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.login_activity_forget_pwd, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityForgetPwdBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in declaration order; if both btn_change and time were absent, only btn_change
      // would be named in the exception.
      id = R.id.actionBar;
      CommTitleView actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.btn_change;
      AppCompatButton btnChange = rootView.findViewById(id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.code;
      // findViewById's generic result is assigned straight to CodeView, so a view with this id but
      // of another type fails with ClassCastException.
      CodeView code = rootView.findViewById(id);
      if (code == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.line;
      FrameLayout line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.phone_label;
      TextView phoneLabel = rootView.findViewById(id);
      if (phoneLabel == null) {
        break missingId;
      }

      id = R.id.phoneNum;
      TextView phoneNum = rootView.findViewById(id);
      if (phoneNum == null) {
        break missingId;
      }

      id = R.id.pwd_one;
      PwdEdView pwdOne = rootView.findViewById(id);
      if (pwdOne == null) {
        break missingId;
      }

      id = R.id.pwd_two;
      PwdEdView pwdTwo = rootView.findViewById(id);
      if (pwdTwo == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.user_code;
      TextView userCode = rootView.findViewById(id);
      if (userCode == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast fails if the root view is not a
      // ConstraintLayout.
      return new LoginActivityForgetPwdBinding((ConstraintLayout) rootView, actionBar, btnChange,
          code, desc, line, phoneLabel, phoneNum, pwdOne, pwdTwo, time, userCode);
    }
    // id still holds the last id tried, the one that came back null, and is turned into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
