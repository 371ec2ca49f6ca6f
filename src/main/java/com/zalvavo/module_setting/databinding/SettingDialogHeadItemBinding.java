/*
 * Binds the setting_dialog_head_item layout: a ConstraintLayout root containing five TextViews, a
 * LinearLayout, a nested ConstraintLayout and three plain Views. Callers reach it through inflate
 * or bind; inflate creates the tree and always finishes in bind. bind looks up ten ids one after
 * another and constructs the holder only if every one resolves. The holder keeps only references,
 * so all reads and writes go to the live views in that tree.
 */
package com.zalvavo.module_setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_setting.R;

public final class SettingDialogHeadItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView camera;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final LinearLayout cancelContainer;

  /**
   * A ConstraintLayout nested inside the root, distinct from rootView, which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout cslRestoreHead;

  @NonNull
  public final TextView photo;

  @NonNull
  public final TextView restoreHead;

  @NonNull
  public final TextView save;

  /**
   * These three are typed as View, so the lookup accepts any view kind with the matching id and
   * cannot fail on a cast.
   */
  @NonNull
  public final View vCamera;

  @NonNull
  public final View vRestoreHead;

  @NonNull
  public final View vSave;

  private SettingDialogHeadItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView camera, @NonNull TextView cancel, @NonNull LinearLayout cancelContainer,
      @NonNull ConstraintLayout cslRestoreHead, @NonNull TextView photo,
      @NonNull TextView restoreHead, @NonNull TextView save, @NonNull View vCamera,
      @NonNull View vRestoreHead, @NonNull View vSave) {
    this.rootView = rootView;
    this.camera = camera;
    this.cancel = cancel;
    this.cancelContainer = cancelContainer;
    this.cslRestoreHead = cslRestoreHead;
    this.photo = photo;
    this.restoreHead = restoreHead;
    this.save = save;
    this.vCamera = vCamera;
    this.vRestoreHead = vRestoreHead;
    this.vSave = vSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingDialogHeadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingDialogHeadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent may be null only when attachToParent is false, since the branch below calls
    // addView on it.
    View root = inflater.inflate(R.layout.setting_dialog_head_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingDialogHeadItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its id.
    int id;
    // Ten lookups run in the declared order, camera through vSave. Each searches the tree, and the
    // first miss ends the block with id naming that view.
    missingId: {
      id = R.id.camera;
      TextView camera = rootView.findViewById(id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cancel_container;
      LinearLayout cancelContainer = rootView.findViewById(id);
      if (cancelContainer == null) {
        break missingId;
      }

      id = R.id.cslRestoreHead;
      ConstraintLayout cslRestoreHead = rootView.findViewById(id);
      if (cslRestoreHead == null) {
        break missingId;
      }

      id = R.id.photo;
      TextView photo = rootView.findViewById(id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.restoreHead;
      TextView restoreHead = rootView.findViewById(id);
      if (restoreHead == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.vCamera;
      View vCamera = rootView.findViewById(id);
      if (vCamera == null) {
        break missingId;
      }

      id = R.id.vRestoreHead;
      View vRestoreHead = rootView.findViewById(id);
      if (vRestoreHead == null) {
        break missingId;
      }

      id = R.id.vSave;
      View vSave = rootView.findViewById(id);
      if (vSave == null) {
        break missingId;
      }

      // All ten references are non-null here, and the constructor stores them unchanged next to
      // the cast root.
      return new SettingDialogHeadItemBinding((ConstraintLayout) rootView, camera, cancel,
          cancelContainer, cslRestoreHead, photo, restoreHead, save, vCamera, vRestoreHead, vSave);
    }
    // If getResourceName cannot resolve the id, it throws Resources.NotFoundException instead of
    // this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
