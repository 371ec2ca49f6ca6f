/*
 * Stand-in for the RongCloud IM server (not served): the one in-process message store that every
 * RongIMClient of this JVM shares. Each user keeps its own copy of a message, as each device of
 * the real service keeps its own database. Not part of the SDK's API; tests may call reset().
 */
package io.rong.imlib;

import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.ReadReceiptInfo;
import io.rong.imlib.model.UnknownMessage;
import stub.backend.ImBridge;

public final class ImStore {

    /** One user's copy of a message. */
    static final class Rec {
        int id;
        String uid;
        String owner;
        Conversation.ConversationType type;
        String targetId;
        String sender;
        Message.MessageDirection direction;
        long sentTime;
        long receivedTime;
        String objectName;
        byte[] data;
        Message.SentStatus sentStatus;
        int receivedFlag;
        String extra;
        boolean counted;
        boolean mentioned;
        ReadReceiptInfo readReceiptInfo;
    }

    /** One user's conversation. */
    static final class Conv {
        Conversation.ConversationType type;
        String targetId;
        final List<Rec> recs = new ArrayList<>();
        boolean listed;
        boolean top;
        Conversation.ConversationNotificationStatus notification = Conversation.ConversationNotificationStatus.NOTIFY;
        String draft;
        long createdTime;
    }

    /**
     * Held only in memory, so all messages and conversations are gone when the process ends; the
     * RongCloud SDK keeps them in a database on each device.
     */
    private static final Map<String, Map<String, Conv>> sConvs = new HashMap<>();
    private static final Map<String, String[]> sQuietHours = new HashMap<>();
    private static final Map<String, Class<? extends MessageContent>> sTypes = new HashMap<>();
    private static int sNextId = 1;

    private ImStore() {
    }

    /** Empties the store and signs the client out (listeners stay registered). For tests only. */
    public static synchronized void reset() {
        sConvs.clear();
        sQuietHours.clear();
        sNextId = 1;
        RongIMClient.resetState();
    }

    static synchronized void registerType(Class<? extends MessageContent> cls) {
        MessageTag tag = cls.getAnnotation(MessageTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(cls.getName() + " has no @MessageTag");
        }
        sTypes.put(tag.value(), cls);
    }

    static synchronized Class<? extends MessageContent> typeOf(String objectName) {
        return sTypes.get(objectName);
    }

    /** The MessageTag flag of a type name; unknown types are kept but not counted. */
    static int flagOf(String objectName) {
        Class<? extends MessageContent> cls = typeOf(objectName);
        MessageTag tag = cls == null ? null : cls.getAnnotation(MessageTag.class);
        return tag == null ? MessageTag.ISPERSISTED : tag.flag();
    }

    static MessageContent decode(String objectName, byte[] data) {
        Class<? extends MessageContent> cls = typeOf(objectName);
        if (cls != null) {
            try {
                return cls.getConstructor(byte[].class).newInstance((Object) data);
            } catch (ReflectiveOperationException | RuntimeException e) {
                android.util.Log.e("ImStore", "decode " + objectName, e);
            }
        }
        return new UnknownMessage(data);
    }

    static byte[] bytes(String json) {
        return json == null ? new byte[0] : json.getBytes(StandardCharsets.UTF_8);
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type.getValue() + ":" + targetId;
    }

    static synchronized Conv conv(String owner, Conversation.ConversationType type, String targetId, boolean create) {
        if (owner == null || type == null || targetId == null) {
            return null;
        }
        Map<String, Conv> map = sConvs.get(owner);
        if (map == null) {
            if (!create) {
                return null;
            }
            map = new LinkedHashMap<>();
            sConvs.put(owner, map);
        }
        Conv conv = map.get(key(type, targetId));
        if (conv == null && create) {
            conv = new Conv();
            conv.type = type;
            conv.targetId = targetId;
            conv.createdTime = System.currentTimeMillis();
            map.put(key(type, targetId), conv);
        }
        return conv;
    }

    static synchronized List<Conv> convs(String owner) {
        Map<String, Conv> map = owner == null ? null : sConvs.get(owner);
        return map == null ? new ArrayList<Conv>() : new ArrayList<>(map.values());
    }

    /** Stores a copy for owner and lists its conversation. */
    static synchronized Rec add(String owner, Conversation.ConversationType type, String targetId, String sender,
                                Message.MessageDirection direction, String objectName, byte[] data, long sentTime,
                                Message.SentStatus status) {
        Conv conv = conv(owner, type, targetId, true);
        Rec rec = new Rec();
        // One counter for every owner, so ids are unique across all users' copies; in the SDK each
        // device numbers its own messages, so ids there can repeat between users.
        rec.id = sNextId++;
        rec.owner = owner;
        rec.type = type;
        rec.targetId = targetId;
        rec.sender = sender;
        rec.direction = direction;
        rec.objectName = objectName;
        rec.data = data;
        rec.sentTime = sentTime;
        rec.receivedTime = System.currentTimeMillis();
        rec.sentStatus = status;
        rec.counted = direction == Message.MessageDirection.RECEIVE
                && (flagOf(objectName) & MessageTag.ISCOUNTED) == MessageTag.ISCOUNTED;
        conv.recs.add(rec);
        conv.listed = true;
        return rec;
    }

