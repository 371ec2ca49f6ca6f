/*
 * Stand-in for the RongCloud IM SDK (not served): the IM client. It does its work in process on
 * the shared ImStore: users are resolved through the backend stand-in (stub.backend.ImBridge),
 * messages go to the sender's and each recipient's copy, and a connected recipient hears of them
 * through the listeners. Callbacks run on the main looper, as with the real SDK.
 */
package io.rong.imlib;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MediaMessageContent;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.RCIMProxy;
import io.rong.imlib.model.ReadReceiptInfo;
import io.rong.imlib.model.SearchConversationResult;
import io.rong.message.FileMessage;
import io.rong.message.GIFMessage;
import io.rong.message.GroupNotificationMessage;
import io.rong.message.HQVoiceMessage;
import io.rong.message.HistoryDividerMessage;
import io.rong.message.ImageMessage;
import io.rong.message.ReadReceiptMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.ReferenceMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.SightMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;
import io.rong.imlib.location.message.LocationMessage;
import io.rong.imkit.utils.KitStorageUtils;
import stub.backend.ImBridge;

public class RongIMClient {

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            NETWORK_UNAVAILABLE(-1), CONNECTED(0), CONNECTING(1), UNCONNECTED(2),
            KICKED_OFFLINE_BY_OTHER_CLIENT(3), TOKEN_INCORRECT(4), SIGN_OUT(12);

            private final int value;

            ConnectionStatus(int value) {
                this.value = value;
            }

