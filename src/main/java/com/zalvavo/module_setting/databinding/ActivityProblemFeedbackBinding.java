/*
 * Holds typed references to the views of the problem feedback layout, so callers use fields
 * instead of repeated id lookups. Both inflate overloads inflate the layout and pass its root to
 * bind. bind can also be called directly on a view that is already inflated. It looks up eleven
 * required ids in a fixed order and builds the instance only when every one is found. All fields
 * are final and set once in the private constructor, so a binding always points at the view tree
 * it was built from.
 */
package com.zalvavo.module_setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_setting.R;

public final class ActivityProblemFeedbackBinding implements ViewBinding {
  /**
   * This is the view handed to bind, and getRoot returns it. bind casts it to LinearLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final ConstraintLayout cslParent;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCount;

  private ActivityProblemFeedbackBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSave,
      @NonNull ConstraintLayout cslParent, @NonNull EditText etInput,
      @NonNull FrameLayout flTitle, @NonNull ImageView iv1, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvContent, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvCancel, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.cslParent = cslParent;
    this.etInput = etInput;
    this.flTitle = flTitle;
    this.iv1 = iv1;
    this.ivBack = ivBack;
    this.rvContent = rvContent;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvCancel = tvCancel;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProblemFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProblemFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done below instead. Asking inflate to
    // attach would make it return the parent, so bind would no longer receive the inflated root. A
    // non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_problem_feedback, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProblemFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its id can be reported.
    int id;
    missingId: {
      id = R.id.btn_save;
      // findViewById searches rootView and its descendants and casts the match to the declared
      // type. A view with this id but another class therefore fails with ClassCastException
      // instead of reaching the null check.
      TextView btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.csl_parent;
      ConstraintLayout cslParent = rootView.findViewById(id);
      if (cslParent == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.fl_title;
      FrameLayout flTitle = rootView.findViewById(id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivityProblemFeedbackBinding((LinearLayout) rootView, btnSave, cslParent,
          etInput, flTitle, iv1, ivBack, rvContent, tv1, tv2, tvCancel, tvCount);
    }
    // id still holds the lookup that failed. For example, if btn_save is found but csl_parent is
    // not, the block is left there and the message names csl_parent as a resource name of the form
    // package:id/csl_parent. Views later in the order are never checked, so only the first missing
    // one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
