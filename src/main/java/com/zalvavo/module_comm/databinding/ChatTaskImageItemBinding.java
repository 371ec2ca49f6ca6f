/*
 * Binds chat_task_image_item, a ConstraintLayout root that contains a PhotoView. bind exposes the
 * root under two names, getRoot() and cslParent, and requires iv_image as its only looked-up
 * child. inflate builds the view detached and adds it to parent only on request.
 */
package com.zalvavo.module_comm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_comm.R;
import com.zalvavo.module_media_picker.imagepicker.view.photoview.PhotoView;

public final class ChatTaskImageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, set from the root cast in bind rather than from an ID lookup.
   */
  @NonNull
  public final ConstraintLayout cslParent;

  @NonNull
  public final PhotoView ivImage;

  private ChatTaskImageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cslParent, @NonNull PhotoView ivImage) {
    this.rootView = rootView;
    this.cslParent = cslParent;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatTaskImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatTaskImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_task_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatTaskImageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before iv_image is looked up, so a root of another type throws
      // ClassCastException before any missing-view check can run.
      ConstraintLayout cslParent = (ConstraintLayout) rootView;

      id = R.id.iv_image;
      PhotoView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      // Only iv_image can be missing, so reaching this line means both fields are non-null.
      return new ChatTaskImageItemBinding((ConstraintLayout) rootView, cslParent, ivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
