/*
 * Holds typed references to the six views of the login_activity_forget_pwd_verify_phone layout.
 * inflate creates the layout detached and optionally adds it to the given parent. bind then
 * resolves each view by id in declaration order and stops at the first missing one with a
 * NullPointerException that names it. Only a full set of found views yields an instance, with the
 * root cast to ConstraintLayout.
 */
package com.zalvavo.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_comm.widget.ClearEditView;
import com.zalvavo.module_comm.widget.CommTitleView;
import com.zalvavo.module_login.R;

public final class LoginActivityForgetPwdVerifyPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommTitleView actionBar;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ClearEditView llPhoneNum;

  @NonNull
  public final TextView tvInputAccountBindPhoneTips;

  private LoginActivityForgetPwdVerifyPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommTitleView actionBar, @NonNull AppCompatButton btnNext,
      @NonNull LinearLayout content, @NonNull TextView desc, @NonNull ClearEditView llPhoneNum,
      @NonNull TextView tvInputAccountBindPhoneTips) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btnNext = btnNext;
    this.content = content;
    this.desc = desc;
    this.llPhoneNum = llPhoneNum;
    this.tvInputAccountBindPhoneTips = tvInputAccountBindPhoneTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityForgetPwdVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityForgetPwdVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the inflated root, which bind expects to be
    // the ConstraintLayout.
    View root = inflater.inflate(R.layout.login_activity_forget_pwd_verify_phone, parent, false);
    if (attachToParent) {
      // parent must be non-null here; a null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityForgetPwdVerifyPhoneBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each step records its id before the lookup, so the exit path below can report exactly
      // which view was not found.
      id = R.id.actionBar;
      CommTitleView actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.btn_next;
      AppCompatButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.ll_phone_num;
      ClearEditView llPhoneNum = rootView.findViewById(id);
      if (llPhoneNum == null) {
        break missingId;
      }

      id = R.id.tv_input_account_bind_phone_tips;
      TextView tvInputAccountBindPhoneTips = rootView.findViewById(id);
      if (tvInputAccountBindPhoneTips == null) {
        break missingId;
      }

      // Runs only once all six lookups return non-null; a root of another type throws
      // ClassCastException at this cast.
      return new LoginActivityForgetPwdVerifyPhoneBinding((ConstraintLayout) rootView, actionBar,
          btnNext, content, desc, llPhoneNum, tvInputAccountBindPhoneTips);
    }
    // Converts the failing id, for example the one for btn_next if that lookup returned null, into
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
