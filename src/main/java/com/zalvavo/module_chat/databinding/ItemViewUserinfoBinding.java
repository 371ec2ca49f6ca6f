/*
 * Binds a user info row from the item_view_userinfo layout: a RelativeLayout holding left and
 * right header images, a name text and a divider. inflate builds the tree, and bind finds the four
 * children by id, left header first. It returns a binding only when all four are present;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.zalvavo.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_chat.R;

import io.rong.imkit.widget.SelectableRoundedImageView;

public final class ItemViewUserinfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both header fields use the imported SelectableRoundedImageView type. A view of another class
   * under these ids fails at the findViewById assignment with ClassCastException.
   */
  @NonNull
  public final SelectableRoundedImageView ivLeftHeader;

  @NonNull
  public final SelectableRoundedImageView ivRightHeader;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as plain View, so the divider lookup accepts any view class that has this id.
   */
  @NonNull
  public final View vDivider;

  private ItemViewUserinfoBinding(@NonNull RelativeLayout rootView,
      @NonNull SelectableRoundedImageView ivLeftHeader,
      @NonNull SelectableRoundedImageView ivRightHeader, @NonNull TextView tvName,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.ivLeftHeader = ivLeftHeader;
    this.ivRightHeader = ivRightHeader;
    this.tvName = tvName;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only provides layout params. addView below attaches the
    // view, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_view_userinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewUserinfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_left_header;
      SelectableRoundedImageView ivLeftHeader = rootView.findViewById(id);
      if (ivLeftHeader == null) {
        break missingId;
      }

      id = R.id.iv_right_header;
      SelectableRoundedImageView ivRightHeader = rootView.findViewById(id);
      if (ivRightHeader == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      return new ItemViewUserinfoBinding((RelativeLayout) rootView, ivLeftHeader, ivRightHeader,
          tvName, vDivider);
    }
    // Example: if iv_left_header is found and iv_right_header is not, id holds
    // R.id.iv_right_header. tv_name and v_divider are then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
