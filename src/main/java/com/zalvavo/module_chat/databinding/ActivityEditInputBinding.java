/*
 * Wraps the tree inflated from R.layout.activity_edit_input: a LinearLayout root plus nine
 * required child views, each exposed as a public final field. Both inflate overloads funnel into
 * bind. bind finds each child by ID in a fixed order, then either builds the binding or throws,
 * naming the first ID it could not find. The fields are set once in the private constructor, so a
 * binding keeps pointing at the views of the one tree it was built from.
 */
package com.zalvavo.module_chat.databinding;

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
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_chat.R;

public final class ActivityEditInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cslParent;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  private ActivityEditInputBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cslParent, @NonNull EditText etInput,
      @NonNull FrameLayout flTitle, @NonNull ImageView ivBack, @NonNull ImageView ivClear,
      @NonNull TextView tvCancel, @NonNull TextView tvCount, @NonNull TextView tvSave,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cslParent = cslParent;
    this.etInput = etInput;
    this.flTitle = flTitle;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.tvCancel = tvCancel;
    this.tvCount = tvCount;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached
    // until the caller adds it, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. LayoutInflater returns the parent, not the new view, when
    // it attaches, so attaching by hand below keeps bind working on the inflated root. With
    // attachToParent false, the parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_edit_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the ID that was not
      // found. For example, if csl_parent is present but et_input is absent, the block exits with
      // id = R.id.et_input.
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

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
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

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityEditInputBinding((LinearLayout) rootView, cslParent, etInput, flTitle,
          ivBack, ivClear, tvCancel, tvCount, tvSave, tvTitle);
    }
    // getResourceName turns the int ID into its full resource name, ending in id/et_input in the
    // example above, so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
