/*
 * Inflates the masked-image item layout straight into a caller-given parent and binds its image,
 * flag and title views by searching that parent. The root kept here and returned by getRoot is the
 * parent itself, not a view created by inflation.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_comm.widget.RoundCornerTextView;

import io.rong.imkit.R;
import io.rong.imkit.widget.SelectableRoundedImageView;

public final class CommMessageImgMaskItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SelectableRoundedImageView iv;

  @NonNull
  public final RoundCornerTextView tvFlag;

  @NonNull
  public final TextView tvTitle;

  private CommMessageImgMaskItemBinding(@NonNull View rootView,
      @NonNull SelectableRoundedImageView iv, @NonNull RoundCornerTextView tvFlag,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.iv = iv;
    this.tvFlag = tvFlag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommMessageImgMaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Makes a null parent fail at once with the message "parent", before inflate runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this two-argument inflate adds the layout's views to parent directly,
    // which is why bind searches from parent.
    inflater.inflate(R.layout.comm_message_img_mask_item, parent);
    return bind(parent);
  }

  @NonNull
  public static CommMessageImgMaskItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.iv;
      // Lookups cover parent's whole subtree, so other children of parent with the same ids take
      // part in the search.
      SelectableRoundedImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      RoundCornerTextView tvFlag = rootView.findViewById(id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CommMessageImgMaskItemBinding(rootView, iv, tvFlag, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
