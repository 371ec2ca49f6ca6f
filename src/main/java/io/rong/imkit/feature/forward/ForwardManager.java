/*
 * Forwards chat messages to conversations picked on a forward screen. The caller stores the
 * messages and mode with setPendingForward before opening the screen, and setForwardMessageResult
 * consumes them once. SINGLE sends each message to each conversation. MULTI first builds one
 * CombineMessage, whose summary, names and HTML file come from combine, senderName and summaryOf.
 * filterMessagesList picks which messages may be offered at all. The pending fields live in the
 * singleton, so only one forward can be pending at a time.
 */
package io.rong.imkit.feature.forward;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.zalvavo.module_comm.manager.UserManager;
import com.zalvavo.module_comm.model.UserResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import io.rong.imkit.IMCenter;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MediaMessageContent;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UnknownMessage;
import io.rong.imlib.model.UserInfo;
import io.rong.message.HQVoiceMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

/**
 * Forwards messages: one by one (SINGLE) or combined into one message (MULTI), to the
 * conversations that the forward screen returns.
 */
public class ForwardManager {
    public static final int FORWARD_TYPE_SINGLE = 0;
    public static final int FORWARD_TYPE_MULTI = 1;
    /**
     * Caps the summary lines stored in a combined message; later messages appear only in its HTML
     * file.
     */
    private static final int SUMMARY_LINES = 4;

    private static final ForwardManager INSTANCE = new ForwardManager();

    /**
     * These two fields are set by setPendingForward and read by setForwardMessageResult; no other
     * method touches them.
     */
    private int mPendingType;
    private List<Message> mPendingMessages;

    public static ForwardManager getInstance() {
        return INSTANCE;
    }

    /** The messages of a conversation that the forward screen was opened for. */
    public void setPendingForward(int type, List<Message> messages) {
        mPendingType = type;
        // Copies the list so that later changes by the caller do not alter what gets forwarded;
        // null clears the pending set.
        mPendingMessages = messages == null ? null : new ArrayList<>(messages);
    }

    /**
     * The forward screen's choice: closes it with OK and forwards the pending messages to the
     * chosen conversations.
     */
    public static void setForwardMessageResult(Activity activity, ArrayList<Conversation> conversations) {
        // The result is OK even when nothing is forwarded below.
        activity.setResult(Activity.RESULT_OK);
        ForwardManager manager = getInstance();
        List<Message> messages = manager.mPendingMessages;
        // Cleared before use, so the pending messages are forwarded at most once, even if the
        // result is set again.
        manager.mPendingMessages = null;
        if (messages == null || messages.isEmpty() || conversations == null) {
            return;
        }
        // With 3 messages and 2 conversations, MULTI sends 2 messages (one combined message to
        // each) while SINGLE sends 6.
        if (manager.mPendingType == FORWARD_TYPE_MULTI) {
            manager.forwardSingleMessageToMultiPerson(conversations, manager.getCombineMessageByMessageList(new ArrayList<>(messages)));
        } else {
            for (Message message : messages) {
                manager.forwardSingleMessageToMultiPerson(conversations, message);
            }
        }
    }

    /**
     * The messages that can be forwarded, oldest first: sent ones with a known content, no voice,
     * no recall notice and nothing that burns after reading.
     */
    public static ArrayList<Message> filterMessagesList(Context context, List<Message> messages, int type) {
        ArrayList<Message> result = new ArrayList<>();
        if (messages == null) {
            return result;
        }
        for (Message message : messages) {
            MessageContent content = message.getContent();
            if (content == null || content instanceof UnknownMessage || content instanceof RecallNotificationMessage
                    || content instanceof VoiceMessage || content instanceof HQVoiceMessage || content.isDestruct()) {
                continue;
            }
            Message.SentStatus status = message.getSentStatus();
            // Messages still sending, failed or canceled are dropped; any other status passes.
            if (status == Message.SentStatus.SENDING || status == Message.SentStatus.FAILED || status == Message.SentStatus.CANCELED) {
                continue;
            }
            result.add(message);
        }
        // Sorting by sent time makes combined pages and summaries read oldest first;
        // Collections.sort is stable, so messages with equal times keep their input order.
        Collections.sort(result, new Comparator<Message>() {
            @Override
            public int compare(Message o1, Message o2) {
                return Long.compare(o1.getSentTime(), o2.getSentTime());
            }
        });
        return result;
    }

