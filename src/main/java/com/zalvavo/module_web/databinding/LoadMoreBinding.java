/*
 * Wraps the load_more layout's view tree and holds typed references to its children, all checked
 * once when the binding is built. Both inflate overloads end in bind. bind looks up each child by
 * id under the root and casts it, then either builds the binding through the private constructor
 * or throws naming the first id it could not find. The root must be a RelativeLayout, and the
 * loadmoreView field is that same root object rather than a child.
 */
package com.zalvavo.module_web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_web.R;

public final class LoadMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView loadingIcon;

  /**
   * Same object as rootView, so getRoot() and this field reach one view.
   */
  @NonNull
  public final RelativeLayout loadmoreView;

  @NonNull
  public final ImageView loadstateIv;

  @NonNull
  public final TextView loadstateTv;

  @NonNull
  public final ImageView pullupIcon;

  private LoadMoreBinding(@NonNull RelativeLayout rootView, @NonNull ImageView loadingIcon,
      @NonNull RelativeLayout loadmoreView, @NonNull ImageView loadstateIv,
      @NonNull TextView loadstateTv, @NonNull ImageView pullupIcon) {
    this.rootView = rootView;
    this.loadingIcon = loadingIcon;
    this.loadmoreView = loadmoreView;
    this.loadstateIv = loadstateIv;
    this.loadstateTv = loadstateTv;
    this.pullupIcon = pullupIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container-derived layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params for the root. Attaching is a separate
    // step, so a true flag needs a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadMoreBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.loading_icon;
      ImageView loadingIcon = (ImageView) rootView.findViewById(id);
      if (loadingIcon == null) {
        break missingId;
      }

      // No lookup is made, so this slot cannot be missing. A root that is not a RelativeLayout
      // throws ClassCastException here instead of the missing-view error.
      RelativeLayout loadmoreView = (RelativeLayout) rootView;

      id = R.id.loadstate_iv;
      ImageView loadstateIv = (ImageView) rootView.findViewById(id);
      if (loadstateIv == null) {
        break missingId;
      }

      id = R.id.loadstate_tv;
      TextView loadstateTv = (TextView) rootView.findViewById(id);
      if (loadstateTv == null) {
        break missingId;
      }

      id = R.id.pullup_icon;
      ImageView pullupIcon = (ImageView) rootView.findViewById(id);
      if (pullupIcon == null) {
        break missingId;
      }

      return new LoadMoreBinding((RelativeLayout) rootView, loadingIcon, loadmoreView, loadstateIv,
          loadstateTv, pullupIcon);
    }
    // id holds the last id tried. If loading_icon is present but loadstate_iv is absent, the
    // message names loadstate_iv and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
