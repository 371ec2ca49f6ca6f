/*
 * Binds the conversation list layout to typed fields. It holds a notice area taken from an
 * included layout, a sliding RecyclerView, a refresh container and a frame for state views. Both
 * inflate overloads only create the tree and defer to bind. bind resolves the include by id, wraps
 * it with RcConversationlistNoticeViewBinding.bind, then finds the other three views. A missing
 * view ends in a NullPointerException that names its id.
 */
package com.zalvavo.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_chat.R;
import com.zalvavo.module_comm.widget.SlideRecyclerView;
import com.zalvavo.module_comm.widget.refresh.SmartRefreshLayout;

import io.rong.imkit.databinding.RcConversationlistNoticeViewBinding;

public final class ChatFragmentConversationChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a plain View: it is built from the view found under
   * include_notice_container.
   */
  @NonNull
  public final RcConversationlistNoticeViewBinding includeNoticeContainer;

  @NonNull
  public final SlideRecyclerView rvConversation;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final FrameLayout stateContainer;

  /**
   * Private; bind calls it only after each lookup has returned a non-null view.
   */
  private ChatFragmentConversationChildBinding(@NonNull LinearLayout rootView,
      @NonNull RcConversationlistNoticeViewBinding includeNoticeContainer,
      @NonNull SlideRecyclerView rvConversation, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull FrameLayout stateContainer) {
    this.rootView = rootView;
    this.includeNoticeContainer = includeNoticeContainer;
    this.rvConversation = rvConversation;
    this.srlRefresh = srlRefresh;
    this.stateContainer = stateContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFragmentConversationChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFragmentConversationChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach so that root is the layout's own root and not the parent. Otherwise
    // bind would search the parent and the LinearLayout cast would fail.
    View root = inflater.inflate(R.layout.chat_fragment_conversation_child, parent, false);
    // A true attachToParent with a null parent fails here at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFragmentConversationChildBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id is set before each search, so on a break it names the first view that was not found.
    missingId: {
      id = R.id.include_notice_container;
      View includeNoticeContainer = rootView.findViewById(id);
      if (includeNoticeContainer == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything the nested bind reports comes up ahead of a
      // missing rv_conversation, srl_refresh or state_container.
      RcConversationlistNoticeViewBinding binding_includeNoticeContainer = RcConversationlistNoticeViewBinding.bind(includeNoticeContainer);

      id = R.id.rv_conversation;
      SlideRecyclerView rvConversation = rootView.findViewById(id);
      if (rvConversation == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = rootView.findViewById(id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.state_container;
      FrameLayout stateContainer = rootView.findViewById(id);
      if (stateContainer == null) {
        break missingId;
      }

      // The root element must be a LinearLayout, or this cast throws ClassCastException.
      return new ChatFragmentConversationChildBinding((LinearLayout) rootView,
          binding_includeNoticeContainer, rvConversation, srlRefresh, stateContainer);
    }
    // getResourceName turns the int id into its resource name for the message. An id these
    // resources do not know makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
