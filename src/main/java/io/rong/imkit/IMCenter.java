/*
 * A process-wide singleton between the IM client and the kit's screens. init() attaches one
 * receive listener and the connection and read-receipt listeners to the client, and each fans its
 * events out to the matching list that screens add to and remove from. Message actions wrap the
 * client's calls so every MessageEventListener hears of sends, media sends, downloads and clears
 * alongside the caller's own callback, and sends that fail while offline are queued for resend.
 * Collecting posts messages to the backend with start, success and failure events, and task
 * buttons route to screens.
 */
package io.rong.imkit;

import android.content.Context;
import android.text.TextUtils;

import com.zalvavo.module_comm.base.CommonBean;
import com.zalvavo.module_comm.model.AddCollectRequest;
import com.zalvavo.module_comm.model.EmptyModel;
import com.zalvavo.module_comm.net.CommonObserver;
import com.zalvavo.module_comm.net.RetrofitHelper;
import com.zalvavo.module_comm.utils.GsonUtil;
import com.zalvavo.module_lib.thread.RxHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import io.rong.imkit.event.actionevent.ClearEvent;
import io.rong.imkit.event.actionevent.DownloadEvent;
import io.rong.imkit.event.actionevent.MessageEventListener;
import io.rong.imkit.event.actionevent.SendEvent;
import io.rong.imkit.event.actionevent.SendMediaEvent;
import io.rong.imkit.event.uievent.NetUploadEvent;
import io.rong.imkit.event.uievent.ToastEvent;
import io.rong.imkit.feature.forward.ForwardManager;
import io.rong.imkit.feature.resend.ResendManager;
import io.rong.imkit.manager.UnReadMessageManager;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.task.TaskMessage;
import io.rong.imkit.utils.ExecutorHelper;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The kit's entry to the IM client: it holds the listeners of the open screens, hands them what
 * the client reports (received messages, connection state, read receipts), and runs the message
 * actions of the kit (send, download, delete, collect, task actions), telling every
 * MessageEventListener what was done.
 */
public class IMCenter {
    /** The content type of several messages collected together. */
    public static final String COLLECT_MULTIPLE_TYPE = "CD:Collect_Multiple_CombineMsg";

    /**
     * Created with the class, so getInstance never returns null.
     */
    private static final IMCenter INSTANCE = new IMCenter();

    private Context mContext;
    /**
     * Default recording quality; only code in this package can change it.
     */
    private VoiceMessageType mVoiceMessageType = VoiceMessageType.HighQuality;
    /**
     * Copy-on-write lists let listeners add or remove themselves while an event is being
     * dispatched; each loop walks a snapshot.
     */
    private final List<RongIMClient.OnReceiveMessageWrapperListener> mOnReceiveMessageListeners = new CopyOnWriteArrayList<>();
    private final List<RongIMClient.OnReceiveMessageWrapperListener> mAsyncOnReceiveMessageListeners = new CopyOnWriteArrayList<>();
    private final List<RongIMClient.ConnectionStatusListener> mConnectionStatusListeners = new CopyOnWriteArrayList<>();
    private final List<RongIMClient.ReadReceiptListener> mReadReceiptListeners = new CopyOnWriteArrayList<>();
    /**
     * Hears the kit's own actions: send, media, download and clear events are posted to the main
     * thread, while collect and net-state events run on the thread that raises them.
     */
    private final List<MessageEventListener> mMessageEventListeners = new CopyOnWriteArrayList<>();

    /** One listener on the client for the whole process, whatever the number of inits. */
    private final RongIMClient.OnReceiveMessageWrapperListener mReceiveListener = new RongIMClient.OnReceiveMessageWrapperListener() {
        @Override
        public boolean onReceived(final Message message, final int left, final boolean hasPackage, final boolean offline) {
            // Async listeners run first, right away, on the thread that delivered the message.
            for (RongIMClient.OnReceiveMessageWrapperListener listener : mAsyncOnReceiveMessageListeners) {
                listener.onReceived(message, left, hasPackage, offline);
            }
            // Main-thread listeners get the same arguments later, in a posted task.
            ExecutorHelper.getInstance().mainThread().execute(new Runnable() {
                @Override
                public void run() {
                    for (RongIMClient.OnReceiveMessageWrapperListener listener : mOnReceiveMessageListeners) {
                        listener.onReceived(message, left, hasPackage, offline);
                    }
                }
            });
            return false;
        }
    };

