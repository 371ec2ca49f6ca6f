/*
 * Collects the eight views of the activity_lock_num layout, including a LockNumView and a
 * RecyclerView, behind typed fields on a ConstraintLayout root. inflate produces the view tree and
 * hands its root to bind, which finds each view by id and throws as soon as one is absent, so
 * every field of a returned binding is non-null. Fields are final and are set only by the private
 * constructor.
 */
package com.zalvavo.module_setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_setting.R;
import com.zalvavo.module_setting.lock.LockNumView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityLockNumBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final TextView cancelFinger;

  public final TextView finger;

  public final TextView forgetNum;

  public final ShapeableImageView logo;

  /**
   * The view with id num_view must be a LockNumView or a subclass for bind to succeed.
   */
  public final LockNumView numView;

  public final ConstraintLayout preview;

  public final RecyclerView rv;

  public final TextView title;

  private ActivityLockNumBinding(ConstraintLayout rootView, TextView cancelFinger, TextView finger,
      TextView forgetNum, ShapeableImageView logo, LockNumView numView, ConstraintLayout preview,
      RecyclerView rv, TextView title) {
    this.rootView = rootView;
    this.cancelFinger = cancelFinger;
    this.finger = finger;
    this.forgetNum = forgetNum;
    this.logo = logo;
    this.numView = numView;
    this.preview = preview;
    this.rv = rv;
    this.title = title;
  }

  /**
   * getRoot narrows the ViewBinding return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityLockNumBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLockNumBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached and attaching afterward means the same root view reaches bind whether
    // or not it was added to parent.
    View root = inflater.inflate(R.layout.activity_lock_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLockNumBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // The first null lookup leaves the labeled block with id still holding that view's id.
      id = R.id.cancel_finger;
      TextView cancelFinger = rootView.findViewById(id);
      if (cancelFinger == null) {
        break missingId;
      }

      id = R.id.finger;
      TextView finger = rootView.findViewById(id);
      if (finger == null) {
        break missingId;
      }

      id = R.id.forget_num;
      TextView forgetNum = rootView.findViewById(id);
      if (forgetNum == null) {
        break missingId;
      }

      id = R.id.logo;
      ShapeableImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.num_view;
      // The assignment casts findViewById's generic result to LockNumView, so a view of another
      // class under num_view throws ClassCastException here instead of the NullPointerException
      // below.
      LockNumView numView = rootView.findViewById(id);
      if (numView == null) {
        break missingId;
      }

      id = R.id.preview;
      ConstraintLayout preview = rootView.findViewById(id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root cast requires activity_lock_num to have a ConstraintLayout at its top.
      return new ActivityLockNumBinding((ConstraintLayout) rootView, cancelFinger, finger,
          forgetNum, logo, numView, preview, rv, title);
    }
    // Example: if forget_num is absent, the three lookups before it succeeded, id equals
    // R.id.forget_num, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
