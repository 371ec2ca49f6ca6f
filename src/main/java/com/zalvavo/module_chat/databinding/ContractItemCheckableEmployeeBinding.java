/*
 * Wraps the views of a checkable employee row so callers reach them as typed fields instead of
 * repeated lookups. Both inflate overloads end in bind, which finds each required child by id in a
 * fixed order, casts the top view to a LinearLayout and passes everything to the private
 * constructor. If any child is absent, binding stops with a NullPointerException naming that
 * resource, so a returned instance has every field filled. The top view is held twice, as rootView
 * behind getRoot and as the public root field.
 */
package com.zalvavo.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_chat.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ContractItemCheckableEmployeeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final LinearLayout contactLinearLayout;

  @NonNull
  public final ImageView ivPostIcon;

  @NonNull
  public final ImageView ivUserInfo;

  @NonNull
  public final TextView jobTitleTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final RoundedImageView portraitImageView;

  /**
   * Same object as rootView, because bind passes the cast top view into both slots and does not
   * look up a child with this id.
   */
  @NonNull
  public final LinearLayout root;

  private ContractItemCheckableEmployeeBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkbox, @NonNull LinearLayout contactLinearLayout,
      @NonNull ImageView ivPostIcon, @NonNull ImageView ivUserInfo,
      @NonNull TextView jobTitleTextView, @NonNull TextView nameTextView,
      @NonNull RoundedImageView portraitImageView, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.contactLinearLayout = contactLinearLayout;
    this.ivPostIcon = ivPostIcon;
    this.ivUserInfo = ivUserInfo;
    this.jobTitleTextView = jobTitleTextView;
    this.nameTextView = nameTextView;
    this.portraitImageView = portraitImageView;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContractItemCheckableEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so the parent can still supply layout params, then adds the
   * view itself only when asked; passing true with a null parent fails at addView with a
   * NullPointerException.
   */
  @NonNull
  public static ContractItemCheckableEmployeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.contract_item_checkable_employee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContractItemCheckableEmployeeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // The id variable always holds the last id tried, so after a break it names the missing view;
    // for example, if checkbox is found but contactLinearLayout is not, the message carries
    // contactLinearLayout's resource name.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.contactLinearLayout;
      LinearLayout contactLinearLayout = rootView.findViewById(id);
      if (contactLinearLayout == null) {
        break missingId;
      }

      id = R.id.iv_post_icon;
      ImageView ivPostIcon = rootView.findViewById(id);
      if (ivPostIcon == null) {
        break missingId;
      }

      id = R.id.iv_userInfo;
      ImageView ivUserInfo = rootView.findViewById(id);
      if (ivUserInfo == null) {
        break missingId;
      }

      id = R.id.jobTitleTextView;
      TextView jobTitleTextView = rootView.findViewById(id);
      if (jobTitleTextView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = rootView.findViewById(id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.portraitImageView;
      RoundedImageView portraitImageView = rootView.findViewById(id);
      if (portraitImageView == null) {
        break missingId;
      }

      // A top view that is not a LinearLayout fails here with ClassCastException, not with the
      // missing-view message.
      LinearLayout root = (LinearLayout) rootView;

      return new ContractItemCheckableEmployeeBinding((LinearLayout) rootView, checkbox,
          contactLinearLayout, ivPostIcon, ivUserInfo, jobTitleTextView, nameTextView,
          portraitImageView, root);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
