/*
 * Binds the group row of the search list: a root FrameLayout, a rounded portrait, two LinearLayout
 * containers and four text views. Either inflate overload creates the tree and passes it to bind.
 * bind checks the seven ids one after another and stops at the first absent one, so a holder is
 * built only when the layout supplies all seven children.
 */
package com.zalvavo.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_chat.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class SerachFragmentRecyclerGroupItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView ivPortrait;

  @NonNull
  public final LinearLayout llDescription;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvGroupMemberNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  private SerachFragmentRecyclerGroupItemBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView ivPortrait, @NonNull LinearLayout llDescription,
      @NonNull LinearLayout llName, @NonNull TextView tvDetail, @NonNull TextView tvGroupMemberNum,
      @NonNull TextView tvName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPortrait = ivPortrait;
    this.llDescription = llDescription;
    this.llName = llName;
    this.tvDetail = tvDetail;
    this.tvGroupMemberNum = tvGroupMemberNum;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SerachFragmentRecyclerGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root without container layout
    // params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SerachFragmentRecyclerGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but the inflater never attaches; attaching is done by
    // hand below, so every path still ends in bind.
    View root = inflater.inflate(R.layout.serach_fragment_recycler_group_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SerachFragmentRecyclerGroupItemBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with id set to that view's id.
    int id;
    missingId: {
      // Lookups run in this order, and only the first failure is reported; a layout missing both
      // ll_name and tv_title reports ll_name alone.
      id = R.id.iv_portrait;
      RoundedImageView ivPortrait = rootView.findViewById(id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.ll_description;
      LinearLayout llDescription = rootView.findViewById(id);
      if (llDescription == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_group_member_num;
      TextView tvGroupMemberNum = rootView.findViewById(id);
      if (tvGroupMemberNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting to FrameLayout means a layout whose root is another ViewGroup type fails with
      // ClassCastException, not with the missing-view error.
      return new SerachFragmentRecyclerGroupItemBinding((FrameLayout) rootView, ivPortrait,
          llDescription, llName, tvDetail, tvGroupMemberNum, tvName, tvTitle);
    }
    // id was last set before the failing lookup, so getResourceName turns it into a readable name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
