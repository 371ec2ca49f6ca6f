/*
 * Binds the activity_chat layout, whose only required child is a TitleBar, to a typed field.
 * inflate forwards to bind, and bind throws rather than return a binding with a null field.
 */
package com.zalvavo.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_chat.R;

import io.rong.imkit.widget.TitleBar;

public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar tbTopBar;

  private ActivityChatBinding(@NonNull LinearLayout rootView, @NonNull TitleBar tbTopBar) {
    this.rootView = rootView;
    this.tbTopBar = tbTopBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; when attachToParent is true the next step adds
    // it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tb_top_bar;
      // findViewById searches rootView and its descendants. A view with this id but another class
      // fails the cast with ClassCastException.
      TitleBar tbTopBar = (TitleBar) rootView.findViewById(id);
      if (tbTopBar == null) {
        break missingId;
      }

      return new ActivityChatBinding((LinearLayout) rootView, tbTopBar);
    }
    // This line is reached only through the break above, so id is always tb_top_bar and
    // getResourceName renders it as a package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
