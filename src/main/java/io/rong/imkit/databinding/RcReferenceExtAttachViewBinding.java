/*
 * Binds R.layout.rc_reference_ext_attach_view, a ConstraintLayout root with an ImageView and a
 * TextView child. inflate creates the tree and passes its root to bind, and bind also accepts a
 * root inflated elsewhere. bind finds both children by ID and builds the binding only when both
 * exist. Otherwise it throws a NullPointerException naming the first missing ID.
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

public final class RcReferenceExtAttachViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivReferenceCancel;

  @NonNull
  public final TextView tvReferenceContent;

  private RcReferenceExtAttachViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivReferenceCancel, @NonNull TextView tvReferenceContent) {
    this.rootView = rootView;
    this.ivReferenceCancel = ivReferenceCancel;
    this.tvReferenceContent = tvReferenceContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcReferenceExtAttachViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcReferenceExtAttachViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the new root instead of parent; parent only supplies
    // layout params here, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.rc_reference_ext_attach_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcReferenceExtAttachViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id before searching, so after a break id names the missing
    // view; iv_reference_cancel is checked before tv_reference_content.
    missingId: {
      id = R.id.iv_reference_cancel;
      ImageView ivReferenceCancel = rootView.findViewById(id);
      if (ivReferenceCancel == null) {
        break missingId;
      }

      id = R.id.tv_reference_content;
      TextView tvReferenceContent = rootView.findViewById(id);
      if (tvReferenceContent == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new RcReferenceExtAttachViewBinding((ConstraintLayout) rootView, ivReferenceCancel,
          tvReferenceContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
