/*
 * Binds the file item of the message forward dialog from layout_message_forward_dialog_file: a
 * ConstraintLayout root holding a file type image, a file name in an EllipsizeTextView and a file
 * size text. bind takes the root as clContent before any lookup, then finds the three children by
 * id. clContent and getRoot() therefore return the same ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_chat.R;

import io.rong.imkit.widget.EllipsizeTextView;

public final class LayoutMessageForwardDialogFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivFileTypeImage;

  /**
   * Uses the imported EllipsizeTextView type. A view of another class under tv_file_name fails the
   * findViewById assignment with ClassCastException.
   */
  @NonNull
  public final EllipsizeTextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  private LayoutMessageForwardDialogFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivFileTypeImage,
      @NonNull EllipsizeTextView tvFileName, @NonNull TextView tvFileSize) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivFileTypeImage = ivFileTypeImage;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageForwardDialogFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageForwardDialogFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attachToRoot is false. addView below does the
    // attaching, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_message_forward_dialog_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageForwardDialogFileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before id is set. A root that is not a ConstraintLayout throws
      // ClassCastException before any lookup, so the path that reads id is reached only after id
      // has been assigned.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.iv_file_type_image;
      ImageView ivFileTypeImage = rootView.findViewById(id);
      if (ivFileTypeImage == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      EllipsizeTextView tvFileName = rootView.findViewById(id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView tvFileSize = rootView.findViewById(id);
      if (tvFileSize == null) {
        break missingId;
      }

      return new LayoutMessageForwardDialogFileBinding((ConstraintLayout) rootView, clContent,
          ivFileTypeImage, tvFileName, tvFileSize);
    }
    // Example: a missing tv_file_size leaves id at R.id.tv_file_size, so the exception message
    // names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