            public int getValue() {
                return value;
            }
        }

        void onChanged(ConnectionStatus status);
    }

    public abstract static class OnReceiveMessageWrapperListener {
        /** @return whether the listener has handled the message */
        public abstract boolean onReceived(Message message, int left, boolean hasPackage, boolean offline);
    }

    public interface ReadReceiptListener {
        void onReadReceiptReceived(Message message);

        void onMessageReceiptRequest(Conversation.ConversationType type, String targetId, String messageUId);

        void onMessageReceiptResponse(Conversation.ConversationType type, String targetId, String messageUId,
                                      HashMap<String, Long> respondUserIdList);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class GetNotificationQuietHoursCallback {
        public abstract void onSuccess(String startTime, int spanMinutes);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public void onDatabaseOpened(DatabaseOpenStatus code) {
        }
    }

    public enum ErrorCode {
        UNKNOWN(-1, "unknown"),
        NOT_IN_GROUP(22406, "not in group"),
        RC_NET_CHANNEL_INVALID(30001, "not connected"),
        RC_MSG_CONTENT_EXCEED_LIMIT(30016, "content too long"),
        RC_FILE_DOWNLOAD_FAILED(34000, "download failed"),
        PARAMETER_ERROR(33003, "parameter error"),
        RC_RECALL_PARAMETER_INVALID(25101, "message can't be recalled");

        public final int code;
        private final String msg;

        ErrorCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return msg;
        }
    }

    public enum ConnectionErrorCode {
        UNKNOWN(-1), RC_CONN_ID_REJECT(31002), RC_CONN_TOKEN_INCORRECT(31004), RC_CONN_TOKEN_EXPIRE(31020);

        private final int value;

        ConnectionErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS(0), DATABASE_OPEN_ERROR(33002);

        private final int value;

        DatabaseOpenStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private static final int MAX_CONTENT = 128 * 1024;
    private static final RongIMClient INSTANCE = new RongIMClient();
    private static Context sContext;
    private static String sAppKey;
    private static volatile String sUserId;
    private static volatile String sToken;
    private static volatile ConnectionStatusListener.ConnectionStatus sStatus =
            ConnectionStatusListener.ConnectionStatus.UNCONNECTED;
    private static ConnectionStatusListener sConnectionListener;
    private static final List<OnReceiveMessageWrapperListener> sReceiveListeners = new CopyOnWriteArrayList<>();
    private static ReadReceiptListener sReadReceiptListener;
    private RCIMProxy mProxy;

    protected RongIMClient() {
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    // ---- set-up, connection, listeners

    /** Init with the app key from the manifest's RONG_CLOUD_APP_KEY meta-data (empty when absent). */
    public static void init(Context context) {
        String appKey = null;
        try {
            android.os.Bundle meta = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    android.content.pm.PackageManager.GET_META_DATA).metaData;
            appKey = meta == null ? null : meta.getString("RONG_CLOUD_APP_KEY");
        } catch (android.content.pm.PackageManager.NameNotFoundException ignored) {
        }
        init(context, appKey == null ? "" : appKey, false);
    }

    public static void init(Context context, String appKey) {
        init(context, appKey, false);
    }

    public static void init(Context context, String appKey, boolean enablePush) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sAppKey = appKey;
        for (Class<? extends MessageContent> cls : Arrays.asList(TextMessage.class, ImageMessage.class,
                GIFMessage.class, FileMessage.class, SightMessage.class, HQVoiceMessage.class, VoiceMessage.class,
                LocationMessage.class, ReferenceMessage.class, RichContentMessage.class,
                GroupNotificationMessage.class, RecallNotificationMessage.class, ReadReceiptMessage.class,
                HistoryDividerMessage.class)) {
            ImStore.registerType(cls);
        }
        ImBridge.setSink(new ImBridge.Sink() {
            @Override
            public void deliver(String fromUserId, String conversationType, String targetId, String objectName, String contentJson) {
                onServerMessage(fromUserId, conversationType, targetId, objectName, contentJson);
            }

            @Override
            public void signedIn(String userId, String imToken) {
                // One device at a time: a sign-in elsewhere kicks off this client's older session.
                if (userId.equals(sUserId) && !imToken.equals(sToken) && connected()) {
                    sUserId = null;
                    setStatus(ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT);
                }
            }
        });
    }

    public static void registerMessageType(Class<? extends MessageContent> messageContentClass) {
        ImStore.registerType(messageContentClass);
    }

    public static void registerMessageType(List<Class<? extends MessageContent>> classes) {
        for (Class<? extends MessageContent> cls : classes) {
            ImStore.registerType(cls);
        }
    }

    /** Connects as the user that the backend issued the IM token to. */
    public static void connect(String token, ConnectCallback callback) {
        ImBridge.Directory directory = ImBridge.directory();
        String userId = directory == null || TextUtils.isEmpty(token) ? null : directory.userIdForImToken(token);
        if (sAppKey == null) {
            post(() -> {
                if (callback != null) {
                    callback.onError(ConnectionErrorCode.RC_CONN_ID_REJECT);
                }
            });
            return;
        }
        if (userId == null) {
            setStatus(ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT);
            post(() -> {
                if (callback != null) {
                    callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
                }
            });
            return;
        }
        sUserId = userId;
        sToken = token;
        setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
        setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        post(() -> {
            if (callback != null) {
                callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
                callback.onSuccess(userId);
            }
        });
    }

    public void disconnect() {
        setStatus(ConnectionStatusListener.ConnectionStatus.UNCONNECTED);
    }

    public void logout() {
        setStatus(ConnectionStatusListener.ConnectionStatus.SIGN_OUT);
        sUserId = null;
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        sConnectionListener = listener;
    }

    public static boolean addOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        if (listener == null || sReceiveListeners.contains(listener)) {
            return false;
        }
        return sReceiveListeners.add(listener);
    }

    public static void setReadReceiptListener(ReadReceiptListener listener) {
        sReadReceiptListener = listener;
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return sStatus;
    }

    public String getCurrentUserId() {
        return sUserId;
    }

    /** The local clock minus the server's; the server runs in this process. */
    public long getDeltaTime() {
        return 0;
    }

    public void setProxy(RCIMProxy proxy) {
        mProxy = proxy;
    }

    /** Signs the client out without telling listeners (they stay registered); called by ImStore.reset(). */
    static void resetState() {
        sUserId = null;
        sStatus = ConnectionStatusListener.ConnectionStatus.UNCONNECTED;
    }

    private static void setStatus(ConnectionStatusListener.ConnectionStatus status) {
        sStatus = status;
        post(() -> {
            if (sConnectionListener != null) {
                sConnectionListener.onChanged(status);
            }
        });
    }

    private static boolean connected() {
        return sUserId != null && sStatus == ConnectionStatusListener.ConnectionStatus.CONNECTED;
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static <T> void ok(ResultCallback<T> cb, T value) {
        if (cb != null) {
            post(() -> cb.onSuccess(value));
        }
    }

    private static void fail(ResultCallback<?> cb, ErrorCode code) {
        if (cb != null) {
            post(() -> cb.onError(code));
        }
    }

    private static void ok(OperationCallback cb) {
        if (cb != null) {
            post(cb::onSuccess);
        }
    }

    private static void fail(OperationCallback cb, ErrorCode code) {
        if (cb != null) {
            post(() -> cb.onError(code));
        }
    }

    // ---- sending and delivery

    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        send(message, callback, false);
    }

    /** Sends a media message; its file stays where it is and its local URI is also its remote one. */
    public void sendMediaMessage(Message message, String pushContent, String pushData,
                                 IRongCallback.ISendMediaMessageCallback callback) {
        send(message, callback, true);
    }

    private void send(Message message, IRongCallback.ISendMessageCallback callback, boolean media) {
        String user = sUserId;
        MessageContent content = message == null ? null : message.getContent();
        String objectName = Message.objectNameOf(content);
        if (content == null || objectName == null || message.getConversationType() == null
                || TextUtils.isEmpty(message.getTargetId()) || user == null) {
            if (callback != null) {
                post(() -> callback.onError(message, ErrorCode.PARAMETER_ERROR));
            }
            return;
        }
        if (ImStore.typeOf(objectName) == null) {
            ImStore.registerType(content.getClass());
        }
        byte[] data = content.encode();
        long now = System.currentTimeMillis();
        boolean persisted = (ImStore.flagOf(objectName) & MessageTag.ISPERSISTED) != 0;
        ImStore.Rec rec = persisted ? ImStore.add(user, message.getConversationType(), message.getTargetId(), user,
                Message.MessageDirection.SEND, objectName, data, now, Message.SentStatus.SENDING) : null;
        message.setMessageId(rec == null ? 0 : rec.id);
        message.setSenderUserId(user);
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSentTime(now);
        message.setSentStatus(Message.SentStatus.SENDING);
        message.setObjectName(objectName);
        if (callback != null) {
            post(() -> callback.onAttached(message));
        }
        ErrorCode error = null;
        if (!connected()) {
            error = ErrorCode.RC_NET_CHANNEL_INVALID;
        } else if (data != null && data.length > MAX_CONTENT) {
            error = ErrorCode.RC_MSG_CONTENT_EXCEED_LIMIT;
        } else if (message.getConversationType() == Conversation.ConversationType.GROUP
                && !groupMembers(message.getTargetId()).contains(user)) {
            error = ErrorCode.NOT_IN_GROUP;
        }
        if (error != null) {
            if (rec != null) {
                rec.sentStatus = Message.SentStatus.FAILED;
            }
            message.setSentStatus(Message.SentStatus.FAILED);
            ErrorCode code = error;
            if (callback != null) {
                post(() -> callback.onError(message, code));
            }
            return;
        }
        if (media && content instanceof MediaMessageContent) {
            MediaMessageContent mediaContent = (MediaMessageContent) content;
            if (mediaContent.getMediaUrl() == null) {
                mediaContent.setMediaUrl(mediaContent.getLocalPath());
            }
            data = content.encode();
            if (callback instanceof IRongCallback.ISendMediaMessageCallback) {
                IRongCallback.ISendMediaMessageCallback mediaCallback = (IRongCallback.ISendMediaMessageCallback) callback;
                post(() -> mediaCallback.onProgress(message, 100));
            }
        }
        String uid = UUID.randomUUID().toString();
        synchronized (ImStore.class) {
            if (rec != null) {
                rec.data = data;
                rec.uid = uid;
                rec.sentStatus = Message.SentStatus.SENT;
            }
        }
        message.setUId(uid);
        message.setSentStatus(Message.SentStatus.SENT);
        deliver(user, message.getConversationType(), message.getTargetId(), objectName, data, uid, now,
                content.getMentionedInfo());
        if (callback != null) {
            post(() -> callback.onSuccess(message));
        }
    }

    private static List<String> groupMembers(String groupId) {
        ImBridge.Directory directory = ImBridge.directory();
        List<String> members = directory == null ? null : directory.groupMemberIds(groupId);
        return members == null ? Collections.<String>emptyList() : members;
    }

    /** Stores a copy for each recipient and tells a connected recipient. */
    private static void deliver(String sender, Conversation.ConversationType type, String targetId, String objectName,
                                byte[] data, String uid, long sentTime, MentionedInfo mention) {
        List<String> recipients = new ArrayList<>();
        if (type == Conversation.ConversationType.GROUP) {
            for (String member : groupMembers(targetId)) {
                if (!member.equals(sender)) {
                    recipients.add(member);
                }
            }
        } else if (!targetId.equals(sender)) {
            recipients.add(targetId);
        }
        boolean persisted = (ImStore.flagOf(objectName) & MessageTag.ISPERSISTED) != 0;
        for (String recipient : recipients) {
            String convTarget = type == Conversation.ConversationType.GROUP ? targetId : sender;
            Message message;
            if (persisted) {
                ImStore.Rec rec;
                synchronized (ImStore.class) {
                    rec = ImStore.add(recipient, type, convTarget, sender, Message.MessageDirection.RECEIVE,
                            objectName, data, sentTime, Message.SentStatus.SENT);
                    rec.uid = uid;
                    rec.mentioned = mention != null && mention.mentions(recipient);
                }
                message = ImStore.toMessage(rec);
            } else {
                message = Message.obtain(convTarget, type, ImStore.decode(objectName, data));
                message.setObjectName(objectName);
                message.setUId(uid);
                message.setSenderUserId(sender);
                message.setMessageDirection(Message.MessageDirection.RECEIVE);
                message.setSentTime(sentTime);
                message.setReceivedTime(System.currentTimeMillis());
                message.setSentStatus(Message.SentStatus.SENT);
            }
            if (recipient.equals(sUserId) && connected()) {
                notifyReceived(message);
            }
        }
    }

    private static void notifyReceived(Message message) {
        post(() -> {
            if (message.getContent() instanceof ReadReceiptMessage) {
                if (sReadReceiptListener != null) {
                    sReadReceiptListener.onReadReceiptReceived(message);
                }
                return;
            }
            for (OnReceiveMessageWrapperListener l : sReceiveListeners) {
                if (l.onReceived(message, 0, false, false)) {
                    break;
                }
            }
        });
    }

    /**
     * The backend stand-in's server messages (ImBridge.deliver), and the way a test sends a message
     * as another user: stored for the sender and for each recipient, and heard by a connected one.
     */
    static void onServerMessage(String fromUserId, String conversationType, String targetId, String objectName,
                                String contentJson) {
        Conversation.ConversationType type = "GROUP".equalsIgnoreCase(conversationType)
                ? Conversation.ConversationType.GROUP : Conversation.ConversationType.PRIVATE;
        byte[] data = ImStore.bytes(contentJson);
        long now = System.currentTimeMillis();
        String uid = UUID.randomUUID().toString();
        MessageContent content = ImStore.decode(objectName, data);
        if ((ImStore.flagOf(objectName) & MessageTag.ISPERSISTED) != 0 && !fromUserId.equals(targetId)) {
            ImStore.Rec rec;
            synchronized (ImStore.class) {
                rec = ImStore.add(fromUserId, type, targetId, fromUserId, Message.MessageDirection.SEND,
                        objectName, data, now, Message.SentStatus.SENT);
                rec.uid = uid;
            }
            if (fromUserId.equals(sUserId) && connected()) {
                notifyReceived(ImStore.toMessage(rec));
            }
        }
        deliver(fromUserId, type, targetId, objectName, data, uid, now, content.getMentionedInfo());
    }

    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus,
                                      MessageContent content, ResultCallback<Message> callback) {
        insertOutgoingMessage(type, targetId, sentStatus, content, System.currentTimeMillis(), callback);
    }

    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus,
                                      MessageContent content, long sentTime, ResultCallback<Message> callback) {
        insert(type, targetId, sUserId, Message.MessageDirection.SEND, sentStatus, 0, content, sentTime, callback);
    }

    public void insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                      Message.ReceivedStatus receivedStatus, MessageContent content,
                                      ResultCallback<Message> callback) {
        insertIncomingMessage(type, targetId, senderUserId, receivedStatus, content, System.currentTimeMillis(), callback);
    }

    public void insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                      Message.ReceivedStatus receivedStatus, MessageContent content, long sentTime,
                                      ResultCallback<Message> callback) {
        insert(type, targetId, senderUserId, Message.MessageDirection.RECEIVE, Message.SentStatus.SENT,
                receivedStatus == null ? 0 : receivedStatus.getFlag(), content, sentTime, callback);
    }

    private void insert(Conversation.ConversationType type, String targetId, String sender,
                        Message.MessageDirection direction, Message.SentStatus status, int receivedFlag,
                        MessageContent content, long sentTime, ResultCallback<Message> callback) {
        String objectName = Message.objectNameOf(content);
        if (sUserId == null || type == null || TextUtils.isEmpty(targetId) || objectName == null) {
            fail(callback, ErrorCode.PARAMETER_ERROR);
            return;
        }
        if (ImStore.typeOf(objectName) == null) {
            ImStore.registerType(content.getClass());
        }
        ImStore.Rec rec;
        synchronized (ImStore.class) {
            rec = ImStore.add(sUserId, type, targetId, sender, direction, objectName, content.encode(), sentTime,
                    status == null ? Message.SentStatus.SENT : status);
            rec.receivedFlag = receivedFlag;
        }
        ok(callback, ImStore.toMessage(rec));
    }

    // ---- media

    /**
     * Fetches a received media message's file (a local file, or over HTTP from the backend
     * stand-in). A file message is saved under its name where the kit keeps received files, the
     * folder its file picker lists; other media are read in place or kept in the cache.
     */
    public void downloadMediaMessage(Message message, IRongCallback.IDownloadMediaMessageCallback callback) {
        MessageContent content = message == null ? null : message.getContent();
        if (!(content instanceof MediaMessageContent) || ((MediaMessageContent) content).getMediaUrl() == null) {
            if (callback != null) {
                post(() -> callback.onError(message, ErrorCode.PARAMETER_ERROR));
            }
            return;
        }
        MediaMessageContent media = (MediaMessageContent) content;
        Uri url = media.getMediaUrl();
        new Thread(() -> {
            Uri local = null;
            try {
                String scheme = url.getScheme() == null ? "file" : url.getScheme().toLowerCase(Locale.ROOT);
                boolean file = "file".equals(scheme) && url.getPath() != null && new File(url.getPath()).exists();
                boolean saved = media instanceof FileMessage;
                if (file && !saved) {
                    local = url;
                } else if (file || "http".equals(scheme) || "https".equals(scheme)) {
                    File dir = saved ? KitStorageUtils.getFileSaveDir(sContext) : new File(sContext.getCacheDir(), "rong_media");
                    dir.mkdirs();
                    String name = media.getName() != null ? media.getName() : url.getLastPathSegment();
                    name = name == null ? "file" : name;
                    File target = new File(dir, name);
                    if (target.exists()) {
                        target = new File(dir, message.getMessageId() + "_" + name);
                    }
                    try (InputStream in = new URL(url.toString()).openStream(); FileOutputStream out = new FileOutputStream(target)) {
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) > 0) {
                            out.write(buf, 0, n);
                        }
                    }
                    local = Uri.fromFile(target);
                }
            } catch (Exception e) {
                local = null;
            }
            Uri result = local;
            if (result == null) {
                if (callback != null) {
                    post(() -> callback.onError(message, ErrorCode.RC_FILE_DOWNLOAD_FAILED));
                }
                return;
            }
            media.setLocalPath(result);
            synchronized (ImStore.class) {
                ImStore.Rec rec = ImStore.find(sUserId, message.getMessageId());
                if (rec != null) {
                    rec.data = media.encode();
                    rec.receivedFlag |= 4;
                }
            }
            message.getReceivedStatus().setDownload();
            if (callback != null) {
                post(() -> {
                    callback.onProgress(message, 100);
                    callback.onSuccess(message);
                });
            }
        }).start();
    }

    // ---- history and search

    private static List<ImStore.Rec> recs(Conversation.ConversationType type, String targetId) {
        ImStore.Conv conv = ImStore.conv(sUserId, type, targetId, false);
        synchronized (ImStore.class) {
            List<ImStore.Rec> list = conv == null ? new ArrayList<ImStore.Rec>() : new ArrayList<>(conv.recs);
            Collections.sort(list, (a, b) -> a.sentTime != b.sentTime ? Long.compare(b.sentTime, a.sentTime)
                    : Integer.compare(b.id, a.id));
            return list;
        }
    }

    /** Newest first: messages older than the given id (the latest when the id is <= 0). */
    private static List<Message> before(Conversation.ConversationType type, String targetId, List<String> objectNames,
                                        int oldestMessageId, int count) {
        List<ImStore.Rec> out = new ArrayList<>();
        for (ImStore.Rec rec : recs(type, targetId)) {
            if (out.size() >= count) {
                break;
            }
            if ((oldestMessageId <= 0 || rec.id < oldestMessageId)
                    && (objectNames == null || objectNames.contains(rec.objectName))) {
                out.add(rec);
            }
        }
        return ImStore.toMessages(out);
    }

    /** FRONT: newest first, sent before the time (the latest when 0); BEHIND: oldest first, sent after it. */
    static List<Message> byTime(Conversation.ConversationType type, String targetId, List<String> objectNames,
                                long time, int count, boolean front) {
        List<ImStore.Rec> all = recs(type, targetId);
        if (!front) {
            Collections.reverse(all);
        }
        List<ImStore.Rec> out = new ArrayList<>();
        for (ImStore.Rec rec : all) {
            if (out.size() >= count) {
                break;
            }
            boolean inRange = front ? (time <= 0 || rec.sentTime < time) : rec.sentTime > time;
            if (inRange && (objectNames == null || objectNames.contains(rec.objectName))) {
                out.add(rec);
            }
        }
        return ImStore.toMessages(out);
    }

    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                                   ResultCallback<List<Message>> callback) {
        ok(callback, before(type, targetId, null, oldestMessageId, count));
    }

    public void getHistoryMessages(Conversation.ConversationType type, String targetId, String objectName,
                                   int oldestMessageId, int count, ResultCallback<List<Message>> callback) {
        ok(callback, before(type, targetId, Collections.singletonList(objectName), oldestMessageId, count));
    }

    public void getHistoryMessages(Conversation.ConversationType type, String targetId, List<String> objectNames,
                                   long timestamp, int count, RongCommonDefine.GetMessageDirection direction,
                                   ResultCallback<List<Message>> callback) {
        ok(callback, byTime(type, targetId, objectNames, timestamp, count,
                direction != RongCommonDefine.GetMessageDirection.BEHIND));
    }

    public void getLatestMessages(Conversation.ConversationType type, String targetId, int count,
                                  ResultCallback<List<Message>> callback) {
        ok(callback, before(type, targetId, null, 0, count));
    }

    /** The server's history before the time; the server is this process, so it is the same store. */
    public void getRemoteHistoryMessages(Conversation.ConversationType type, String targetId, long dateTime, int count,
                                         ResultCallback<List<Message>> callback) {
        if (!connected()) {
            fail(callback, ErrorCode.RC_NET_CHANNEL_INVALID);
            return;
        }
        ok(callback, byTime(type, targetId, null, dateTime, count, true));
    }

    private static int matches(ImStore.Rec rec, String keyword) {
        List<String> words = ImStore.decode(rec.objectName, rec.data).getSearchableWord();
        if (words == null) {
            return 0;
        }
        String key = keyword == null ? "" : keyword.toLowerCase(Locale.ROOT);
        for (String word : words) {
            if (word != null && word.toLowerCase(Locale.ROOT).contains(key)) {
                return 1;
            }
        }
        return 0;
    }

    /** Newest first: messages with the keyword sent before beginTime (all when 0); count 0 = no limit. */
    public void searchMessages(Conversation.ConversationType type, String targetId, String keyword, int count,
                               long beginTime, ResultCallback<List<Message>> callback) {
        List<ImStore.Rec> out = new ArrayList<>();
        for (ImStore.Rec rec : recs(type, targetId)) {
            if (count > 0 && out.size() >= count) {
                break;
            }
            if ((beginTime <= 0 || rec.sentTime < beginTime) && matches(rec, keyword) > 0) {
                out.add(rec);
            }
        }
        ok(callback, ImStore.toMessages(out));
    }

    public void searchConversations(String keyword, Conversation.ConversationType[] types, String[] objectNames,
                                    ResultCallback<List<SearchConversationResult>> callback) {
        List<String> names = objectNames == null || objectNames.length == 0 ? null : Arrays.asList(objectNames);
        List<SearchConversationResult> results = new ArrayList<>();
        for (ImStore.Conv conv : sorted(types)) {
            int n = 0;
            for (ImStore.Rec rec : recs(conv.type, conv.targetId)) {
                if (names == null || names.contains(rec.objectName)) {
                    n += matches(rec, keyword);
                }
            }
            if (n > 0) {
                SearchConversationResult result = new SearchConversationResult();
                result.setConversation(ImStore.toConversation(conv));
                result.setMatchCount(n);
                results.add(result);
            }
        }
        ok(callback, results);
    }

    // ---- conversations

    private static List<ImStore.Conv> sorted(Conversation.ConversationType... types) {
        List<Conversation.ConversationType> wanted = types == null || types.length == 0 ? null : Arrays.asList(types);
        List<ImStore.Conv> list = new ArrayList<>();
        final HashMap<ImStore.Conv, Long> times = new HashMap<>();
        for (ImStore.Conv conv : ImStore.convs(sUserId)) {
            if (conv.listed && (wanted == null || wanted.contains(conv.type))) {
                list.add(conv);
                ImStore.Rec last = ImStore.latest(conv);
                times.put(conv, last == null ? conv.createdTime : last.sentTime);
            }
        }
        Collections.sort(list, (a, b) -> a.top != b.top ? (a.top ? -1 : 1) : Long.compare(times.get(b), times.get(a)));
        return list;
    }

    private static List<Conversation> conversations(List<ImStore.Conv> convs) {
        List<Conversation> list = new ArrayList<>();
        for (ImStore.Conv conv : convs) {
            list.add(ImStore.toConversation(conv));
        }
        return list;
    }

    /** Top conversations first, then by latest message time. */
    public void getConversationList(ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        ok(callback, conversations(sorted(types)));
    }

    public void getConversation(Conversation.ConversationType type, String targetId, ResultCallback<Conversation> callback) {
        ImStore.Conv conv = ImStore.conv(sUserId, type, targetId, false);
        ok(callback, conv == null || !conv.listed ? null : ImStore.toConversation(conv));
    }

    /** Takes the conversation off the list (its unread with it); its messages stay, and a new one lists it again. */
    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        ImStore.Conv conv = ImStore.conv(sUserId, type, targetId, false);
        synchronized (ImStore.class) {
            if (conv != null) {
                conv.listed = false;
                conv.top = false;
                ImStore.markRead(conv, 0);
            }
        }
        ok(callback, conv != null);
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop,
                                     boolean needCreate, ResultCallback<Boolean> callback) {
        if (sUserId == null || type == null || TextUtils.isEmpty(targetId)) {
            fail(callback, ErrorCode.PARAMETER_ERROR);
            return;
        }
        ImStore.Conv conv = ImStore.conv(sUserId, type, targetId, needCreate);
        synchronized (ImStore.class) {
            if (conv != null) {
                conv.top = isTop;
                conv.listed |= needCreate;
            }
        }
        ok(callback, conv != null);
    }

    public void getUnreadCount(Conversation.ConversationType type, String targetId, ResultCallback<Integer> callback) {
        ImStore.Conv conv = ImStore.conv(sUserId, type, targetId, false);
        ok(callback, conv == null ? 0 : ImStore.unread(conv));
    }

    public void getUnreadCount(Conversation.ConversationType[] types, ResultCallback<Integer> callback) {
        getUnreadCount(types, true, callback);
    }

    /** Unread count of the types; without containBlocked, do-not-disturb conversations are left out. */
    public void getUnreadCount(Conversation.ConversationType[] types, boolean containBlocked, ResultCallback<Integer> callback) {
        int n = 0;
        for (ImStore.Conv conv : sorted(types)) {
            if (containBlocked || conv.notification != Conversation.ConversationNotificationStatus.DO_NOT_DISTURB) {
                n += ImStore.unread(conv);
            }
        }
        ok(callback, n);
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        ImStore.Conv conv = ImStore.conv(sUserId, type, targetId, false);
        if (conv != null) {
            ImStore.markRead(conv, 0);
        }
        ok(callback, true);
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, long timestamp,
                                          OperationCallback callback) {
        ImStore.Conv conv = ImStore.conv(sUserId, type, targetId, false);
        if (conv != null) {
            ImStore.markRead(conv, timestamp);
        }
        ok(callback);
    }

    /** Another device's read position; here it clears this user's unread up to the time. */
    public void syncConversationReadStatus(Conversation.ConversationType type, String targetId, long timestamp,
                                           OperationCallback callback) {
        clearMessagesUnreadStatus(type, targetId, timestamp, callback);
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  Conversation.ConversationNotificationStatus status,
                                                  ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        if (sUserId == null || type == null || TextUtils.isEmpty(targetId) || status == null) {
            fail(callback, ErrorCode.PARAMETER_ERROR);
            return;
        }
        ImStore.Conv conv = ImStore.conv(sUserId, type, targetId, true);
        synchronized (ImStore.class) {
            conv.notification = status;
        }
        ok(callback, status);
    }

    public void getConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        if (sUserId == null) {
            fail(callback, ErrorCode.RC_NET_CHANNEL_INVALID);
            return;
        }
        ImStore.Conv conv = ImStore.conv(sUserId, type, targetId, false);
        ok(callback, conv == null ? Conversation.ConversationNotificationStatus.NOTIFY : conv.notification);
    }

    // ---- deleting, recalling, status

    public void deleteMessages(int[] messageIds, ResultCallback<Boolean> callback) {
        if (messageIds == null || messageIds.length == 0) {
            fail(callback, ErrorCode.PARAMETER_ERROR);
            return;
        }
        boolean any = false;
        for (int id : messageIds) {
            any |= ImStore.remove(sUserId, id);
        }
        ok(callback, any);
    }

    /** Stores a received message's flags (read, listened, downloaded). */
    public void setMessageReceivedStatus(int messageId, Message.ReceivedStatus status, ResultCallback<Boolean> callback) {
        synchronized (ImStore.class) {
            ImStore.Rec rec = ImStore.find(sUserId, messageId);
            if (rec != null) {
                rec.receivedFlag = status.getFlag();
            }
            ok(callback, rec != null);
        }
    }

    /** Deletes all messages of the conversation. */
    public void deleteMessages(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        clearMessages(type, targetId, callback);
    }

    public void clearMessages(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        ImStore.Conv conv = ImStore.conv(sUserId, type, targetId, false);
        synchronized (ImStore.class) {
            if (conv != null) {
                conv.recs.clear();
            }
        }
        ok(callback, true);
    }

    /** Deletes the messages sent at or before recordTime (all when 0). */
    public void cleanHistoryMessages(Conversation.ConversationType type, String targetId, long recordTime,
                                     boolean cleanRemote, OperationCallback callback) {
        ImStore.Conv conv = ImStore.conv(sUserId, type, targetId, false);
        synchronized (ImStore.class) {
            if (conv != null) {
                for (int i = conv.recs.size() - 1; i >= 0; i--) {
                    if (recordTime <= 0 || conv.recs.get(i).sentTime <= recordTime) {
                        conv.recs.remove(i);
                    }
                }
            }
        }
        ok(callback);
    }

    /** Replaces every copy of a sent message by a RecallNotificationMessage. */
    public void recallMessage(Message message, String pushContent, ResultCallback<RecallNotificationMessage> callback) {
        String user = sUserId;
        List<ImStore.Rec> copies = message == null ? Collections.<ImStore.Rec>emptyList() : ImStore.copies(message.getUId());
        if (user == null || copies.isEmpty() || !user.equals(message.getSenderUserId())) {
            fail(callback, ErrorCode.RC_RECALL_PARAMETER_INVALID);
            return;
        }
        RecallNotificationMessage recall = new RecallNotificationMessage(user, System.currentTimeMillis(),
                message.getObjectName());
        if (message.getContent() instanceof TextMessage) {
            recall.setRecallContent(((TextMessage) message.getContent()).getContent());
        }
        byte[] data = recall.encode();
        for (ImStore.Rec rec : copies) {
            synchronized (ImStore.class) {
                rec.objectName = "RC:RcNtf";
                rec.data = data;
                rec.counted = false;
                rec.mentioned = false;
            }
        }
        message.setContent(recall);
        ok(callback, recall);
    }

    // ---- read receipts and typing

    /** Private chat: tells the other user that messages up to the time are read; theirs become READ. */
    public void sendReadReceiptMessage(Conversation.ConversationType type, String targetId, long timestamp,
                                       IRongCallback.ISendMessageCallback callback) {
        String user = sUserId;
        Message message = Message.obtain(targetId, type, new ReadReceiptMessage(timestamp));
        message.setSenderUserId(user);
        if (callback != null) {
            post(() -> callback.onAttached(message));
        }
        if (!connected() || TextUtils.isEmpty(targetId)) {
            message.setSentStatus(Message.SentStatus.FAILED);
            if (callback != null) {
                post(() -> callback.onError(message, connected() ? ErrorCode.PARAMETER_ERROR : ErrorCode.RC_NET_CHANNEL_INVALID));
            }
            return;
        }
        ImStore.Conv theirs = ImStore.conv(targetId, type, user, false);
        synchronized (ImStore.class) {
            if (theirs != null) {
                for (ImStore.Rec rec : theirs.recs) {
                    if (rec.direction == Message.MessageDirection.SEND && rec.sentTime <= timestamp
                            && rec.sentStatus == Message.SentStatus.SENT) {
                        rec.sentStatus = Message.SentStatus.READ;
                    }
                }
            }
        }
        message.setSentStatus(Message.SentStatus.SENT);
        message.setSentTime(System.currentTimeMillis());
        deliver(user, type, targetId, "RC:ReadNtf", message.getContent().encode(), UUID.randomUUID().toString(),
                message.getSentTime(), null);
        if (callback != null) {
            post(() -> callback.onSuccess(message));
        }
    }

    /** Group: confirms to each message's sender that this user has read it. */
    public void sendReadReceiptResponse(Conversation.ConversationType type, String targetId, List<Message> messages,
                                        OperationCallback callback) {
        String user = sUserId;
        if (user == null || messages == null) {
            fail(callback, ErrorCode.PARAMETER_ERROR);
            return;
        }
        long now = System.currentTimeMillis();
        for (Message message : messages) {
            for (ImStore.Rec copy : ImStore.copies(message.getUId())) {
                synchronized (ImStore.class) {
                    if (copy.readReceiptInfo == null) {
                        copy.readReceiptInfo = new ReadReceiptInfo();
                        copy.readReceiptInfo.setIsReadReceiptMessage(true);
                    }
                    if (copy.owner.equals(user)) {
                        copy.readReceiptInfo.setHasRespond(true);
                    } else if (copy.owner.equals(copy.sender)) {
                        HashMap<String, Long> respond = copy.readReceiptInfo.getRespondUserIdList();
                        if (respond == null) {
                            respond = new HashMap<>();
                            copy.readReceiptInfo.setRespondUserIdList(respond);
                        }
                        respond.put(user, now);
                    }
                }
            }
        }
        ok(callback);
    }

    /** Typing state is shown only by a connected receiver; no user of this process listens for it. */
    public void sendTypingStatus(Conversation.ConversationType type, String targetId, String typingContentType) {
    }

    // ---- notification quiet hours

    /** Quiet hours from startTime (HH:MM:SS) for spanMinutes (1-1439). */
    public void setNotificationQuietHours(String startTime, int spanMinutes, OperationCallback callback) {
        if (sUserId == null || startTime == null || !startTime.matches("([01]\\d|2[0-3]):[0-5]\\d:[0-5]\\d")
                || spanMinutes <= 0 || spanMinutes >= 1440) {
            fail(callback, ErrorCode.PARAMETER_ERROR);
            return;
        }
        ImStore.setQuietHours(sUserId, startTime, spanMinutes);
        ok(callback);
    }

    public void removeNotificationQuietHours(OperationCallback callback) {
        if (sUserId == null) {
            fail(callback, ErrorCode.RC_NET_CHANNEL_INVALID);
            return;
        }
        ImStore.setQuietHours(sUserId, null, 0);
        ok(callback);
    }

    public void getNotificationQuietHours(GetNotificationQuietHoursCallback callback) {
        if (sUserId == null) {
            if (callback != null) {
                post(() -> callback.onError(ErrorCode.RC_NET_CHANNEL_INVALID));
            }
            return;
        }
        String[] hours = ImStore.quietHours(sUserId);
        if (callback != null) {
            post(() -> callback.onSuccess(hours == null ? "" : hours[0], hours == null ? 0 : Integer.parseInt(hours[1])));
        }
    }
}
