/*
 * Gives typed access to seven views of the activity_font layout, three of them plain text views
 * and the rest a back image, title, toolbar layout and right-hand text, under a ConstraintLayout
 * root. The inflate overloads create the tree and pass it to bind, which looks up each view by ID
 * and throws naming the first one it cannot find. The constructor runs only after every lookup
 * succeeds, so each public field is non-null.
 */
package com.zalvavo.module_web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_web.R;

public final class ActivityFontBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView big;

  /**
   * The head_back ID is an ImageButton in the browser layout but is bound here as an ImageView,
   * because each binding takes the type from its own layout.
   */
  @NonNull
  public final ImageView headBack;

  @NonNull
  public final TextView headTitle;

  @NonNull
  public final TextView normal;

  @NonNull
  public final RelativeLayout toolBar;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvRight;

  /**
   * Arguments follow the lookup order in bind; several are TextViews, so a swapped pair such as tv
   * and tvRight would compile but bind the wrong views.
   */
  private ActivityFontBinding(@NonNull ConstraintLayout rootView, @NonNull TextView big,
      @NonNull ImageView headBack, @NonNull TextView headTitle, @NonNull TextView normal,
      @NonNull RelativeLayout toolBar, @NonNull TextView tv, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.big = big;
    this.headBack = headBack;
    this.headTitle = headTitle;
    this.normal = normal;
    this.toolBar = toolBar;
    this.tv = tv;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the returned view is the inflated root rather than parent;
    // attaching below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFontBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // IDs are checked in alphabetical order, so big is reported first whenever it is missing,
      // even if later views are missing too.
      id = R.id.big;
      TextView big = rootView.findViewById(id);
      if (big == null) {
        break missingId;
      }

      id = R.id.head_back;
      ImageView headBack = rootView.findViewById(id);
      if (headBack == null) {
        break missingId;
      }

      id = R.id.head_title;
      TextView headTitle = rootView.findViewById(id);
      if (headTitle == null) {
        break missingId;
      }

      id = R.id.normal;
      TextView normal = rootView.findViewById(id);
      if (normal == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      RelativeLayout toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's top view is not a ConstraintLayout.
      return new ActivityFontBinding((ConstraintLayout) rootView, big, headBack, headTitle, normal,
          toolBar, tv, tvRight);
    }
    // If big, head_back and head_title are found but normal is not, the message ends with the
    // package:id/normal resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
