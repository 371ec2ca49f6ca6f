/*
 * Binds the single-message forward dialog layout: a FrameLayout root and eleven child views. These
 * include the clSinglePerson ConstraintLayout, the flContent and flIn FrameLayouts, the ivHead
 * RoundedImageView, two ImageViews, the rvMultiPerson RecyclerView and four TextViews. inflate
 * loads the layout and passes its root to bind, which searches for each child by id in a fixed
 * order. The binding is created only when all eleven are found. The first missing view ends the
 * search and is named in the thrown exception. Every field is final and set once by the private
 * constructor.
 */
package com.zalvavo.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_chat.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class LayoutSingleMessageForwardDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clSinglePerson;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final FrameLayout flIn;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final ImageView ivOther;

  @NonNull
  public final ImageView ivText;

  @NonNull
  public final RecyclerView rvMultiPerson;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  /**
   * Takes the root and all eleven children in the same order as the fields. Only bind calls it,
   * after every lookup has succeeded.
   */
  private LayoutSingleMessageForwardDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clSinglePerson, @NonNull FrameLayout flContent,
      @NonNull FrameLayout flIn, @NonNull RoundedImageView ivHead, @NonNull ImageView ivOther,
      @NonNull ImageView ivText, @NonNull RecyclerView rvMultiPerson, @NonNull TextView tvCancel,
      @NonNull TextView tvSure, @NonNull TextView tvTitle, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.clSinglePerson = clSinglePerson;
    this.flContent = flContent;
    this.flIn = flIn;
    this.ivHead = ivHead;
    this.ivOther = ivOther;
    this.ivText = ivText;
    this.rvMultiPerson = rvMultiPerson;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSingleMessageForwardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSingleMessageForwardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the view is added by addView below instead. A
    // true flag with a null parent therefore throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_single_message_forward_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSingleMessageForwardDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order of the constructor's parameters. When several views are missing,
      // the first one in this order is reported: with fl_in and tv_title both absent, the error
      // names fl_in.
      id = R.id.cl_single_person;
      ConstraintLayout clSinglePerson = rootView.findViewById(id);
      if (clSinglePerson == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.fl_in;
      FrameLayout flIn = rootView.findViewById(id);
      if (flIn == null) {
        break missingId;
      }

      id = R.id.iv_head;
      RoundedImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_other;
      ImageView ivOther = rootView.findViewById(id);
      if (ivOther == null) {
        break missingId;
      }

      id = R.id.iv_text;
      ImageView ivText = rootView.findViewById(id);
      if (ivText == null) {
        break missingId;
      }

      id = R.id.rv_multi_person;
      RecyclerView rvMultiPerson = rootView.findViewById(id);
      if (rvMultiPerson == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The FrameLayout cast runs last, so a root of another type throws ClassCastException only
      // after all eleven views were found.
      return new LayoutSingleMessageForwardDialogBinding((FrameLayout) rootView, clSinglePerson,
          flContent, flIn, ivHead, ivOther, ivText, rvMultiPerson, tvCancel, tvSure, tvTitle,
          tvUserName);
    }
    // id holds the last value assigned before the break, which is the id of the view that was
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
