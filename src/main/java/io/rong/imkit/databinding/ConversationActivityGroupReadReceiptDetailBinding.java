/*
 * Binds the group read-receipt detail layout, whose root is a ConstraintLayout, to thirteen child
 * views: image, linear layouts, text views, a plain divider View and a ViewPager. inflate creates
 * the tree without attaching it, adds it to the parent only on request, and hands the root to
 * bind. bind looks the views up one by one in a fixed order, throws on the first one missing, and
 * otherwise builds the instance, so every public field is non-null. Callers read the fields
 * directly; the binding holds no other state.
 */
package io.rong.imkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import io.rong.imkit.R;

public final class ConversationActivityGroupReadReceiptDetailBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout, so binding a view of another type throws
   * ClassCastException after all lookups pass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView conversationIvReadMsgExpand;

  @NonNull
  public final LinearLayout conversationLlReadReceiptMessageArea;

  @NonNull
  public final LinearLayout conversationLlReadReceiptTab;

  @NonNull
  public final LinearLayout conversationLlReadReceiptUnderline;

  @NonNull
  public final TextView conversationTvReadSendMessage;

  @NonNull
  public final TextView conversationTvReadSendTime;

  @NonNull
  public final TextView conversationTvReadSendUserName;

  @NonNull
  public final TextView conversationTvReadTabRead;

  @NonNull
  public final TextView conversationTvReadTabUnderlineRead;

  @NonNull
  public final TextView conversationTvReadTabUnderlineUnread;

  @NonNull
  public final TextView conversationTvReadTabUnread;

  /**
   * Typed as plain View, so its lookup accepts whatever widget kind carries that id in the layout.
   */
  @NonNull
  public final View conversationVReadReceiptDivider;

  /**
   * The only paging container here; its lookup is the last in bind, so it is checked after every
   * other view.
   */
  @NonNull
  public final ViewPager conversationVpReadMemberPage;

  /**
   * Private, so only bind creates instances, and only once all thirteen references are known to be
   * non-null.
   */
  private ConversationActivityGroupReadReceiptDetailBinding(
      @NonNull ConstraintLayout rootView, @NonNull ImageView conversationIvReadMsgExpand,
      @NonNull LinearLayout conversationLlReadReceiptMessageArea,
      @NonNull LinearLayout conversationLlReadReceiptTab,
      @NonNull LinearLayout conversationLlReadReceiptUnderline,
      @NonNull TextView conversationTvReadSendMessage,
      @NonNull TextView conversationTvReadSendTime,
      @NonNull TextView conversationTvReadSendUserName,
      @NonNull TextView conversationTvReadTabRead,
      @NonNull TextView conversationTvReadTabUnderlineRead,
      @NonNull TextView conversationTvReadTabUnderlineUnread,
      @NonNull TextView conversationTvReadTabUnread, @NonNull View conversationVReadReceiptDivider,
      @NonNull ViewPager conversationVpReadMemberPage) {
    this.rootView = rootView;
    this.conversationIvReadMsgExpand = conversationIvReadMsgExpand;
    this.conversationLlReadReceiptMessageArea = conversationLlReadReceiptMessageArea;
    this.conversationLlReadReceiptTab = conversationLlReadReceiptTab;
    this.conversationLlReadReceiptUnderline = conversationLlReadReceiptUnderline;
    this.conversationTvReadSendMessage = conversationTvReadSendMessage;
    this.conversationTvReadSendTime = conversationTvReadSendTime;
    this.conversationTvReadSendUserName = conversationTvReadSendUserName;
    this.conversationTvReadTabRead = conversationTvReadTabRead;
    this.conversationTvReadTabUnderlineRead = conversationTvReadTabUnderlineRead;
    this.conversationTvReadTabUnderlineUnread = conversationTvReadTabUnderlineUnread;
    this.conversationTvReadTabUnread = conversationTvReadTabUnread;
    this.conversationVReadReceiptDivider = conversationVReadReceiptDivider;
    this.conversationVpReadMemberPage = conversationVpReadMemberPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that inflate created or bind received; every child field lies
    // in its subtree.
    return rootView;
  }

  @NonNull
  public static ConversationActivityGroupReadReceiptDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root comes back detached with no parent-supplied layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationActivityGroupReadReceiptDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, inflate gives the root layout parameters from that parent but does
    // not attach it, because the third argument is always false.
    View root = inflater.inflate(R.layout.conversation_activity_group_read_receipt_detail, parent, false);
    if (attachToParent) {
      // Attachment happens here instead; a true flag with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationActivityGroupReadReceiptDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in declaration order; each sets id first so that a break carries the missing
      // view's id. Example: if conversation_tv_read_send_time is absent, the four views before it
      // and the send-message view are found, then the break leaves id at
      // R.id.conversation_tv_read_send_time.
      id = R.id.conversation_iv_read_msg_expand;
      ImageView conversationIvReadMsgExpand = rootView.findViewById(id);
      if (conversationIvReadMsgExpand == null) {
        break missingId;
      }

      id = R.id.conversation_ll_read_receipt_message_area;
      LinearLayout conversationLlReadReceiptMessageArea = rootView.findViewById(id);
      if (conversationLlReadReceiptMessageArea == null) {
        break missingId;
      }

      id = R.id.conversation_ll_read_receipt_tab;
      LinearLayout conversationLlReadReceiptTab = rootView.findViewById(id);
      if (conversationLlReadReceiptTab == null) {
        break missingId;
      }

      id = R.id.conversation_ll_read_receipt_underline;
      LinearLayout conversationLlReadReceiptUnderline = rootView.findViewById(id);
      if (conversationLlReadReceiptUnderline == null) {
        break missingId;
      }

      id = R.id.conversation_tv_read_send_message;
      TextView conversationTvReadSendMessage = rootView.findViewById(id);
      if (conversationTvReadSendMessage == null) {
        break missingId;
      }

      id = R.id.conversation_tv_read_send_time;
      TextView conversationTvReadSendTime = rootView.findViewById(id);
      if (conversationTvReadSendTime == null) {
        break missingId;
      }

      id = R.id.conversation_tv_read_send_user_name;
      TextView conversationTvReadSendUserName = rootView.findViewById(id);
      if (conversationTvReadSendUserName == null) {
        break missingId;
      }

      id = R.id.conversation_tv_read_tab_read;
      TextView conversationTvReadTabRead = rootView.findViewById(id);
      if (conversationTvReadTabRead == null) {
        break missingId;
      }

      id = R.id.conversation_tv_read_tab_underline_read;
      TextView conversationTvReadTabUnderlineRead = rootView.findViewById(id);
      if (conversationTvReadTabUnderlineRead == null) {
        break missingId;
      }

      id = R.id.conversation_tv_read_tab_underline_unread;
      TextView conversationTvReadTabUnderlineUnread = rootView.findViewById(id);
      if (conversationTvReadTabUnderlineUnread == null) {
        break missingId;
      }

      id = R.id.conversation_tv_read_tab_unread;
      TextView conversationTvReadTabUnread = rootView.findViewById(id);
      if (conversationTvReadTabUnread == null) {
        break missingId;
      }

      id = R.id.conversation_v_read_receipt_divider;
      // The local is a View, so findViewById needs no narrower type and only a missing id can fail
      // this step.
      View conversationVReadReceiptDivider = rootView.findViewById(id);
      if (conversationVReadReceiptDivider == null) {
        break missingId;
      }

      id = R.id.conversation_vp_read_member_page;
      ViewPager conversationVpReadMemberPage = rootView.findViewById(id);
      if (conversationVpReadMemberPage == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned views; the root cast happens only at this
      // point.
      return new ConversationActivityGroupReadReceiptDetailBinding((ConstraintLayout) rootView,
          conversationIvReadMsgExpand, conversationLlReadReceiptMessageArea,
          conversationLlReadReceiptTab, conversationLlReadReceiptUnderline,
          conversationTvReadSendMessage, conversationTvReadSendTime,
          conversationTvReadSendUserName, conversationTvReadTabRead,
          conversationTvReadTabUnderlineRead, conversationTvReadTabUnderlineUnread,
          conversationTvReadTabUnread, conversationVReadReceiptDivider,
          conversationVpReadMemberPage);
    }
    // Builds the message from the resource name of the id left by the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
