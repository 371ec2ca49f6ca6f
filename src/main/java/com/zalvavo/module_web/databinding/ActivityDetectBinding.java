/*
 * Gives typed access to the single title text view of the activity_detect layout, whose root must
 * be a LinearLayout. The inflate overloads create the tree and pass it to bind, which looks up the
 * title by ID and throws if it is absent.
 */
package com.zalvavo.module_web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_web.R;

public final class ActivityDetectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headTitleDetect;

  private ActivityDetectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headTitleDetect) {
    this.rootView = rootView;
    this.headTitleDetect = headTitleDetect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the inflated view itself instead of parent,
    // and bind needs that view as the root.
    View root = inflater.inflate(R.layout.activity_detect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetectBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.head_title_detect;
      TextView headTitleDetect = rootView.findViewById(id);
      if (headTitleDetect == null) {
        break missingId;
      }

      // The cast assumes the tree's top view is a LinearLayout; a root of any other type fails
      // here with ClassCastException even though the title was found.
      return new ActivityDetectBinding((LinearLayout) rootView, headTitleDetect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
