/*
 * Binds the commom_dialog_base layout, a FrameLayout root with a title, a content text, a content
 * container, negative and positive button texts and a separator view between the buttons. inflate
 * builds the tree and passes its root to bind, or callers pass an existing root directly. bind
 * resolves all six ids in order and builds the binding only when all are found. A missing id ends
 * in a NullPointerException that carries the resource name of the first missing view.
 */
package com.zalvavo.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_chat.R;

/**
 * Exposes the dialog's parts as final fields so a caller can set texts, click listeners and
 * visibility directly after a single bind.
 */
public final class CommomDialogBaseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The buttons are typed as TextView, so callers attach click listeners to text views rather than
   * Button instances.
   */
  @NonNull
  public final TextView dialogBtnNegative;

  @NonNull
  public final TextView dialogBtnPositive;

  @NonNull
  public final RelativeLayout dialogContentContainer;

  @NonNull
  public final TextView dialogTvContent;

  @NonNull
  public final TextView dialogTvTitle;

  /**
   * Typed as a plain View, so any view class with this id in the layout binds without a cast
   * failure.
   */
  @NonNull
  public final View dialogVBtnSeparate;

  /**
   * Private; every argument has already been checked for null in bind.
   */
  private CommomDialogBaseBinding(@NonNull FrameLayout rootView,
      @NonNull TextView dialogBtnNegative, @NonNull TextView dialogBtnPositive,
      @NonNull RelativeLayout dialogContentContainer, @NonNull TextView dialogTvContent,
      @NonNull TextView dialogTvTitle, @NonNull View dialogVBtnSeparate) {
    this.rootView = rootView;
    this.dialogBtnNegative = dialogBtnNegative;
    this.dialogBtnPositive = dialogBtnPositive;
    this.dialogContentContainer = dialogContentContainer;
    this.dialogTvContent = dialogTvContent;
    this.dialogTvTitle = dialogTvTitle;
    this.dialogVBtnSeparate = dialogVBtnSeparate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommomDialogBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommomDialogBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the inflated dialog root is returned and bound; parent, if given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.commom_dialog_base, parent, false);
    // parent has to be non-null whenever this branch runs, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommomDialogBaseBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each lookup overwrites id before searching, so when a lookup returns null and breaks out, id
    // names exactly that missing view.
    missingId: {
      id = R.id.dialog_btn_negative;
      TextView dialogBtnNegative = rootView.findViewById(id);
      if (dialogBtnNegative == null) {
        break missingId;
      }

      id = R.id.dialog_btn_positive;
      TextView dialogBtnPositive = rootView.findViewById(id);
      if (dialogBtnPositive == null) {
        break missingId;
      }

      id = R.id.dialog_content_container;
      RelativeLayout dialogContentContainer = rootView.findViewById(id);
      if (dialogContentContainer == null) {
        break missingId;
      }

      id = R.id.dialog_tv_content;
      TextView dialogTvContent = rootView.findViewById(id);
      if (dialogTvContent == null) {
        break missingId;
      }

      id = R.id.dialog_tv_title;
      TextView dialogTvTitle = rootView.findViewById(id);
      if (dialogTvTitle == null) {
        break missingId;
      }

      id = R.id.dialog_v_btn_separate;
      View dialogVBtnSeparate = rootView.findViewById(id);
      if (dialogVBtnSeparate == null) {
        break missingId;
      }

      // The root cast to FrameLayout happens only here, after all six lookups have succeeded.
      return new CommomDialogBaseBinding((FrameLayout) rootView, dialogBtnNegative,
          dialogBtnPositive, dialogContentContainer, dialogTvContent, dialogTvTitle,
          dialogVBtnSeparate);
    }
    // For example, if dialog_tv_title is missing, the first four lookups succeed, id holds
    // R.id.dialog_tv_title, and the message ends in ":id/dialog_tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
