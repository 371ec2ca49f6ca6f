/*
 * Binds the sort post row, whose ConstraintLayout top view holds two LinearLayout containers, an
 * image, and three text views. Both inflate overloads inflate the layout and pass it to bind,
 * which finds the six children by id in a fixed order and builds the holder. The first child not
 * found aborts binding with a NullPointerException that names its id, so a returned binding never
 * has a null field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_chat.R;

public final class ContractItemSortPostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout fl;

  /**
   * Typed as a TextView, not an ImageView, so callers set text on it, not an image.
   */
  @NonNull
  public final TextView ivIcon;

  @NonNull
  public final ImageView ivPostIcon;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPath;

  private ContractItemSortPostBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout fl,
      @NonNull TextView ivIcon, @NonNull ImageView ivPostIcon, @NonNull LinearLayout ll,
      @NonNull TextView tvName, @NonNull TextView tvPath) {
    this.rootView = rootView;
    this.fl = fl;
    this.ivIcon = ivIcon;
    this.ivPostIcon = ivPostIcon;
    this.ll = ll;
    this.tvName = tvName;
    this.tvPath = tvPath;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContractItemSortPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent shapes layout params only; addView attaches the row when attachToParent is true,
   * and then parent must not be null.
   */
  @NonNull
  public static ContractItemSortPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.contract_item_sort_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContractItemSortPostBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // Each lookup overwrites id before it runs, so a break leaves the failing id for the message;
    // with fl missing, none of the other five are looked up.
    missingId: {
      id = R.id.fl;
      LinearLayout fl = rootView.findViewById(id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      // The variable's type fixes findViewById's return type, so a view under iv_icon that is not
      // a TextView throws ClassCastException here instead of the missing-view exception.
      TextView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_post_icon;
      ImageView ivPostIcon = rootView.findViewById(id);
      if (ivPostIcon == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_path;
      TextView tvPath = rootView.findViewById(id);
      if (tvPath == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated top view is not a ConstraintLayout.
      return new ContractItemSortPostBinding((ConstraintLayout) rootView, fl, ivIcon, ivPostIcon,
          ll, tvName, tvPath);
    }
    // Reached only through a break, with id naming the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
