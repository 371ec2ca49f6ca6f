/*
 * Wraps the view_headre_server_url_show layout, a RelativeLayout root holding two image buttons
 * and a title text view. inflate builds that tree and passes it to bind, which checks each child
 * by id and returns a binding only when all three are found, otherwise throwing with the missing
 * id's resource name.
 */
package com.zalvavo.module_web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_web.R;

public final class ViewHeadreServerUrlShowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ibtBack;

  @NonNull
  public final ImageButton ibtClose;

  @NonNull
  public final TextView title;

  private ViewHeadreServerUrlShowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton ibtBack, @NonNull ImageButton ibtClose, @NonNull TextView title) {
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
  public static ViewHeadreServerUrlShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeadreServerUrlShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent yields layout parameters without attaching; attachToParent true
    // then adds the root itself and requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_headre_server_url_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeadreServerUrlShowBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // The three lookups run in order ibt_back, ibt_close, title; the first null breaks out with id
    // still set to that entry, so a layout missing both buttons reports only ibt_back.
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

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new ViewHeadreServerUrlShowBinding((RelativeLayout) rootView, ibtBack, ibtClose,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
