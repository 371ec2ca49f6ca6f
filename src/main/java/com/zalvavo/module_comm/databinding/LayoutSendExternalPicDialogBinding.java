/*
 * Gives typed access to the views of the layout_send_external_pic_dialog layout, so callers can
 * reach its three ConstraintLayout containers, image and text views and two line views without
 * looking them up again. Either inflate overload builds the view tree from the layout and passes
 * its root to bind. bind looks up eighteen child ids in a fixed order and creates the instance
 * only when all of them resolve. An instance holds nothing but these view references, and getRoot
 * returns the top ConstraintLayout for the caller to place.
 */
package com.zalvavo.module_comm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_comm.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutSendExternalPicDialogBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and reached only through getRoot. It is typed as
   * ConstraintLayout because bind casts the view it is given to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is the view that bind found under rootView with the R.id of the matching
   * snake_case name. None can be null, because bind throws before construction if any lookup
   * fails.
   */
  @NonNull
  public final ConstraintLayout cslContent;

  @NonNull
  public final ConstraintLayout cslFile;

  @NonNull
  public final ConstraintLayout cslLink;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFileTypeImage;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final ImageView ivIn;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  /**
   * Private, so bind is the only way to get an instance, and the constructor stores the references
   * without checking them again.
   */
  private LayoutSendExternalPicDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cslContent, @NonNull ConstraintLayout cslFile,
      @NonNull ConstraintLayout cslLink, @NonNull ImageView ivClose,
      @NonNull ImageView ivFileTypeImage, @NonNull CircleImageView ivHead, @NonNull ImageView ivIn,
      @NonNull ImageView ivPic, @NonNull LinearLayout llUser, @NonNull TextView tvCancel,
      @NonNull TextView tvContent, @NonNull TextView tvFileName, @NonNull TextView tvFileSize,
      @NonNull TextView tvSure, @NonNull TextView tvTitle, @NonNull TextView tvUserName,
      @NonNull View vLine1, @NonNull View vLine2) {
    this.rootView = rootView;
    this.cslContent = cslContent;
    this.cslFile = cslFile;
    this.cslLink = cslLink;
    this.ivClose = ivClose;
    this.ivFileTypeImage = ivFileTypeImage;
    this.ivHead = ivHead;
    this.ivIn = ivIn;
    this.ivPic = ivPic;
    this.llUser = llUser;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSendExternalPicDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and the root's layout_ attributes have no parent from
    // which layout params could be built.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSendExternalPicDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params are built for it. attachToRoot stays false
    // because inflating with true would return the parent rather than the layout root that bind
    // needs.
    View root = inflater.inflate(R.layout.layout_send_external_pic_dialog, parent, false);
    // Attaching is done by hand here, so a true attachToParent needs a non-null parent, which the
    // addView call dereferences.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSendExternalPicDialogBinding bind(@NonNull View rootView) {
    // Keeps the id currently being looked up, so that after a break the code below the block knows
    // which view was missing.
    int id;
    // Lookups run in order and leave the block at the first null, so only the first missing view
    // is reported even when several are absent.
    missingId: {
      id = R.id.csl_content;
      ConstraintLayout cslContent = rootView.findViewById(id);
      if (cslContent == null) {
        break missingId;
      }

      id = R.id.csl_file;
      ConstraintLayout cslFile = rootView.findViewById(id);
      if (cslFile == null) {
        break missingId;
      }

      id = R.id.csl_link;
      ConstraintLayout cslLink = rootView.findViewById(id);
      if (cslLink == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_file_type_image;
      ImageView ivFileTypeImage = rootView.findViewById(id);
      if (ivFileTypeImage == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CircleImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_in;
      ImageView ivIn = rootView.findViewById(id);
      if (ivIn == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ll_user;
      LinearLayout llUser = rootView.findViewById(id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = rootView.findViewById(id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView tvFileSize = rootView.findViewById(id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.v_line1;
      View vLine1 = rootView.findViewById(id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.v_line2;
      View vLine2 = rootView.findViewById(id);
      if (vLine2 == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed. The cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new LayoutSendExternalPicDialogBinding((ConstraintLayout) rootView, cslContent,
          cslFile, cslLink, ivClose, ivFileTypeImage, ivHead, ivIn, ivPic, llUser, tvCancel,
          tvContent, tvFileName, tvFileSize, tvSure, tvTitle, tvUserName, vLine1, vLine2);
    }
    // For example, if every view up to tv_sure is found but tv_title is not, id is R.id.tv_title
    // here and the message ends with its package:id/tv_title resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
