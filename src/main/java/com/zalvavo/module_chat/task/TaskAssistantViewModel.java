/*
 * Builds a task list for one private chat. Task messages and task-notice messages are read from
 * the IM SDK's history and its live stream, folded per task id, and published as a LiveData list
 * of UiMessage for the screen. bindConversation has to run first, because it sets the target id
 * and the object-name filters that every history request reads. The history paths fill two maps
 * keyed by task id: one holds each task's earliest TaskMessage and the other its newest task or
 * notice message. The earliest is then patched from the newest and added to mUiMessages, unless
 * that task is already listed or the active type and status filters reject it. The constructor
 * registers listeners for incoming messages, read receipts, connection changes and message events,
 * and onCleared removes them; receipt times that could not be sent are parked in SharedPreferences
 * and retried on reconnect.
 */
package com.zalvavo.module_chat.task;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.zalvavo.module_base.BaseViewModel;
import com.zalvavo.module_comm.MyApp;
import com.zalvavo.module_comm.widget.refresh.constant.RefreshState;
import com.zalvavo.module_lib.utils.LogUtil;

import io.rong.imkit.IMCenter;
import io.rong.imkit.RongIM;
import io.rong.imkit.config.ConversationConfig;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.event.Event;
import io.rong.imkit.event.actionevent.ClearEvent;
import io.rong.imkit.event.actionevent.DeleteEvent;
import io.rong.imkit.event.actionevent.DownloadEvent;
import io.rong.imkit.event.actionevent.InsertEvent;
import io.rong.imkit.event.actionevent.MessageEventListener;
import io.rong.imkit.event.actionevent.RecallEvent;
import io.rong.imkit.event.actionevent.RefreshEvent;
import io.rong.imkit.event.actionevent.SendEvent;
import io.rong.imkit.event.actionevent.SendMediaEvent;
import io.rong.imkit.event.uievent.NetUploadEvent;
import io.rong.imkit.event.uievent.PageEvent;
import io.rong.imkit.event.uievent.ScrollToEndEvent;
import io.rong.imkit.event.uievent.ToastEvent;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.task.TaskMessage;
import io.rong.imkit.task.TaskNoticeMessage;
import io.rong.imkit.utils.ExecutorHelper;
import io.rong.imkit.utils.TaskUtils;
import io.rong.imkit.widget.cache.MessageList;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongCommonDefine;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.common.DeviceUtils;
import io.rong.imlib.common.SharedPreferencesUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.HistoryMessageOption;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.ReadReceiptInfo;
import io.rong.message.HistoryDividerMessage;
import io.rong.message.ReadReceiptMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Of the MessageEventListener callbacks, only onRefreshEvent and onNetRequestMessage act on their
 * events; the others have empty bodies, so sends, deletes, recalls, inserts and clears reported
 * through that interface leave mUiMessages unchanged.
 */
public class TaskAssistantViewModel extends BaseViewModel implements MessageEventListener {
    private Bundle mBundle;
    /**
     * Written by onResume and onStop; the live-message listener reads it to choose between sending
     * a read receipt at once and parking the receipt time in SharedPreferences for
     * checkReadStatus.
     */
    private boolean mIsForegroundActivity;
    /**
     * Only setFirstUnreadMessage and hideHistoryBar write it; processHistoryDividerMessage does
     * nothing while it is null.
     */
    private Message mFirstUnreadMessage;
    /**
     * Both writers, this initializer and bindConversation, assign PRIVATE; the listeners compare
     * incoming conversation types against it.
     */
    private Conversation.ConversationType mCurConversationType = Conversation.ConversationType.PRIVATE;
    /**
     * Page size for the paged history requests and the cap applied to each returned batch with
     * subList; for example, 25 returned messages are cut to the first 20.
     */
    private final int DEFAULT_COUNT = 20;
    /**
     * Null until bindConversation; incoming messages and receipts are matched against it with
     * Objects.equals, so before binding no message carrying a target id passes the check.
     */
    private String mCurTargetId = null;
    /**
     * The one list instance shared with observers. Every path edits it in place and republishes
     * this same reference, and the change flags set by refreshAllMessage or refreshSingleMessage
     * mark which items were touched.
     */
    private final List<UiMessage> mUiMessages = new MessageList<>(6000);
    private final MediatorLiveData<List<UiMessage>> mUiMessageLiveData = new MediatorLiveData<>();
    /**
     * Maps a task id to the newest message seen for it, either a TaskMessage or a
     * TaskNoticeMessage; nothing clears it, so its entries survive filterTaskMessages and
     * resetFilterOptions.
     */
    private Map<String, Message> mLatestMessageGroup = new LinkedHashMap<>();
    /**
     * Maps a task id to the earliest TaskMessage seen for it; that message becomes the list entry.
     * filterTaskMessages clears it but resetFilterOptions does not, and iteration follows first
     * insertion, which is why sort() runs after each rebuild.
     */
    private Map<String, Message> mOriginalTaskMessageGroup = new LinkedHashMap<>();

    /**
     * Field initializers run before this body, so the listener fields declared further down are
     * already set when they are registered here; the registrations last until onCleared.
     */
    public TaskAssistantViewModel() {
        IMCenter.getInstance().addAsyncOnReceiveMessageListener(mOnReceiveMessageListener);
        IMCenter.getInstance().addConnectionStatusListener(mConnectionStatusListener);
        IMCenter.getInstance().addReadReceiptListener(mReadReceiptListener);
        IMCenter.getInstance().addMessageEventListener(this);
    }


    /**
     * Appends at the end unless an entry with the same message id exists. This differs from
     * addMessageToList, which matches by task id and inserts at the front.
     */
    private void onReceivedMessage(Message message) {
        boolean isExist = false;
        for (UiMessage msg : mUiMessages) {
            if (msg.getMessage().getMessageId() == message.getMessageId()) {
                isExist = true;
                break;
            }
        }
        if (!isExist) {
            mUiMessages.add(mapUIMessage(message));
        }
    }

    /**
     * Keeps whichever notice for a task id has the later sent time; a stored null value is
     * replaced, and an equal time keeps the stored message. The content must be a
     * TaskNoticeMessage or the cast throws ClassCastException.
     */
    private void addSingleMessageToMap(Message message) {
        final TaskNoticeMessage taskNoticeMessage = (TaskNoticeMessage) message.getContent();
        String key = taskNoticeMessage.getTaskId();
        if (mLatestMessageGroup.containsKey(key)) {
            Message m = mLatestMessageGroup.get(key);
            if (m == null || m.getSentTime() < message.getSentTime()) {
                mLatestMessageGroup.put(key, message);
            }
        } else {
            mLatestMessageGroup.put(key, message);
        }
    }

