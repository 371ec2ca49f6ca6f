/*
 * Binds the layout_item_chat_file layout: a ConstraintLayout root holding two ImageViews,
 * ivChecked and ivFileType, and the TextView tvFileName. Both inflate overloads end in bind. bind
 * looks up the three children by ID in that order and throws a NullPointerException naming the
 * first ID it cannot find. The resource IDs are written in camelCase, so the R.id names match the
 * field names exactly.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.rong.imkit.R;

/**
 * ViewBinding for {@code layout_item_chat_file.xml}
 */
public final class LayoutItemChatFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final ImageView ivFileType;

  @NonNull
  public final TextView tvFileName;

  private LayoutItemChatFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivChecked, @NonNull ImageView ivFileType, @NonNull TextView tvFileName) {
    this.rootView = rootView;
    this.ivChecked = ivChecked;
    this.ivFileType = ivFileType;
    this.tvFileName = tvFileName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemChatFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemChatFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as this layout rather than parent; the addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_chat_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemChatFileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById searches rootView and its descendants. Each failure jumps past the
      // constructor to the error path, with id still holding the failing ID.
      id = R.id.ivChecked;
      ImageView ivChecked = (ImageView) rootView.findViewById(id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.ivFileType;
      ImageView ivFileType = (ImageView) rootView.findViewById(id);
      if (ivFileType == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      TextView tvFileName = (TextView) rootView.findViewById(id);
      if (tvFileName == null) {
        break missingId;
      }

      return new LayoutItemChatFileBinding((ConstraintLayout) rootView, ivChecked, ivFileType,
          tvFileName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
