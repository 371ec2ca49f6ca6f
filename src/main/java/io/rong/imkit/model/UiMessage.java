package io.rong.imkit.model;

import android.text.SpannableStringBuilder;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.ReadReceiptInfo;
import io.rong.imlib.model.UserInfo;

/**
 * A message as the lists show it: the IM message plus its display state (sending/failed state,
 * transfer progress, playing, edit and selection), and a change flag that tells an adapter to
 * rebind it.
 */
public class UiMessage {
    /** Normal state. */
    public static final int STATE_NORMAL = 0;
    /** Sending or transfer failed. */
    public static final int STATE_ERROR = 1;
    /** Sending or transferring. */
    public static final int STATE_PROGRESS = 2;

    private Message message;
    private UserInfo userInfo;
    private String displayName;
    private int state;
    private int progress;
    private boolean isPlaying;
    private boolean isEdit;
    private boolean isSelected;
    private boolean isChange;
    private SpannableStringBuilder contentSpannable;

    public UiMessage(Message message) {
        setMessage(message);
    }

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
        this.contentSpannable = null;
        if (message != null) {
            if (message.getSentStatus() == Message.SentStatus.SENDING) {
                state = STATE_PROGRESS;
            } else if (message.getSentStatus() == Message.SentStatus.FAILED) {
                state = STATE_ERROR;
            } else {
                state = STATE_NORMAL;
            }
            MessageContent content = message.getContent();
            if (content != null && content.getUserInfo() != null) {
                setUserInfo(content.getUserInfo());
            } else if (userInfo == null) {
                // 消息未携带发送人信息时, 用已缓存的用户信息
                setUserInfo(RongUserInfoManager.getInstance().getUserInfo(message.getSenderUserId()));
            }
        }
        change();
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        if (userInfo != null) {
            displayName = userInfo.getAlias() != null && userInfo.getAlias().length() > 0 ? userInfo.getAlias() : userInfo.getName();
        }
        change();
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
        change();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        change();
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
        change();
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
        change();
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
        change();
    }

    public boolean isChange() {
        return isChange;
    }

    public void setChange(boolean change) {
        isChange = change;
    }

    public void change() {
        isChange = true;
    }

    public SpannableStringBuilder getContentSpannable() {
        return contentSpannable;
    }

    public void setContentSpannable(SpannableStringBuilder contentSpannable) {
        this.contentSpannable = contentSpannable;
    }

    public MessageContent getContent() {
        return message.getContent();
    }

    public int getMessageId() {
        return message.getMessageId();
    }

    public String getObjectName() {
        return message.getObjectName();
    }

    public Conversation.ConversationType getConversationType() {
        return message.getConversationType();
    }

    public String getTargetId() {
        return message.getTargetId();
    }

    public long getSentTime() {
        return message.getSentTime();
    }

    public void setSentTime(long sentTime) {
        message.setSentTime(sentTime);
    }

    public Message.SentStatus getSentStatus() {
        return message.getSentStatus();
    }

    public void setSentStatus(Message.SentStatus sentStatus) {
        message.setSentStatus(sentStatus);
        setMessage(message);
    }

    public void setReadReceiptInfo(ReadReceiptInfo readReceiptInfo) {
        message.setReadReceiptInfo(readReceiptInfo);
        change();
    }
}