    /** Sends the message's content to each conversation. */
    public void forwardSingleMessageToMultiPerson(List<Conversation> conversations, Message message) {
        if (conversations == null || message == null || message.getContent() == null) {
            return;
        }
        for (Conversation conversation : conversations) {
            // Each target gets its own Message built around the source message's content.
            Message forward = Message.obtain(conversation.getTargetId(), conversation.getConversationType(), message.getContent());
            MessageContent content = message.getContent();
            // Content with no remote url yet, such as a new CombineMessage holding only a local
            // HTML path, goes through the media send path; content that already has a url is sent
            // as is.
            if (content instanceof MediaMessageContent && ((MediaMessageContent) content).getMediaUrl() == null) {
                IMCenter.getInstance().sendMediaMessage(forward, null, null, null);
            } else {
                IMCenter.getInstance().sendMessage(forward, null, null, null);
            }
        }
    }

    /** The messages combined into one message of their conversation. */
    public Message getCombineMessageByMessageList(ArrayList<Message> messages) {
        return combine(messages);
    }

    /** Collected messages combined into one message, to open them as a page. */
    public Message getCollectCombineMessageByMessageList(List<Message> messages) {
        return combine(messages);
    }

    private Message combine(List<Message> messages) {
        if (messages == null || messages.isEmpty()) {
            return null;
        }
        // The first message supplies the conversation type, the target of the returned message
        // and, through getCombineTitle, the group check.
        Message first = messages.get(0);
        CombineMessage combine = new CombineMessage();
        combine.setConversationType(first.getConversationType());
        combine.setTitle(getCombineTitle(messages));
        List<String> names = new ArrayList<>();
        List<String> summaries = new ArrayList<>();
        for (Message message : messages) {
            String name = senderName(message);
            // Names keep their first-appearance order without duplicates: senders A, B, A give [A,
            // B].
            if (!names.contains(name)) {
                names.add(name);
            }
            // With 6 messages, only the first four get a summary line such as A：text.
            if (summaries.size() < SUMMARY_LINES) {
                summaries.add(name + "：" + summaryOf(message.getContent()));
            }
        }
        // Only private chats fill the name list; other types keep the empty default.
        if (first.getConversationType() == Conversation.ConversationType.PRIVATE) {
            combine.setNameList(names);
        }
        combine.setSummaryList(summaries);
        File file = CombineMessageUtils.getInstance().createCombineFile(combine.getTitle(), messages);
        // If the file could not be written, the message is still returned, without a local path or
        // file name.
        if (file != null) {
            combine.setLocalPath(Uri.parse("file://" + file.getAbsolutePath()));
            combine.setName(file.getName());
        }
        return Message.obtain(first.getTargetId(), first.getConversationType(), combine);
    }

    /** "群聊的聊天记录" for a group, "A和B的聊天记录" for a private chat. */
    public String getCombineTitle(List<Message> messages) {
        // Assumes a non-empty list; an empty one throws on get(0).
        if (messages.get(0).getConversationType() == Conversation.ConversationType.GROUP) {
            return "群聊的聊天记录";
        }
        List<String> names = new ArrayList<>();
        for (Message message : messages) {
            String name = senderName(message);
            if (!names.contains(name)) {
                names.add(name);
            }
        }
        // Senders A, B, A give A和B的聊天记录; a single sender gives A的聊天记录.
        return TextUtils.join("和", names) + "的聊天记录";
    }

    /** The sender's name: from the message, the user cache, the signed-in user, or the id. */
    public String senderName(Message message) {
        // The user cache is asked only when the content carries no user info. Content user info
        // with an empty name skips the cache and falls through to the signed-in user, then to the
        // id.
        UserInfo userInfo = message.getContent() == null ? null : message.getContent().getUserInfo();
        if (userInfo == null) {
            userInfo = RongUserInfoManager.getInstance().getUserInfo(message.getSenderUserId());
        }
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getName())) {
            return userInfo.getName();
        }
        UserResponse me = UserManager.getInstance().getUserInfo();
        if (me != null && TextUtils.equals(me.getUserId(), message.getSenderUserId())) {
            return me.getUserName();
        }
        return message.getSenderUserId();
    }

    /** One line for a message: its text, or its kind in brackets. */
    public static String summaryOf(MessageContent content) {
        if (content instanceof TextMessage) {
            return ((TextMessage) content).getContent();
        }
        // Checked before the object-name lookup, so a combined message gets its own label.
        if (content instanceof CombineMessage) {
            return "[聊天记录]";
        }
        // Null content, or a null object name, yields an empty line; any tag not listed below
        // yields the generic label.
        String objectName = content == null ? null : Message.objectNameOf(content);
        if (objectName == null) {
            return "";
        }
        switch (objectName) {
            case "RC:ImgMsg":
            case "RC:GIFMsg":
                return "[图片]";
            case "RC:SightMsg":
                return "[视频]";
            case "RC:FileMsg":
                return "[文件]";
            case "RC:VcMsg":
            case "RC:HQVCMsg":
                return "[语音]";
            case "RC:LBSMsg":
                return "[位置]";
            default:
                return "[消息]";
        }
    }
}
