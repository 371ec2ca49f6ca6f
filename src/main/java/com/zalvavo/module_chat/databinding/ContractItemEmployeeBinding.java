/*
 * Binds the employee row: bind looks up eleven children by id in a fixed order, casts the top view
 * to a LinearLayout and hands all of them to the private constructor. The inflate overloads
 * inflate the row layout and then defer to bind, so there is one lookup path. The first child not
 * found aborts binding with a NullPointerException carrying its resource name, so a returned
 * binding never has a null field. The top view reaches callers both through getRoot and through
 * the public root field.
 */
package com.zalvavo.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_chat.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ContractItemEmployeeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deptNameTextView;

  @NonNull
  public final ImageView isMainImageView;

  @NonNull
  public final ImageView ivCardIcon;

  @NonNull
  public final ImageView ivPhoneIcon;

  @NonNull
  public final ImageView ivPostIcon;

  @NonNull
  public final TextView jobTitleTextView;

  @NonNull
  public final LinearLayout llMember;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView phoneNoTextView;

  @NonNull
  public final RoundedImageView portraitImageView;

  /**
   * Holds the top view itself, not a child looked up by id, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvContent;

  private ContractItemEmployeeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deptNameTextView, @NonNull ImageView isMainImageView,
      @NonNull ImageView ivCardIcon, @NonNull ImageView ivPhoneIcon, @NonNull ImageView ivPostIcon,
      @NonNull TextView jobTitleTextView, @NonNull LinearLayout llMember,
      @NonNull TextView nameTextView, @NonNull TextView phoneNoTextView,
      @NonNull RoundedImageView portraitImageView, @NonNull LinearLayout root,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.deptNameTextView = deptNameTextView;
    this.isMainImageView = isMainImageView;
    this.ivCardIcon = ivCardIcon;
    this.ivPhoneIcon = ivPhoneIcon;
    this.ivPostIcon = ivPostIcon;
    this.jobTitleTextView = jobTitleTextView;
    this.llMember = llMember;
    this.nameTextView = nameTextView;
    this.phoneNoTextView = phoneNoTextView;
    this.portraitImageView = portraitImageView;
    this.root = root;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContractItemEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so layout params come from parent, then attaches by addView only when
   * attachToParent is true; a true flag with a null parent throws a NullPointerException at
   * addView.
   */
  @NonNull
  public static ContractItemEmployeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.contract_item_employee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContractItemEmployeeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // The shared id variable is overwritten before every lookup, so whichever findViewById returns
    // null leaves its own id behind for the message below.
    missingId: {
      id = R.id.deptNameTextView;
      TextView deptNameTextView = rootView.findViewById(id);
      if (deptNameTextView == null) {
        break missingId;
      }

      id = R.id.isMainImageView;
      ImageView isMainImageView = rootView.findViewById(id);
      if (isMainImageView == null) {
        break missingId;
      }

      id = R.id.iv_card_icon;
      ImageView ivCardIcon = rootView.findViewById(id);
      if (ivCardIcon == null) {
        break missingId;
      }

      id = R.id.iv_phone_icon;
      ImageView ivPhoneIcon = rootView.findViewById(id);
      if (ivPhoneIcon == null) {
        break missingId;
      }

      id = R.id.iv_post_icon;
      ImageView ivPostIcon = rootView.findViewById(id);
      if (ivPostIcon == null) {
        break missingId;
      }

      id = R.id.jobTitleTextView;
      TextView jobTitleTextView = rootView.findViewById(id);
      if (jobTitleTextView == null) {
        break missingId;
      }

      id = R.id.ll_member;
      LinearLayout llMember = rootView.findViewById(id);
      if (llMember == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = rootView.findViewById(id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.phoneNoTextView;
      TextView phoneNoTextView = rootView.findViewById(id);
      if (phoneNoTextView == null) {
        break missingId;
      }

      id = R.id.portraitImageView;
      RoundedImageView portraitImageView = rootView.findViewById(id);
      if (portraitImageView == null) {
        break missingId;
      }

      // The cast happens before tv_content is checked, so a top view that is not a LinearLayout
      // throws ClassCastException even when tv_content is missing too.
      LinearLayout root = (LinearLayout) rootView;

      // Checked last: if only tv_content is absent, every earlier lookup is discarded and the
      // exception names tv_content.
      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new ContractItemEmployeeBinding((LinearLayout) rootView, deptNameTextView,
          isMainImageView, ivCardIcon, ivPhoneIcon, ivPostIcon, jobTitleTextView, llMember,
          nameTextView, phoneNoTextView, portraitImageView, root, tvContent);
    }
    // Reached only after a break; getResourceName renders the failing id as package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
