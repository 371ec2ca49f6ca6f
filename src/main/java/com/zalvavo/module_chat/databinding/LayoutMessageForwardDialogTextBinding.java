/*
 * Binds the forward-dialog text layout: the root ConstraintLayout, available through getRoot and
 * again as cslParent, and the tvContent TextView. Control runs from inflate to bind to the private
 * constructor. bind either returns a complete binding or throws, so callers never receive a
 * binding with a null field.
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

public final class LayoutMessageForwardDialogTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cslParent;

  @NonNull
  public final TextView tvContent;

  private LayoutMessageForwardDialogTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cslParent, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.cslParent = cslParent;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageForwardDialogTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageForwardDialogTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The root is added to parent separately,
    // which keeps bind working on the detached root either way.
    View root = inflater.inflate(R.layout.layout_message_forward_dialog_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageForwardDialogTextBinding bind(@NonNull View rootView) {
    // The root view itself serves as cslParent; only tvContent is looked up.
    ConstraintLayout cslParent = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_content;
      // findViewById searches the root and its descendants, so tv_content may sit at any depth
      // under the root.
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new LayoutMessageForwardDialogTextBinding((ConstraintLayout) rootView, cslParent,
          tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
