/*
 * Exposes the image and text views of the comm_view_fotter_loadmore layout, which is always
 * inflated straight into a caller-supplied parent. inflate adds the layout's content to that
 * parent, then binds against the parent itself. getRoot therefore returns the caller's container,
 * not a view created here.
 */
package com.zalvavo.module_comm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_comm.R;

public final class CommViewFotterLoadmoreBinding implements ViewBinding {
  /**
   * This holds whatever view was passed to bind. After inflate, that is the parent container, not
   * a view inflated from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView loadingView;

  @NonNull
  public final TextView tvMessage;

  private CommViewFotterLoadmoreBinding(@NonNull View rootView, @NonNull ImageView loadingView,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommViewFotterLoadmoreBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Without this check, a null parent would give unattached content and then fail inside bind.
    // Here the call fails first and the message names the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so there is no separate
    // root to keep.
    inflater.inflate(R.layout.comm_view_fotter_loadmore, parent);
    // Binding against parent searches its whole subtree. The two IDs are found wherever the
    // inflated content lands among the parent's children.
    return bind(parent);
  }

  @NonNull
  public static CommViewFotterLoadmoreBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.loading_view;
      ImageView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root is kept as a plain View, so no cast is needed and any container type works.
      return new CommViewFotterLoadmoreBinding(rootView, loadingView, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
