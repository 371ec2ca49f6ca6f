/*
 * Binds the views of the layout_multi_message_forward_dialog layout to typed fields. The inflate
 * methods build the view tree and pass its root to bind. bind looks up each required child by id
 * and either returns a binding holding all six views or throws, naming the first id it could not
 * find.
 */
package com.zalvavo.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_chat.R;

public final class LayoutMultiMessageForwardDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clToUser;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvSelect;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  /**
   * Only bind creates instances, so every field is set from a lookup that has already been checked
   * for null.
   */
  private LayoutMultiMessageForwardDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clToUser,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvSelect, @NonNull TextView tvCancel,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clToUser = clToUser;
    this.ivClose = ivClose;
    this.rvSelect = rvSelect;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultiMessageForwardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout params on the root tag are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultiMessageForwardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent; attaching is then done by hand when asked.
    View root = inflater.inflate(R.layout.layout_multi_message_forward_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultiMessageForwardDialogBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // The lookups run in a fixed order inside a labeled block, and the first null breaks out while
    // id still holds that view's id, so only the first missing view is reported.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_to_user;
      ConstraintLayout clToUser = rootView.findViewById(id);
      if (clToUser == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_select;
      RecyclerView rvSelect = rootView.findViewById(id);
      if (rvSelect == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a view passed to bind must be this layout's root,
      // not some other container that happens to hold the same ids.
      return new LayoutMultiMessageForwardDialogBinding((ConstraintLayout) rootView, clContent,
          clToUser, ivClose, rvSelect, tvCancel, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
