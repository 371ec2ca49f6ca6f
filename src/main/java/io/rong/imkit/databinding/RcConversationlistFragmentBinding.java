/*
 * Binds the conversation list layout rc_conversationlist_fragment. bind finds its RecyclerView,
 * its refresh container and its notice container, and turns the notice container into a nested
 * RcConversationlistNoticeViewBinding. The result holds final references under a LinearLayout
 * root; a missing view ends in an exception that names it.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvavo.module_comm.widget.refresh.SmartRefreshLayout;

import io.rong.imkit.R;

public final class RcConversationlistFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcConversationList;

  /**
   * A nested binding rather than a raw view, so the notice icon and text are reached through this
   * binding's own fields.
   */
  @NonNull
  public final RcConversationlistNoticeViewBinding rcConversationlistNoticeContainer;

  @NonNull
  public final SmartRefreshLayout rcRefresh;

  private RcConversationlistFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcConversationList,
      @NonNull RcConversationlistNoticeViewBinding rcConversationlistNoticeContainer,
      @NonNull SmartRefreshLayout rcRefresh) {
    this.rootView = rootView;
    this.rcConversationList = rcConversationList;
    this.rcConversationlistNoticeContainer = rcConversationlistNoticeContainer;
    this.rcRefresh = rcRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcConversationlistFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcConversationlistFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; with attachToParent true and a null parent, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.rc_conversationlist_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcConversationlistFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.rc_conversation_list;
      RecyclerView rcConversationList = (RecyclerView) rootView.findViewById(id);
      if (rcConversationList == null) {
        break missingId;
      }

      id = R.id.rc_conversationlist_notice_container;
      View rcConversationlistNoticeContainer = rootView.findViewById(id);
      if (rcConversationlistNoticeContainer == null) {
        break missingId;
      }
      // The nested bind runs before rc_refresh is looked up and can throw its own missing-view
      // exception for the notice icon or text. That exception leaves this method directly, so a
      // broken notice layout is reported even when rc_refresh is also absent.
      RcConversationlistNoticeViewBinding binding_rcConversationlistNoticeContainer = RcConversationlistNoticeViewBinding.bind(rcConversationlistNoticeContainer);

      id = R.id.rc_refresh;
      SmartRefreshLayout rcRefresh = (SmartRefreshLayout) rootView.findViewById(id);
      if (rcRefresh == null) {
        break missingId;
      }

      return new RcConversationlistFragmentBinding((LinearLayout) rootView, rcConversationList,
          binding_rcConversationlistNoticeContainer, rcRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
