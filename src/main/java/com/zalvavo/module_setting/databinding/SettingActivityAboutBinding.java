/*
 * Turns the setting_activity_about layout into a holder of its ConstraintLayout root plus a
 * ShapeableImageView, three TextViews and a CommTitleView. Callers either inflate, which creates
 * the view tree and then delegates to bind, or call bind on a tree they already have. Either way,
 * bind checks the five ids in a fixed order and builds the holder only once all are found.
 */
package com.zalvavo.module_setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_comm.widget.CommTitleView;
import com.zalvavo.module_setting.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class SettingActivityAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView logo;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final CommTitleView titleBar;

  @NonNull
  public final TextView version;

  private SettingActivityAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView logo, @NonNull TextView name, @NonNull TextView privacy,
      @NonNull CommTitleView titleBar, @NonNull TextView version) {
    this.rootView = rootView;
    this.logo = logo;
    this.name = name;
    this.privacy = privacy;
    this.titleBar = titleBar;
    this.version = version;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, and nothing attaches
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.setting_activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, since the constructor call casts it and a different root
   * type throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static SettingActivityAboutBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.logo;
      ShapeableImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = rootView.findViewById(id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CommTitleView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = rootView.findViewById(id);
      if (version == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null views.
      return new SettingActivityAboutBinding((ConstraintLayout) rootView, logo, name, privacy,
          titleBar, version);
    }
    // getResourceName turns the int id into its full package:type/entry name, so a missing version
    // view gives a message ending in id/version.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
