/*
 * Binds the forward-dialog link layout together with its tvContent TextView. The root
 * ConstraintLayout is exposed both by getRoot and as the cslLink field. inflate loads the layout
 * and passes its root to bind. bind checks for the one required child and either constructs the
 * binding or throws naming the missing id.
 */
package com.zalvavo.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_chat.R;

public final class LayoutMessageForwardDialogLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cslLink;

  @NonNull
  public final TextView tvContent;

  private LayoutMessageForwardDialogLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cslLink, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.cslLink = cslLink;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageForwardDialogLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageForwardDialogLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_message_forward_dialog_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageForwardDialogLinkBinding bind(@NonNull View rootView) {
    // The root view itself serves as cslLink; only tvContent is looked up.
    ConstraintLayout cslLink = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new LayoutMessageForwardDialogLinkBinding((ConstraintLayout) rootView, cslLink,
          tvContent);
    }
    // Only tv_content is ever checked, so any failure message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