    /**
     * Returns the index of the first entry whose TaskMessage has this task id, or -1. targetId
     * must be non-null, and every entry must carry a TaskMessage, since each is cast before the
     * comparison.
     */
    private int findPositionByTaskId(String targetId) {
        int index = -1;
        for (int i = 0; i < mUiMessages.size(); i++) {
            TaskMessage taskMessage = (TaskMessage) mUiMessages.get(i).getContent();
            if (targetId.equals(taskMessage.getTaskId())) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * The log line runs on the calling thread, while all map and list work is handed to the
     * executor returned by ExecutorHelper's mainThread().
     */
    private final RongIMClient.OnReceiveMessageWrapperListener mOnReceiveMessageListener = new RongIMClient.OnReceiveMessageWrapperListener() {
        @Override
        public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
            LogUtil.E("DENGXS", "TaskAssistantViewModel消息类型:" + message.getObjectName() + "," + new String(message.getContent().encode()));
            ExecutorHelper.getInstance().mainThread().execute(new Runnable() {
                @Override
                public void run() {
                    if (message == null) {
                        return;
                    }
                    // Only messages from the bound type and target reach the maps; anything else
                    // is dropped, including the refresh and scroll that follow.
                    if (mCurConversationType == message.getConversationType() && Objects.equals(mCurTargetId, message.getTargetId())) {
                        if (message.getContent() instanceof TaskNoticeMessage) {
                            // A notice only feeds the newest-message map; it never becomes a list
                            // entry itself and serves only as a source for patching its task's
                            // original below.
                            TaskUtils.addMessageToMap(message, mLatestMessageGroup);
                        }
                        if (message.getContent() instanceof TaskMessage) {
                            final TaskMessage taskMessage = (TaskMessage) message.getContent();
                            // 处理原始任务消息
                            if (mOriginalTaskMessageGroup.containsKey(taskMessage.getTaskId())) {
                                Message m = mOriginalTaskMessageGroup.get(taskMessage.getTaskId());
                                // A message that arrives later but was sent earlier replaces the
                                // stored original, so out-of-order delivery still leaves the
                                // first-sent message of the task as the original; a stored null
                                // value is kept.
                                if (m != null && m.getSentTime() > message.getSentTime()) {
                                    mOriginalTaskMessageGroup.put(taskMessage.getTaskId(), message);
                                }
                            } else {
                                mOriginalTaskMessageGroup.put(taskMessage.getTaskId(), message);
                            }
                            // 处理最新消息
                            if (mLatestMessageGroup.containsKey(taskMessage.getTaskId())) {
                                Message m = mLatestMessageGroup.get(taskMessage.getTaskId());
                                // Strict comparison, so a message with the same sent time as the
                                // stored newest does not replace it.
                                if (m != null && m.getSentTime() < message.getSentTime()) {
                                    mLatestMessageGroup.put(taskMessage.getTaskId(), message);
                                }
                            } else {
                                mLatestMessageGroup.put(taskMessage.getTaskId(), message);
                            }
                            // Receipt handling is skipped for messages whose id is not positive.
                            if (message.getMessageId() > 0) {
                                // In the foreground, the message is marked read and a receipt is
                                // sent with processError true, so a failed send parks the time in
                                // SharedPreferences. In the background, the time is parked
                                // directly, and checkReadStatus sends it after the next CONNECTED
                                // status.
                                if (isForegroundActivity()) {
                                    message.getReceivedStatus().setRead();
                                    sendReadReceiptMessage(getApplication(), mCurTargetId, mCurConversationType, message.getSentTime(), true);
                                } else {
                                    addSendReadReceiptStatusToSp(getApplication(), mCurTargetId, mCurConversationType, true, message.getSentTime());
                                }
                            }
                            // Read status is synced only when the config enables multi-device sync
                            // and hides read receipts for this type; the message's own type and
                            // target equal the bound ones after the check above.
                            if (RongConfigCenter.conversationConfig().isEnableMultiDeviceSync(mCurConversationType)
                                    && !RongConfigCenter.conversationConfig().isShowReadReceipt(mCurConversationType)) {
                                IMCenter.getInstance()
                                        .syncConversationReadStatus(
                                                message.getConversationType(), message.getTargetId(), message.getSentTime(), null);
                            }
                        }
                        // Rebuilds every known task, not only the one just received. Each original
                        // is patched from its newest message when that message is later, then
                        // appended if it passes the active filters and no UiMessage has the same
                        // message id. Appended items are not
                        // sorted. Refresh is called with false, so existing items are not flagged
                        // as changed.
                        for (Message msg: mOriginalTaskMessageGroup.values()) {
                            TaskMessage taskMessage = (TaskMessage) msg.getContent();
                            // 更新最新的信息
                            if (mLatestMessageGroup.containsKey(taskMessage.getTaskId())) {
                                Message m = mLatestMessageGroup.get(taskMessage.getTaskId());
                                if (m != null && m.getSentTime() > msg.getSentTime()) {
                                    // 如果是新的Notice消息
                                    if (m.getContent() instanceof TaskNoticeMessage) {
                                        TaskUtils.updateTaskMessage(taskMessage, (TaskNoticeMessage)m.getContent());
                                    } else if (m.getContent() instanceof  TaskMessage){
                                        // 如果是新的Task消息
                                        TaskUtils.updateTaskMessage(taskMessage, (TaskMessage)m.getContent());
                                    }
                                }
                            }
                            if (!isFilter || isFilterTaskMessage(msg)) {
                                onReceivedMessage(msg);
                            }
                        }
                        refreshAllMessage(false);
                        // A scroll to the end is requested for every message of the bound
                        // conversation, even when nothing was appended.
                        executePageEvent(new ScrollToEndEvent());
                    }
                }
            });
            return false;
        }
    };

    private final RongIMClient.ReadReceiptListener mReadReceiptListener =
            new RongIMClient.ReadReceiptListener() {

                @Override
                public void onReadReceiptReceived(Message message) {
                    // Receipts are handled only when bound to a private conversation, the message
                    // matches its type and target, and the receipt was received rather than sent.
                    if (mCurConversationType == null
                            || TextUtils.isEmpty(mCurTargetId)
                            || mCurConversationType != Conversation.ConversationType.PRIVATE
                            || (message.getConversationType() != mCurConversationType)
                            || !Objects.equals(mCurTargetId, message.getTargetId())
                            || !message.getMessageDirection().equals(Message.MessageDirection.RECEIVE)) {
                        return;
                    }

                    // Walks back from the newest entry, counting each visited entry and marking
                    // sent-but-unread entries at or before the receipt time as READ. It stops at
                    // the first sent entry already READ. Example: entries A (sent, READ), B (sent,
                    // SENT, t=100) and C (sent, SENT, t=200) with receipt time 150. C is counted
                    // but stays SENT, B is counted and becomes READ, and A stops the walk, giving
                    // a count of 2.
                    long messageTimestamp = ((ReadReceiptMessage) message.getContent()).getLastMessageSendTime();
                    int unreadMessageCount = 0;
                    for (int i = mUiMessages.size() - 1; i >= 0; i--) {
                        UiMessage uiMessage = mUiMessages.get(i);
                        if (Message.MessageDirection.SEND.equals(uiMessage.getMessage().getMessageDirection())
                                && uiMessage.getMessage().getSentStatus() == Message.SentStatus.READ) {
                            break;
                        }
                        unreadMessageCount++;
                        if (Message.MessageDirection.SEND.equals(uiMessage.getMessage().getMessageDirection())
                                && Message.SentStatus.SENT.equals(uiMessage.getMessage().getSentStatus())
                                && messageTimestamp >= uiMessage.getMessage().getSentTime()) {
                            uiMessage.setSentStatus(Message.SentStatus.READ);
                        }
                    }
                    // The list is republished whenever any entry was visited, even if none changed
                    // status; with an empty list, or a last entry that is a sent entry already
                    // READ, nothing is published.
                    if (unreadMessageCount > 0) {
                        mUiMessageLiveData.setValue(mUiMessages);
                    }
                }

                // Answers a read-receipt request only for the bound conversation, only when it is
                // a group or discussion, and only when the config shows receipt requests for that
                // type.
                @Override
                public void onMessageReceiptRequest(
                        Conversation.ConversationType conversationType, String targetId, String messageUId) {
                    if (!Objects.equals(mCurConversationType, conversationType) || !Objects.equals(mCurTargetId, targetId)) {
                        return;
                    }
                    if (!Conversation.ConversationType.GROUP.equals(mCurConversationType)
                            && !Conversation.ConversationType.DISCUSSION.equals(mCurConversationType)) {
                        return;
                    }
                    if (!RongConfigCenter.conversationConfig().isShowReadReceiptRequest(mCurConversationType)) {
                        return;
                    }
                    for (final UiMessage message : mUiMessages) {
                        String uId = message.getMessage().getUId();
                        if (uId != null && uId.equals(messageUId)) {
                            ReadReceiptInfo readReceiptInfo = message.getMessage().getReadReceiptInfo();
                            if (readReceiptInfo == null) {
                                readReceiptInfo = new ReadReceiptInfo();
                                message.setReadReceiptInfo(readReceiptInfo);
                            }
                            // A message already marked as a receipt message and already answered
                            // is not answered twice.
                            if (readReceiptInfo.isReadReceiptMessage() && readReceiptInfo.hasRespond()) {
                                return;
                            }
                            // hasRespond is reset to false before sending and only onSuccess sets
                            // it true, so after an error a later request for the same uid sends
                            // the response again.
                            readReceiptInfo.setIsReadReceiptMessage(true);
                            readReceiptInfo.setHasRespond(false);
                            List<Message> messages = new ArrayList<>();
                            messages.add(message.getMessage());
                            // The response covers just this one message; on success the callback
                            // sets hasRespond on that message's ReadReceiptInfo and republishes
                            // only that item.
                            RongIMClient.getInstance()
                                    .sendReadReceiptResponse(
                                            mCurConversationType,
                                            mCurTargetId,
                                            messages,
                                            new RongIMClient.OperationCallback() {
                                                @Override
                                                public void onSuccess() {
                                                    message.getMessage().getReadReceiptInfo().setHasRespond(true);
                                                    refreshSingleMessage(message);
                                                }

                                                @Override
                                                public void onError(RongIMClient.ErrorCode errorCode) {
                                                }
                                            });
                            // Only the first entry with the requested uid is handled.
                            break;
                        }
                    }
                }

                // Records who has read a message in the bound group or discussion conversation;
                // the incoming type must be group, discussion or private and must equal the bound
                // type.
                @Override
                public void onMessageReceiptResponse(
                        Conversation.ConversationType conversationType,
                        String targetId,
                        String messageUId,
                        HashMap<String, Long> respondUserIdList) {
                    if (mCurConversationType == null || TextUtils.isEmpty(mCurTargetId)) {
                        return;
                    }
                    if (!Conversation.ConversationType.GROUP.equals(mCurConversationType)
                            && !Conversation.ConversationType.DISCUSSION.equals(mCurConversationType)) {
                        return;
                    }
                    if (!Conversation.ConversationType.GROUP.equals(conversationType)
                            && !Conversation.ConversationType.DISCUSSION.equals(conversationType)
                            && !Conversation.ConversationType.PRIVATE.equals(conversationType)) {
                        return;
                    }
                    if (!conversationType.equals(mCurConversationType) || !targetId.equals(mCurTargetId)) {
                        return;
                    }
                    for (int i = 0, size = mUiMessages.size(); i < size; i++) {
                        UiMessage message = mUiMessages.get(i);
                        if (message.getMessage().getUId() != null && message.getMessage().getUId().equals(messageUId)) {
                            ReadReceiptInfo readReceiptInfo = message.getMessage().getReadReceiptInfo();
                            // A message with no ReadReceiptInfo gets a new one flagged as a
                            // receipt message before the respondents are stored.
                            if (readReceiptInfo == null) {
                                readReceiptInfo = new ReadReceiptInfo();
                                readReceiptInfo.setIsReadReceiptMessage(true);
                                message.setReadReceiptInfo(readReceiptInfo);
                            }
                            // The new map replaces any earlier respondent map for this message
                            // rather than merging with it.
                            readReceiptInfo.setRespondUserIdList(respondUserIdList);
                            refreshSingleMessage(message);
                            break;
                        }
                    }
                }
            };

    private String TAG = "filter";
    private String TAG_RESULT = "load_result";

    /**
     * On reaching CONNECTED, checkReadStatus resends any receipt time parked in SharedPreferences;
     * other statuses are ignored.
     */
    private final RongIMClient.ConnectionStatusListener mConnectionStatusListener = new RongIMClient.ConnectionStatusListener() {
        @Override
        public void onChanged(ConnectionStatus status) {
            if (status.equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED)) {
                checkReadStatus();
            }
        }
    };
    private boolean mRemoteMessageLoadFinish = false;
    /**
     * Its size is what updateNewMentionMessageUnreadBar publishes; a copy-on-write list can be
     * read from any thread while another thread writes to it.
     */
    private List<Message> mNewUnReadMentionMessages = new CopyOnWriteArrayList<>();
    private final MediatorLiveData<Integer> mNewMentionMessageUnreadLiveData = new MediatorLiveData<>();
    private final MediatorLiveData<Integer> mHistoryMessageUnreadLiveData = new MediatorLiveData<>();
    /**
     * Carries scroll, refresh-state and upload events to the screen through executePageEvent and
     * executePostPageEvent.
     */
    private final MediatorLiveData<PageEvent> mPageEventLiveData = new MediatorLiveData<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Anchor time for onRefresh and for the server read sync in cleanUnreadStatus.
     * bindConversation sets it from its argument, and onLoadMoreTaskMessage overwrites it with the
     * sent time of the last message in each batch.
     */
    private long lastSendTime;
    public boolean isForegroundActivity() {
        return mIsForegroundActivity;
    }

