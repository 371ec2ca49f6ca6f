/*
 * Wraps the activity_chat_user_info layout, whose root is a ConstraintLayout, in a holder with 29
 * required, typed, final view fields. Either inflate overload builds the tree and passes its root
 * to bind, and bind can also take a root inflated by other means. bind resolves the 29 ids one
 * after another inside a labeled block, assigning each result to the declared field type, and only
 * when all are found does it cast the root and call the private constructor. The first id that
 * finds nothing ends the block, and the error path throws a NullPointerException whose message
 * names that id.
 */
package com.zalvavo.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_chat.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityChatUserInfoBinding implements ViewBinding {
  /**
   * Unlike the fields below, this is the root itself, not a looked-up child, so its
   * ConstraintLayout type comes from the cast in bind rather than from an id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView civAvatar;

  /**
   * A second ConstraintLayout, distinct from rootView, found by the id csl_normal somewhere inside
   * the tree.
   */
  @NonNull
  public final ConstraintLayout cslNormal;

  @NonNull
  public final FrameLayout flChat;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivPostMore;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llDepart;

  @NonNull
  public final LinearLayout llMainPost;

  @NonNull
  public final LinearLayout llPostCalendar;

  @NonNull
  public final LinearLayout llSecondPost;

  @NonNull
  public final RelativeLayout rlAvatar;

  /**
   * Holds a RecyclerView; bind finds it but sets no adapter or layout manager, so those are left
   * to the code that uses the holder.
   */
  @NonNull
  public final RecyclerView rvSecondPost;

  @NonNull
  public final TextView tv0;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvAddRemark;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvDeactivation;

  @NonNull
  public final TextView tvDepartMain;

  /**
   * Typed LinearLayout, so the element with id tv_hcm must be a LinearLayout or subclass; the tv
   * prefix plays no part in the check, and any other class makes the lookup in bind throw
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout tvHcm;

  @NonNull
  public final TextView tvJobNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPostMain;

  @NonNull
  public final TextView tvSencondPost;

  @NonNull
  public final TextView tvState;

  /**
   * Takes the root plus 29 views in the same order bind looks them up; every argument is non-null
   * because bind reaches this call only after every null check has passed.
   */
  private ActivityChatUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView civAvatar, @NonNull ConstraintLayout cslNormal,
      @NonNull FrameLayout flChat, @NonNull ImageView ivBack, @NonNull ImageView ivCopy,
      @NonNull ImageView ivPostMore, @NonNull LinearLayout llBtn, @NonNull LinearLayout llDepart,
      @NonNull LinearLayout llMainPost, @NonNull LinearLayout llPostCalendar,
      @NonNull LinearLayout llSecondPost, @NonNull RelativeLayout rlAvatar,
      @NonNull RecyclerView rvSecondPost, @NonNull TextView tv0, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull TextView tvAddRemark, @NonNull TextView tvChat, @NonNull TextView tvDeactivation,
      @NonNull TextView tvDepartMain, @NonNull LinearLayout tvHcm, @NonNull TextView tvJobNum,
      @NonNull TextView tvName, @NonNull TextView tvPhone, @NonNull TextView tvPostMain,
      @NonNull TextView tvSencondPost, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.civAvatar = civAvatar;
    this.cslNormal = cslNormal;
    this.flChat = flChat;
    this.ivBack = ivBack;
    this.ivCopy = ivCopy;
    this.ivPostMore = ivPostMore;
    this.llBtn = llBtn;
    this.llDepart = llDepart;
    this.llMainPost = llMainPost;
    this.llPostCalendar = llPostCalendar;
    this.llSecondPost = llSecondPost;
    this.rlAvatar = rlAvatar;
    this.rvSecondPost = rvSecondPost;
    this.tv0 = tv0;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvAddRemark = tvAddRemark;
    this.tvChat = tvChat;
    this.tvDeactivation = tvDeactivation;
    this.tvDepartMain = tvDepartMain;
    this.tvHcm = tvHcm;
    this.tvJobNum = tvJobNum;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvPostMain = tvPostMain;
    this.tvSencondPost = tvSencondPost;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attachment; the caller places getRoot() wherever it is
   * needed.
   */
  @NonNull
  public static ActivityChatUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root; had it been
    // true, the parent would come back instead and bind would search it and cast it.
    View root = inflater.inflate(R.layout.activity_chat_user_info, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatUserInfoBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported by name.
    int id;
    // Java keeps a local declared inside the block out of scope after it, so each found view can
    // only reach the constructor from within the block; id, declared outside, is what survives to
    // the error path.
    missingId: {
      id = R.id.civ_avatar;
      RoundedImageView civAvatar = rootView.findViewById(id);
      if (civAvatar == null) {
        break missingId;
      }

      id = R.id.csl_normal;
      ConstraintLayout cslNormal = rootView.findViewById(id);
      if (cslNormal == null) {
        break missingId;
      }

      id = R.id.fl_chat;
      FrameLayout flChat = rootView.findViewById(id);
      if (flChat == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      ImageView ivCopy = rootView.findViewById(id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_post_more;
      ImageView ivPostMore = rootView.findViewById(id);
      if (ivPostMore == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = rootView.findViewById(id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.ll_depart;
      LinearLayout llDepart = rootView.findViewById(id);
      if (llDepart == null) {
        break missingId;
      }

      id = R.id.ll_main_post;
      LinearLayout llMainPost = rootView.findViewById(id);
      if (llMainPost == null) {
        break missingId;
      }

      id = R.id.ll_post_calendar;
      LinearLayout llPostCalendar = rootView.findViewById(id);
      if (llPostCalendar == null) {
        break missingId;
      }

      id = R.id.ll_second_post;
      LinearLayout llSecondPost = rootView.findViewById(id);
      if (llSecondPost == null) {
        break missingId;
      }

      id = R.id.rl_avatar;
      RelativeLayout rlAvatar = rootView.findViewById(id);
      if (rlAvatar == null) {
        break missingId;
      }

      id = R.id.rv_second_post;
      RecyclerView rvSecondPost = rootView.findViewById(id);
      if (rvSecondPost == null) {
        break missingId;
      }

      // tv0 through tv4 are checked in numeric order, so if tv2 and tv4 are both missing the
      // message names tv2.
      id = R.id.tv0;
      TextView tv0 = rootView.findViewById(id);
      if (tv0 == null) {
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

      id = R.id.tv3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = rootView.findViewById(id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_add_remark;
      TextView tvAddRemark = rootView.findViewById(id);
      if (tvAddRemark == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      TextView tvChat = rootView.findViewById(id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_deactivation;
      TextView tvDeactivation = rootView.findViewById(id);
      if (tvDeactivation == null) {
        break missingId;
      }

      id = R.id.tv_depart_main;
      TextView tvDepartMain = rootView.findViewById(id);
      if (tvDepartMain == null) {
        break missingId;
      }

      id = R.id.tv_hcm;
      LinearLayout tvHcm = rootView.findViewById(id);
      if (tvHcm == null) {
        break missingId;
      }

      id = R.id.tv_job_num;
      TextView tvJobNum = rootView.findViewById(id);
      if (tvJobNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_post_main;
      TextView tvPostMain = rootView.findViewById(id);
      if (tvPostMain == null) {
        break missingId;
      }

      id = R.id.tv_sencond_post;
      TextView tvSencondPost = rootView.findViewById(id);
      if (tvSencondPost == null) {
        break missingId;
      }

      // Last lookup; reaching the return after it means all 29 views exist with their expected
      // types.
      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      // The root cast happens here, after all lookups, so a missing child is always reported in
      // preference to a root of the wrong type, which would throw ClassCastException.
      return new ActivityChatUserInfoBinding((ConstraintLayout) rootView, civAvatar, cslNormal,
          flChat, ivBack, ivCopy, ivPostMore, llBtn, llDepart, llMainPost, llPostCalendar,
          llSecondPost, rlAvatar, rvSecondPost, tv0, tv1, tv2, tv3, tv4, tvAddRemark, tvChat,
          tvDeactivation, tvDepartMain, tvHcm, tvJobNum, tvName, tvPhone, tvPostMain,
          tvSencondPost, tvState);
    }
    // id is the last value assigned before the break; getResourceName turns it into a
    // package:type/entry string, such as one ending in id/tv_state when only that final lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
