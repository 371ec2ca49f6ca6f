/*
 * Binds the friend row of the search list: a root FrameLayout plus two text views and four image
 * views, one of them rounded, exposed as final fields. Both inflate overloads build the view tree
 * and pass it to bind. bind looks up each child by id in a fixed order and either builds the
 * holder or throws, naming the first id it could not find. So any instance holds every view.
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
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_chat.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class SerachFragmentRecyclerFriendItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCardIcon;

  @NonNull
  public final ImageView ivPhoneIcon;

  @NonNull
  public final RoundedImageView ivPortrait;

  @NonNull
  public final ImageView ivPostIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPoster;

  private SerachFragmentRecyclerFriendItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivCardIcon, @NonNull ImageView ivPhoneIcon,
      @NonNull RoundedImageView ivPortrait, @NonNull ImageView ivPostIcon, @NonNull TextView tvName,
      @NonNull TextView tvPoster) {
    this.rootView = rootView;
    this.ivCardIcon = ivCardIcon;
    this.ivPhoneIcon = ivPhoneIcon;
    this.ivPortrait = ivPortrait;
    this.ivPostIcon = ivPostIcon;
    this.tvName = tvName;
    this.tvPoster = tvPoster;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SerachFragmentRecyclerFriendItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SerachFragmentRecyclerFriendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout params from it, while false stops the inflater
    // from attaching; attaching happens below, and only on request.
    View root = inflater.inflate(R.layout.serach_fragment_recycler_friend_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SerachFragmentRecyclerFriendItemBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with id set to that view's id.
    int id;
    missingId: {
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

      id = R.id.iv_portrait;
      RoundedImageView ivPortrait = rootView.findViewById(id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.iv_post_icon;
      ImageView ivPostIcon = rootView.findViewById(id);
      if (ivPostIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_poster;
      TextView tvPoster = rootView.findViewById(id);
      if (tvPoster == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new SerachFragmentRecyclerFriendItemBinding((FrameLayout) rootView, ivCardIcon,
          ivPhoneIcon, ivPortrait, ivPostIcon, tvName, tvPoster);
    }
    // Example: if iv_card_icon and iv_phone_icon are found but iv_portrait is not, id still holds
    // R.id.iv_portrait, and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