    /**
     * Marks the screen as foreground before clearing unread counts, so messages received from here
     * on are acknowledged at once.
     */
    public void onResume() {
        mIsForegroundActivity = true;
        // 进入页面时，清楚该页面未读数
        cleanUnreadStatus();
    }

    /**
     * Local unread status is cleared for a fixed private conversation id, while the server sync
     * uses the bound type, target and lastSendTime; before bindConversation that target is null.
     */
    public void cleanUnreadStatus() {
        // 清除全局未读数
        IMCenter.getInstance()
                .clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, "01", null);
        // 清除服务器对应的未读数
        IMCenter.getInstance()
                .syncConversationReadStatus(mCurConversationType, mCurTargetId, lastSendTime, null);
    }

    /**
     * After this, incoming task messages park their receipt time instead of sending a receipt.
     */
    public void onStop() {
        mIsForegroundActivity = false;
    }


    /**
     * Fields are set before the first load because getTaskMessage reads the type, target and
     * object names. The conversationType argument is not stored; the type is set to PRIVATE. The
     * object-name list is never cleared, so binding again appends the two names again.
     */
    public void bindConversation(Conversation.ConversationType conversationType, String targetId, Bundle bundle, long sendTime) {
        this.lastSendTime = sendTime;
        this.mCurTargetId = targetId;
        this.mCurConversationType = Conversation.ConversationType.PRIVATE;
        this.mBundle = bundle;
        filterObjectNames.add("CSCEC:TaskMsg");
        filterObjectNames.add("CSCEC:TaskNotice");
        getTaskMessages();
    }

    /**
     * Removes the same four listeners the constructor registered, after the base class cleanup.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        IMCenter.getInstance().removeAsyncOnReceiveMessageListener(mOnReceiveMessageListener);
        IMCenter.getInstance().removeConnectionStatusListener(mConnectionStatusListener);
        IMCenter.getInstance().removeReadReceiptListener(mReadReceiptListener);
        IMCenter.getInstance().removeMessageEventListener(this);
    }


    /**
     * Object names passed to the history requests in getTaskMessage, onRefresh and
     * filterTaskMessages; empty until bindConversation adds its two names.
     */
    private List<String> filterObjectNames = new ArrayList<>();
    /**
     * Every task id seen in a batch handled by onLoadMoreTaskMessage; nothing removes entries.
     */
    private Set<String> originTaskIds = new HashSet<>();
    /**
     * Starts the first page with a sent time of 0; getTaskMessage then issues the follow-up
     * request.
     */
    public void getTaskMessages() {
        getTaskMessage(0);
    }

    /**
     * Orders the list by ascending UiMessage sent time; Collections.sort is stable, so entries
     * with equal times keep their current order. It is needed because addMessageToList inserts at
     * index 0: originals with times 300, 100 and 200 are inserted as 200, 100, 300 and sorted to
     * 100, 200, 300.
     */
    private void sort() {
        Collections.sort(mUiMessages, new Comparator<UiMessage>() {
            @Override
            public int compare(UiMessage o1, UiMessage o2) {
                if (o1.getSentTime() > o2.getSentTime()) {
                    return 1;
                } else if (o1.getSentTime() < o2.getSentTime()) {
                    return -1;
                } else {
                    return 0;
                }
            }
        });
    }

    /**
     * Inserts a divider before the first unread message if that message is still in the list; with
     * no first unread message or no matching id, it does nothing.
     */
    public void processHistoryDividerMessage() {
        if (getFirstUnreadMessage() == null) {
            return;
        }
        int index = findPositionByMessageId(getFirstUnreadMessage().getMessageId());
        if (index >= 0) {
            // 显示历史记录划线
            HistoryDividerMessage historyDividerMessage =
                    HistoryDividerMessage.obtain("以上是历史消息");
            Message divider =
                    Message.obtain(getCurTargetId(), getCurConversationType(), historyDividerMessage);
            divider.setSenderUserId(RongIMClient.getInstance().getCurrentUserId());
            UiMessage uiMessage = new UiMessage(divider);
            // The divider's time is one less than the unread message's, so a later sort keeps it
            // before that message; for example, 5000 gives 4999.
            uiMessage.setSentTime(mUiMessages.get(index).getMessage().getSentTime() - 1);
            mUiMessages.add(index, uiMessage);
        }
    }

    public Message getFirstUnreadMessage() {
        return mFirstUnreadMessage;
    }

    public String getCurTargetId() {
        return mCurTargetId;
    }

    public Conversation.ConversationType getCurConversationType() {
        return mCurConversationType;
    }

    /**
     * Default overload: marks every item changed before publishing.
     */
    public void refreshAllMessage() {
        refreshAllMessage(true);
    }

    /**
     * With isChange true, every item's change flag is set before publishing. setValue is used on
     * the main thread and postValue elsewhere, because LiveData accepts setValue only on the main
     * thread.
     */
    public void refreshAllMessage(boolean isChange) {
        if (isChange) {
            for (UiMessage uiMessage : mUiMessages) {
                uiMessage.change();
            }
        }
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            mUiMessageLiveData.setValue(mUiMessages);
        } else {
            mUiMessageLiveData.postValue(mUiMessages);
        }
    }

    /**
     * Wraps a message in a new UiMessage with edit mode off; both list insertion paths use it.
     */
    public UiMessage mapUIMessage(Message message) {
        UiMessage uiMessage = new UiMessage(message);
        uiMessage.setEdit(false);
        return uiMessage;
    }

    /**
     * Skips items that are no longer in the list by message id. Otherwise it flags only this item
     * and always uses postValue, so delivery waits for the main loop even when called on it.
     */
    public void refreshSingleMessage(UiMessage message) {
        if (findPositionByMessageId(message.getMessage().getMessageId()) != -1) {
            message.setChange(true);
            mUiMessageLiveData.postValue(mUiMessages);
        }
    }

    /**
     * Linear scan for the first entry with this message id; returns -1 when none is found.
     */
    public int findPositionByMessageId(int messageId) {
        int index = -1;
        for (int i = 0; i < mUiMessages.size(); i++) {
            if (mUiMessages.get(i).getMessage().getMessageId() == messageId) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Publishes the mention count only when the config enables the new-mention bar for the bound
     * type; otherwise nothing is sent.
     */
    public void updateNewMentionMessageUnreadBar() {
        if (RongConfigCenter.conversationConfig().isShowNewMentionMessageBar(mCurConversationType)) {
            if (Looper.getMainLooper().getThread().equals(Thread.currentThread())) {
                mNewMentionMessageUnreadLiveData.setValue(mNewUnReadMentionMessages.size());
            } else {
                mNewMentionMessageUnreadLiveData.postValue(mNewUnReadMentionMessages.size());
            }
        }
    }

    public LiveData<List<UiMessage>> getUiMessageLiveData() {
        return mUiMessageLiveData;
    }

    public MediatorLiveData<PageEvent> getPageEventLiveData() {
        return mPageEventLiveData;
    }

    /**
     * Delivers with setValue on the main thread and with postValue elsewhere; a posted value not
     * yet delivered is replaced by a later post, so only the last one arrives.
     */
    public void executePageEvent(PageEvent event) {
        if (Looper.getMainLooper().getThread().equals(Thread.currentThread())) {
            mPageEventLiveData.setValue(event);
        } else {
            mPageEventLiveData.postValue(event);
        }
    }

    /**
     * Always posts, even on the main thread; several posts made before the main loop runs collapse
     * into the last one.
     */
    public void executePostPageEvent(PageEvent event) {
        mPageEventLiveData.postValue(event);
    }

    /**
     * Clears the first unread message, so processHistoryDividerMessage stops adding a divider, and
     * publishes 0 on the history unread LiveData.
     */
    public void hideHistoryBar() {
        setFirstUnreadMessage(null);
        if (Looper.getMainLooper().getThread().equals(Thread.currentThread())) {
            mHistoryMessageUnreadLiveData.setValue(0);
        } else {
            mHistoryMessageUnreadLiveData.postValue(0);
        }
    }


    public void setFirstUnreadMessage(Message message) {
        mFirstUnreadMessage = message;
    }

    /**
     * Loads the next page anchored at lastSendTime with both object names. On success it also
     * starts getMessages from the same time in descending order; that result goes through
     * onLoadMoreTaskMessage and posts its own refresh event.
     */
    public void onRefresh() {
        LogUtil.E("taskAssistant", "lastSendTime:=" + lastSendTime);
        RongIMClient.getInstance().getHistoryMessages(mCurConversationType, mCurTargetId, filterObjectNames, lastSendTime, DEFAULT_COUNT, RongCommonDefine.GetMessageDirection.FRONT, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                // 第一次先拉到最新的DEFAULT_COUNT条数据，然后再从最新的时间往后拉DEFAULT_COUNT条
                getMessages(lastSendTime, DEFAULT_COUNT, true);
                // A non-empty batch is capped at DEFAULT_COUNT and merged; an empty or null one
                // reports LoadFinishWithNoData.
                if (messages != null && messages.size() > 0) {
                    final List<Message> data;
                    if (messages.size() >= DEFAULT_COUNT) {
                        data = messages.subList(0, DEFAULT_COUNT);
                    } else {
                        data = messages;
                    }
                    onLoadMoreTaskMessage(data);
                    executePageEvent(new Event.RefreshEvent(RefreshState.RefreshFinish));
                } else {
                    executePageEvent(new Event.RefreshEvent(RefreshState.LoadFinishWithNoData));
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                // Errors still post RefreshFinish and leave the list unchanged.
                executePageEvent(new Event.RefreshEvent(RefreshState.RefreshFinish));
            }
        });
    }

    /**
     * Pulls up to count messages around sentTime through the option-based API. forward selects
     * DESCEND; otherwise ASCEND is used and the results are reversed in place. Both callers in
     * this class pass true.
     */
    private void getMessages(long sentTime, int count, final boolean forward) {
        HistoryMessageOption option = new HistoryMessageOption();
        option.setDataTime(sentTime);
        option.setCount(count);
        if (forward) {
            option.setOrder(HistoryMessageOption.PullOrder.DESCEND);
        } else {
            option.setOrder(HistoryMessageOption.PullOrder.ASCEND);
        }
        RongIM.getInstance()
                .getMessages(
                        mCurConversationType,
                        mCurTargetId,
                        option,
                        new IRongCoreCallback.IGetMessageCallback() {
                            @Override
                            public void onComplete(
                                    List<Message> messageList, IRongCoreEnum.CoreErrorCode resultCode) {
                                RongConfigCenter.conversationConfig().getConversationLoadMessageType();
                                LogUtil.E("messageLocation", "2 NormalState getMessagesLocation " + (messageList == null ? 0 : messageList.size()));

                                // 时间戳正序
                                if (!forward && messageList != null) {
                                    Collections.reverse(messageList);
                                }

                                // Only SUCCESS produces a page event; other result codes leave the
                                // list and the refresh state untouched. A null or empty list on
                                // success reports LoadFinishWithNoData.
                                if (IRongCoreEnum.CoreErrorCode.SUCCESS.equals(resultCode)) {
                                    if (messageList != null && messageList.size() > 0) {
                                        final List<Message> data;
                                        if (messageList.size() >= DEFAULT_COUNT) {
                                            data = messageList.subList(0, DEFAULT_COUNT);
                                        } else {
                                            data = messageList;
                                        }
                                        onLoadMoreTaskMessage(data);
                                        executePageEvent(new Event.RefreshEvent(RefreshState.RefreshFinish));
                                    } else {
                                        executePageEvent(new Event.RefreshEvent(RefreshState.LoadFinishWithNoData));
                                    }
                                }
                            }
                        });
    }

    /**
     * Pages using a message-id anchor from getOldestMessageId (-1 when the list is empty) and only
     * the task-message object name, so notices are not fetched on this path.
     */
    public void onLoadMore() {
        RongIMClient.getInstance().getHistoryMessages(mCurConversationType, mCurTargetId, "CSCEC:TaskMsg", getOldestMessageId(), DEFAULT_COUNT, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                if (messages != null && messages.size() > 0) {
                    final List<Message> data;
                    if (messages.size() >= DEFAULT_COUNT) {
                        data = messages.subList(0, DEFAULT_COUNT);
                    } else {
                        data = messages;
                    }
                    onLoadMoreTaskMessage(data);
                    // Success with data, success without data and error all report LoadFinish, so
                    // this path never reports LoadFinishWithNoData.
                    executePageEvent(new Event.RefreshEvent(RefreshState.LoadFinish));
                } else {
                    executePageEvent(new Event.RefreshEvent(RefreshState.LoadFinish));
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                executePageEvent(new Event.RefreshEvent(RefreshState.LoadFinish));
            }
        });

    }

    @Override
    public void onSendMessage(SendEvent event) {
    }

    @Override
    public void onSendMediaMessage(SendMediaEvent event) {

    }

    @Override
    public void onDownloadMessage(DownloadEvent event) {

    }

    /**
     * Replaces the stored message of the matching entry and republishes just that entry; events
     * for messages not in the list are ignored.
     */
    @Override
    public void onRefreshEvent(RefreshEvent event) {
        Message message = event.getMessage();
        UiMessage uiMessage = findUIMessage(message.getMessageId());
        if (uiMessage != null) {
            uiMessage.setMessage(message);
            refreshSingleMessage(uiMessage);
        }
    }
    /**
     * Returns the first entry with this message id, or null.
     */
    public UiMessage findUIMessage(int messageId) {
        UiMessage result = null;
        for (UiMessage uiMessage : mUiMessages) {
            if (uiMessage.getMessage().getMessageId() == messageId) {
                result = uiMessage;
                break;
            }
        }
        return result;
    }

    @Override
    public void onCollectMessage(ToastEvent event) {

    }

    @Override
    public void onDeleteMessage(DeleteEvent event) {

    }

    @Override
    public void onRecallEvent(RecallEvent event) {

    }

    @Override
    public void onClearMessages(ClearEvent event) {

    }

    @Override
    public void onInsertMessage(InsertEvent event) {

    }

    /**
     * Upload events are forwarded to the page-event LiveData unchanged.
     */
    @Override
    public void onNetRequestMessage(NetUploadEvent event) {
        executePageEvent(event);
    }

    /**
     * Id of the first element in the list, or -1 when the list is empty.
     */
    private int getOldestMessageId() {
        int messageId = -1;
        if (mUiMessages.size() > 0) {
            // After sort(), index 0 holds the earliest sent time, so this is the id of the oldest
            // listed message.
            messageId = mUiMessages.get(0).getMessageId();
        }
        return messageId;
    }

    /**
     * Walks back from the newest entry and returns the first positive time. An entry with SENT
     * status gives its sentTime; any other status gives sentTime minus the SDK delta time.
     * Example: a last entry with status SENDING, time 1000 and delta 300 gives 700. An empty list,
     * or no entry yielding a positive time, returns 0.
     */
    public long getLoadMoreSentTime() {
        long sentTime = 0;
        if (mUiMessages.size() > 0) {
            for (int i = mUiMessages.size() - 1; i >= 0; i--) {
                if (Message.SentStatus.SENT.equals(mUiMessages.get(i).getSentStatus())) {
                    sentTime = mUiMessages.get(i).getSentTime();
                } else {
                    sentTime = mUiMessages.get(i).getSentTime() - RongIMClient.getInstance().getDeltaTime();
                }
                if (sentTime > 0) {
                    break;
                }
            }
        }
        return sentTime;
    }

    /**
     * Reads the parked receipt time for the bound conversation and resends it when positive.
     * processError is false, so a failed retry does not rewrite the entry: the parked entry stays
     * for the next CONNECTED, and a success removes it.
     */
    private void checkReadStatus() {
        SharedPreferences preferences =
                SharedPreferencesUtils.get(
                        getApplication(), ConversationConfig.SP_NAME_READ_RECEIPT_CONFIG, Context.MODE_PRIVATE);
        long readReceiptSendTime = 0L;
        if (preferences != null) {
            readReceiptSendTime =
                    preferences.getLong(
                            getSavedReadReceiptTimeName(mCurTargetId, mCurConversationType), 0L);
        }
        if (readReceiptSendTime > 0) {
            sendReadReceiptMessage(
                    getApplication(),
                    mCurTargetId,
                    mCurConversationType,
                    readReceiptSendTime,
                    false);
        }
    }

    /**
     * Turns filtering off and reloads the first page. The originals map is kept, so
     * onLoadMoreTaskMessage relists every task already known plus the new batch. clear() empties
     * the very list objects that filterTaskMessages took from its options map.
     */
    public void resetFilterOptions() {
        isFilter = false;
        mTypeFilterList.clear();
        mStatusFilterList.clear();
        mUiMessages.clear();
        getTaskMessage(0);
    }

    private Application getApplication() {
        return MyApp.getApplication();
    }

    /**
     * Key for the parked receipt time: "ReadReceipt", then a short hash of the current user id,
     * target id and type name, then "Time". An empty target or null type yields the empty string.
     */
    private String getSavedReadReceiptTimeName(String mTargetId, Conversation.ConversationType conversationType) {
        return !TextUtils.isEmpty(mTargetId) && conversationType != null
                ? "ReadReceipt"
                + DeviceUtils.ShortMD5(
                0,
                new String[]{
                        RongIM.getInstance().getCurrentUserId(),
                        mTargetId,
                        conversationType.getName()
                })
                + "Time"
                : "";
    }


    /**
     * Same hash as the time key but with a "Status" suffix, so both entries of one conversation
     * are written and removed together.
     */
    private String getSavedReadReceiptStatusName(String mTargetId, Conversation.ConversationType conversationType) {
        return !TextUtils.isEmpty(mTargetId) && conversationType != null
                ? "ReadReceipt"
                + DeviceUtils.ShortMD5(
                0,
                new String[]{
                        RongIM.getInstance().getCurrentUserId(),
                        mTargetId,
                        conversationType.getName()
                })
                + "Status"
                : "";
    }

    /**
     * Sends a read receipt up to readReceiptSendTime; nothing is sent for a null type or an empty
     * target. Success removes both parked entries, and an error parks the time only when
     * processError is true.
     */
    private void sendReadReceiptMessage(
            final Context context,
            final String mTargetId,
            final Conversation.ConversationType conversationType,
            final long readReceiptSendTime,
            final boolean processError) {
        if (conversationType == null || TextUtils.isEmpty(mTargetId)) {
            return;
        }
        IMCenter.getInstance()
                .sendReadReceiptMessage(
                        conversationType,
                        mTargetId,
                        readReceiptSendTime,
                        new IRongCallback.ISendMessageCallback() {
                            @Override
                            public void onAttached(Message message) {
                            }

                            @Override
                            public void onSuccess(Message message) {
                                removeSendReadReceiptStatusToSp(context, mTargetId, conversationType);
                            }

                            @Override
                            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                LogUtil.E(
                                        "sendReadReceiptMessage:onError:errorCode" + errorCode.getValue());
                                if (processError) {
                                    addSendReadReceiptStatusToSp(
                                            context, mTargetId, conversationType, true, readReceiptSendTime);
                                }
                            }
                        });
    }

    /**
     * Deletes both the status entry and the time entry for the conversation; apply() writes in the
     * background.
     */
    private void removeSendReadReceiptStatusToSp(
            Context context, String mTargetId, Conversation.ConversationType conversationType) {
        SharedPreferences preferences =
                SharedPreferencesUtils.get(
                        context, ConversationConfig.SP_NAME_READ_RECEIPT_CONFIG, Context.MODE_PRIVATE);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.remove(getSavedReadReceiptStatusName(mTargetId, conversationType));
            editor.remove(getSavedReadReceiptTimeName(mTargetId, conversationType));
            editor.apply();
        }
    }

    /**
     * Stores isSuccess under the status key and the time under the time key; only the time is read
     * back, by checkReadStatus.
     */
    private void addSendReadReceiptStatusToSp(
            Context context,
            String mTargetId,
            Conversation.ConversationType conversationType,
            boolean isSuccess,
            long readReceiptSendTime) {
        SharedPreferences preferences =
                SharedPreferencesUtils.get(
                        context, ConversationConfig.SP_NAME_READ_RECEIPT_CONFIG, Context.MODE_PRIVATE);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(getSavedReadReceiptStatusName(mTargetId, conversationType), isSuccess);
            editor.putLong(getSavedReadReceiptTimeName(mTargetId, conversationType), readReceiptSendTime);
            editor.apply();
        }
    }

    /**
     * True from filterTaskMessages until resetFilterOptions. While it is true, the history
     * rebuilds and live updates check each original with isFilterTaskMessage before listing it.
     */
    private boolean isFilter = false;
    private List<String> mStatusFilterList = new ArrayList<>();
    private List<String> mTypeFilterList = new ArrayList<>();
    /**
     * Rebuilds the list from the whole filtered history. It clears the list and the originals but
     * keeps the newest-message map. It then takes the type and status lists straight from options,
     * so both keys must map to a list, empty or not.
     */
    public void filterTaskMessages(Map<String, List<String>> options) {
        isFilter = true;
        mUiMessages.clear();
        mOriginalTaskMessageGroup.clear();
        mTypeFilterList = options.get("type");
        mStatusFilterList = options.get("status");
        // Time 0 with Integer.MAX_VALUE asks for all matching history in one call rather than a
        // page.
        RongIMClient.getInstance().getHistoryMessages(
                mCurConversationType,
                mCurTargetId,
                filterObjectNames,
                0L, Integer.MAX_VALUE, RongCommonDefine.GetMessageDirection.FRONT, new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        // An empty or null result returns without publishing, leaving the cleared
                        // list unannounced; the error callback does nothing either.
                        if (messages == null || messages.size() == 0) {
                            return;
                        }
                        for (Message message : messages) {
                            if (message.getContent() instanceof TaskNoticeMessage) {
                                TaskUtils.addMessageToMap(message, mLatestMessageGroup);
                            } else if (message.getContent() instanceof TaskMessage) {
                                TaskMessage taskMessage = (TaskMessage) message.getContent();
                                // 处理最新消息
                                if (mLatestMessageGroup.containsKey(taskMessage.getTaskId())) {
                                    Message m = mLatestMessageGroup.get(taskMessage.getTaskId());
                                    // 删除或者创建消息使用maxTime对应的消息
                                    if (m != null && m.getSentTime() < message.getSentTime()) {
                                        mLatestMessageGroup.put(taskMessage.getTaskId(), message);
                                    }
                                } else {
                                    mLatestMessageGroup.put(taskMessage.getTaskId(), message);
                                }

                                // 处理原始事件 minTime
                                if (mOriginalTaskMessageGroup.containsKey(taskMessage.getTaskId())) {
                                    Message m = mOriginalTaskMessageGroup.get(taskMessage.getTaskId());
                                    if (m != null && m.getSentTime() > message.getSentTime()) {
                                        mOriginalTaskMessageGroup.put(taskMessage.getTaskId(), message);
                                    }
                                } else {
                                    mOriginalTaskMessageGroup.put(taskMessage.getTaskId(), message);
                                }
                            }
                        }
                        // Same patch-and-add pass as onLoadMoreTaskMessage: each original is
                        // patched from the newest message when that one was sent later, then added
                        // if it passes the filters.
                        for (Message msg: mOriginalTaskMessageGroup.values()) {
                            TaskMessage taskMessage = (TaskMessage) msg.getContent();
                            // 更新最新的信息
                            if (mLatestMessageGroup.containsKey(taskMessage.getTaskId())) {
                                Message m = mLatestMessageGroup.get(taskMessage.getTaskId());
                                // 如果是新的Notice消息
                                if (m.getContent() instanceof TaskNoticeMessage) {
                                    TaskNoticeMessage taskNoticeMessage = (TaskNoticeMessage)m.getContent();
                                    if (msg.getSentTime() < m.getSentTime()) {
                                        TaskUtils.updateTaskMessage(taskMessage, taskNoticeMessage);
                                    }
                                } else if (m.getContent() instanceof  TaskMessage){
                                    // 如果是新的Task消息
                                    TaskMessage latestTaskMessage = (TaskMessage)m.getContent();
                                    if (msg.getSentTime() < m.getSentTime()) {
                                        TaskUtils.updateTaskMessage(taskMessage, latestTaskMessage);
                                    }
                                }
                            }
                            if (isFilter) {
                                if (isFilterTaskMessage(msg)) {
                                    addMessageToList(msg);
                                }
                            } else {
                                addMessageToList(msg);
                            }
                        }
                        // Sorts, republishes with every change flag set, then scrolls to the end.
                        sort();
                        refreshAllMessage(true);
                        executePageEvent(new ScrollToEndEvent());
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                    }
                }

        );
    }

    /**
     * Pulls a page of task and notice messages anchored at sentTime and, on success, also starts
     * getMessages from the same time. An empty or null result, or an error, still publishes the
     * current list so observers receive a value.
     */
    private void getTaskMessage(long sentTime) {
        RongIMClient.getInstance().getHistoryMessages(mCurConversationType, mCurTargetId, filterObjectNames, sentTime, DEFAULT_COUNT, RongCommonDefine.GetMessageDirection.FRONT, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                // 第一次先拉到最新的DEFAULT_COUNT条数据，然后再从最新的时间往后拉DEFAULT_COUNT条
                getMessages(sentTime, DEFAULT_COUNT, true);
                if (messages == null || messages.size() == 0) {
                    if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                        mUiMessageLiveData.setValue(mUiMessages);
                    } else {
                        mUiMessageLiveData.postValue(mUiMessages);
                    }
                    return;
                }
                // A non-empty batch is merged without the subList cap used on the other paths,
                // then the screen is scrolled to the end.
                onLoadMoreTaskMessage(messages);
                executePageEvent(new ScrollToEndEvent());
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                    mUiMessageLiveData.setValue(mUiMessages);
                } else {
                    mUiMessageLiveData.postValue(mUiMessages);
                }
            }
        });
    }

    /**
     * Adds at index 0 unless an entry for the same task id exists, so the first original listed
     * for a task wins. Every listed entry and the new message must carry a TaskMessage, since each
     * is cast for the comparison.
     */
    private void addMessageToList(Message message) {
        LogUtil.E("taskAssistant", new String(message.getContent().encode()));
        boolean isExist = false;
        for (UiMessage msg : mUiMessages) {
            if (((TaskMessage)msg.getMessage().getContent()).getTaskId().equals(((TaskMessage)message.getContent()).getTaskId())) {
                isExist = true;
                break;
            }
        }
        if (!isExist) {
            mUiMessages.add(0, mapUIMessage(message));
        }
    }

    /**
     * When both filters are non-empty, both must match; when only one is non-empty, it alone
     * decides; when both are empty, the result is false.
     */
    private boolean isFilterTaskMessage(String status, String type) {
        if (mTypeFilterList.size() > 0 && mStatusFilterList.size() > 0) {
            if (mStatusFilterList.contains(status) && mTypeFilterList.contains(type)) {
                return true;
            }
        } else if (mTypeFilterList.size() == 0 && mStatusFilterList.size() > 0) {
            if (mStatusFilterList.contains(status)) {
                return true;
            }
        } else if (mTypeFilterList.size() > 0 && mStatusFilterList.size() == 0) {
            if (mTypeFilterList.contains(type)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Derives a status per task type before filtering; unlike the string overload, two empty
     * filters accept every message.
     */
    private boolean isFilterTaskMessage(Message message) {
        TaskMessage taskMessage = (TaskMessage) message.getContent();
        String taskType = taskMessage.getTaskType();
        String status = "";
        // Types "2" and "4" use the rect status as it is; types "1" and "3" map an issue status of
        // "5" to "1" and anything else to "0"; other types keep an empty status. Example: type "3"
        // with issue status "5" gives status "1", which passes the filters type ["3"] and status
        // ["1"].
        if ("2".equals(taskType) || "4".equals(taskType)) {
            status = taskMessage.getRectStatus();
        } else if ("1".equals(taskType) || "3".equals(taskType)) {
            status = "5".equals(taskMessage.getIssueStatus()) ? "1" : "0";
        }
        if (mTypeFilterList.size() > 0 && mStatusFilterList.size() > 0) {
            if (mStatusFilterList.contains(status) && mTypeFilterList.contains(taskType)) {
                return true;
            }
        } else if (mTypeFilterList.size() == 0 && mStatusFilterList.size() > 0) {
            if (mStatusFilterList.contains(status)) {
                return true;
            }
        } else if (mStatusFilterList.size() == 0 && mTypeFilterList.size() > 0) {
            if (mTypeFilterList.contains(taskType)) {
                return true;
            }
        } else {
            return true;
        }
        return false;
    }

    /**
     * Returns the entries that pass the filters, reading the rect status for every task type
     * instead of the derived status; two empty filters give an empty result.
     */
    private List<UiMessage> FilterTaskMessage() {
        List<UiMessage> result = new ArrayList<>();
        for (UiMessage message: mUiMessages) {
            TaskMessage taskMessage = (TaskMessage) message.getContent();
            if (mTypeFilterList.size() > 0 && mStatusFilterList.size() > 0) {
                LogUtil.E("filterTaskMessages", "type:1");
                if (mStatusFilterList.contains(taskMessage.getRectStatus()) && mTypeFilterList.contains(taskMessage.getTaskType())) {
                    result.add(message);
                }
            } else if (mTypeFilterList.size() == 0 && mStatusFilterList.size() > 0) {
                LogUtil.E("filterTaskMessages", "type:2");
                if (mStatusFilterList.contains(taskMessage.getRectStatus())) {
                    LogUtil.E("filterTaskMessages", "type:21");
                    result.add(message);
                }
            } else if (mTypeFilterList.size() > 0 && mStatusFilterList.size() == 0) {
                LogUtil.E("filterTaskMessages", "type:3");
                if (mTypeFilterList.contains(taskMessage.getTaskType())) {
                    LogUtil.E("filterTaskMessages", "type:31");
                    result.add(message);
                }
            }
        }
        return result;
    }

    /**
     * Merges one history batch in two passes. The first records each message in the task-id maps.
     * The second rebuilds from every known original, not only those in this batch, and the method
     * ends with a sort and a full refresh.
     */
    private void onLoadMoreTaskMessage(List<Message> messages) {
        for (int i = 0; i < messages.size(); i++) {
            Message message = messages.get(i);
            // Notices only update the newest-message map.
            if (message.getContent() instanceof TaskNoticeMessage) {
                TaskUtils.addMessageToMap(message, mLatestMessageGroup);
            } else if (message.getContent() instanceof TaskMessage) {
                TaskMessage taskMessage = (TaskMessage) message.getContent();
                // Every task id is collected here, whether or not it passes the filters.
                originTaskIds.add(taskMessage.getTaskId());
                // 处理最新消息
                if (mLatestMessageGroup.containsKey(taskMessage.getTaskId())) {
                    Message m = mLatestMessageGroup.get(taskMessage.getTaskId());
                    // 删除或者创建消息使用maxTime对应的消息
                    if (m != null && m.getSentTime() < message.getSentTime()) {
                        mLatestMessageGroup.put(taskMessage.getTaskId(), message);
                    }
                } else {
                    mLatestMessageGroup.put(taskMessage.getTaskId(), message);
                }

                // 处理原始事件 minTime
                if (mOriginalTaskMessageGroup.containsKey(taskMessage.getTaskId())) {
                    Message m = mOriginalTaskMessageGroup.get(taskMessage.getTaskId());
                    // The earlier sent time wins for the original; a stored null value is kept.
                    if (m != null && m.getSentTime() > message.getSentTime()) {
                        mOriginalTaskMessageGroup.put(taskMessage.getTaskId(), message);
                    }
                } else {
                    mOriginalTaskMessageGroup.put(taskMessage.getTaskId(), message);
                }
            }
            // 获取这批数据最后一条消息的sentTime
            if (i == messages.size() - 1) {
                // The last element's time is kept whatever its content type; for a batch with
                // times 900, 800 and 700, the next refresh is anchored at 700.
                lastSendTime = message.getSentTime();
            }
        }

        for (Message msg: mOriginalTaskMessageGroup.values()) {
            TaskMessage taskMessage = (TaskMessage) msg.getContent();
            // 更新最新的信息
            if (mLatestMessageGroup.containsKey(taskMessage.getTaskId())) {
                Message m = mLatestMessageGroup.get(taskMessage.getTaskId());
                // 如果是新的Notice消息
                if (m.getContent() instanceof TaskNoticeMessage) {
                    TaskNoticeMessage taskNoticeMessage = (TaskNoticeMessage)m.getContent();
                    // Patching happens only when the newest message was sent after the original;
                    // when the original is itself the newest, it is left alone.
                    if (msg.getSentTime() < m.getSentTime()) {
                        TaskUtils.updateTaskMessage(taskMessage, taskNoticeMessage);
                    }
                } else if (m.getContent() instanceof  TaskMessage){
                    // 如果是新的Task消息
                    TaskMessage latestTaskMessage = (TaskMessage)m.getContent();
                    if (msg.getSentTime() < m.getSentTime()) {
                        TaskUtils.updateTaskMessage(taskMessage, latestTaskMessage);
                    }
                }
            }
            // With isFilter off, every original is offered to addMessageToList, whose task-id
            // check stops already-listed tasks from being added again.
            if (isFilter) {
                if (isFilterTaskMessage(msg)) {
                    addMessageToList(msg);
                }
            } else {
                addMessageToList(msg);
            }
        }
        // Sorting restores ascending time order after addMessageToList's front insertions.
        sort();

        LogUtil.E("taskAssistant", "size:=" + mOriginalTaskMessageGroup.keySet().size()
                + ",message size is " + mUiMessages.size());
        // Every item is marked changed, so originals patched while already in the list are flagged
        // too.
        refreshAllMessage(true);
    }
}