    /**
     * Private, so INSTANCE is the only instance.
     */
    private IMCenter() {
    }

    public static IMCenter getInstance() {
        return INSTANCE;
    }

    /**
     * Starts the IM client and hooks the kit's listeners on it. Called once by IMManager.
     */
    public void init(Context context) {
        // A second init with the same application returns early, so the shared receive listener is
        // added once; a different application context goes through the whole setup again.
        if (mContext == context.getApplicationContext()) {
            return;
        }
        mContext = context.getApplicationContext();
        RongIMClient.init(mContext);
        // The same field is added on every full init, while the set calls below install one
        // listener each.
        RongIMClient.addOnReceiveMessageListener(mReceiveListener);
        RongIMClient.setConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {
            @Override
            public void onChanged(final ConnectionStatus status) {
                // Connection changes reach listeners on the main thread.
                ExecutorHelper.getInstance().mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        for (RongIMClient.ConnectionStatusListener listener : mConnectionStatusListeners) {
                            listener.onChanged(status);
                        }
                    }
                });
            }
        });
        // Read-receipt events are passed on at once on the thread the client calls from, unlike
        // connection changes.
        RongIMClient.setReadReceiptListener(new RongIMClient.ReadReceiptListener() {
            @Override
            public void onReadReceiptReceived(Message message) {
                for (RongIMClient.ReadReceiptListener listener : mReadReceiptListeners) {
                    listener.onReadReceiptReceived(message);
                }
            }

            @Override
            public void onMessageReceiptRequest(Conversation.ConversationType type, String targetId, String messageUId) {
                for (RongIMClient.ReadReceiptListener listener : mReadReceiptListeners) {
                    listener.onMessageReceiptRequest(type, targetId, messageUId);
                }
            }

            @Override
            public void onMessageReceiptResponse(Conversation.ConversationType type, String targetId, String messageUId, java.util.HashMap<String, Long> respondUserIdList) {
                for (RongIMClient.ReadReceiptListener listener : mReadReceiptListeners) {
                    listener.onMessageReceiptResponse(type, targetId, messageUId, respondUserIdList);
                }
            }
        });
    }

    public Context getContext() {
        return mContext;
    }

    public VoiceMessageType getVoiceMessageType() {
        return mVoiceMessageType;
    }

    void setVoiceMessageType(VoiceMessageType type) {
        mVoiceMessageType = type;
    }

    public RongIMClient.ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        // Asks the client each time; nothing is cached here.
        return RongIMClient.getInstance().getCurrentConnectionStatus();
    }

    // ---------------------------------------------------------------- listeners

    /** Called on the main thread for each received message. */
    public void addOnReceiveMessageListener(RongIMClient.OnReceiveMessageWrapperListener listener) {
        // Null and duplicates are ignored, so adding one listener twice still gives a single call
        // per message; the other add methods follow the same rule.
        if (listener != null && !mOnReceiveMessageListeners.contains(listener)) {
            mOnReceiveMessageListeners.add(listener);
        }
    }

    public void removeOnReceiveMessageListener(RongIMClient.OnReceiveMessageWrapperListener listener) {
        // Removing a listener that is not in the list does nothing.
        mOnReceiveMessageListeners.remove(listener);
    }

    /** Called on the IM client's thread for each received message. */
    public void addAsyncOnReceiveMessageListener(RongIMClient.OnReceiveMessageWrapperListener listener) {
        // Async listeners must not touch views, since they run off the main thread.
        if (listener != null && !mAsyncOnReceiveMessageListeners.contains(listener)) {
            mAsyncOnReceiveMessageListeners.add(listener);
        }
    }

    public void removeAsyncOnReceiveMessageListener(RongIMClient.OnReceiveMessageWrapperListener listener) {
        mAsyncOnReceiveMessageListeners.remove(listener);
    }

    public void addConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        if (listener != null && !mConnectionStatusListeners.contains(listener)) {
            mConnectionStatusListeners.add(listener);
        }
    }

    public void removeConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        mConnectionStatusListeners.remove(listener);
    }

    public void addReadReceiptListener(RongIMClient.ReadReceiptListener listener) {
        if (listener != null && !mReadReceiptListeners.contains(listener)) {
            mReadReceiptListeners.add(listener);
        }
    }

    public void removeReadReceiptListener(RongIMClient.ReadReceiptListener listener) {
        mReadReceiptListeners.remove(listener);
    }

    public void addMessageEventListener(MessageEventListener listener) {
        if (listener != null && !mMessageEventListeners.contains(listener)) {
            mMessageEventListeners.add(listener);
        }
    }

    public void removeMessageEventListener(MessageEventListener listener) {
        mMessageEventListeners.remove(listener);
    }

    // ---------------------------------------------------------------- messages

    public void sendMessage(Message message, String pushContent, String pushData, final IRongCallback.ISendMessageCallback callback) {
        // Each client callback posts its SendEvent to the main thread and then calls the caller's
        // callback directly, so the caller can run before the screens see the event; callback may
        // be null.
        RongIMClient.getInstance().sendMessage(message, pushContent, pushData, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message msg) {
                notifySend(new SendEvent(SendEvent.ATTACH, msg));
                if (callback != null) {
                    callback.onAttached(msg);
                }
            }

            @Override
            public void onSuccess(Message msg) {
                notifySend(new SendEvent(SendEvent.SUCCESS, msg));
                if (callback != null) {
                    callback.onSuccess(msg);
                }
            }

            @Override
            public void onError(Message msg, RongIMClient.ErrorCode errorCode) {
                // Queued for resend before anyone hears of the error.
                keepForResend(msg);
                notifySend(new SendEvent(SendEvent.ERROR, msg, errorCode));
                if (callback != null) {
                    callback.onError(msg, errorCode);
                }
            }
        });
    }

    public void sendMediaMessage(Message message, String pushContent, String pushData, final IRongCallback.ISendMediaMessageCallback callback) {
        // Same pattern as sendMessage, with progress and cancel events added.
        RongIMClient.getInstance().sendMediaMessage(message, pushContent, pushData, new IRongCallback.ISendMediaMessageCallback() {
            @Override
            public void onProgress(Message msg, int progress) {
                notifySendMedia(new SendMediaEvent(SendMediaEvent.PROGRESS, msg, progress));
                if (callback != null) {
                    callback.onProgress(msg, progress);
                }
            }

            @Override
            public void onCanceled(Message msg) {
                notifySendMedia(new SendMediaEvent(SendMediaEvent.CANCEL, msg));
                if (callback != null) {
                    callback.onCanceled(msg);
                }
            }

            @Override
            public void onAttached(Message msg) {
                notifySendMedia(new SendMediaEvent(SendMediaEvent.ATTACH, msg));
                if (callback != null) {
                    callback.onAttached(msg);
                }
            }

            @Override
            public void onSuccess(Message msg) {
                notifySendMedia(new SendMediaEvent(SendMediaEvent.SUCCESS, msg));
                if (callback != null) {
                    callback.onSuccess(msg);
                }
            }

            @Override
            public void onError(Message msg, RongIMClient.ErrorCode errorCode) {
                keepForResend(msg);
                notifySendMedia(new SendMediaEvent(SendMediaEvent.ERROR, msg, errorCode));
                if (callback != null) {
                    callback.onError(msg, errorCode);
                }
            }
        });
    }

    /** A message that failed while the IM was not connected is sent again once it connects. */
    private void keepForResend(Message message) {
        // Queues only messages with a positive id, and reads the connection status when the error
        // arrives, not when the send began.
        if (message != null && message.getMessageId() > 0
                && getCurrentConnectionStatus() != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            ResendManager.getInstance().addResendMessage(message);
        }
    }

    /**
     * Downloads the media of a message; every MessageEventListener sees its progress.
     */
    public void downloadMediaMessage(Message message, final IRongCallback.IDownloadMediaMessageCallback callback) {
        // Download events are posted to the main thread, while the caller's callback is called
        // directly from the client's callback.
        RongIMClient.getInstance().downloadMediaMessage(message, new IRongCallback.IDownloadMediaMessageCallback() {
            @Override
            public void onSuccess(Message msg) {
                notifyDownload(new DownloadEvent(DownloadEvent.SUCCESS, msg));
                if (callback != null) {
                    callback.onSuccess(msg);
                }
            }

            @Override
            public void onProgress(Message msg, int progress) {
                notifyDownload(new DownloadEvent(DownloadEvent.PROGRESS, msg, progress));
                if (callback != null) {
                    callback.onProgress(msg, progress);
                }
            }

            @Override
            public void onError(Message msg, RongIMClient.ErrorCode code) {
                notifyDownload(new DownloadEvent(DownloadEvent.ERROR, msg, code));
                if (callback != null) {
                    callback.onError(msg, code);
                }
            }

            @Override
            public void onCanceled(Message msg) {
                notifyDownload(new DownloadEvent(DownloadEvent.CANCEL, msg));
                if (callback != null) {
                    callback.onCanceled(msg);
                }
            }
        });
    }

    /** Deletes all the messages of a conversation on this device; open lists are cleared. */
    public void clearMessages(final Conversation.ConversationType type, final String targetId, final RongIMClient.ResultCallback<Boolean> callback) {
        // On success, clear events are posted to the main thread, unread counts are refreshed, and
        // then the caller is told; on error only the caller hears of it.
        RongIMClient.getInstance().deleteMessages(type, targetId, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        for (MessageEventListener listener : mMessageEventListeners) {
                            listener.onClearMessages(new ClearEvent(type, targetId));
                        }
                    }
                });
                UnReadMessageManager.getInstance().refreshUnReadCount();
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                if (callback != null) {
                    callback.onError(e);
                }
            }
        });
    }

    // ---------------------------------------------------------------- conversations

    public void removeConversation(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        // Wrapped so unread counts are recounted before the caller's callback runs.
        RongIMClient.getInstance().removeConversation(type, targetId, refreshingUnread(callback));
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop, boolean needCreate, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().setConversationToTop(type, targetId, isTop, needCreate, refreshingUnread(callback));
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, final RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().clearMessagesUnreadStatus(type, targetId, refreshingUnread(callback));
    }

    /** Hands the result on after the unread counts (and the lists that follow them) are counted again. */
    private static RongIMClient.ResultCallback<Boolean> refreshingUnread(final RongIMClient.ResultCallback<Boolean> callback) {
        return new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                UnReadMessageManager.getInstance().refreshUnReadCount();
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                // Errors skip the recount and go straight to the caller.
                if (callback != null) {
                    callback.onError(e);
                }
            }
        };
    }

    /** Tells the user's other devices that the conversation is read up to the given time. */
    public void syncConversationReadStatus(Conversation.ConversationType type, String targetId, long timestamp, RongIMClient.OperationCallback callback) {
        RongIMClient.getInstance().syncConversationReadStatus(type, targetId, timestamp, callback);
    }

    /** Tells the sender of a private chat that the messages up to the given time are read. */
    public void sendReadReceiptMessage(Conversation.ConversationType type, String targetId, long timestamp, IRongCallback.ISendMessageCallback callback) {
        RongIMClient.getInstance().sendReadReceiptMessage(type, targetId, timestamp, callback);
    }

    // ---------------------------------------------------------------- collect

    /**
     * Collects messages into the user's collection: one message as itself, several as one
     * combined item. The open lists see the request's state and a toast.
     */
    public void collectCombineMessage(List<Message> messages) {
        // Null or empty input sends nothing and raises no state events.
        if (messages == null || messages.isEmpty()) {
            return;
        }
        // Conversation type, target, group and sender name are all taken from the first message
        // only.
        Message first = messages.get(0);
        AddCollectRequest request = new AddCollectRequest();
        if (messages.size() == 1) {
            request.setContentType(first.getObjectName());
            // A single message keeps its own type, and its encoded content is turned into a String
            // with the default charset, which is UTF-8 on Android.
            request.setContent(new String(first.getContent().encode()));
        } else {
            request.setContentType(COLLECT_MULTIPLE_TYPE);
            // Several messages are stored as the model from getCollectCombineModel, serialized to
            // JSON.
            request.setContent(GsonUtil.toJson(getCollectCombineModel(messages)));
        }
        // The conversation type's numeric value is sent as text, e.g. 3 becomes "3".
        request.setConversationType(String.valueOf(first.getConversationType().getValue()));
        request.setTargetId(first.getTargetId());
        // Only group conversations also fill groupId, with the same value as targetId.
        if (first.getConversationType() == Conversation.ConversationType.GROUP) {
            request.setGroupId(first.getTargetId());
        }
        request.setFromUserName(ForwardManager.getInstance().senderName(first));
        // The start state goes out on the calling thread before the request is built.
        notifyNetState(NetUploadEvent.STATE_START);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), GsonUtil.toJson(request));
        RetrofitHelper.getApiService().joinAssemble(body)
                .compose(RxHelper.<CommonBean<EmptyModel>>rxSchedulerHelper())
                .subscribe(new CommonObserver<CommonBean<EmptyModel>>() {
                    @Override
                    public void onSuccess(CommonBean<EmptyModel> response) {
                        notifyNetState(NetUploadEvent.STATE_SUCCESS);
                        notifyCollect(new ToastEvent("收藏成功"));
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // The server's message is shown when non-empty, otherwise a fixed failure
                        // text.
                        notifyNetState(NetUploadEvent.STATE_FAILED);
                        notifyCollect(new ToastEvent(TextUtils.isEmpty(msg) ? "收藏失败" : msg));
                    }
                });
    }

    /**
     * The collected form of several messages: each message with its content, and a combined
     * title and summary.
     */
    public Object getCollectCombineModelByUiMessage(List<UiMessage> uiMessages) {
        // Unwraps each UiMessage and builds the same model that collectCombineMessage sends for
        // several messages.
        List<Message> messages = new ArrayList<>();
        for (UiMessage uiMessage : uiMessages) {
            messages.add(uiMessage.getMessage());
        }
        return getCollectCombineModel(messages);
    }

    /**
     * For each message: a header of ids, time, direction and status plus its encoded content; then
     * a combine part with a title and at most 4 summary lines, e.g. 6 messages give 6 entries but
     * 4 summary lines.
     */
    private Map<String, Object> getCollectCombineModel(List<Message> messages) {
        List<Map<String, Object>> messageModels = new ArrayList<>();
        List<String> summaryList = new ArrayList<>();
        for (Message message : messages) {
            Map<String, Object> header = new LinkedHashMap<>();
            header.put("objectName", message.getObjectName());
            header.put("sentTime", message.getSentTime());
            header.put("messageId", message.getMessageId());
            header.put("conversationType", message.getConversationType().getValue());
            header.put("senderUserId", message.getSenderUserId());
            header.put("targetId", message.getTargetId());
            header.put("messageDirection", message.getMessageDirection().getValue());
            header.put("UId", message.getUId());
            // A null sent status is written as 0.
            header.put("sentStatus", message.getSentStatus() == null ? 0 : message.getSentStatus().getValue());
            Map<String, Object> model = new LinkedHashMap<>();
            // The header is stored as a JSON string inside the model, not as a nested object;
            // combine below is stored the same way.
            model.put("content", GsonUtil.toJson(header));
            // A message without content gets an empty JSON object.
            model.put("messageContent", message.getContent() == null ? "{}" : new String(message.getContent().encode()));
            messageModels.add(model);
            if (summaryList.size() < 4) {
                // Sender name, a full-width colon, then the content's summary.
                summaryList.add(ForwardManager.getInstance().senderName(message) + "：" + ForwardManager.summaryOf(message.getContent()));
            }
        }
        Map<String, Object> combine = new LinkedHashMap<>();
        combine.put("title", ForwardManager.getInstance().getCombineTitle(messages));
        combine.put("summaryList", summaryList);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("messages", messageModels);
        result.put("combine", GsonUtil.toJson(combine));
        return result;
    }

    // ---------------------------------------------------------------- tasks

    /**
     * Runs the action of a task card's button: a return for rework opens the comment screen,
     * assigning a subcontractor opens the organisation picker, and the others open the task's
     * page.
     */
    public void executeTaskAction(String action, TaskMessage taskMessage, UiMessage uiMessage) {
        // A null task does nothing.
        if (taskMessage == null) {
            return;
        }
        // Actions are matched by their displayed text, so these literals must equal the button
        // labels exactly; a null action falls through to the detail page.
        if ("返回整改".equals(action)) {
            // Falls back to 0 when the issue status is not a number; a null status also ends up
            // here, because parseInt(null) throws NumberFormatException.
            int status = 0;
            try {
                status = Integer.parseInt(taskMessage.getIssueStatus());
            } catch (NumberFormatException e) {
                // A task without a status has no comment screen type.
            }
            // The parsed status goes to the screen as its type, and the whole task as a
            // Parcelable.
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_chat/EditInputActivity")
                    .withInt("type", status)
                    .withParcelable("value", taskMessage)
                    .navigation();
        } else if ("指派分包".equals(action)) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/module_chat/contract/OrganizationMemberListActivity")
                    .withString("project_id", taskMessage.getProjectId())
                    .withString("project_name", taskMessage.getProjectName())
                    .withString("task_id", taskMessage.getTaskId())
                    .withInt("source", 1)
                    .navigation();
        } else {
            // Any other action opens the task's own detail page.
            RouteUtils.routeToHtmlActivity(taskMessage.getDetailPage(), "detail");
        }
    }

    // ---------------------------------------------------------------- events

    private void notifySend(final SendEvent event) {
        // Posted, so listeners run on the main thread after this method has returned.
        runOnMain(new Runnable() {
            @Override
            public void run() {
                for (MessageEventListener listener : mMessageEventListeners) {
                    listener.onSendMessage(event);
                }
            }
        });
    }

    private void notifySendMedia(final SendMediaEvent event) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                for (MessageEventListener listener : mMessageEventListeners) {
                    listener.onSendMediaMessage(event);
                }
            }
        });
    }

    private void notifyDownload(final DownloadEvent event) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                for (MessageEventListener listener : mMessageEventListeners) {
                    listener.onDownloadMessage(event);
                }
            }
        });
    }

    /**
     * Runs on the caller's thread, unlike the posted send and download events.
     */
    private void notifyCollect(ToastEvent event) {
        for (MessageEventListener listener : mMessageEventListeners) {
            listener.onCollectMessage(event);
        }
    }

    /**
     * One event object is shared by all listeners.
     */
    private void notifyNetState(int state) {
        NetUploadEvent event = new NetUploadEvent(state);
        for (MessageEventListener listener : mMessageEventListeners) {
            listener.onNetRequestMessage(event);
        }
    }

    private static void runOnMain(Runnable runnable) {
        ExecutorHelper.getInstance().mainThread().execute(runnable);
    }

    /**
     * Quality of recorded voice messages: HighQuality records AAC (HQVoiceMessage), Normal AMR.
     */
    public enum VoiceMessageType {
        Normal,
        HighQuality
    }
}
