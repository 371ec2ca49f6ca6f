/*
 * Binds one selectable group row: a RelativeLayout root holding a CheckBox and a UserInfoItemView.
 * inflate builds R.layout.item_common_group and passes the root to bind, which requires both child
 * views and throws naming the first missing id, cb_select before uiv_userinfo.
 */
package com.zalvavo.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_chat.R;
import com.zalvavo.module_chat.forword.UserInfoItemView;

public final class ItemCommonGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final UserInfoItemView uivUserinfo;

  private ItemCommonGroupBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbSelect,
      @NonNull UserInfoItemView uivUserinfo) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.uivUserinfo = uivUserinfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only supplies layout params; addView below requires it to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_common_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonGroupBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the lookup that failed, so the message names that view and not one
    // tried earlier or later.
    missingId: {
      id = R.id.cb_select;
      CheckBox cbSelect = (CheckBox) rootView.findViewById(id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.uiv_userinfo;
      UserInfoItemView uivUserinfo = (UserInfoItemView) rootView.findViewById(id);
      if (uivUserinfo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a RelativeLayout.
      return new ItemCommonGroupBinding((RelativeLayout) rootView, cbSelect, uivUserinfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
