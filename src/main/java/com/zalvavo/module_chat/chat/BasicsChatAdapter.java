/*
 * Lays out every chat message in one shared row (time header, left or right portrait, title,
 * colored bubble, warning icon, progress bar and read mark) and places a message-type-specific
 * content view inside the bubble frame fl_content. onCreateMessageViewHolder inflates the shared
 * row and asks the subclass for the content holder. onBindViewHolder then runs initTime,
 * initUserInfo, initContent and initStatus, which ends in initReadStatus, and finally hands the
 * content holder to the subclass's bind method. Taps are offered first to the conversation click
 * listener from RongConfigCenter, then to subclass hooks, and last to the IViewProviderListener
 * with a negative code. Subclasses must implement three abstract methods and may override
 * onItemLongClick and showReadReceiptRequest.
 */
package com.zalvavo.module_chat.chat;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.zalvavo.module_chat.R;
import com.zalvavo.module_lib.utils.LogUtil;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.feature.resend.ResendManager;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.utils.RongDateUtils;
import io.rong.imkit.widget.adapter.BaseChatAdapter;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.MessageViewHolder;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.HistoryDividerMessage;
import io.rong.message.TextMessage;

import java.util.List;

public abstract class BasicsChatAdapter extends BaseChatAdapter<UiMessage> {
    @Override
    protected ViewHolder onCreateMessageViewHolder(ViewGroup parent, int viewType) {
        View itemView =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_message_base_item, parent, false);
        FrameLayout fl = itemView.findViewById(R.id.fl_content);
        ViewHolder contentViewHolder = onCreateMessageContentViewHolder(fl, viewType);
        // The content view is added only while the frame is still empty, so a content holder whose
        // view the subclass already placed in fl is not added a second time.
        if (contentViewHolder != null && fl.getChildCount() == 0) {
            fl.addView(contentViewHolder.itemView);
        }
        return new MessageViewHolder(itemView.getContext(), itemView, contentViewHolder);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final UiMessage uiMessage = mDataList.get(position);
        // Rows with no message or no listener are left unbound, because every step below reads the
        // message and registers callbacks on mListener.
        if (uiMessage == null || uiMessage.getMessage() == null || mListener == null) {
            LogUtil.E("uiMessage is null");
            return;
        }
        final Message message = uiMessage.getMessage();
        // The selection mark and the v_edit view follow the edit flag on every bind. The click
        // handler on v_edit, which reports code -10, is registered only in edit mode.
        holder.setVisible(R.id.iv_selected, uiMessage.isEdit());
        holder.setVisible(R.id.v_edit, uiMessage.isEdit());
        if (uiMessage.isEdit()) {
            holder.setSelected(R.id.iv_selected, uiMessage.isSelected());
            holder.setOnClickListener(R.id.v_edit, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onViewClick(-10, uiMessage);
                }
            });
        }
        boolean isSend = uiMessage.getMessage().getMessageDirection().equals(Message.MessageDirection.SEND);
        initTime(holder, position, mDataList, message);
        initUserInfo(holder, uiMessage, position, mListener, isSend);
        initContent(holder, isSend, uiMessage, position, mListener, mDataList);
        initStatus(holder, uiMessage, position, mListener, message, isSend, mDataList);
        if (holder instanceof MessageViewHolder) {
            bindMessageContentViewHolder(((MessageViewHolder) holder).getMessageContentViewHolder(),
                    holder, uiMessage.getMessage().getContent(), uiMessage, position, mDataList, mListener);
        } else {
            LogUtil.E("holder is not MessageViewHolder");
        }
        // The change flag is cleared only after every part of the row has been bound from this
        // message.
        uiMessage.setChange(false);
    }

    /**
     * The first row shows its time unless it holds a HistoryDividerMessage. Any later row lets
     * RongDateUtils.isShowChatTime compare its sent time with the previous row's, passing 3 * 60 =
     * 180 as the threshold. If the previous row has no message, the time is hidden.
     */
    private void initTime(ViewHolder holder, int position, List<UiMessage> data, Message message) {
        String time = RongDateUtils.getConversationFormatDate(message.getSentTime(), holder.getContext());
        holder.setText(R.id.tv_time, time);
        if (position == 0) {
            holder.setVisible(R.id.tv_time, !(message.getContent() instanceof HistoryDividerMessage));
        } else {
            UiMessage lastMsg = data.get(position - 1);
            boolean isShow = (lastMsg.getMessage() != null) && RongDateUtils.isShowChatTime(holder.getContext(), message.getSentTime(), lastMsg.getMessage().getSentTime(), 3 * 60);
            holder.setVisible(R.id.tv_time, isShow);
        }
    }

    /**
     * Only the portrait on the sender's side is shown. A click or long press is passed on with
     * code -5 or -6 only when a conversation click listener is configured and returns false.
     * Without a configured listener, portrait taps do nothing and long presses return false.
     */
    private void initUserInfo(final ViewHolder holder, final UiMessage uiMessage, final int position, final IViewProviderListener<UiMessage> listener, boolean isSend) {
        holder.setVisible(R.id.iv_left_portrait, !isSend);
        holder.setVisible(R.id.iv_right_portrait, isSend);
        int id = isSend ? R.id.iv_right_portrait : R.id.iv_left_portrait;
        ImageView iv_portrait = (ImageView) holder.getView(id);
        if (uiMessage.getUserInfo() != null && uiMessage.getUserInfo().getPortraitUri() != null) {
            Glide.with(holder.itemView.getContext()).load(uiMessage.getUserInfo().getPortraitUri().toString()).into(iv_portrait);
        } else {
            // Clearing the Glide request first stops a load still pending for a recycled view from
            // replacing the default portrait set next.
            Glide.with(holder.itemView.getContext()).clear(iv_portrait);
            iv_portrait.setImageResource(R.drawable.rc_default_portrait);
        }
        holder.setOnClickListener(R.id.iv_left_portrait, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (RongConfigCenter.conversationConfig().getConversationClickListener() != null && !RongConfigCenter.conversationConfig().getConversationClickListener().onUserPortraitClick(holder.getContext(), uiMessage.getMessage().getConversationType(), uiMessage.getUserInfo(), uiMessage.getMessage().getTargetId())) {
                    listener.onViewClick(-5, uiMessage);
                }
            }
        });
        holder.setOnClickListener(R.id.iv_right_portrait, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (RongConfigCenter.conversationConfig().getConversationClickListener() != null && !RongConfigCenter.conversationConfig().getConversationClickListener().onUserPortraitClick(holder.getContext(), uiMessage.getMessage().getConversationType(), uiMessage.getUserInfo(), uiMessage.getMessage().getTargetId())) {
                    listener.onViewClick(-5, uiMessage);
                }
            }
        });
        holder.setOnLongClickListener(R.id.iv_left_portrait, new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (RongConfigCenter.conversationConfig().getConversationClickListener() != null && !RongConfigCenter.conversationConfig().getConversationClickListener().onUserPortraitLongClick(holder.getContext(), uiMessage.getMessage().getConversationType(), uiMessage.getUserInfo(), uiMessage.getMessage().getTargetId())) {
                    return listener.onViewLongClick(v, -6, uiMessage);
                }
                return false;
            }
        });
        holder.setOnLongClickListener(R.id.iv_right_portrait, new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (RongConfigCenter.conversationConfig().getConversationClickListener() != null && !RongConfigCenter.conversationConfig().getConversationClickListener().onUserPortraitLongClick(holder.getContext(), uiMessage.getMessage().getConversationType(), uiMessage.getUserInfo(), uiMessage.getMessage().getTargetId())) {
                    return listener.onViewLongClick(v, -6, uiMessage);
                }
                return false;
            }
        });
        // In group chats the title is always hidden. In other conversations it shows the display
        // name, and only on received messages.
        if (uiMessage.getMessage().getConversationType() == Conversation.ConversationType.GROUP) {//群聊 隐藏昵称
            holder.setVisible(R.id.tv_title, false);
        } else {
            if (!isSend) {
                holder.setVisible(R.id.tv_title, true);
                holder.setText(R.id.tv_title, uiMessage.getDisplayName());
            } else {
                holder.setVisible(R.id.tv_title, false);
            }
        }
    }

    /**
     * Gives sent bubbles one background and alignment to the end, and received bubbles another
     * background and alignment to the start.
     */
    private void initContent(final ViewHolder holder, boolean isSend, final UiMessage uiMessage, final int position, final IViewProviderListener<UiMessage> listener, final List<UiMessage> list) {
        if (isSend) {
            holder.setBackgroundRes(R.id.fl_content, R.drawable.comm_sold_d2e3ff_corner_4);
        } else {
            holder.setBackgroundRes(R.id.fl_content, R.drawable.comm_sold_f2f6f7_corner_4);
        }
        holder.setPadding(R.id.ll_layout, 0, 0, 0, 0);
        LinearLayout ll_layout = (LinearLayout) holder.getView(R.id.ll_layout);
        ll_layout.setGravity(isSend ? Gravity.END : Gravity.START);
        holder.setOnClickListener(R.id.fl_content, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the portrait taps, a missing conversation click listener lets the tap
                // through. The tap is then offered to the subclass's onItemClick, and code -9 is
                // sent only if that returns false.
                boolean click = RongConfigCenter.conversationConfig().getConversationClickListener() == null || !RongConfigCenter.conversationConfig().getConversationClickListener().onMessageClick(holder.getContext(), v, uiMessage.getMessage());
                if (click && !onItemClick(((MessageViewHolder) holder).getMessageContentViewHolder(), uiMessage.getMessage().getContent(), uiMessage, position, list, listener)) {
                    listener.onViewClick(-9, uiMessage);
                }
            }
        });
        // Long presses follow the same chain and report code -4. If the configured listener or the
        // subclass takes the press, this returns false.
        holder.setOnLongClickListener(R.id.fl_content, new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                boolean longClick = RongConfigCenter.conversationConfig().getConversationClickListener() == null || !RongConfigCenter.conversationConfig().getConversationClickListener().onMessageLongClick(holder.getContext(), v, uiMessage.getMessage());
                if (longClick && !onItemLongClick(((MessageViewHolder) holder).getMessageContentViewHolder(), uiMessage.getMessage().getContent(), uiMessage, position, list, listener)) {
                    return listener.onViewLongClick(v, -4, uiMessage);
                }
                return false;
            }
        });
    }

    /**
     * By default the subclass takes no long presses, so each one falls through to code -4.
     */
    protected boolean onItemLongClick(ViewHolder holder, MessageContent messageContent, UiMessage message, int position, List<UiMessage> data, IViewProviderListener<UiMessage> listener) {
        return false;
    }

    protected abstract boolean onItemClick(ViewHolder contentViewHolder, MessageContent messageContent, UiMessage message, int position, List<UiMessage> data, IViewProviderListener<UiMessage> listener);

    protected abstract void bindMessageContentViewHolder(ViewHolder contentViewHolder, ViewHolder messageViewHolder, MessageContent messageContent, UiMessage message, int position, List<UiMessage> data, IViewProviderListener<UiMessage> listener);

    protected abstract ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType);

    /**
     * The warning icon shows only for a sent message in STATE_ERROR that ResendManager is not
     * about to resend, and tapping it reports code -1. The progress bar covers sending and pending
     * resends. For example, a sent message in STATE_ERROR with needResend true hides the warning
     * and shows the progress bar instead.
     */
    private void initStatus(ViewHolder holder, final UiMessage uiMessage, final int position, final IViewProviderListener<UiMessage> listener, Message message, boolean isSender, List<UiMessage> list) {
        boolean needResend = ResendManager.getInstance().needResend(uiMessage.getMessage().getMessageId());
        if (!needResend) {
            if (isSender && uiMessage.getState() == UiMessage.STATE_ERROR) {
                holder.setVisible(R.id.iv_warning, true);
                holder.setOnClickListener(R.id.iv_warning, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onViewClick(-1, uiMessage);
                    }
                });
            } else {
                holder.setVisible(R.id.iv_warning, false);
            }
        } else {//重新发送时。不再显示【！】图标
            holder.setVisible(R.id.iv_warning, false);
        }
        if (isSender && uiMessage.getState() == UiMessage.STATE_PROGRESS) {
            holder.setVisible(R.id.pb_progress, true);
        } else {
            if (isSender && uiMessage.getState() == UiMessage.STATE_ERROR && ResendManager.getInstance().needResend(uiMessage.getMessage().getMessageId())) {
                holder.setVisible(R.id.pb_progress, true);
            } else {
                holder.setVisible(R.id.pb_progress, false);
            }
        }
        initReadStatus(holder, uiMessage, position, listener, message, isSender, list);
    }

    /**
     * The first line shows the read mark for a sent private message whose status is READ. The rest
     * of the method applies only to group messages that are sent, that pass showReadReceiptRequest
     * and that have a non-empty UId.
     */
    private void initReadStatus(ViewHolder holder, final UiMessage uiMessage, int position, final IViewProviderListener<UiMessage> listener, final Message message, boolean isSender, List<UiMessage> list) {
        holder.setVisible(R.id.iv_read_receipt, message.getConversationType() == Conversation.ConversationType.PRIVATE && isSender && message.getSentStatus() == Message.SentStatus.READ);
        if (Conversation.ConversationType.GROUP != message.getConversationType() || !this.showReadReceiptRequest(message) || !isSender || TextUtils.isEmpty(message.getUId())) {
            // A private message keeps the read mark that the first line set.
            if (Conversation.ConversationType.PRIVATE != message.getConversationType()) {
                holder.setVisible(R.id.iv_read_receipt, false);
            }
            return;
        }
        // The icon is offered only on the newest sent message. Any later row that is also a sent
        // message cancels it, while later received messages do not.
        boolean isLatestMsg = true;
        for (int i = position + 1; i < list.size(); ++i) {
            if (list.get(i).getMessage() != null && list.get(i).getMessage().getMessageDirection() == Message.MessageDirection.SEND) {
                isLatestMsg = false;
                break;
            }
        }
        // The message's age is the local clock minus the client's delta time minus its sent time.
        // With a delta of 0, a message sent 90000 ms ago gives 90000 < 120000 and keeps the icon,
        // and one sent 120000 ms ago loses it. The age is checked only at bind time. The icon is
        // also hidden if the message's receipt info is already marked as a read receipt message.
        long greyMsgAliveTime = RongIMClient.getInstance().getDeltaTime();
        if (System.currentTimeMillis() - greyMsgAliveTime - message.getSentTime() >= 120000L || !isLatestMsg || message.getReadReceiptInfo() != null && message.getReadReceiptInfo().isReadReceiptMessage())//大于2分钟置灰不显示图标
        {
            holder.setVisible(R.id.iv_read_receipt, false);
            return;
        }
        // A tap on the visible read mark reports code -2 with the message.
        holder.setVisible(R.id.iv_read_receipt, true);
        holder.setOnClickListener(R.id.iv_read_receipt, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onViewClick(-2, uiMessage);
            }
        });
    }

    /**
     * By default only text message content can carry the group read receipt icon, and subclasses
     * may widen this.
     */
    protected boolean showReadReceiptRequest(Message message) {
        return message != null && message.getContent() != null && message.getContent() instanceof TextMessage;
    }

}
