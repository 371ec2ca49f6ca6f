/*
 * Binds the setting_post_child layout, a LinearLayout root with four TextViews and a View, and
 * also exposes the root a second time through the public root field. inflate creates the tree and
 * hands it to bind, which checks five ids in order. Unlike the child lookups, bind takes root
 * straight from the bound view rather than searching by id.
 */
package com.zalvavo.module_setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_setting.R;

public final class SettingPostChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dept;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  /**
   * Held as a plain View, so any view type with the line id is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView post;

  /**
   * Same object as rootView, so root and getRoot() always return the identical LinearLayout.
   */
  @NonNull
  public final LinearLayout root;

  private SettingPostChildBinding(@NonNull LinearLayout rootView, @NonNull TextView dept,
      @NonNull TextView label1, @NonNull TextView label2, @NonNull View line, @NonNull TextView post,
      @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.dept = dept;
    this.label1 = label1;
    this.label2 = label2;
    this.line = line;
    this.post = post;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingPostChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingPostChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.setting_post_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingPostChildBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.dept;
      TextView dept = rootView.findViewById(id);
      if (dept == null) {
        break missingId;
      }

      id = R.id.label1;
      TextView label1 = rootView.findViewById(id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label2;
      TextView label2 = rootView.findViewById(id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.post;
      TextView post = rootView.findViewById(id);
      if (post == null) {
        break missingId;
      }

      // No lookup here: the root is cast directly, so it cannot be missing, and a root that is not
      // a LinearLayout throws ClassCastException before any holder is built.
      LinearLayout root = (LinearLayout) rootView;

      return new SettingPostChildBinding((LinearLayout) rootView, dept, label1, label2, line, post,
          root);
    }
    // Only the five searched ids can reach this message. For a tree without line but with dept,
    // label1 and label2, it names line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
