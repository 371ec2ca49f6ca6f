/*
 * Gives typed access to the back button, title text and relative layout of the activity_browser
 * layout. Both inflate overloads build the view tree and pass it to bind, which looks up each view
 * by ID and constructs the instance; bind also works on a tree inflated elsewhere. The root and
 * the three view references are final, so they are set once per instance.
 */
package com.zalvavo.module_web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_web.R;

public final class ActivityBrowserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton headBack;

  @NonNull
  public final TextView headTitle;

  @NonNull
  public final RelativeLayout rlRoot;

  private ActivityBrowserBinding(@NonNull LinearLayout rootView, @NonNull ImageButton headBack,
      @NonNull TextView headTitle, @NonNull RelativeLayout rlRoot) {
    this.rootView = rootView;
    this.headBack = headBack;
    this.headTitle = headTitle;
    this.rlRoot = rlRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout parameters and the
    // returned view is the inflated root rather than the parent. Attaching happens separately
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrowserBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.head_back;
      ImageButton headBack = rootView.findViewById(id);
      if (headBack == null) {
        break missingId;
      }

      id = R.id.head_title;
      TextView headTitle = rootView.findViewById(id);
      if (headTitle == null) {
        break missingId;
      }

      id = R.id.rl_root;
      RelativeLayout rlRoot = rootView.findViewById(id);
      if (rlRoot == null) {
        break missingId;
      }

      return new ActivityBrowserBinding((LinearLayout) rootView, headBack, headTitle, rlRoot);
    }
    // Reached only by a break, with id naming the view that failed: if head_back is found but
    // head_title is not, the message ends with the package:id/head_title resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
