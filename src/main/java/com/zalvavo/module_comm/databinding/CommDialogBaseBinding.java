/*
 * Binds comm_dialog_base, a FrameLayout-rooted layout with title and content TextViews, a
 * RelativeLayout container, TextViews with IDs dialog_btn_negative and dialog_btn_positive, and a
 * plain View. inflate creates the tree detached, attaches it only when asked and passes it to
 * bind. bind resolves six IDs in a fixed order and throws NullPointerException naming the first
 * one missing. When bind succeeds, all six fields are non-null and final.
 */
package com.zalvavo.module_comm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_comm.R;

public final class CommDialogBaseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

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
   * Typed as a plain View, so a view of any class with this ID satisfies the lookup, and only null
   * fails it.
   */
  @NonNull
  public final View dialogVBtnSeparate;

  /**
   * Private, so callers obtain instances only through bind, after all six lookups have passed.
   */
  private CommDialogBaseBinding(@NonNull FrameLayout rootView,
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
  public static CommDialogBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommDialogBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with parent used only for layout params; attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.comm_dialog_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommDialogBaseBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for the message. If both dialog_tv_content and dialog_tv_title are
    // absent, id is dialog_tv_content when the block exits, since it is checked first.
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
      // The findViewById result is cast on assignment, so a view with this ID that is not a
      // RelativeLayout throws ClassCastException instead of the missing-view error.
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

      // The root is cast to FrameLayout only after all six children are found, so the missing-view
      // error takes precedence over a wrong root type.
      return new CommDialogBaseBinding((FrameLayout) rootView, dialogBtnNegative,
          dialogBtnPositive, dialogContentContainer, dialogTvContent, dialogTvTitle,
          dialogVBtnSeparate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
