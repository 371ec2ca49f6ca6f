/*
 * Gives typed access to the views of the layout_send_task_dialog layout: its containers, two
 * EditText inputs, a type RadioGroup with two RadioButtons, a NestedScrollView, a ViewPager2 and
 * several text and image views. The two inflate overloads create the tree from the layout and hand
 * its root to bind. bind resolves twenty-four child ids one after another and builds the object
 * only when all of them exist. Besides these view references, the instance keeps only the root
 * returned by getRoot, so reading inputs and wiring listeners is left to the code that holds the
 * binding.
 */
package com.zalvavo.module_comm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zalvavo.module_comm.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutSendTaskDialogBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot. Its ConstraintLayout type matches the
   * cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is the view found by bind under the R.id with the matching snake_case
   * name. All are non-null once an instance exists, because a failed lookup throws instead.
   */
  @NonNull
  public final ConstraintLayout clInput;

  @NonNull
  public final ConstraintLayout clToUser;

  @NonNull
  public final ConstraintLayout cslContent;

  /**
   * The two EditText fields are the form's text inputs. Callers read their current text directly,
   * as the binding copies nothing out of them.
   */
  @NonNull
  public final EditText etDescription;

  @NonNull
  public final EditText etLocation;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final LinearLayout llMention;

  @NonNull
  public final LinearLayout llPerson;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final NestedScrollView nsvContent;

  /**
   * Both radio buttons are kept as fields next to rgType, so a caller can read or set either
   * button directly as well as the group's checked state.
   */
  @NonNull
  public final RadioButton rbSafetyHazard;

  @NonNull
  public final RadioButton rbSafetyQualityProblem;

  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvMention;

  @NonNull
  public final TextView tvSelectPerson;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View vLine1;

  /**
   * A ViewPager2 has no pages until a caller gives it an adapter, and this class sets none.
   */
  @NonNull
  public final ViewPager2 vpPicView;

  /**
   * Private, so instances come only from bind, after every reference has been checked for null.
   */
  private LayoutSendTaskDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInput, @NonNull ConstraintLayout clToUser,
      @NonNull ConstraintLayout cslContent, @NonNull EditText etDescription,
      @NonNull EditText etLocation, @NonNull ImageView ivClose, @NonNull CircleImageView ivHead,
      @NonNull LinearLayout llIndicator, @NonNull LinearLayout llMention,
      @NonNull LinearLayout llPerson, @NonNull LinearLayout llType,
      @NonNull NestedScrollView nsvContent, @NonNull RadioButton rbSafetyHazard,
      @NonNull RadioButton rbSafetyQualityProblem, @NonNull RadioGroup rgType,
      @NonNull TextView tvCancel, @NonNull TextView tvDetail, @NonNull TextView tvMention,
      @NonNull TextView tvSelectPerson, @NonNull TextView tvSure, @NonNull TextView tvTips,
      @NonNull TextView tvUserName, @NonNull View vLine1, @NonNull ViewPager2 vpPicView) {
    this.rootView = rootView;
    this.clInput = clInput;
    this.clToUser = clToUser;
    this.cslContent = cslContent;
    this.etDescription = etDescription;
    this.etLocation = etLocation;
    this.ivClose = ivClose;
    this.ivHead = ivHead;
    this.llIndicator = llIndicator;
    this.llMention = llMention;
    this.llPerson = llPerson;
    this.llType = llType;
    this.nsvContent = nsvContent;
    this.rbSafetyHazard = rbSafetyHazard;
    this.rbSafetyQualityProblem = rbSafetyQualityProblem;
    this.rgType = rgType;
    this.tvCancel = tvCancel;
    this.tvDetail = tvDetail;
    this.tvMention = tvMention;
    this.tvSelectPerson = tvSelectPerson;
    this.tvSure = tvSure;
    this.tvTips = tvTips;
    this.tvUserName = tvUserName;
    this.vLine1 = vLine1;
    this.vpPicView = vpPicView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSendTaskDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and attaches nothing. The root's layout_ attributes therefore have
    // no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSendTaskDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only the layout params. attachToRoot is false because true would make
    // inflate return the parent, not the root that bind expects.
    View root = inflater.inflate(R.layout.layout_send_task_dialog, parent, false);
    // Attaching happens here instead, so attachToParent true requires a non-null parent, which
    // addView dereferences.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSendTaskDialogBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so it names the failing view when control breaks out of the
    // labeled block.
    int id;
    // Lookups run in the order listed and stop at the first one that returns null. Later views are
    // never searched, so one error names only one missing id.
    missingId: {
      id = R.id.cl_input;
      ConstraintLayout clInput = rootView.findViewById(id);
      if (clInput == null) {
        break missingId;
      }

      id = R.id.cl_to_user;
      ConstraintLayout clToUser = rootView.findViewById(id);
      if (clToUser == null) {
        break missingId;
      }

      id = R.id.csl_content;
      ConstraintLayout cslContent = rootView.findViewById(id);
      if (cslContent == null) {
        break missingId;
      }

      id = R.id.et_description;
      EditText etDescription = rootView.findViewById(id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.et_location;
      EditText etLocation = rootView.findViewById(id);
      if (etLocation == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CircleImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_indicator;
      LinearLayout llIndicator = rootView.findViewById(id);
      if (llIndicator == null) {
        break missingId;
      }

      id = R.id.ll_mention;
      LinearLayout llMention = rootView.findViewById(id);
      if (llMention == null) {
        break missingId;
      }

      id = R.id.ll_person;
      LinearLayout llPerson = rootView.findViewById(id);
      if (llPerson == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = rootView.findViewById(id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.nsv_content;
      NestedScrollView nsvContent = rootView.findViewById(id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.rb_safety_hazard;
      RadioButton rbSafetyHazard = rootView.findViewById(id);
      if (rbSafetyHazard == null) {
        break missingId;
      }

      id = R.id.rb_safety_quality_problem;
      RadioButton rbSafetyQualityProblem = rootView.findViewById(id);
      if (rbSafetyQualityProblem == null) {
        break missingId;
      }

      id = R.id.rg_type;
      RadioGroup rgType = rootView.findViewById(id);
      if (rgType == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_mention;
      TextView tvMention = rootView.findViewById(id);
      if (tvMention == null) {
        break missingId;
      }

      id = R.id.tv_select_person;
      TextView tvSelectPerson = rootView.findViewById(id);
      if (tvSelectPerson == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.v_line1;
      View vLine1 = rootView.findViewById(id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.vp_pic_view;
      ViewPager2 vpPicView = rootView.findViewById(id);
      if (vpPicView == null) {
        break missingId;
      }

      // Runs only when all twenty-four views were found. Casting the root throws
      // ClassCastException when the given view is not a ConstraintLayout.
      return new LayoutSendTaskDialogBinding((ConstraintLayout) rootView, clInput, clToUser,
          cslContent, etDescription, etLocation, ivClose, ivHead, llIndicator, llMention, llPerson,
          llType, nsvContent, rbSafetyHazard, rbSafetyQualityProblem, rgType, tvCancel, tvDetail,
          tvMention, tvSelectPerson, tvSure, tvTips, tvUserName, vLine1, vpPicView);
    }
    // For example, if the layout lacks vp_pic_view, the twenty-three earlier lookups pass and id
    // is R.id.vp_pic_view. The message then ends with the resource name package:id/vp_pic_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
