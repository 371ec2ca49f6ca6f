/*
 * Binds the rc_conversation_activity layout: a LinearLayout root with a ConstraintLayout top area,
 * three text views and a FrameLayout container. Either inflate overload leads to bind, which finds
 * each view by id below the root and builds the binding only when all five are present. The first
 * absent id is reported in a NullPointerException.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.rong.imkit.R;

/** Views bindings for {@code rc_conversation_activity.xml}. */
public final class RcConversationActivityBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final ConstraintLayout clTop;

  /**
   * The binding only exposes this frame; anything placed inside it is added by callers.
   */
  @NonNull public final FrameLayout flContainer;

  @NonNull public final TextView tvFilter;

  @NonNull public final TextView tvMessage;

  @NonNull public final TextView tvTask;

  private RcConversationActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull FrameLayout flContainer,
      @NonNull TextView tvFilter, @NonNull TextView tvMessage, @NonNull TextView tvTask) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.flContainer = flContainer;
    this.tvFilter = tvFilter;
    this.tvMessage = tvMessage;
    this.tvTask = tvTask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcConversationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcConversationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; attaching is the explicit addView step that
    // follows when requested.
    View root = inflater.inflate(R.layout.rc_conversation_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcConversationActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as an early exit: each null result breaks out with id still set to
    // that lookup. So if tv_message and tv_task were both absent, only tv_message would be named,
    // since tv_task is never searched.
    missingId:
    {
      id = R.id.cl_top;
      ConstraintLayout clTop = rootView.findViewById(id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = rootView.findViewById(id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_task;
      TextView tvTask = rootView.findViewById(id);
      if (tvTask == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast then requires the root to be a
      // LinearLayout.
      return new RcConversationActivityBinding((LinearLayout) rootView, clTop, flContainer,
          tvFilter, tvMessage, tvTask);
    }
    // getResourceName expands the int id into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
