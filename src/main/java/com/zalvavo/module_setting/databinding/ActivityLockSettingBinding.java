/*
 * Gives typed access to the twelve views of the activity_lock_setting layout under a LinearLayout
 * root: a title bar, two Switch widgets, four text views and five LinearLayout rows. inflate
 * builds the tree and passes its root to bind, which looks up each id in turn and either
 * constructs the binding or throws, naming the first missing id. Once built, the binding's fields
 * never change, and it takes no part in what the switches or rows do.
 */
package com.zalvavo.module_setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_comm.widget.CommTitleView;
import com.zalvavo.module_setting.R;

public final class ActivityLockSettingBinding implements ViewBinding {

  private final LinearLayout rootView;

  public final CommTitleView actionBar;

  public final LinearLayout cache;

  /**
   * Both Switch fields are android.widget.Switch, so the layout must use that class or a subclass
   * for these ids.
   */
  public final Switch fingerSwicth;

  public final TextView fingerTip;

  public final LinearLayout lock;

  public final LinearLayout lockFinger;

  public final LinearLayout numContainer;

  public final TextView numValue;

  public final TextView numberTip;

  public final Switch swicth;

  public final TextView time;

  public final LinearLayout version;

  /**
   * Each argument is stored unchecked; null checks happen only in bind, which is why the
   * constructor stays private.
   */
  private ActivityLockSettingBinding(LinearLayout rootView, CommTitleView actionBar,
      LinearLayout cache, Switch fingerSwicth, TextView fingerTip, LinearLayout lock,
      LinearLayout lockFinger, LinearLayout numContainer, TextView numValue, TextView numberTip,
      Switch swicth, TextView time, LinearLayout version) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.cache = cache;
    this.fingerSwicth = fingerSwicth;
    this.fingerTip = fingerTip;
    this.lock = lock;
    this.lockFinger = lockFinger;
    this.numContainer = numContainer;
    this.numValue = numValue;
    this.numberTip = numberTip;
    this.swicth = swicth;
    this.time = time;
    this.version = version;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout so callers can use the root without a
   * cast.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityLockSettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLockSettingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root comes back from inflate unattached, so bind sees the layout's own root whether or
    // not parent is given.
    View root = inflater.inflate(R.layout.activity_lock_setting, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLockSettingBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.action_bar;
      CommTitleView actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.cache;
      LinearLayout cache = rootView.findViewById(id);
      if (cache == null) {
        break missingId;
      }

      // Ids are checked in order of name, starting with action_bar, so if both finger_swicth and
      // swicth are missing, the message names finger_swicth.
      id = R.id.finger_swicth;
      Switch fingerSwicth = rootView.findViewById(id);
      if (fingerSwicth == null) {
        break missingId;
      }

      id = R.id.finger_tip;
      TextView fingerTip = rootView.findViewById(id);
      if (fingerTip == null) {
        break missingId;
      }

      id = R.id.lock;
      LinearLayout lock = rootView.findViewById(id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.lock_finger;
      LinearLayout lockFinger = rootView.findViewById(id);
      if (lockFinger == null) {
        break missingId;
      }

      id = R.id.num_container;
      LinearLayout numContainer = rootView.findViewById(id);
      if (numContainer == null) {
        break missingId;
      }

      id = R.id.numValue;
      TextView numValue = rootView.findViewById(id);
      if (numValue == null) {
        break missingId;
      }

      id = R.id.number_tip;
      TextView numberTip = rootView.findViewById(id);
      if (numberTip == null) {
        break missingId;
      }

      id = R.id.swicth;
      Switch swicth = rootView.findViewById(id);
      if (swicth == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.version;
      LinearLayout version = rootView.findViewById(id);
      if (version == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException here
      // even after all twelve views were found.
      return new ActivityLockSettingBinding((LinearLayout) rootView, actionBar, cache, fingerSwicth,
          fingerTip, lock, lockFinger, numContainer, numValue, numberTip, swicth, time, version);
    }
    // The name comes from the resources of rootView, so the message shows the entry name rather
    // than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
