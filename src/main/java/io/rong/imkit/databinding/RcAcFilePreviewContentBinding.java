/*
 * Binds the file preview content layout: a LinearLayout root, also exposed as
 * rcAcLayoutPreviewContainer, with a TextView for downloading, an ImageView for the file type, a
 * nested LinearLayout of detail info, and TextViews for name and size. bind searches for five
 * children by id and takes the sixth field from the root itself. The first child not found stops
 * binding, and its resource name goes into a NullPointerException.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.rong.imkit.R;

public final class RcAcFilePreviewContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rcAcBtnDownloadButton;

  @NonNull
  public final ImageView rcAcIvFileTypeImage;

  /**
   * Refers to the same LinearLayout as rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout rcAcLayoutPreviewContainer;

  @NonNull
  public final LinearLayout rcAcLlDownloadFileDetailInfo;

  @NonNull
  public final TextView rcAcTvFileName;

  @NonNull
  public final TextView rcAcTvFileSize;

  private RcAcFilePreviewContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView rcAcBtnDownloadButton, @NonNull ImageView rcAcIvFileTypeImage,
      @NonNull LinearLayout rcAcLayoutPreviewContainer,
      @NonNull LinearLayout rcAcLlDownloadFileDetailInfo, @NonNull TextView rcAcTvFileName,
      @NonNull TextView rcAcTvFileSize) {
    this.rootView = rootView;
    this.rcAcBtnDownloadButton = rcAcBtnDownloadButton;
    this.rcAcIvFileTypeImage = rcAcIvFileTypeImage;
    this.rcAcLayoutPreviewContainer = rcAcLayoutPreviewContainer;
    this.rcAcLlDownloadFileDetailInfo = rcAcLlDownloadFileDetailInfo;
    this.rcAcTvFileName = rcAcTvFileName;
    this.rcAcTvFileSize = rcAcTvFileSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcAcFilePreviewContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Both overloads end here. The view passes through bind before it is returned, so a layout
   * lacking any required id fails at inflation time rather than later when a field is read.
   */
  @NonNull
  public static RcAcFilePreviewContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rc_ac_file_preview_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcAcFilePreviewContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rc_ac_btn_download_button;
      TextView rcAcBtnDownloadButton = rootView.findViewById(id);
      if (rcAcBtnDownloadButton == null) {
        break missingId;
      }

      id = R.id.rc_ac_iv_file_type_image;
      ImageView rcAcIvFileTypeImage = rootView.findViewById(id);
      if (rcAcIvFileTypeImage == null) {
        break missingId;
      }

      // Taken from the root by a cast between two lookups. It does not touch id, so a later break
      // still reports the view actually missing. A root of another type throws ClassCastException
      // here even when the first two lookups succeeded.
      LinearLayout rcAcLayoutPreviewContainer = (LinearLayout) rootView;

      id = R.id.rc_ac_ll_download_file_detail_info;
      LinearLayout rcAcLlDownloadFileDetailInfo = rootView.findViewById(id);
      if (rcAcLlDownloadFileDetailInfo == null) {
        break missingId;
      }

      id = R.id.rc_ac_tv_file_name;
      TextView rcAcTvFileName = rootView.findViewById(id);
      if (rcAcTvFileName == null) {
        break missingId;
      }

      // If every other view is present and rc_ac_tv_file_size is absent, id holds
      // rc_ac_tv_file_size at the break and the message ends with that name.
      id = R.id.rc_ac_tv_file_size;
      TextView rcAcTvFileSize = rootView.findViewById(id);
      if (rcAcTvFileSize == null) {
        break missingId;
      }

      return new RcAcFilePreviewContentBinding((LinearLayout) rootView, rcAcBtnDownloadButton,
          rcAcIvFileTypeImage, rcAcLayoutPreviewContainer, rcAcLlDownloadFileDetailInfo,
          rcAcTvFileName, rcAcTvFileSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
