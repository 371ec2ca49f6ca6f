/*
 * Wraps the view_expanded_notification layout, a RelativeLayout root holding two text views, a
 * main LinearLayout and left and right buttons. inflate builds the tree and hands it to bind,
 * which looks up all five children by id and either returns a binding holding them with the root
 * or throws, naming the first id it could not find.
 */
package com.zalvavo.module_web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_web.R;

public final class ViewExpandedNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final Button leftButton;

  @NonNull
  public final LinearLayout notificationMain;

  @NonNull
  public final Button rightButton;

  private ViewExpandedNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contentText, @NonNull TextView contentTitle, @NonNull Button leftButton,
      @NonNull LinearLayout notificationMain, @NonNull Button rightButton) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.contentTitle = contentTitle;
    this.leftButton = leftButton;
    this.notificationMain = notificationMain;
    this.rightButton = rightButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExpandedNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExpandedNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent here only supplies layout parameters for the root; attaching happens in the next
    // step, so attachToParent true needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_expanded_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExpandedNotificationBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in the order content_text, content_title, left_button, notification_main,
    // right_button; if left_button is absent the break leaves id at R.id.left_button and the two
    // text views already found are discarded.
    missingId: {
      id = R.id.content_text;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.content_title;
      TextView contentTitle = rootView.findViewById(id);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.left_button;
      Button leftButton = rootView.findViewById(id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.notification_main;
      LinearLayout notificationMain = rootView.findViewById(id);
      if (notificationMain == null) {
        break missingId;
      }

      id = R.id.right_button;
      Button rightButton = rootView.findViewById(id);
      if (rightButton == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type makes this cast throw
      // ClassCastException even after all five lookups succeed.
      return new ViewExpandedNotificationBinding((RelativeLayout) rootView, contentText,
          contentTitle, leftButton, notificationMain, rightButton);
    }
    // getResourceName yields the full package:id/entry name, so the message names the exact
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
