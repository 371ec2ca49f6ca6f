/*
 * Binds the fragment_phone_login layout, holding its ConstraintLayout root and twelve child views,
 * including a ClearEditView, two AppCompatButtons, a CheckBox and a ShapeableImageView. Callers
 * either inflate through one of the inflate overloads, which end by calling bind, or call bind on
 * a tree they already have. bind finds each child by id and builds the binding only when none is
 * missing. Otherwise it throws a NullPointerException whose message carries the resource name of
 * the first absent view. All its fields are final, so the view references never change after
 * construction.
 */
package com.zalvavo.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_comm.widget.ClearEditView;
import com.zalvavo.module_login.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentPhoneLoginBinding implements ViewBinding {
  /**
   * Kept private; getRoot is its only accessor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAccountLogin;

  @NonNull
  public final AppCompatButton btnPhoneLogin;

  @NonNull
  public final CheckBox cb;

  @NonNull
  public final LinearLayout cbContainer;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView desc;

  @NonNull
  public final LinearLayout lineTip;

  @NonNull
  public final ShapeableImageView logo;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final ClearEditView phoneNum;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final TextView vpn;

  /**
   * Private constructor; bind is the only caller and passes views already checked against null.
   */
  private FragmentPhoneLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAccountLogin, @NonNull AppCompatButton btnPhoneLogin,
      @NonNull CheckBox cb, @NonNull LinearLayout cbContainer, @NonNull LinearLayout content,
      @NonNull TextView desc, @NonNull LinearLayout lineTip, @NonNull ShapeableImageView logo,
      @NonNull TextView phoneLabel, @NonNull ClearEditView phoneNum, @NonNull TextView privacy,
      @NonNull TextView vpn) {
    this.rootView = rootView;
    this.btnAccountLogin = btnAccountLogin;
    this.btnPhoneLogin = btnPhoneLogin;
    this.cb = cb;
    this.cbContainer = cbContainer;
    this.content = content;
    this.desc = desc;
    this.lineTip = lineTip;
    this.logo = logo;
    this.phoneLabel = phoneLabel;
    this.phoneNum = phoneNum;
    this.privacy = privacy;
    this.vpn = vpn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving placement of getRoot to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent always false here, inflate returns the layout root itself. When a parent
    // is given, it only supplies layout params until the addView below.
    View root = inflater.inflate(R.layout.fragment_phone_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the missing view.
    int id;
    // The twelve lookups run in field order, and the first null breaks out with id still set to
    // that view's resource. For instance, if both content and phoneNum are missing, the message
    // names content because it is checked first.
    missingId: {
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

      id = R.id.phone_label;
      TextView phoneLabel = rootView.findViewById(id);
      if (phoneLabel == null) {
        break missingId;
      }

      id = R.id.phoneNum;
      ClearEditView phoneNum = rootView.findViewById(id);
      if (phoneNum == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = rootView.findViewById(id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.vpn;
      TextView vpn = rootView.findViewById(id);
      if (vpn == null) {
        break missingId;
      }

      // All twelve views were found; the cast needs the layout's root to be a ConstraintLayout, or
      // it throws ClassCastException.
      return new FragmentPhoneLoginBinding((ConstraintLayout) rootView, btnAccountLogin,
          btnPhoneLogin, cb, cbContainer, content, desc, lineTip, logo, phoneLabel, phoneNum,
          privacy, vpn);
    }
    // Only the break path gets here, so id is always the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
