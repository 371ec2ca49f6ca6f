/*
 * Turns the item_work_top_header_app layout into an object with typed references to its
 * FrameLayout root and four child views. Both inflate overloads build the view tree and pass its
 * root to bind, which finds each child by ID and hands them to the private constructor. bind can
 * also wrap a tree inflated elsewhere.
 */
package com.zalvavo.module_work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_work.R;

public final class ItemWorkTopHeaderAppBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView dot;

  @NonNull
  public final ImageView ivTopIcon;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView tvTopName;

  /**
   * Private, so bind is the only way to build one. Every field is non-null because bind returns
   * only after each lookup has found its view.
   */
  private ItemWorkTopHeaderAppBinding(@NonNull FrameLayout rootView, @NonNull TextView dot,
      @NonNull ImageView ivTopIcon, @NonNull TextView message, @NonNull TextView tvTopName) {
    this.rootView = rootView;
    this.dot = dot;
    this.ivTopIcon = ivTopIcon;
    this.message = message;
    this.tvTopName = tvTopName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkTopHeaderAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkTopHeaderAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout params and
    // bind gets the layout's own root, not the parent. attachToParent true needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.item_work_top_header_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkTopHeaderAppBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // If dot is found but iv_top_icon is not, id still holds R.id.iv_top_icon at the break, so
      // the error below names that view and no later view is checked.
      id = R.id.dot;
      TextView dot = (TextView) rootView.findViewById(id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.iv_top_icon;
      ImageView ivTopIcon = (ImageView) rootView.findViewById(id);
      if (ivTopIcon == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = (TextView) rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.tv_top_name;
      TextView tvTopName = (TextView) rootView.findViewById(id);
      if (tvTopName == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed. A root that is not a FrameLayout
      // fails here with a ClassCastException rather than with the missing-view error.
      return new ItemWorkTopHeaderAppBinding((FrameLayout) rootView, dot, ivTopIcon, message,
          tvTopName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
