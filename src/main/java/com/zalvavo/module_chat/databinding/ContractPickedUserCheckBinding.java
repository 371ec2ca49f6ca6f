/*
 * Wraps the contract_picked_user_check layout: a RelativeLayout root with a delete icon, a
 * RoundedImageView portrait, an info icon and a name TextView. The inflate overloads produce the
 * root and pass it to bind, which finds each child by id and refuses to build the object if any
 * child is absent.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ContractPickedUserCheckBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RoundedImageView ivPortrait;

  @NonNull
  public final ImageView ivUserInfo;

  @NonNull
  public final TextView tvName;

  private ContractPickedUserCheckBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDelete, @NonNull RoundedImageView ivPortrait,
      @NonNull ImageView ivUserInfo, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivPortrait = ivPortrait;
    this.ivUserInfo = ivUserInfo;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContractPickedUserCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes are not turned into parent-specific
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContractPickedUserCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The root is attached with addView after
    // inflation, which needs a non-null parent.
    View root = inflater.inflate(R.layout.contract_picked_user_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById is generic, so each result is cast to the local's declared type. A view that
   * exists under the id but has another class, such as a plain ImageView under iv_portrait, fails
   * with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static ContractPickedUserCheckBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_portrait;
      RoundedImageView ivPortrait = rootView.findViewById(id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.iv_userInfo;
      ImageView ivUserInfo = rootView.findViewById(id);
      if (ivUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The three ImageView-typed children
      // could be swapped without a compile error, so that order matters when editing.
      return new ContractPickedUserCheckBinding((RelativeLayout) rootView, ivDelete, ivPortrait,
          ivUserInfo, tvName);
    }
    // id holds the first id whose lookup returned null, since each break leaves the block straight
    // away.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
