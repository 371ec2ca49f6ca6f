/*
 * Wraps the fragment_group_item_recycler layout: a LinearLayout root, a CircleImageView portrait,
 * and TextViews for the member count and member name. Inflation goes through bind, which looks up
 * three children by id. llParent is not looked up but points to the root itself, so it and getRoot
 * return the same object.
 */
package com.zalvavo.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_chat.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentGroupItemRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivPortrait;

  /**
   * The same instance as rootView, taken directly from the root rather than found by id.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvGroupMemberNum;

  @NonNull
  public final TextView tvMemberName;

  private FragmentGroupItemRecyclerBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivPortrait, @NonNull LinearLayout llParent,
      @NonNull TextView tvGroupMemberNum, @NonNull TextView tvMemberName) {
    this.rootView = rootView;
    this.ivPortrait = ivPortrait;
    this.llParent = llParent;
    this.tvGroupMemberNum = tvGroupMemberNum;
    this.tvMemberName = tvMemberName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupItemRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no LayoutParams from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupItemRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_group_item_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order iv_portrait, tv_group_member_num, tv_member_name. A view of the wrong
   * class under any of these ids throws ClassCastException instead.
   */
  @NonNull
  public static FragmentGroupItemRecyclerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.iv_portrait;
      CircleImageView ivPortrait = rootView.findViewById(id);
      if (ivPortrait == null) {
        break missingId;
      }

      // Needs no null check: the cast cannot yield null because rootView is not null. A
      // non-LinearLayout root fails here, before the remaining lookups run.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.tv_group_member_num;
      TextView tvGroupMemberNum = rootView.findViewById(id);
      if (tvGroupMemberNum == null) {
        break missingId;
      }

      id = R.id.tv_member_name;
      TextView tvMemberName = rootView.findViewById(id);
      if (tvMemberName == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as llParent.
      return new FragmentGroupItemRecyclerBinding((LinearLayout) rootView, ivPortrait, llParent,
          tvGroupMemberNum, tvMemberName);
    }
    // If tv_member_name is the one missing, id holds R.id.tv_member_name, since the llParent step
    // never changes id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
