/*
 * Holds typed references to the nineteen views of the activity_collect_detail layout: six image
 * views, seven text views and six LinearLayout containers. Callers get an instance only from
 * inflate or bind, and bind looks up every view beneath the root, refusing to build the object
 * unless all are present. The binding shows, hides and fills nothing; it only keeps the references
 * found once at bind time.
 */
package com.zalvavo.module_setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_setting.R;

public final class ActivityCollectDetailBinding implements ViewBinding {

  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed to LinearLayout.
   */
  private final LinearLayout rootView;

  public final ImageView back;

  public final TextView btnDownloadButton;

  public final ImageView ivContent;

  public final ImageView ivFileTypeImage;

  public final ImageView ivSightPlay;

  public final ImageView ivSightThumb;

  public final ImageView ivVoice;

  /**
   * The six LinearLayout containers are all required; bind offers no way to leave any of them out.
   */
  public final LinearLayout llDetailFile;

  public final LinearLayout llDetailImage;

  public final LinearLayout llDetailText;

  public final LinearLayout llDetailVideo;

  public final LinearLayout llDetailVoice;

  public final LinearLayout llDownloadFileDetailInfo;

  public final TextView title;

  public final TextView tvContent;

  public final TextView tvDescription;

  public final TextView tvDuration;

  public final TextView tvFileName;

  public final TextView tvFileSize;

  /**
   * Arguments are stored as passed, in field order, with no checks here; the checks live only in
   * bind.
   */
  private ActivityCollectDetailBinding(LinearLayout rootView, ImageView back,
      TextView btnDownloadButton, ImageView ivContent, ImageView ivFileTypeImage,
      ImageView ivSightPlay, ImageView ivSightThumb, ImageView ivVoice, LinearLayout llDetailFile,
      LinearLayout llDetailImage, LinearLayout llDetailText, LinearLayout llDetailVideo,
      LinearLayout llDetailVoice, LinearLayout llDownloadFileDetailInfo, TextView title,
      TextView tvContent, TextView tvDescription, TextView tvDuration, TextView tvFileName,
      TextView tvFileSize) {
    this.rootView = rootView;
    this.back = back;
    this.btnDownloadButton = btnDownloadButton;
    this.ivContent = ivContent;
    this.ivFileTypeImage = ivFileTypeImage;
    this.ivSightPlay = ivSightPlay;
    this.ivSightThumb = ivSightThumb;
    this.ivVoice = ivVoice;
    this.llDetailFile = llDetailFile;
    this.llDetailImage = llDetailImage;
    this.llDetailText = llDetailText;
    this.llDetailVideo = llDetailVideo;
    this.llDetailVoice = llDetailVoice;
    this.llDownloadFileDetailInfo = llDownloadFileDetailInfo;
    this.title = title;
    this.tvContent = tvContent;
    this.tvDescription = tvDescription;
    this.tvDuration = tvDuration;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent nothing is attached and the root's layout_ params are not applied; use the
   * three-argument form when those matter.
   */
  public static ActivityCollectDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCollectDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root instead of parent.
    View root = inflater.inflate(R.layout.activity_collect_detail, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findViewById searches rootView and its descendants, and the generic result is cast to the
   * local's type, so a view with the right id but the wrong class throws ClassCastException rather
   * than reaching a null check.
   */
  public static ActivityCollectDetailBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // The nineteen lookups run in order of resource name, starting here; if both iv_voice and
      // title are missing, only iv_voice is reported because the block is left at the first
      // failure.
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_download_button;
      TextView btnDownloadButton = rootView.findViewById(id);
      if (btnDownloadButton == null) {
        break missingId;
      }

      id = R.id.iv_content;
      ImageView ivContent = rootView.findViewById(id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_file_type_image;
      ImageView ivFileTypeImage = rootView.findViewById(id);
      if (ivFileTypeImage == null) {
        break missingId;
      }

      id = R.id.iv_sight_play;
      ImageView ivSightPlay = rootView.findViewById(id);
      if (ivSightPlay == null) {
        break missingId;
      }

      id = R.id.iv_sight_thumb;
      ImageView ivSightThumb = rootView.findViewById(id);
      if (ivSightThumb == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = rootView.findViewById(id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.ll_detail_file;
      LinearLayout llDetailFile = rootView.findViewById(id);
      if (llDetailFile == null) {
        break missingId;
      }

      id = R.id.ll_detail_image;
      LinearLayout llDetailImage = rootView.findViewById(id);
      if (llDetailImage == null) {
        break missingId;
      }

      id = R.id.ll_detail_text;
      LinearLayout llDetailText = rootView.findViewById(id);
      if (llDetailText == null) {
        break missingId;
      }

      id = R.id.ll_detail_video;
      LinearLayout llDetailVideo = rootView.findViewById(id);
      if (llDetailVideo == null) {
        break missingId;
      }

      id = R.id.ll_detail_voice;
      LinearLayout llDetailVoice = rootView.findViewById(id);
      if (llDetailVoice == null) {
        break missingId;
      }

      id = R.id.ll_download_file_detail_info;
      LinearLayout llDownloadFileDetailInfo = rootView.findViewById(id);
      if (llDownloadFileDetailInfo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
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

      // Reached only when all nineteen lookups returned non-null; the cast throws if the layout's
      // root is not a LinearLayout.
      return new ActivityCollectDetailBinding((LinearLayout) rootView, back, btnDownloadButton,
          ivContent, ivFileTypeImage, ivSightPlay, ivSightThumb, ivVoice, llDetailFile,
          llDetailImage, llDetailText, llDetailVideo, llDetailVoice, llDownloadFileDetailInfo,
          title, tvContent, tvDescription, tvDuration, tvFileName, tvFileSize);
    }
    // getResourceName turns the numeric id into package:type/entry form, so the message reads like
    // "Missing required view with ID: <package>:id/tv_file_size".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so a caller that wants to recover from a
    // layout mismatch must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