    static synchronized Rec find(String owner, int messageId) {
        for (Conv conv : convs(owner)) {
            for (Rec rec : conv.recs) {
                if (rec.id == messageId) {
                    return rec;
                }
            }
        }
        return null;
    }

    /** Every user's copy of a sent message. */
    static synchronized List<Rec> copies(String uid) {
        List<Rec> list = new ArrayList<>();
        if (TextUtils.isEmpty(uid)) {
            return list;
        }
        for (Map<String, Conv> map : sConvs.values()) {
            for (Conv conv : map.values()) {
                for (Rec rec : conv.recs) {
                    if (uid.equals(rec.uid)) {
                        list.add(rec);
                    }
                }
            }
        }
        return list;
    }

    static synchronized boolean remove(String owner, int messageId) {
        for (Conv conv : convs(owner)) {
            for (int i = 0; i < conv.recs.size(); i++) {
                if (conv.recs.get(i).id == messageId) {
                    conv.recs.remove(i);
                    return true;
                }
            }
        }
        return false;
    }

    static Message toMessage(Rec rec) {
        Message message;
        synchronized (ImStore.class) {
            message = new Message();
            message.setMessageId(rec.id);
            message.setUId(rec.uid);
            message.setConversationType(rec.type);
            message.setTargetId(rec.targetId);
            message.setSenderUserId(rec.sender);
            message.setMessageDirection(rec.direction);
            message.setSentTime(rec.sentTime);
            message.setReceivedTime(rec.receivedTime);
            message.setSentStatus(rec.sentStatus);
            message.setReceivedStatus(new Message.ReceivedStatus(rec.receivedFlag));
            message.setExtra(rec.extra);
            message.setReadReceiptInfo(rec.readReceiptInfo);
        }
        message.setContent(decode(rec.objectName, rec.data));
        message.setObjectName(rec.objectName);
        return message;
    }

    static List<Message> toMessages(List<Rec> recs) {
        List<Message> list = new ArrayList<>();
        for (Rec rec : recs) {
            list.add(toMessage(rec));
        }
        return list;
    }

    static synchronized int unread(Conv conv) {
        int n = 0;
        for (Rec rec : conv.recs) {
            if (rec.counted && (rec.receivedFlag & 1) == 0) {
                n++;
            }
        }
        return n;
    }

    static synchronized int mentions(Conv conv) {
        int n = 0;
        for (Rec rec : conv.recs) {
            if (rec.mentioned && (rec.receivedFlag & 1) == 0) {
                n++;
            }
        }
        return n;
    }

    /** Marks received messages up to the time (all when time <= 0) as read. */
    static synchronized void markRead(Conv conv, long time) {
        for (Rec rec : conv.recs) {
            if (rec.direction == Message.MessageDirection.RECEIVE && (time <= 0 || rec.sentTime <= time)) {
                rec.receivedFlag |= 1;
            }
        }
    }

    /** Builds the list item; names come from the backend's directory, asked outside the store's lock. */
    static Conversation toConversation(Conv conv) {
        Conversation c = Conversation.obtain(conv.type, conv.targetId, null);
        Rec last;
        synchronized (ImStore.class) {
            c.setTop(conv.top);
            c.setNotificationStatus(conv.notification);
            c.setDraft(conv.draft);
            c.setUnreadMessageCount(unread(conv));
            c.setMentionedCount(mentions(conv));
            last = latest(conv);
            if (last != null) {
                c.setLatestMessageId(last.id);
                c.setObjectName(last.objectName);
                c.setSenderUserId(last.sender);
                c.setSentTime(last.sentTime);
                c.setReceivedTime(last.receivedTime);
                c.setSentStatus(last.sentStatus);
                c.setReceivedStatus(new Message.ReceivedStatus(last.receivedFlag));
            } else {
                c.setSentTime(conv.createdTime);
            }
        }
        if (last != null) {
            c.setLatestMessage(decode(last.objectName, last.data));
        }
        ImBridge.Directory directory = ImBridge.directory();
        if (directory != null) {
            String[] info = conv.type == Conversation.ConversationType.GROUP
                    ? directory.groupInfo(conv.targetId) : directory.userInfo(conv.targetId);
            if (info != null) {
                c.setConversationTitle(info[0]);
                c.setPortraitUrl(info.length > 1 ? info[1] : null);
            }
            String[] sender = last == null || last.sender == null ? null : directory.userInfo(last.sender);
            c.setSenderUserName(sender == null ? null : sender[0]);
        }
        return c;
    }

    static synchronized Rec latest(Conv conv) {
        Rec last = null;
        for (Rec rec : conv.recs) {
            if (last == null || rec.sentTime >= last.sentTime) {
                last = rec;
            }
        }
        return last;
    }

    static synchronized void setQuietHours(String owner, String startTime, int spanMinutes) {
        if (startTime == null) {
            sQuietHours.remove(owner);
        } else {
            sQuietHours.put(owner, new String[]{startTime, String.valueOf(spanMinutes)});
        }
    }

    static synchronized String[] quietHours(String owner) {
        return sQuietHours.get(owner);
    }
}
