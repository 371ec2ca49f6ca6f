/*
 * Binds the comm_toast layout, a FrameLayout root that also serves as flParent, plus the tvContent
 * text view. inflate builds the layout detached, optionally adds it to parent, and passes the root
 * to bind. bind looks up only tv_content, so that is the only id its exception can name.
 */
package com.zalvavo.module_comm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_comm.R;

public final class CommToastBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flParent;

  @NonNull
  public final TextView tvContent;

  private CommToastBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flParent,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.flParent = flParent;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the FrameLayout root that bind casts, not
    // parent.
    View root = inflater.inflate(R.layout.comm_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommToastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the fl_parent layout.
      FrameLayout flParent = (FrameLayout) rootView;
      // tv_content is the only lookup, so an absent tv_content is the only way to reach the throw
      // below.
      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // rootView and flParent are the same object, so getRoot() and flParent refer to one view. A
      // root of another type fails with ClassCastException, which happens at the flParent cast
      // before the lookup.
      return new CommToastBinding((FrameLayout) rootView, flParent, tvContent);
    }
    // The name comes from the id set just before the failed lookup, so the message always names
    // tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
