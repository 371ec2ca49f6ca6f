/*
 * Wraps the dialog_forward layout: a LinearLayout root holding a HorizontalScrollView, a
 * LinearLayout, title and message TextViews, and a UserInfoItemView. Callers get an instance
 * through inflate, which builds the root and hands it to bind, or through bind with an existing
 * root. bind resolves all five children or throws, so no field of a returned instance is null.
 */
package com.zalvavo.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_chat.R;
import com.zalvavo.module_chat.forword.UserInfoItemView;

public final class DialogForwardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView hsvContainer;

  @NonNull
  public final LinearLayout llSelectedContactContainer;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * A custom view class from the chat module's forword package, found by id like the platform
   * widgets.
   */
  @NonNull
  public final UserInfoItemView uivSelectedInfo;

  private DialogForwardBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView hsvContainer,
      @NonNull LinearLayout llSelectedContactContainer, @NonNull TextView tvMessage,
      @NonNull TextView tvTitle, @NonNull UserInfoItemView uivSelectedInfo) {
    this.rootView = rootView;
    this.hsvContainer = hsvContainer;
    this.llSelectedContactContainer = llSelectedContactContainer;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.uivSelectedInfo = uivSelectedInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForwardBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build LayoutParams that suit it. Attaching happens
    // below, and only when asked.
    View root = inflater.inflate(R.layout.dialog_forward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks hsv_container, ll_selected_contact_container, tv_message, tv_title and
   * uiv_selected_info in that order. Only the first absent one is reported, even if several are
   * missing.
   */
  @NonNull
  public static DialogForwardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.hsv_container;
      HorizontalScrollView hsvContainer = rootView.findViewById(id);
      if (hsvContainer == null) {
        break missingId;
      }

      id = R.id.ll_selected_contact_container;
      LinearLayout llSelectedContactContainer = rootView.findViewById(id);
      if (llSelectedContactContainer == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.uiv_selected_info;
      UserInfoItemView uivSelectedInfo = rootView.findViewById(id);
      if (uivSelectedInfo == null) {
        break missingId;
      }

      // Two TextViews are passed side by side, so tvMessage and tvTitle must keep the
      // constructor's order or the fields end up swapped.
      return new DialogForwardBinding((LinearLayout) rootView, hsvContainer,
          llSelectedContactContainer, tvMessage, tvTitle, uivSelectedInfo);
    }
    // For example, if the layout lacks uiv_selected_info, every earlier lookup succeeds, id ends
    // as R.id.uiv_selected_info, and the exception names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
