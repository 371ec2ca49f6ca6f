/*
 * Wraps the activity_chat_select_organization_user_list layout, a LinearLayout root with a single
 * RecyclerView, in a holder whose one public field is that list.
 */
package com.zalvavo.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_chat.R;

public final class ActivityChatSelectOrganizationUserListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  private ActivityChatSelectOrganizationUserListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatSelectOrganizationUserListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatSelectOrganizationUserListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chat_select_organization_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatSelectOrganizationUserListBinding bind(@NonNull View rootView) {
    // With only one view to find, no labeled block is needed: the null check throws at once,
    // building the message from getResourceName of rv_content, and success falls through to the
    // constructor.
    int id = R.id.rv_content;
    RecyclerView rvContent = rootView.findViewById(id);
    if (rvContent == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The returned holder's rvContent is never null, but the root cast still throws
    // ClassCastException if the layout root is not a LinearLayout.
    return new ActivityChatSelectOrganizationUserListBinding((LinearLayout) rootView, rvContent);
  }
}
