/*
 * Binds the activity_chat_group_info layout to typed fields for its avatar image, two
 * ConstraintLayout rows, a LinearLayout and six text views. Both inflate overloads funnel into
 * bind. bind resolves ten required children one after another and constructs the binding only when
 * every lookup succeeds. A single missing view aborts the whole bind with an exception naming it.
 * Every field is final, so the object keeps the exact view references found at bind time.
 */
package com.zalvavo.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_chat.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityChatGroupInfoBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the layout root to that class; getRoot returns it
   * with this narrower type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView civHead;

  @NonNull
  public final ConstraintLayout cslGroupDes;

  @NonNull
  public final LinearLayout llGroupHead;

  /**
   * Declared as ConstraintLayout to match the cast in bind; changing the layout's element for this
   * id requires changing both.
   */
  @NonNull
  public final ConstraintLayout llGroupName;

  @NonNull
  public final TextView tvDesTitle;

  @NonNull
  public final TextView tvGroupDes;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvGroupQrcode;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final TextView tvName;

  /**
   * Private so that instances come only from bind, which passes a non-null view for every
   * parameter.
   */
  private ActivityChatGroupInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView civHead, @NonNull ConstraintLayout cslGroupDes,
      @NonNull LinearLayout llGroupHead, @NonNull ConstraintLayout llGroupName,
      @NonNull TextView tvDesTitle, @NonNull TextView tvGroupDes, @NonNull TextView tvGroupName,
      @NonNull TextView tvGroupQrcode, @NonNull TextView tvHead, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.civHead = civHead;
    this.cslGroupDes = cslGroupDes;
    this.llGroupHead = llGroupHead;
    this.llGroupName = llGroupName;
    this.tvDesTitle = tvDesTitle;
    this.tvGroupDes = tvGroupDes;
    this.tvGroupName = tvGroupName;
    this.tvGroupQrcode = tvGroupQrcode;
    this.tvHead = tvHead;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatGroupInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build the root's layout params from it.
    // A null parent is accepted on this path, but not when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_chat_group_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatGroupInfoBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Checks run in alphabetical id order and stop at the first null. For example, if both tv_head
    // and tv_name are absent, the block exits at tv_head, the ninth check, and only that name
    // reaches the exception.
    missingId: {
      id = R.id.civ_head;
      // findViewById returns the first match in rootView or its descendants. A matching view of
      // another class fails this cast with ClassCastException instead of breaking out.
      RoundedImageView civHead = (RoundedImageView) rootView.findViewById(id);
      if (civHead == null) {
        break missingId;
      }

      id = R.id.csl_group_des;
      ConstraintLayout cslGroupDes = (ConstraintLayout) rootView.findViewById(id);
      if (cslGroupDes == null) {
        break missingId;
      }

      id = R.id.ll_group_head;
      LinearLayout llGroupHead = (LinearLayout) rootView.findViewById(id);
      if (llGroupHead == null) {
        break missingId;
      }

      id = R.id.ll_group_name;
      ConstraintLayout llGroupName = (ConstraintLayout) rootView.findViewById(id);
      if (llGroupName == null) {
        break missingId;
      }

      id = R.id.tv_des_title;
      TextView tvDesTitle = (TextView) rootView.findViewById(id);
      if (tvDesTitle == null) {
        break missingId;
      }

      id = R.id.tv_group_des;
      TextView tvGroupDes = (TextView) rootView.findViewById(id);
      if (tvGroupDes == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = (TextView) rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_group_qrcode;
      TextView tvGroupQrcode = (TextView) rootView.findViewById(id);
      if (tvGroupQrcode == null) {
        break missingId;
      }

      id = R.id.tv_head;
      TextView tvHead = (TextView) rootView.findViewById(id);
      if (tvHead == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null, which is what makes the @NonNull
      // field annotations hold.
      return new ActivityChatGroupInfoBinding((LinearLayout) rootView, civHead, cslGroupDes,
          llGroupHead, llGroupName, tvDesTitle, tvGroupDes, tvGroupName, tvGroupQrcode, tvHead,
          tvName);
    }
    // Each step assigns id before searching, so id is the failed lookup; getResourceName renders
    // it as a package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
