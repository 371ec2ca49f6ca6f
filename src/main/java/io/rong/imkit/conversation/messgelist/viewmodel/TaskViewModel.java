/*
 * Keeps the task list of one conversation. It loads the two task object names from RongIM history,
 * updates each TaskMessage from the newest message that shares its task id, optionally filters by
 * type and status, and publishes the list and page events through LiveData. mNoticeGroup holds the
 * latest message per task id and mTaskTempCache the earliest TaskMessage per task id; the list
 * shows the cached TaskMessages after they are updated. bindConversation must run first, since
 * history queries and the incoming-message check use the bound type and target id. Read receipts
 * for received tasks are sent at once in the foreground, or stored in SharedPreferences and resent
 * on reconnect.
 */
package io.rong.imkit.conversation.messgelist.viewmodel;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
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
import io.rong.imlib.RongCommonDefine;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.common.DeviceUtils;
import io.rong.imlib.common.SharedPreferencesUtils;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Implements MessageEventListener so IMCenter message events reach this model; only the refresh
 * and net-upload callbacks act.
 */
public class TaskViewModel extends BaseViewModel implements MessageEventListener {
    /**
     * Null until bindConversation; the receive listener compares incoming messages against these,
     * so nothing is shown before binding.
     */
    private String mCurTargetId = null;
    private ConversationType mCurConversationType = null;

    /**
     * Set by onResume and cleared by onStop; decides whether a received task is acknowledged at
     * once or saved for a later receipt.
     */
    private boolean mIsForegroundActivity;//页面是否处于前台
    /**
     * Page size for every history query; onRefresh and onLoadMore also trim their results to this
     * many.
     */
    private final int DEFAULT_COUNT = 10;
    /**
     * The same list instance is published through mUiMessageLiveData every time, so observers see
     * in-place changes; after sort() it is ordered by ascending sent time.
     */
    private final List<UiMessage> mUiMessages = new MessageList<>(6000);
    private final MediatorLiveData<List<UiMessage>> mUiMessageLiveData = new MediatorLiveData<>();
    private final MediatorLiveData<PageEvent> mPageEventLiveData = new MediatorLiveData<>();

    /**
     * Object names passed to the sent-time history queries; filled by bindConversation.
     */
    private List<String> filterObjectNames = new ArrayList<>();
    /**
     * Earliest TaskMessage seen per task id, in insertion order; its entries are what the list
     * displays once they are updated from mNoticeGroup.
     */
    private Map<String, Message> mTaskTempCache = new LinkedHashMap<>();

    /**
     * Sent time of the last message in the most recently merged batch; onRefresh queries from this
     * point. Zero before any load.
     */
    private long lastMessageSendTime = 0;

    /**
     * Must be called before any load. Each call appends the two task object names again, then
     * fetches the first page from sent time 0.
     */
    public void bindConversation(ConversationType conversationType, String targetId) {
        this.mCurConversationType = conversationType;
        this.mCurTargetId = targetId;
        filterObjectNames.add("CSCEC:TaskMsg");
        filterObjectNames.add("CSCEC:TaskNotice");
        getHistoryTaskMessages();
    }

