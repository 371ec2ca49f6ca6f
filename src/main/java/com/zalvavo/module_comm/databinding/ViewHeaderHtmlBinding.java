/*
 * Wraps the view_header_html layout: a RelativeLayout root with back and close ImageButtons and a
 * title TextView. inflate creates the tree and bind resolves the three views once, throwing with
 * the resource name of the first missing one.
 */
package com.zalvavo.module_comm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_comm.R;

public final class ViewHeaderHtmlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ibtBack;

  @NonNull
  public final ImageButton ibtClose;

  /**
   * Found under the short id title; if that id occurs more than once under the root, findViewById
   * returns only one of the matches.
   */
  @NonNull
  public final TextView title;

  private ViewHeaderHtmlBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton ibtBack,
      @NonNull ImageButton ibtClose, @NonNull TextView title) {
    this.rootView = rootView;
    this.ibtBack = ibtBack;
    this.ibtClose = ibtClose;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderHtmlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeaderHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching, when asked, happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_header_html, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeaderHtmlBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // Order is back, close, title; if ibt_close is missing, ibt_back was found, the exception
    // names ibt_close, and title is never looked up.
    missingId: {
      id = R.id.ibt_back;
      ImageButton ibtBack = rootView.findViewById(id);
      if (ibtBack == null) {
        break missingId;
      }

      id = R.id.ibt_close;
      ImageButton ibtClose = rootView.findViewById(id);
      if (ibtClose == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ViewHeaderHtmlBinding((RelativeLayout) rootView, ibtBack, ibtClose, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
