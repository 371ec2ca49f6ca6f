/*
 * Exposes the CircleImageView and HeaderTextView of the comm_layout_head_view layout, which is
 * inflated directly into a required parent. The parent becomes the binding's root, and bind
 * searches it for image_head and then tv_head. Construction happens only once both are found;
 * otherwise a NullPointerException names the missing id.
 */
package com.zalvavo.module_comm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_comm.R;
import com.zalvavo.module_comm.widget.HeaderTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Objects;

public final class CommLayoutHeadViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CircleImageView imageHead;

  @NonNull
  public final HeaderTextView tvHead;

  private CommLayoutHeadViewBinding(@NonNull View rootView, @NonNull CircleImageView imageHead,
      @NonNull HeaderTextView tvHead) {
    this.rootView = rootView;
    this.imageHead = imageHead;
    this.tvHead = tvHead;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommLayoutHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked before inflating, since the views are attached to parent and then looked up through
    // it.
    Objects.requireNonNull(parent, "parent");
    // Attaching to parent makes inflate return parent, so bind is handed parent directly rather
    // than the call's result.
    inflater.inflate(R.layout.comm_layout_head_view, parent);
    return bind(parent);
  }

  /**
   * rootView is kept uncast, so getRoot returns the parent that was passed to inflate.
   */
  @NonNull
  public static CommLayoutHeadViewBinding bind(@NonNull View rootView) {
    int id;
    // image_head is checked first, so a layout missing both views reports image_head.
    missingId: {
      id = R.id.image_head;
      CircleImageView imageHead = rootView.findViewById(id);
      if (imageHead == null) {
        break missingId;
      }

      id = R.id.tv_head;
      HeaderTextView tvHead = rootView.findViewById(id);
      if (tvHead == null) {
        break missingId;
      }

      return new CommLayoutHeadViewBinding(rootView, imageHead, tvHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
