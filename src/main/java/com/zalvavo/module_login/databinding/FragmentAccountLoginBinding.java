/*
 * Binds the fragment_account_login layout: a ConstraintLayout root with fourteen child views.
 * Among them are an EditText and a PwdEdView, two AppCompatButtons, a CheckBox, a
 * ShapeableImageView, four TextViews and four LinearLayouts. An instance is created only by bind,
 * reached either directly on an existing tree or through the inflate overloads, which inflate
 * without attaching, optionally add the root to the parent, then delegate. bind looks up every
 * child by id in a fixed order and returns the binding once all are present. The first missing one
 * stops the lookups and raises a NullPointerException naming it. After construction every
 * reference is final and non-null.
 */
package com.zalvavo.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_comm.widget.PwdEdView;
import com.zalvavo.module_login.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentAccountLoginBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout account;

  @NonNull
  public final AppCompatButton btnAccountLogin;

  @NonNull
  public final AppCompatButton btnPhoneLogin;

  @NonNull
  public final CheckBox cb;

  @NonNull
  public final LinearLayout cbContainer;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView forgetPwd;

  @NonNull
  public final LinearLayout lineTip;

  @NonNull
  public final ShapeableImageView logo;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final LinearLayout pwd;

  @NonNull
  public final PwdEdView pwdEd;

  @NonNull
  public final EditText userName;

  @NonNull
  public final TextView vpn;

  /**
   * Takes the root plus each child in the order bind finds them; private so no caller can pass
   * unchecked nulls.
   */
  private FragmentAccountLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout account, @NonNull AppCompatButton btnAccountLogin,
      @NonNull AppCompatButton btnPhoneLogin, @NonNull CheckBox cb,
      @NonNull LinearLayout cbContainer, @NonNull TextView desc, @NonNull TextView forgetPwd,
      @NonNull LinearLayout lineTip, @NonNull ShapeableImageView logo, @NonNull TextView privacy,
      @NonNull LinearLayout pwd, @NonNull PwdEdView pwdEd, @NonNull EditText userName,
      @NonNull TextView vpn) {
    this.rootView = rootView;
    this.account = account;
    this.btnAccountLogin = btnAccountLogin;
    this.btnPhoneLogin = btnPhoneLogin;
    this.cb = cb;
    this.cbContainer = cbContainer;
    this.desc = desc;
    this.forgetPwd = forgetPwd;
    this.lineTip = lineTip;
    this.logo = logo;
    this.privacy = privacy;
    this.pwd = pwd;
    this.pwdEd = pwdEd;
    this.userName = userName;
    this.vpn = vpn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root gets no parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below so the inflater always returns the layout's own root,
    // which bind needs in order to search its children.
    View root = inflater.inflate(R.layout.fragment_account_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the missing view.
    int id;
    // The fourteen lookups run from account to vpn, and each writes id before searching, so a
    // break leaves id pointing at the view that was not found. For example, with forget_pwd
    // missing, account through desc succeed and the exception names forget_pwd, even if userName
    // is also absent.
    missingId: {
      id = R.id.account;
      LinearLayout account = rootView.findViewById(id);
      if (account == null) {
        break missingId;
      }

      id = R.id.btn_account_login;
      AppCompatButton btnAccountLogin = rootView.findViewById(id);
      if (btnAccountLogin == null) {
        break missingId;
      }

      id = R.id.btn_phone_login;
      AppCompatButton btnPhoneLogin = rootView.findViewById(id);
      if (btnPhoneLogin == null) {
        break missingId;
      }

      id = R.id.cb;
      CheckBox cb = rootView.findViewById(id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.cb_container;
      LinearLayout cbContainer = rootView.findViewById(id);
      if (cbContainer == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.forget_pwd;
      TextView forgetPwd = rootView.findViewById(id);
      if (forgetPwd == null) {
        break missingId;
      }

      id = R.id.line_tip;
      LinearLayout lineTip = rootView.findViewById(id);
      if (lineTip == null) {
        break missingId;
      }

      id = R.id.logo;
      ShapeableImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = rootView.findViewById(id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.pwd;
      LinearLayout pwd = rootView.findViewById(id);
      if (pwd == null) {
        break missingId;
      }

      id = R.id.pwdEd;
      PwdEdView pwdEd = rootView.findViewById(id);
      if (pwdEd == null) {
        break missingId;
      }

      id = R.id.userName;
      EditText userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.vpn;
      TextView vpn = rootView.findViewById(id);
      if (vpn == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast requires the layout root to be
      // a ConstraintLayout.
      return new FragmentAccountLoginBinding((ConstraintLayout) rootView, account,
          btnAccountLogin, btnPhoneLogin, cb, cbContainer, desc, forgetPwd, lineTip, logo, privacy,
          pwd, pwdEd, userName, vpn);
    }
    // getResourceName gives the package-qualified name of the failing id, so the message points at
    // the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
