/*
 * Wraps the views of the chat_single_fragment screen layout: a message RecyclerView, a
 * pull-to-refresh container, a RongExtension bottom input area, a notification container and three
 * count labels. The inflate overloads build the view tree and pass its root to bind. bind finds
 * each of these seven ids anywhere under the root, not only among direct children, and builds the
 * binding only if all are present. Otherwise it throws with the first missing id's resource name.
 */
package com.zalvavo.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_chat.R;
import com.zalvavo.module_comm.widget.refresh.SmartRefreshLayout;

import io.rong.imkit.conversation.extension.RongExtension;

/**
 * Holds only final view references, so one instance can serve the fragment's view for its whole
 * lifetime without further lookups.
 */
public final class ChatSingleFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llNotificationContainer;

  /**
   * Typed as the RongExtension widget from the imported imkit library, so the view with
   * re_bottom_layout in the layout must be that class or a subclass.
   */
  @NonNull
  public final RongExtension reBottomLayout;

  @NonNull
  public final RecyclerView rvMessageList;

  /**
   * The refresh container type comes from module_comm's widget package, not from this module.
   */
  @NonNull
  public final SmartRefreshLayout srfRefresh;

  @NonNull
  public final TextView tvMentionMessageCount;

  @NonNull
  public final TextView tvNewMessageNumber;

  @NonNull
  public final TextView tvUnreadMessageCount;

  /**
   * Private: bind is the only path that constructs the object, after every reference has been
   * checked.
   */
  private ChatSingleFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llNotificationContainer, @NonNull RongExtension reBottomLayout,
      @NonNull RecyclerView rvMessageList, @NonNull SmartRefreshLayout srfRefresh,
      @NonNull TextView tvMentionMessageCount, @NonNull TextView tvNewMessageNumber,
      @NonNull TextView tvUnreadMessageCount) {
    this.rootView = rootView;
    this.llNotificationContainer = llNotificationContainer;
    this.reBottomLayout = reBottomLayout;
    this.rvMessageList = rvMessageList;
    this.srfRefresh = srfRefresh;
    this.tvMentionMessageCount = tvMentionMessageCount;
    this.tvNewMessageNumber = tvNewMessageNumber;
    this.tvUnreadMessageCount = tvUnreadMessageCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatSingleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatSingleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag stays false so that the inflated screen root, not parent, is what
    // gets bound.
    View root = inflater.inflate(R.layout.chat_single_fragment, parent, false);
    // When true, parent cannot be null here because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatSingleFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in the written order; the first null breaks out of the block, leaving id set to
    // that view's id for the error message.
    missingId: {
      id = R.id.ll_notification_container;
      LinearLayout llNotificationContainer = rootView.findViewById(id);
      if (llNotificationContainer == null) {
        break missingId;
      }

      id = R.id.re_bottom_layout;
      RongExtension reBottomLayout = rootView.findViewById(id);
      if (reBottomLayout == null) {
        break missingId;
      }

      id = R.id.rv_message_list;
      RecyclerView rvMessageList = rootView.findViewById(id);
      if (rvMessageList == null) {
        break missingId;
      }

      id = R.id.srf_refresh;
      SmartRefreshLayout srfRefresh = rootView.findViewById(id);
      if (srfRefresh == null) {
        break missingId;
      }

      id = R.id.tv_mention_message_count;
      TextView tvMentionMessageCount = rootView.findViewById(id);
      if (tvMentionMessageCount == null) {
        break missingId;
      }

      id = R.id.tv_new_message_number;
      TextView tvNewMessageNumber = rootView.findViewById(id);
      if (tvNewMessageNumber == null) {
        break missingId;
      }

      id = R.id.tv_unread_message_count;
      TextView tvUnreadMessageCount = rootView.findViewById(id);
      if (tvUnreadMessageCount == null) {
        break missingId;
      }

      // Unlike the chat item bindings, no field here aliases the root, so the root appears only as
      // the first argument.
      return new ChatSingleFragmentBinding((ConstraintLayout) rootView, llNotificationContainer,
          reBottomLayout, rvMessageList, srfRefresh, tvMentionMessageCount, tvNewMessageNumber,
          tvUnreadMessageCount);
    }
    // Turns the failing numeric id into a readable resource name, such as one ending in
    // ":id/rv_message_list" if the list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
