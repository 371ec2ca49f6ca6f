/*
 * Binds the twelve views of the activity_lock_pwd layout: a title bar, a check box, two text
 * views, four EditText fields named pwd1 to pwd4 and four plain View fields named dot1 to dot4.
 * Inflation always passes through bind, which stops at the first missing id and throws, so a
 * returned binding is complete. The class only stores references and holds no link between the pwd
 * and dot views, so any pairing of them is up to its users.
 */
package com.zalvavo.module_setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_comm.widget.CommTitleView;
import com.zalvavo.module_setting.R;

public final class ActivityLockPwdBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final CommTitleView actionBar;

  public final CheckBox btn;

  public final TextView desc;

  /**
   * dot1 to dot4 are typed only as View, so any view class with these ids passes bind, and callers
   * get no narrower type.
   */
  public final View dot1;

  public final View dot2;

  public final View dot3;

  public final View dot4;

  /**
   * pwd1 to pwd4 must each be an EditText or subclass, or the cast in bind throws
   * ClassCastException.
   */
  public final EditText pwd1;

  public final EditText pwd2;

  public final EditText pwd3;

  public final EditText pwd4;

  public final TextView titleTv;

  /**
   * Private, so instances come only from bind after all twelve views have been found.
   */
  private ActivityLockPwdBinding(ConstraintLayout rootView, CommTitleView actionBar, CheckBox btn,
      TextView desc, View dot1, View dot2, View dot3, View dot4, EditText pwd1, EditText pwd2,
      EditText pwd3, EditText pwd4, TextView titleTv) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btn = btn;
    this.desc = desc;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.dot4 = dot4;
    this.pwd1 = pwd1;
    this.pwd2 = pwd2;
    this.pwd3 = pwd3;
    this.pwd4 = pwd4;
    this.titleTv = titleTv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): no parent, nothing attached, and the root's
   * layout_ params are not applied.
   */
  public static ActivityLockPwdBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLockPwdBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's root; with true it would return
    // parent, which bind could not use.
    View root = inflater.inflate(R.layout.activity_lock_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLockPwdBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.action_bar;
      CommTitleView actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.btn;
      CheckBox btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      // The dots and then the pwd fields are looked up in ascending number order; if dot3 is
      // missing, dot1 and dot2 were found but the error names only dot3.
      id = R.id.dot1;
      View dot1 = rootView.findViewById(id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.dot2;
      View dot2 = rootView.findViewById(id);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.dot3;
      View dot3 = rootView.findViewById(id);
      if (dot3 == null) {
        break missingId;
      }

      id = R.id.dot4;
      View dot4 = rootView.findViewById(id);
      if (dot4 == null) {
        break missingId;
      }

      id = R.id.pwd1;
      EditText pwd1 = rootView.findViewById(id);
      if (pwd1 == null) {
        break missingId;
      }

      id = R.id.pwd2;
      EditText pwd2 = rootView.findViewById(id);
      if (pwd2 == null) {
        break missingId;
      }

      id = R.id.pwd3;
      EditText pwd3 = rootView.findViewById(id);
      if (pwd3 == null) {
        break missingId;
      }

      id = R.id.pwd4;
      EditText pwd4 = rootView.findViewById(id);
      if (pwd4 == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Reaching here means none of the twelve lookups was null; the root must be a
      // ConstraintLayout or the cast throws.
      return new ActivityLockPwdBinding((ConstraintLayout) rootView, actionBar, btn, desc, dot1,
          dot2, dot3, dot4, pwd1, pwd2, pwd3, pwd4, titleTv);
    }
    // getResourceName throws Resources.NotFoundException instead if id is not known to the
    // resources of rootView's context.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
