/*
 * Binds the conversation screen layout rc_conversation_fragment to typed fields. inflate builds
 * the view tree and passes its root to bind, which looks up ten required child views and stores
 * them, with the ConstraintLayout root, as final references. Both inflate overloads end in bind,
 * so a binding exists only after every lookup has succeeded.
 */
package io.rong.imkit.databinding;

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

import com.zalvavo.module_comm.widget.refresh.SmartRefreshLayout;

import io.rong.imkit.R;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.widget.GroupBulletinView;

public final class RcConversationFragmentBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the same object that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GroupBulletinView gbvBulletin;

  @NonNull
  public final LinearLayout llShortCut;

  @NonNull
  public final RongExtension rcExtension;

  @NonNull
  public final TextView rcMentionMessageCount;

  @NonNull
  public final RecyclerView rcMessageList;

  @NonNull
  public final TextView rcNewMessageNumber;

  @NonNull
  public final SmartRefreshLayout rcRefresh;

  @NonNull
  public final TextView rcUnreadMessageCount;

  @NonNull
  public final RecyclerView rvShortCut;

  @NonNull
  public final TextView tvMore;

  /**
   * Private, so bind is the only way to build an instance, and only after every reference has been
   * checked for null.
   */
  private RcConversationFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull GroupBulletinView gbvBulletin, @NonNull LinearLayout llShortCut,
      @NonNull RongExtension rcExtension, @NonNull TextView rcMentionMessageCount,
      @NonNull RecyclerView rcMessageList, @NonNull TextView rcNewMessageNumber,
      @NonNull SmartRefreshLayout rcRefresh, @NonNull TextView rcUnreadMessageCount,
      @NonNull RecyclerView rvShortCut, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.gbvBulletin = gbvBulletin;
    this.llShortCut = llShortCut;
    this.rcExtension = rcExtension;
    this.rcMentionMessageCount = rcMentionMessageCount;
    this.rcMessageList = rcMessageList;
    this.rcNewMessageNumber = rcNewMessageNumber;
    this.rcRefresh = rcRefresh;
    this.rcUnreadMessageCount = rcUnreadMessageCount;
    this.rvShortCut = rvShortCut;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcConversationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcConversationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. Attaching is
    // done separately by addView, and with attachToParent true a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.rc_conversation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcConversationFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Each lookup stores its id first, so at any break, id names exactly the missing view. For
    // example, if rc_extension is absent, the gbv_bulletin and ll_short_cut lookups pass, id is
    // left at R.id.rc_extension, and the seven later views are never searched.
    missingId: {
      id = R.id.gbv_bulletin;
      GroupBulletinView gbvBulletin = (GroupBulletinView) rootView.findViewById(id);
      if (gbvBulletin == null) {
        break missingId;
      }

      id = R.id.ll_short_cut;
      LinearLayout llShortCut = (LinearLayout) rootView.findViewById(id);
      if (llShortCut == null) {
        break missingId;
      }

      id = R.id.rc_extension;
      RongExtension rcExtension = (RongExtension) rootView.findViewById(id);
      if (rcExtension == null) {
        break missingId;
      }

      id = R.id.rc_mention_message_count;
      TextView rcMentionMessageCount = (TextView) rootView.findViewById(id);
      if (rcMentionMessageCount == null) {
        break missingId;
      }

      id = R.id.rc_message_list;
      RecyclerView rcMessageList = (RecyclerView) rootView.findViewById(id);
      if (rcMessageList == null) {
        break missingId;
      }

      id = R.id.rc_new_message_number;
      TextView rcNewMessageNumber = (TextView) rootView.findViewById(id);
      if (rcNewMessageNumber == null) {
        break missingId;
      }

      id = R.id.rc_refresh;
      SmartRefreshLayout rcRefresh = (SmartRefreshLayout) rootView.findViewById(id);
      if (rcRefresh == null) {
        break missingId;
      }

      id = R.id.rc_unread_message_count;
      TextView rcUnreadMessageCount = (TextView) rootView.findViewById(id);
      if (rcUnreadMessageCount == null) {
        break missingId;
      }

      id = R.id.rv_short_cut;
      RecyclerView rvShortCut = (RecyclerView) rootView.findViewById(id);
      if (rvShortCut == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = (TextView) rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view. The root cast throws ClassCastException if
      // the layout's top element is not a ConstraintLayout.
      return new RcConversationFragmentBinding((ConstraintLayout) rootView, gbvBulletin,
          llShortCut, rcExtension, rcMentionMessageCount, rcMessageList, rcNewMessageNumber,
          rcRefresh, rcUnreadMessageCount, rvShortCut, tvMore);
    }
    // getResourceName gives the full package:type/entry name, so the message shows something like
    // id/rc_extension rather than the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
