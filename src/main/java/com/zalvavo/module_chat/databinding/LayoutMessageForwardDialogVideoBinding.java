/*
 * Binds the forward-dialog video layout: its root LinearLayout, the clContent ConstraintLayout and
 * two ImageViews, ivSightTag and ivSightThumb. inflate loads the layout and calls bind, which
 * looks up the three children in a fixed order. The binding is constructed only when all three
 * resolve. A failed lookup stops the sequence and raises an exception naming that view, so later
 * views are not searched.
 */
package com.zalvavo.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_chat.R;

public final class LayoutMessageForwardDialogVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivSightTag;

  @NonNull
  public final ImageView ivSightThumb;

  private LayoutMessageForwardDialogVideoBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivSightTag,
      @NonNull ImageView ivSightThumb) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivSightTag = ivSightTag;
    this.ivSightThumb = ivSightThumb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageForwardDialogVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageForwardDialogVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent provide layout params. If attachToParent is set,
    // addView attaches the root afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_message_forward_dialog_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageForwardDialogVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      // Reached only when cl_content was found. If both iv_sight_tag and iv_sight_thumb are
      // missing, the error names iv_sight_tag because it is checked first.
      id = R.id.iv_sight_tag;
      ImageView ivSightTag = rootView.findViewById(id);
      if (ivSightTag == null) {
        break missingId;
      }

      id = R.id.iv_sight_thumb;
      ImageView ivSightThumb = rootView.findViewById(id);
      if (ivSightThumb == null) {
        break missingId;
      }

      // The LinearLayout cast happens after all lookups, so a root of another type throws
      // ClassCastException at this point.
      return new LayoutMessageForwardDialogVideoBinding((LinearLayout) rootView, clContent,
          ivSightTag, ivSightThumb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
