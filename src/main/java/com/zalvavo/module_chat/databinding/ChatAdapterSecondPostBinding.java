/*
 * Wraps a constraint-layout tree holding four text views, giving each view a typed final field.
 * Both inflate overloads end in bind. bind looks up tv1, tv2, tv_depart_second and tv_post_second,
 * in that order, beneath the given root. It builds the instance only when all four exist;
 * otherwise it throws with the resource name of the first missing one.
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

public final class ChatAdapterSecondPostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvDepartSecond;

  @NonNull
  public final TextView tvPostSecond;

  private ChatAdapterSecondPostBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tvDepartSecond, @NonNull TextView tvPostSecond) {
    this.rootView = rootView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvDepartSecond = tvDepartSecond;
    this.tvPostSecond = tvPostSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatAdapterSecondPostBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater makes no layout params from the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatAdapterSecondPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_adapter_second_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatAdapterSecondPostBinding bind(@NonNull View rootView) {
    // Each lookup records its id; the first missing view breaks out to the error below.
    int id;
    // If tv1 and tv2 are found but tv_depart_second is not, id still holds R.id.tv_depart_second
    // when the break lands, so the message names that entry.
    missingId: {
      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_depart_second;
      TextView tvDepartSecond = rootView.findViewById(id);
      if (tvDepartSecond == null) {
        break missingId;
      }

      id = R.id.tv_post_second;
      TextView tvPostSecond = rootView.findViewById(id);
      if (tvPostSecond == null) {
        break missingId;
      }

      // The unchecked cast assumes the top view is a ConstraintLayout; any other type throws
      // ClassCastException rather than the missing-view error.
      return new ChatAdapterSecondPostBinding((ConstraintLayout) rootView, tv1, tv2, tvDepartSecond,
          tvPostSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
