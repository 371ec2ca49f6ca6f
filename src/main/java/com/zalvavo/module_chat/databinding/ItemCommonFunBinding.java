/*
 * Binds a function-entry row: a RelativeLayout root holding an arrow ImageView, an unread-count
 * TextView and a UserInfoItemView. inflate builds R.layout.item_common_fun and passes the root to
 * bind. bind looks up iv_arrow, tv_unread and uiv_item in that order and throws naming the first
 * one missing; llContactItem is the root itself.
 */
package com.zalvavo.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_chat.R;
import com.zalvavo.module_chat.forword.UserInfoItemView;

public final class ItemCommonFunBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Same RelativeLayout as rootView; bind takes it from the root instead of looking it up.
   */
  @NonNull
  public final RelativeLayout llContactItem;

  @NonNull
  public final TextView tvUnread;

  @NonNull
  public final UserInfoItemView uivItem;

  private ItemCommonFunBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrow,
      @NonNull RelativeLayout llContactItem, @NonNull TextView tvUnread,
      @NonNull UserInfoItemView uivItem) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.llContactItem = llContactItem;
    this.tvUnread = tvUnread;
    this.uivItem = uivItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonFunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only sets layout params; it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_common_fun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonFunBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = (ImageView) rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      // No lookup, so this step cannot fail and id stays at R.id.iv_arrow until tv_unread is tried
      // next.
      RelativeLayout llContactItem = (RelativeLayout) rootView;

      id = R.id.tv_unread;
      TextView tvUnread = (TextView) rootView.findViewById(id);
      if (tvUnread == null) {
        break missingId;
      }

      id = R.id.uiv_item;
      UserInfoItemView uivItem = (UserInfoItemView) rootView.findViewById(id);
      if (uivItem == null) {
        break missingId;
      }

      // rootView and llContactItem receive the same object; the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new ItemCommonFunBinding((RelativeLayout) rootView, ivArrow, llContactItem, tvUnread,
          uivItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