    private void getHistoryTaskMessages(){
        getTaskMessage(0);
    }
    /**
     * On a non-empty page the batch is merged and the view scrolled to the end; on an empty page
     * or an error the current list is published unchanged, so the observer still gets a first
     * value.
     */
    private void getTaskMessage(long sentTime){
        RongIMClient.getInstance().getHistoryMessages(mCurConversationType, mCurTargetId, filterObjectNames, sentTime, DEFAULT_COUNT, RongCommonDefine.GetMessageDirection.FRONT, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                if(messages  != null && messages.size() != 0){
                    onLoadMoreTaskMessage(messages);
                    executePageEvent(new ScrollToEndEvent());
                }else{
                    // LiveData.setValue may only be called on the main thread, so other threads
                    // use postValue.
                    if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                        mUiMessageLiveData.setValue(mUiMessages);
                    } else {
                        mUiMessageLiveData.postValue(mUiMessages);
                    }
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                LogUtil.E("taskFragment", "sendReadReceiptResponse failed, errorCode = " + e);

                if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                    mUiMessageLiveData.setValue(mUiMessages);
                } else {
                    mUiMessageLiveData.postValue(mUiMessages);
                }
            }
        });
    }

    /**
     * Appends each message whose message id is not already present; each check is a linear scan,
     * so adding n messages to m entries costs about n×m comparisons.
     */
    private void addMessagesToList(List<Message>messages){
        for(Message message : messages){
            boolean contains = false;
            for (UiMessage uiMessage : mUiMessages){
                if(uiMessage.getMessage().getMessageId() == message.getMessageId()){
                    contains = true;
                    break;
                }
            }
            if(!contains){
                mUiMessages.add(mapUIMessage(message));
            }
        }
    }

    public boolean isForegroundActivity(){
        return  mIsForegroundActivity;
    }

    public void onResume(){
        mIsForegroundActivity = true;
    }

    public void onStop(){
        mIsForegroundActivity = false;
    }

    /**
     * Resends the receipt time stored while the page was in the background; a missing key or a
     * stored 0 means nothing is pending. Passes processError false, so a failure here does not
     * write the key again.
     */
    private void checkReadStatus() {
        SharedPreferences preferences = SharedPreferencesUtils.get(getApplication(), ConversationConfig.SP_NAME_READ_RECEIPT_CONFIG, Context.MODE_PRIVATE);
        long sendReadReceiptTime = preferences == null ? 0 : preferences.getLong(getSavedReadReceiptTimeName(mCurTargetId, mCurConversationType), 0);
        if (sendReadReceiptTime > 0) {
            sendReadReceiptMessage(getApplication(), mCurTargetId, mCurConversationType, sendReadReceiptTime, false);
        }
    }

    private Application getApplication(){
        return MyApp.getApplication();
    }

    /**
     * Returns early without a type or target id. On success both stored keys are removed; on error
     * the time is stored only when processError is true, which queues foreground receipts for the
     * retry in checkReadStatus.
     */
    private void sendReadReceiptMessage(final Context context, final String targetId, final ConversationType type, final long sendReadReceiptTime, final boolean processError) {
        if (type == null || TextUtils.isEmpty(targetId)) {
            return;
        }

        IMCenter.getInstance().sendReadReceiptMessage(type, targetId, sendReadReceiptTime, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {
                removeSendReadReceiptStatusToSp(context, targetId, type);
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                LogUtil.E("sendReadReceiptMessage:onError:errorCode" + errorCode.getValue());
                if (processError) {
                    addSendReadReceiptStatusToSp(context, targetId, type, true, sendReadReceiptTime);
                }
            }
        });
    }

    /**
     * Builds the preference key from the current user id, target id and type name through
     * DeviceUtils.ShortMD5, so each user and conversation gets its own key; returns an empty
     * string when the target id is empty or the type is null.
     */
    private String getSavedReadReceiptTimeName(String targetId, ConversationType type) {
        return !TextUtils.isEmpty(targetId) && type != null ? "ReadReceipt" + DeviceUtils.ShortMD5(0, new String[]{RongIM.getInstance().getCurrentUserId(), targetId, type.getName()}) + "Time" : "";
    }

    /**
     * Removes both the status and the time key; apply() writes them asynchronously.
     */
    private void removeSendReadReceiptStatusToSp(Context context, String targetId, ConversationType type) {
        SharedPreferences shared = SharedPreferencesUtils.get(context, ConversationConfig.SP_NAME_READ_RECEIPT_CONFIG, Context.MODE_PRIVATE);
        if (shared != null) {
            SharedPreferences.Editor edit = shared.edit();
            edit.remove(getSavedReadReceiptStatusName(targetId, type));
            edit.remove(getSavedReadReceiptTimeName(targetId, type));
            edit.apply();
        }
    }

    /**
     * Stores the flag and the sent time under the same derived keys that checkReadStatus reads.
     */
    private void addSendReadReceiptStatusToSp(Context context, String targetId, ConversationType type, boolean status, long time) {
        SharedPreferences shared = SharedPreferencesUtils.get(context, ConversationConfig.SP_NAME_READ_RECEIPT_CONFIG, Context.MODE_PRIVATE);
        if (shared != null) {
            SharedPreferences.Editor edit = shared.edit();
            edit.putBoolean(getSavedReadReceiptStatusName(targetId, type), status);
            edit.putLong(getSavedReadReceiptTimeName(targetId, type), time);
            edit.apply();
        }
    }

    /**
     * Same key scheme as getSavedReadReceiptTimeName, with a Status suffix instead of Time.
     */
    private String getSavedReadReceiptStatusName(String targetId, ConversationType type) {
        return !TextUtils.isEmpty(targetId) && type != null ? "ReadReceipt" + DeviceUtils.ShortMD5(0, new String[]{RongIM.getInstance().getCurrentUserId(), targetId, type.getName()}) + "Status" : "";
    }

    /**
     * Handles incoming messages. The work runs on the main thread, so the list and both maps are
     * changed there, and only messages of the bound conversation are processed.
     */
    private final RongIMClient.OnReceiveMessageWrapperListener mOnReceiveMessageListener = new RongIMClient.OnReceiveMessageWrapperListener() {
        @Override
        public boolean onReceived(final Message message, final int left, boolean hasPackage, boolean offline) {
            LogUtil.E("DENGXS", "TaskViewModel收到的消息类型:"+message.getObjectName()+","+new String(message.getContent().encode()));
            ExecutorHelper.getInstance().mainThread().execute(new Runnable() {
                @Override
                public void run() {
                    if (message == null) {
                        return;
                    }

                    // The type is compared by reference and the target id with Objects.equals, so
                    // a null bound target matches only a message with a null target.
                    if (mCurConversationType == message.getConversationType() && Objects.equals(mCurTargetId, message.getTargetId())) {
                        // Notices go into mNoticeGroup through TaskUtils.addMessageToMap; they are
                        // not listed themselves and only serve to update the matching TaskMessage.
                        if(message.getContent() instanceof TaskNoticeMessage){
                            TaskUtils.addMessageToMap(message,mNoticeGroup);
                        }

                        if(message.getContent() instanceof TaskMessage){

                            TaskMessage taskMessage = (TaskMessage) message.getContent();
                            // Keeps the earliest TaskMessage per task id: a new one replaces the
                            // cached one only if the cached one was sent later. Example: cached at
                            // 200, new at 150 → the new one is cached; new at 300 → the cached one
                            // stays.
                            if(mTaskTempCache.containsKey(taskMessage.getTaskId())){
                                Message message1 = mTaskTempCache.get(taskMessage.getTaskId());
                                if(message1 != null){
                                    if(message1.getSentTime() > message.getSentTime()){
                                        mTaskTempCache.put(taskMessage.getTaskId(),message);
                                    }
                                }
                            }else{
                                mTaskTempCache.put(taskMessage.getTaskId(),message);
                            }



                            // mNoticeGroup keeps the latest message per task id, so a newer
                            // TaskMessage can itself act as the update source for the cached one.
                            if(mNoticeGroup.containsKey(taskMessage.getTaskId())){
                                Message message1 = mNoticeGroup.get(taskMessage.getTaskId());
                                if(message1 != null){
                                    if(message1.getSentTime() < message.getSentTime()){
                                        mNoticeGroup.put(taskMessage.getTaskId(),message);
                                    }
                                }
                            }else{
                                mNoticeGroup.put(taskMessage.getTaskId(),message);
                            }

                            TaskUtils.addMessageToMap(message,mTaskTempCache);

                            // Only stored messages (id above 0) get read handling. In the
                            // foreground the message is marked read and a receipt is sent, with
                            // the time stored for retry on failure; otherwise the sent time is
                            // saved for checkReadStatus.
                            if (message.getMessageId() > 0) {
                                if (isForegroundActivity()) {
                                    message.getReceivedStatus().setRead();
                                    sendReadReceiptMessage(getApplication(), mCurTargetId, mCurConversationType, message.getSentTime(), true);
                                } else {
                                    addSendReadReceiptStatusToSp(getApplication(), mCurTargetId, mCurConversationType, true, message.getSentTime());
                                }
                            }

                            // When multi-device sync is on but read receipts are not shown for
                            // this type, the read position is synced instead.
                            if (RongConfigCenter.conversationConfig().isEnableMultiDeviceSync(mCurConversationType) && !RongConfigCenter.conversationConfig().isShowReadReceipt(mCurConversationType)) {
                                IMCenter.getInstance().syncConversationReadStatus(message.getConversationType(), message.getTargetId(), message.getSentTime(), null);
                            }
                        }


                        // Reconciles every cached task, not just the new one, so a notice for an
                        // older task updates its card. The update applies only when the grouped
                        // message is newer than the cached one.
                        for(Message message1 : mTaskTempCache.values()){
                            TaskMessage taskMessage = (TaskMessage) message1.getContent();
                            if(mNoticeGroup.containsKey(taskMessage.getTaskId())){
                            Message message2 = mNoticeGroup.get(taskMessage.getTaskId());
                            if(message2 != null){
                                if(message2.getSentTime() > message1.getSentTime()){
                                    if(message2.getContent() instanceof TaskNoticeMessage){
                                        TaskNoticeMessage noticeMessage = (TaskNoticeMessage) message2.getContent();
                                        TaskUtils.updateTaskMessage(taskMessage,noticeMessage);
                                    }else if(message2.getContent() instanceof TaskMessage){
                                        TaskMessage taskMessage1 = (TaskMessage) message2.getContent();
                                        TaskUtils.updateTaskMessage(taskMessage,taskMessage1);
                                    }
                                }

                            }
                        }
                            // With a filter active, only matching tasks are added; entries whose
                            // message id is already in the list are skipped in onReceivedMessage.
                            if(!isFilter || isFilterTaskMessage(message1)){
                                onReceivedMessage(message1);
                            }
                        }
                        // Publishes without calling change() on entries, then scrolls to the end,
                        // where new entries were appended.
                        refreshAllMessage(false);

                        executePageEvent(new ScrollToEndEvent());
                    }
                }
            });

            return false;
        }
    };

    /**
     * Resends pending read receipts on each change to CONNECTED; other states are ignored.
     */
    private final RongIMClient.ConnectionStatusListener mConnectionStatusListener = new RongIMClient.ConnectionStatusListener() {
        @Override
        public void onChanged(ConnectionStatus connectionStatus) {
            if (connectionStatus.equals(ConnectionStatus.CONNECTED)) {
                checkReadStatus();
            }
        }
    };


    /**
     * Latest message per task id, either a TaskNoticeMessage or a TaskMessage; it is the source of
     * updates for cached tasks.
     */
    private Map<String,Message> mNoticeGroup = new LinkedHashMap<>();

    /**
     * Appends at the end when no entry has the same message id, unlike addMessageToList, which
     * inserts at the front.
     */
    private void onReceivedMessage(Message message) {
        boolean isExist = false;
        for (UiMessage uiMessage : mUiMessages) {
            if(uiMessage.getMessage().getMessageId() == message.getMessageId()){
                isExist = true;
                break;
            }
        }


        if(!isExist){
            mUiMessages.add(mapUIMessage(message));
        }
    }

    /**
     * Sorts by ascending sent time; Collections.sort is stable, so entries with equal times keep
     * their current order.
     */
    private void sort(){
        Collections.sort(mUiMessages, new Comparator<UiMessage>() {
            @Override
            public int compare(UiMessage o1, UiMessage o2) {
                if(o1.getSentTime() > o2.getSentTime()){
                    return 1;
                }else if(o1.getSentTime() < o2.getSentTime()){
                    return -1;
                }else{
                    return 0;
                }
            }
        });
    }

    /**
     * Removes the three listeners registered in the constructor; without this they would keep
     * receiving callbacks after the model is cleared.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        IMCenter.getInstance().removeAsyncOnReceiveMessageListener(mOnReceiveMessageListener);
        IMCenter.getInstance().removeConnectionStatusListener(mConnectionStatusListener);
        IMCenter.getInstance().removeMessageEventListener(this);
    }


    /**
     * Registers with IMCenter at construction, before bindConversation; messages that arrive
     * before binding fail the conversation check and are dropped.
     */
    public TaskViewModel() {
        IMCenter.getInstance().addAsyncOnReceiveMessageListener(mOnReceiveMessageListener);
        IMCenter.getInstance().addConnectionStatusListener(mConnectionStatusListener);
        IMCenter.getInstance().addMessageEventListener(this);
    }

    /**
     * Set by filterTaskMessages and not reset anywhere in this class; once set, received messages
     * and later loads pass through isFilterTaskMessage.
     */
    private boolean isFilter = false;

    //过滤
    private List<String> mStatusFilterList = new ArrayList<>();
    /**
     * Filter values taken from filterTaskMessages; an empty list places no restriction on that
     * dimension.
     */
    private List<String> mTypeFilterList = new ArrayList<>();

    /**
     * Replaces the list with a fresh first page, filtered by the map's type and status values. The
     * list and mNoticeGroup are cleared first, but mTaskTempCache is kept. On an error the cleared
     * list is published without change marks; on an empty page nothing is published.
     */
    public void filterTaskMessages(Map<String ,List<String>> filterParams){
        isFilter = true;
        mUiMessages.clear();
        mNoticeGroup.clear();
        mTypeFilterList = filterParams.get("type");
        mStatusFilterList = filterParams.get("status");
        RongIMClient.getInstance().getHistoryMessages(mCurConversationType, mCurTargetId, filterObjectNames, 0, DEFAULT_COUNT, RongCommonDefine.GetMessageDirection.FRONT, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                if(messages != null && messages.size() != 0){
                    for(Message message : messages){
                        // Notices only fill mNoticeGroup; TaskMessages are inserted at the front,
                        // so the page ends up in reverse order in the list.
                        if (message.getContent() instanceof TaskNoticeMessage) {
                            addSingleMessageToMap(message);
                        } else if (message.getContent() instanceof TaskMessage) {
                            mUiMessages.add(0, mapUIMessage(message));
                        }
                    }



                    // Copies the fields of the latest grouped notice onto each TaskMessage with
                    // the same task id, without the sent-time comparison used in the other paths.
                    for(UiMessage uiMessage : mUiMessages){
                        Set<String> keys = mNoticeGroup.keySet();
                        TaskMessage taskMessage = (TaskMessage) uiMessage.getContent();
                        if(keys.contains(taskMessage.getTaskId())){
                            Message  message = mNoticeGroup.get(taskMessage.getTaskId());
                            TaskNoticeMessage noticeMessage =  (TaskNoticeMessage) message.getContent();

                            taskMessage.setTaskType(noticeMessage.getTaskType());
                            taskMessage.setTaskStatus(noticeMessage.getTaskStatus());
                            taskMessage.setDataDetail(noticeMessage.getDataDetail());
                            taskMessage.setTaskDetail(noticeMessage.getTaskDetail());
                            taskMessage.setTaskPic(noticeMessage.getTaskPic());
                            taskMessage.setCheckState(noticeMessage.getCheckState());
                            taskMessage.setDangerState(noticeMessage.getDangerState());
                            taskMessage.setExamState(noticeMessage.getExamState());
                            taskMessage.setFromUserId(noticeMessage.getFromUserId());
                            taskMessage.setIssueStatus(noticeMessage.getIssueStatus());
                            taskMessage.setRectStatus(noticeMessage.getRectStatus());
                            taskMessage.setTaskDateTime(noticeMessage.getTaskDateTime());
                            taskMessage.setToGroupId(noticeMessage.getToGroupId());
                            taskMessage.setToUserId(noticeMessage.getToUserId());
                            taskMessage.setBusinessPage(noticeMessage.getBusinessPage());
                            taskMessage.setDetailPage(noticeMessage.getDetailPage());
                            taskMessage.setCheckPerson(noticeMessage.getCheckPerson());
                            taskMessage.setCheckPersonId(noticeMessage.getCheckPersonId());
                            taskMessage.setPostName(noticeMessage.getPostName());
                            taskMessage.setRectId(noticeMessage.getRectId());
                            taskMessage.setOptUserId(noticeMessage.getOptUserId());
                            taskMessage.setProjectId(noticeMessage.getProjectId());
                            taskMessage.setProjectName(noticeMessage.getProjectName());
                        }
                    }



                    // Keeps only matching entries, then refills the same list instance so the
                    // LiveData still holds it.
                    List<UiMessage> filterMessages = new ArrayList<>();
                    for(UiMessage uiMessage : mUiMessages){
                        if(isFilterTaskMessage(uiMessage.getMessage())){
                            filterMessages.add(uiMessage);
                        }
                    }
                    mUiMessages.clear();
                    mUiMessages.addAll(filterMessages);

                    refreshAllMessage(true);
                    executePageEvent(new ScrollToEndEvent());
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                refreshAllMessage(false);
            }
        });
    }

    /**
     * Derives a status string from the task, then matches it against the filter lists. Types 2 and
     * 4 use the rect status; types 1 and 3 map issue status 5 to 1 and any other value to 0; other
     * types get an empty status. Example: type 3 with issue status 5, filters type [3] and status
     * [1] → status 1, both match, true; with issue status 2 → status 0, false.
     */
    private boolean isFilterTaskMessage(Message message){

        TaskMessage taskMessage = (TaskMessage) message.getContent();
        String taskType = taskMessage.getTaskType();

        String taskStatus = "";

        if("2".equals(taskType) || "4".equals(taskType)){
            taskStatus = taskMessage.getRectStatus();
        }else if("1".equals(taskType) || "3".equals(taskType)){
            taskStatus = "5".equals(taskMessage.getIssueStatus()) ? "1" : "0";
        }



        if(mTypeFilterList.size() > 0 && mStatusFilterList.size() > 0){
            if(mStatusFilterList.contains(taskStatus) && mTypeFilterList.contains(taskType)){
                return true;
            }
        }else if(mTypeFilterList.size() == 0 && mStatusFilterList.size() > 0){
            if(mStatusFilterList.contains(taskStatus)){
                return true;
            }
        }else if(mStatusFilterList.size() == 0 && mTypeFilterList.size() > 0){
            if(mTypeFilterList.contains(taskType)){
                return true;
            }
        }else{
            // Both filter lists empty: every task passes.
            return true;
        }

        return false;

    }

    /**
     * Keeps the newest notice per task id; a null stored value is also replaced.
     */
    private void addSingleMessageToMap(Message message){
        String taskId = ((TaskNoticeMessage) message.getContent()).getTaskId();
        if(mNoticeGroup.containsKey(taskId)){
            Message message1 = mNoticeGroup.get(taskId);
            if(message1 == null || message1.getSentTime() < message.getSentTime()){
                mNoticeGroup.put(taskId,message);
            }
        }else{
            mNoticeGroup.put(taskId,message);
        }
    }


    /**
     * Linear search by message id; returns null when no entry matches.
     */
    public UiMessage findUIMessage(int messageId) {
        UiMessage ret = null;
        for (UiMessage uiMessage : mUiMessages) {
            if (uiMessage.getMessage().getMessageId() == messageId) {
                ret = uiMessage;
                break;
            }
        }
        return ret;
    }


    /**
     * Marks the entry changed and posts the whole list; postValue is used even on the main thread,
     * so delivery waits for the next main-loop turn.
     */
    public void refreshSingleMessage(UiMessage uiMessage) {
        if (findPositionByMessageId(uiMessage.getMessage().getMessageId()) != -1) {
            uiMessage.setChange(true);
            mUiMessageLiveData.postValue(mUiMessages);
        }
    }

    /**
     * Returns the index of the first entry with this message id, or -1.
     */
    public int findPositionByMessageId(int messageId) {
        int position = -1;

        for (int i = 0; i < mUiMessages.size(); i++) {
            if (mUiMessages.get(i).getMessage().getMessageId() == messageId) {
                position = i;
                break;
            }
        }

        return position;
    }


    /**
     * Every list entry is created here, with edit mode off.
     */
    public UiMessage mapUIMessage(Message message) {
        UiMessage uiMessage = new UiMessage(message);
        uiMessage.setEdit(false);
        return uiMessage;
    }
    public void refreshAllMessage() {
        refreshAllMessage(true);
    }
    /**
     * With needAddOld, change() is called on each entry before publishing so item views rebind;
     * with false the list is only republished.
     */
    public void refreshAllMessage(boolean needAddOld) {
        if (needAddOld) {
            for(UiMessage message : mUiMessages){
                LogUtil.E("filter",new String(message.getContent().encode()));
                message.change();
            }
        }

        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            mUiMessageLiveData.setValue(mUiMessages);
        } else {
            mUiMessageLiveData.postValue(mUiMessages);
        }
    }

    /**
     * Same thread rule as for the message list: setValue on the main thread, postValue elsewhere.
     */
    public void executePageEvent(PageEvent pageEvent) {
        if (Looper.getMainLooper().getThread().equals(Thread.currentThread())) {
            mPageEventLiveData.setValue(pageEvent);
        } else {
            mPageEventLiveData.postValue(pageEvent);
        }
    }
    public LiveData<List<UiMessage>> getUiMessageLiveData() {
        return mUiMessageLiveData;
    }

    public MediatorLiveData<PageEvent> getPageEventLiveData() {
        return mPageEventLiveData;
    }


    /**
     * Loads a page anchored at lastMessageSendTime. RefreshFinish is sent on success, on an empty
     * result and on error, so the refresh indicator always stops.
     */
    public void onRefresh() {
        RongIMClient.getInstance().getHistoryMessages(mCurConversationType, mCurTargetId, filterObjectNames, lastMessageSendTime, DEFAULT_COUNT, RongCommonDefine.GetMessageDirection.FRONT, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {

                    if (messages != null && messages.size() > 0) {
                        // Caps the page at DEFAULT_COUNT.
                        if(messages.size() >= DEFAULT_COUNT){
                            onLoadMoreTaskMessage(messages.subList(0, DEFAULT_COUNT));
                        }else{
                            onLoadMoreTaskMessage(messages);
                        }

                    }
                    executePageEvent(new Event.RefreshEvent(RefreshState.RefreshFinish));


            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                executePageEvent(new Event.RefreshEvent(RefreshState.RefreshFinish));
            }
        });
    }

    /**
     * Merges a history batch in order: groups each message (notices into mNoticeGroup,
     * TaskMessages into both maps), records the last message's sent time, updates each cached task
     * from a newer grouped message and adds it if it passes the filter, then sorts and publishes
     * with change marks. The update step covers all cached tasks, so earlier pages pick up notices
     * found in later ones.
     */
    private void onLoadMoreTaskMessage(List<Message> messages){

        for(int i = 0; i < messages.size(); i++){
            Message message = messages.get(i);
            if(message.getContent() instanceof TaskNoticeMessage){
                TaskUtils.addMessageToMap(message,mNoticeGroup);
            }else if(message.getContent() instanceof TaskMessage){
                TaskMessage taskMessage = (TaskMessage) message.getContent();
                if(mNoticeGroup.containsKey(taskMessage.getTaskId())){
                    Message message1 = mNoticeGroup.get(taskMessage.getTaskId());
                    if(message1 != null){
                        if(message1.getSentTime() < message.getSentTime()){
                            mNoticeGroup.put(taskMessage.getTaskId(),message);
                        }
                    }
                }else{
                    mNoticeGroup.put(taskMessage.getTaskId(),message);
                }


                if(mTaskTempCache.containsKey(taskMessage.getTaskId())){
                    Message message1 = mTaskTempCache.get(taskMessage.getTaskId());
                    if(message1 != null){
                        if(message1.getSentTime() > message.getSentTime()){
                            mTaskTempCache.put(taskMessage.getTaskId(),message);
                        }
                    }
                }else{
                    mTaskTempCache.put(taskMessage.getTaskId(),message);
                }
            }

            // The last element of the batch sets lastMessageSendTime, whatever its content type.
            if (i == messages.size() -1) {
                lastMessageSendTime = message.getSentTime();
            }
        }

        // The grouped message must be sent later than the cached task; equal times leave the task
        // unchanged.
        for(Message message : mTaskTempCache.values()){
            TaskMessage taskMessage = (TaskMessage) message.getContent();
            if(mNoticeGroup.containsKey(taskMessage.getTaskId())){
                Message message1 = mNoticeGroup.get(taskMessage.getTaskId());

                if(message1.getContent() instanceof TaskNoticeMessage){
                    TaskNoticeMessage noticeMessage = (TaskNoticeMessage) message1.getContent();

                    if(message.getSentTime() < message1.getSentTime()){
                        TaskUtils.updateTaskMessage(taskMessage,noticeMessage);
                    }
                }else if(message1.getContent() instanceof TaskMessage){
                    TaskMessage taskMessage1 = (TaskMessage) message1.getContent();
                    if(message.getSentTime() < message1.getSentTime()){
                        TaskUtils.updateTaskMessage(taskMessage,taskMessage1);
                    }
                }
            }
            if(isFilter){
                if(isFilterTaskMessage(message)){
                    addMessageToList(message);
                }
            }else{
                addMessageToList(message);
            }

        }

        // Sorting after the loop puts entries inserted at the front back into ascending sent-time
        // order.
        sort();
        refreshAllMessage(true);
    }

    /**
     * Inserts at the front when the message id is new; sort() later restores time order.
     */
    private void addMessageToList(Message message) {
        boolean isExist = false;
        for (UiMessage uiMessage : mUiMessages) {
            if(uiMessage.getMessage().getMessageId() == message.getMessageId()){
                isExist = true;
                break;
            }
        }


        if(!isExist){
            UiMessage uiMessage = mapUIMessage(message);
            mUiMessages.add(0, uiMessage);
        }

    }

    /**
     * Walks from the last entry toward the first and returns the first positive time; entries not
     * in SENT state are shifted by the client's delta time. Example: an unsent entry at 1000 with
     * delta 200 gives 800. Returns 0 for an empty list or when no time is positive.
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
     * Pages by message id instead of sent time and asks only for the task object name, so notices
     * are not fetched here; LoadFinish is sent on every outcome.
     */
    public void onLoadMore() {
        RongIMClient.getInstance().getHistoryMessages(mCurConversationType, mCurTargetId, "CSCEC:TaskMsg", getOldestMessageId(),DEFAULT_COUNT,new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                if (messages != null && messages.size() > 0) {
                    // Trims the page to DEFAULT_COUNT, as onRefresh does.
                    if(messages.size() >= DEFAULT_COUNT){
                        messages = messages.subList(0,DEFAULT_COUNT);
                    }
                    onLoadMoreTaskMessage(messages);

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

    /**
     * Takes the message id of the last list entry, or -1 when the list is empty.
     */
    private int getOldestMessageId() {
        int oldestMessageId;
        if (mUiMessages.size() > 0) {
            oldestMessageId = mUiMessages.get(mUiMessages.size() -1).getMessageId();
        } else {
            oldestMessageId = -1;
        }

        return oldestMessageId;
    }


    //refresh
    @Override
    public void onRefreshEvent(RefreshEvent refreshEvent) {
        // Swaps in the new message for an entry already in the list and republishes it; messages
        // not in the list are ignored.
        Message message = refreshEvent.getMessage();
        UiMessage uiMessage = findUIMessage(message.getMessageId());
        if (uiMessage != null) {
            uiMessage.setMessage(message);
            refreshSingleMessage(uiMessage);
        }
    }

    /**
     * The clear, delete, download, collect, insert, recall and send callbacks have empty bodies
     * and leave this list unchanged.
     */
    @Override
    public void onClearMessages(ClearEvent clearEvent) {

    }
    @Override
    public void onDeleteMessage(DeleteEvent deleteEvent) {

    }
    @Override
    public void onDownloadMessage(DownloadEvent downloadEvent) {

    }

    @Override
    public void onNetRequestMessage(NetUploadEvent netUploadEvent) {
        // Upload events are forwarded as page events for the view to handle.
        executePageEvent(netUploadEvent);
    }

    @Override
    public void onCollectMessage(ToastEvent toastEvent) {

    }
    @Override
    public void onInsertMessage(InsertEvent insertEvent) {

    }
    @Override
    public void onRecallEvent(RecallEvent recallEvent) {

    }

    @Override
    public void onSendMessage(SendEvent sendEvent) {

    }

    @Override
    public void onSendMediaMessage(SendMediaEvent sendMediaEvent) {

    }
}
