/*
 * Holds typed references to the views of the activity_change_pwd layout, so callers do not repeat
 * lookups. A caller can inflate the layout through either inflate method, and both end in bind. A
 * caller can also pass an already inflated tree straight to bind. bind looks up all nine child
 * views and builds the instance only when each one is found. A missing view ends in a
 * NullPointerException that names its resource. Every field is final, so once built the object
 * never changes, and getRoot returns the view the tree was bound from.
 */
package com.zalvavo.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_comm.widget.CommTitleView;
import com.zalvavo.module_login.R;

public final class ActivityChangePwdBinding implements ViewBinding {
  /**
   * Top view of the inflated tree. It is kept private, exposed only through getRoot, and is the
   * same object that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnChange;

  @NonNull
  public final TextView codeTitle;

  @NonNull
  public final TextView desc;

  @NonNull
  public final EditText edPwdOne;

  @NonNull
  public final EditText edPwdTwo;

  @NonNull
  public final TextView errorTip;

  @NonNull
  public final LinearLayout pwdOne;

  @NonNull
  public final LinearLayout pwdTwo;

  @NonNull
  public final CommTitleView titleBar;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivityChangePwdBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnChange,
      @NonNull TextView codeTitle, @NonNull TextView desc, @NonNull EditText edPwdOne,
      @NonNull EditText edPwdTwo, @NonNull TextView errorTip, @NonNull LinearLayout pwdOne,
      @NonNull LinearLayout pwdTwo, @NonNull CommTitleView titleBar) {
    this.rootView = rootView;
    this.btnChange = btnChange;
    this.codeTitle = codeTitle;
    this.desc = desc;
    this.edPwdOne = edPwdOne;
    this.edPwdTwo = edPwdTwo;
    this.errorTip = errorTip;
    this.pwdOne = pwdOne;
    this.pwdTwo = pwdTwo;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, because attaching is always false here and done
    // separately below. This way the inflater returns the layout's own root rather than the
    // parent, and bind searches the right tree.
    View root = inflater.inflate(R.layout.activity_change_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePwdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the missing view.
    int id;
    // Lookups run in field order, so when several views are missing only the first one reached is
    // reported. For example, with both desc and error_tip absent, the message names desc.
    missingId: {
      id = R.id.btn_change;
      AppCompatButton btnChange = rootView.findViewById(id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.code_title;
      TextView codeTitle = rootView.findViewById(id);
      if (codeTitle == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.ed_pwd_one;
      EditText edPwdOne = rootView.findViewById(id);
      if (edPwdOne == null) {
        break missingId;
      }

      id = R.id.ed_pwd_two;
      EditText edPwdTwo = rootView.findViewById(id);
      if (edPwdTwo == null) {
        break missingId;
      }

      id = R.id.error_tip;
      TextView errorTip = rootView.findViewById(id);
      if (errorTip == null) {
        break missingId;
      }

      id = R.id.pwd_one;
      LinearLayout pwdOne = rootView.findViewById(id);
      if (pwdOne == null) {
        break missingId;
      }

      id = R.id.pwd_two;
      LinearLayout pwdTwo = rootView.findViewById(id);
      if (pwdTwo == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CommTitleView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here even when all children were found.
      return new ActivityChangePwdBinding((LinearLayout) rootView, btnChange, codeTitle, desc,
          edPwdOne, edPwdTwo, errorTip, pwdOne, pwdTwo, titleBar);
    }
    // Reached only through a break, while id still holds the resource of the view that was null.
    // getResourceName turns it into the full package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
