/*
 * Binds the setting_activity_image_head layout, whose root is a LinearLayout, to typed fields: a
 * TextView, a ConstraintLayout, a PhotoView from the media picker module, an ImageView and a plain
 * View. inflate creates the tree and passes it to bind, which resolves the five ids in turn and
 * constructs the holder only when none is missing. getRoot then returns the same LinearLayout that
 * was searched.
 */
package com.zalvavo.module_setting.databinding;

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

import com.zalvavo.module_media_picker.imagepicker.view.photoview.PhotoView;
import com.zalvavo.module_setting.R;

public final class SettingActivityImageHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView changeHead;

  @NonNull
  public final ConstraintLayout clickView;

  @NonNull
  public final PhotoView head;

  @NonNull
  public final ImageView ivDownload;

  /**
   * Held only as a View, so any view type carrying the vDivider id satisfies the lookup.
   */
  @NonNull
  public final View vDivider;

  private SettingActivityImageHeadBinding(@NonNull LinearLayout rootView,
      @NonNull TextView changeHead, @NonNull ConstraintLayout clickView, @NonNull PhotoView head,
      @NonNull ImageView ivDownload, @NonNull View vDivider) {
    this.rootView = rootView;
    this.changeHead = changeHead;
    this.clickView = clickView;
    this.head = head;
    this.ivDownload = ivDownload;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingActivityImageHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingActivityImageHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.setting_activity_image_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout: a tree with another root type passes every lookup and then
   * fails with ClassCastException at the cast below.
   */
  @NonNull
  public static SettingActivityImageHeadBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.changeHead;
      TextView changeHead = rootView.findViewById(id);
      if (changeHead == null) {
        break missingId;
      }

      id = R.id.clickView;
      ConstraintLayout clickView = rootView.findViewById(id);
      if (clickView == null) {
        break missingId;
      }

      id = R.id.head;
      // The assignment casts the found view to PhotoView, so a view with the head id of another
      // type throws ClassCastException.
      PhotoView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      ImageView ivDownload = rootView.findViewById(id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      return new SettingActivityImageHeadBinding((LinearLayout) rootView, changeHead, clickView,
          head, ivDownload, vDivider);
    }
    // The message names the first id that could not be found, in the order changeHead, clickView,
    // head, ivDownload, vDivider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
