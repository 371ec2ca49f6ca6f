/*
 * Binds the combined message detail dialog from layout_combine_message_detail_dialog: a back
 * image, a title, a MaxHeightWebview, and the ivWebDownloadFailed image with the tvWebDownloadText
 * text. bind looks the five children up by id. It also takes the root LinearLayout twice, as
 * rootView and as llParent, so getRoot() and llParent are the same object. bind throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.zalvavo.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_chat.R;
import com.zalvavo.module_chat.widget.MaxHeightWebview;

public final class LayoutCombineMessageDetailDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivWebDownloadFailed;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWebDownloadText;

  /**
   * findViewById casts to the imported MaxHeightWebview class, so the view with id wv_webview must
   * be of that class or the assignment throws ClassCastException.
   */
  @NonNull
  public final MaxHeightWebview wvWebview;

  private LayoutCombineMessageDetailDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivWebDownloadFailed,
      @NonNull LinearLayout llParent, @NonNull TextView tvTitle,
      @NonNull TextView tvWebDownloadText, @NonNull MaxHeightWebview wvWebview) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivWebDownloadFailed = ivWebDownloadFailed;
    this.llParent = llParent;
    this.tvTitle = tvTitle;
    this.tvWebDownloadText = tvWebDownloadText;
    this.wvWebview = wvWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCombineMessageDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCombineMessageDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attachToRoot is false. Attaching is done by
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_combine_message_detail_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCombineMessageDetailDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_web_download_failed;
      ImageView ivWebDownloadFailed = rootView.findViewById(id);
      if (ivWebDownloadFailed == null) {
        break missingId;
      }

      // llParent needs no lookup because it is the root itself. This cast runs between lookups and
      // leaves id unchanged; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_web_download_text;
      TextView tvWebDownloadText = rootView.findViewById(id);
      if (tvWebDownloadText == null) {
        break missingId;
      }

      id = R.id.wv_webview;
      MaxHeightWebview wvWebview = rootView.findViewById(id);
      if (wvWebview == null) {
        break missingId;
      }

      return new LayoutCombineMessageDetailDialogBinding((LinearLayout) rootView, ivBack,
          ivWebDownloadFailed, llParent, tvTitle, tvWebDownloadText, wvWebview);
    }
    // Example: if both images are found but tv_title is missing, id holds R.id.tv_title and the
    // message names it. The last two lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
