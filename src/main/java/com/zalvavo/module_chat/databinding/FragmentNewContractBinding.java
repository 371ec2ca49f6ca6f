/*
 * Wraps a view tree inflated from R.layout.fragment_new_contract and keeps typed references to
 * seven views inside its ConstraintLayout root: three image views, a LinearLayoutCompat, two
 * RecyclerViews and a TextView. Callers get an instance either from inflate, which builds the tree
 * from the layout resource and then hands it to bind, or by calling bind on a tree they already
 * hold. bind looks each view up by ID once, so later code reads the public fields instead of
 * repeating findViewById. All fields are final and set only through the private constructor that
 * bind calls.
 */
package com.zalvavo.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_chat.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentNewContractBinding implements ViewBinding {
  /**
   * Root of the tree given to bind; other code reaches it only through getRoot, for example to
   * hand it to the host as its view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final LinearLayoutCompat layoutSearchEntry;

  @NonNull
  public final RecyclerView rvBreadcrumb;

  @NonNull
  public final RecyclerView rvContactList;

  @NonNull
  public final TextView tvUserName;

  private FragmentNewContractBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAdd,
      @NonNull RoundedImageView ivAvatar, @NonNull ImageView ivCamera,
      @NonNull LinearLayoutCompat layoutSearchEntry, @NonNull RecyclerView rvBreadcrumb,
      @NonNull RecyclerView rvContactList, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivAvatar = ivAvatar;
    this.ivCamera = ivCamera;
    this.layoutSearchEntry = layoutSearchEntry;
    this.rvBreadcrumb = rvBreadcrumb;
    this.rvContactList = rvContactList;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewContractBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no container to build layout
    // params from and the tree is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build the root's layout
    // params from it while leaving the actual adding to the step below; a null parent is fine when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_new_contract, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants for each ID in a fixed order; rootView must itself be a
   * ConstraintLayout, or the cast in the constructor call fails with ClassCastException.
   */
  @NonNull
  public static FragmentNewContractBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id always holds the ID being looked up, so a break leaves it naming the absent view; if both
    // iv_avatar and tv_user_name are absent, the message names iv_avatar, since it is checked
    // second and the block exits there.
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageView ivCamera = rootView.findViewById(id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.layout_search_entry;
      LinearLayoutCompat layoutSearchEntry = rootView.findViewById(id);
      if (layoutSearchEntry == null) {
        break missingId;
      }

      id = R.id.rv_breadcrumb;
      RecyclerView rvBreadcrumb = rootView.findViewById(id);
      if (rvBreadcrumb == null) {
        break missingId;
      }

      id = R.id.rv_contact_list;
      RecyclerView rvContactList = rootView.findViewById(id);
      if (rvContactList == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      return new FragmentNewContractBinding((ConstraintLayout) rootView, ivAdd, ivAvatar, ivCamera,
          layoutSearchEntry, rvBreadcrumb, rvContactList, tvUserName);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name so the exception
    // text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
