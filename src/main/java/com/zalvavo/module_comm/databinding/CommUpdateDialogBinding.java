/*
 * Holds typed references to the eleven child views of the comm_update_dialog layout, so callers
 * reach them without repeated lookups. Either inflate overload creates the layout and passes its
 * root to bind. bind finds each child by ID, then either builds the holder or throws with the
 * first ID it could not find. Every field is final and is set once in the private constructor, so
 * inflate and bind are the only ways to obtain an instance.
 */
package com.zalvavo.module_comm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_comm.R;

public final class CommUpdateDialogBinding implements ViewBinding {
  /**
   * This is the root of the inflated layout and the value getRoot returns. It is private, so
   * callers reach it only through the ViewBinding contract, while the children are public fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btn;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView descTitle;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ConstraintLayout progressContainer;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final TextView version;

  /**
   * The constructor is private, so no instance can exist unless bind has resolved every view. That
   * is why each field can be marked NonNull.
   */
  private CommUpdateDialogBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btn,
      @NonNull ImageView close, @NonNull ConstraintLayout content, @NonNull TextView desc,
      @NonNull TextView descTitle, @NonNull ImageView icon, @NonNull TextView label,
      @NonNull ProgressBar progress, @NonNull ConstraintLayout progressContainer,
      @NonNull TextView progressTv, @NonNull TextView version) {
    this.rootView = rootView;
    this.btn = btn;
    this.close = close;
    this.content = content;
    this.desc = desc;
    this.descTitle = descTitle;
    this.icon = icon;
    this.label = label;
    this.progress = progress;
    this.progressContainer = progressContainer;
    this.progressTv = progressTv;
    this.version = version;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container supplies layout params for the root and nothing is
    // attached. Whoever later adds the root to a window or view decides its params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false. If it were true, the inflater would
    // return the parent, not the layout's root, and bind would then search and cast the wrong
    // view. Attaching happens separately through addView.
    View root = inflater.inflate(R.layout.comm_update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommUpdateDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor call. It lands
    // on the shared error path with id still holding the ID that failed. Reaching the return means
    // all eleven lookups succeeded.
    missingId: {
      id = R.id.btn;
      AppCompatButton btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.desc_title;
      TextView descTitle = rootView.findViewById(id);
      if (descTitle == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_container;
      ConstraintLayout progressContainer = rootView.findViewById(id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.progress_tv;
      TextView progressTv = rootView.findViewById(id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = rootView.findViewById(id);
      if (version == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new CommUpdateDialogBinding((ConstraintLayout) rootView, btn, close, content, desc,
          descTitle, icon, label, progress, progressContainer, progressTv, version);
    }
    // getResourceName turns the numeric ID into its full name, of the form package:id/version if
    // the last lookup failed. The message then names the layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
