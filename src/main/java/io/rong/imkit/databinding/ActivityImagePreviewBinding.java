/*
 * Binds the activity_image_preview layout, whose root is a LinearLayout, to eight required
 * children: a CheckBox, an AsyncImageView, two LinearLayouts, a RelativeLayout and three text
 * views. inflate builds the tree and always ends in bind, which looks up each child and constructs
 * the binding only when all are present. The first child that is absent stops binding with a
 * NullPointerException carrying its resource name.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.rong.imkit.R;
import io.rong.imkit.widget.AsyncImageView;

public final class ActivityImagePreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelectOrgin;

  @NonNull
  public final AsyncImageView ivContent;

  @NonNull
  public final LinearLayout llSelectOrgin;

  @NonNull
  public final LinearLayout llSet;

  @NonNull
  public final RelativeLayout rlOrgin;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvSet;

  private ActivityImagePreviewBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbSelectOrgin, @NonNull AsyncImageView ivContent,
      @NonNull LinearLayout llSelectOrgin, @NonNull LinearLayout llSet,
      @NonNull RelativeLayout rlOrgin, @NonNull TextView tvCancel, @NonNull TextView tvSend,
      @NonNull TextView tvSet) {
    this.rootView = rootView;
    this.cbSelectOrgin = cbSelectOrgin;
    this.ivContent = ivContent;
    this.llSelectOrgin = llSelectOrgin;
    this.llSet = llSet;
    this.rlOrgin = rlOrgin;
    this.tvCancel = tvCancel;
    this.tvSend = tvSend;
    this.tvSet = tvSet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Typed as LinearLayout, matching the cast in bind, so callers get the root without a further
    // cast.
    return rootView;
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root has no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false and attaching is done once below; passing true for attachToParent
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagePreviewBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each lookup sets id first, so a break leaves id at the first absent view,
    // checked in the order cb_select_orgin, iv_content, ll_select_orgin, ll_set, rl_orgin,
    // tv_cancel, tv_send, tv_set.
    missingId: {
      id = R.id.cb_select_orgin;
      CheckBox cbSelectOrgin = rootView.findViewById(id);
      if (cbSelectOrgin == null) {
        break missingId;
      }

      id = R.id.iv_content;
      // The AsyncImageView type is inferred from the variable; a view with this ID of another
      // class causes ClassCastException rather than the missing-view error.
      AsyncImageView ivContent = rootView.findViewById(id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.ll_select_orgin;
      LinearLayout llSelectOrgin = rootView.findViewById(id);
      if (llSelectOrgin == null) {
        break missingId;
      }

      id = R.id.ll_set;
      LinearLayout llSet = rootView.findViewById(id);
      if (llSet == null) {
        break missingId;
      }

      id = R.id.rl_orgin;
      RelativeLayout rlOrgin = rootView.findViewById(id);
      if (rlOrgin == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_set;
      TextView tvSet = rootView.findViewById(id);
      if (tvSet == null) {
        break missingId;
      }

      // Reached only after all eight lookups found a view; the cast fails if the root is not a
      // LinearLayout.
      return new ActivityImagePreviewBinding((LinearLayout) rootView, cbSelectOrgin, ivContent,
          llSelectOrgin, llSet, rlOrgin, tvCancel, tvSend, tvSet);
    }
    // Only a break from the block gets here; the ID is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
