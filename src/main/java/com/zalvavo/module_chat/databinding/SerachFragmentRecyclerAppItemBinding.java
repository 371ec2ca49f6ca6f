/*
 * Binds one app result row from serach_fragment_recycler_app_item: a FrameLayout root with a
 * single name TextView. inflate builds the row and calls bind. bind finds tv_name by id and
 * returns the binding, or throws a NullPointerException naming tv_name when it is absent.
 */
package com.zalvavo.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_chat.R;

public final class SerachFragmentRecyclerAppItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvName;

  private SerachFragmentRecyclerAppItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SerachFragmentRecyclerAppItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SerachFragmentRecyclerAppItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater takes the parent only for layout params. The addView below attaches the row
    // when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.serach_fragment_recycler_app_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SerachFragmentRecyclerAppItemBinding bind(@NonNull View rootView) {
    // On break, id holds the view that could not be found.
    int id;
    // With a single lookup, the id reported on failure can only be tv_name.
    missingId: {
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new SerachFragmentRecyclerAppItemBinding((FrameLayout) rootView, tvName);
    }
    // The resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
