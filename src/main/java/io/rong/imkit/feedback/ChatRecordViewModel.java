/*
 * A view model for a chat-record screen: it pages the history of one conversation into a shared
 * message list and publishes that list, page events and a title through LiveData. bindConversation
 * must run first, because every history query reads the type and target it stores, and
 * getTitleByConversation needs the tasks it creates. getLocalMessage, onRefresh and
 * getRemoteMessage all hand their pages to onGetHistoryMessage. That method prepends messages,
 * keeps the newest task notice per task in a cache and applies that cache to shown task messages.
 * Selection, edit mode and page events each change the shared state and then republish it, using
 * setValue on the main thread and postValue elsewhere.
 */
package io.rong.imkit.feedback;

import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.zalvavo.module_base.BaseViewModel;
import com.zalvavo.module_comm.MyApp;
import com.zalvavo.module_comm.dbimkit.model.GroupEntity;
import com.zalvavo.module_comm.dbimkit.model.UserInfo;
import com.zalvavo.module_comm.utils.GsonUtil;
import com.zalvavo.module_comm.widget.refresh.constant.RefreshState;
import com.zalvavo.module_lib.utils.LogUtil;

import io.rong.imkit.IMCenter;
import io.rong.imkit.R;
import io.rong.imkit.SealApp;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.event.Event;
import io.rong.imkit.event.uievent.PageEvent;
import io.rong.imkit.event.uievent.ScrollToEndEvent;
import io.rong.imkit.event.uievent.ToastEvent;
import io.rong.imkit.model.Resource;
import io.rong.imkit.model.Status;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.task.FriendTask;
import io.rong.imkit.task.GroupTask;
import io.rong.imkit.task.TaskMessage;
import io.rong.imkit.task.TaskNoticeMessage;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.TaskUtils;
import io.rong.imkit.widget.cache.MessageList;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.MessageTag;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UnknownMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatRecordViewModel  extends BaseViewModel {

    /**
     * Displayed messages, oldest first, because history batches are inserted at index 0. Position
     * lookups and every refresh read this one instance, and it is republished without copying.
     */
    private final List<UiMessage> mUiMessages = new MessageList<>(6000);
    /**
     * Messages picked in edit mode, in pick order. onViewClick caps its size at
     * rc_max_message_selected_count, and enterEditState empties it.
     */
    private final List<UiMessage> mSelectedUiMessage = new ArrayList<>();
    private Conversation.ConversationType mCurConversationType = null;
    //当前聊天对象的ID，群时，是群ID
    private String mCurTargetId = null;
    private final MediatorLiveData<List<UiMessage>> mUiMessageLiveData = new MediatorLiveData<>();
    private final MediatorLiveData<PageEvent> mPageEventLiveData = new MediatorLiveData<>();
    private final MediatorLiveData<Boolean> mIsEditStatus = new MediatorLiveData<>();
    /**
     * Read before falling back to remote history: when true, an empty local page only ends the
     * refresh instead of querying the server.
     */
    private boolean mRemoteMessageLoadFinish = false;
    /**
     * Keyed by task id. It holds the task notice or task message with the greatest sent time seen
     * so far for that task, and refreshTaskMessage reads it.
     */
    private Map<String, Message> mTaskNoticeTempCache = new HashMap<>();

    private FriendTask friendTask;
    private GroupTask groupTask;

    /**
     * 监听对话页的所有Message变化
     *
     * @return 对话列表
     */
    public LiveData<List<UiMessage>> getUiMessageLiveData() {
        return mUiMessageLiveData;
    }

    /**
     * 页面事件
     * 页面刷新，新消息定位等
     *
     * @return 事件
     */
    public MediatorLiveData<PageEvent> getPageEventLiveData() {
        return mPageEventLiveData;
    }


    /**
     * 被选中的消息
     *
     * @return 选中的消息
     */
    public List<UiMessage> getSelectedUiMessages() {
        return mSelectedUiMessage;
    }

    /**
     * Call before any history or title request. Until this runs, the target and type are null and
     * friendTask and groupTask do not exist. Edit mode is reset to false here, so mapUIMessage
     * creates non-edit messages from now on.
     */
    public void bindConversation(Conversation.ConversationType conversationType, String targetId) {
        mCurTargetId = targetId;
        mCurConversationType = conversationType;
        mIsEditStatus.setValue(false);
        friendTask = new FriendTask(MyApp.getApplication());
        groupTask = new GroupTask(MyApp.getApplication());
    }

    public void getLocalMessage(){
        // Requests 21 local messages older than the oldest known message id; getRefreshMessageId
        // returns -1 while the list is empty. A page of 21 or more is cut to its first 20, so 21
        // returned messages leave 20.
        RongIMClient.getInstance().
                getHistoryMessages(mCurConversationType, mCurTargetId,
                        getRefreshMessageId(), 21,
                        new RongIMClient.ResultCallback<List<Message>>() {
                            @Override
                            public void onSuccess(List<Message> messages) {
                                if (messages != null && messages.size() > 0) {
                                    if (messages.size() >= 21) {
                                        messages = messages.subList(0, 20);
                                    }
                                    onGetHistoryMessage(messages);
                                    executePageEvent(new Event.RefreshEvent(RefreshState.RefreshFinish));
                                } else if (!isRemoteMessageLoadFinish()) {
                                    getRemoteMessage();
                                } else {
                                    executePageEvent(new Event.RefreshEvent(RefreshState.RefreshFinish));
                                }
                                // Sent after every successful callback, including the remote
                                // fallback, so the scroll happens before any remote page arrives.
                                executePageEvent(new ScrollToEndEvent());
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode e) {
                                // Failure only stops the refresh indicator; the list and the
                                // fallback flag are left as they are.
                                executePageEvent(new Event.RefreshEvent(RefreshState.RefreshFinish));
                            }
                        });
    }

    /**
     * 操作列表
     *
     * @param clickType 操作类型
     * @param data      消息
     */
    public void onViewClick(int clickType, UiMessage data) {
        // Only click type -10 is handled; any other type returns without effect.
        if (clickType == -10) {
            boolean select = data.isSelected();

            // A selected message is always deselectable. Selecting a new one is allowed only below
            // the cap; at the cap a toast is shown and nothing changes.
            if (select) {
                mSelectedUiMessage.remove(data);
                data.setSelected(false);
                refreshSingleMessage(data);
                return;
            } else if (mSelectedUiMessage.size() < RongConfigCenter.conversationConfig().rc_max_message_selected_count) {
                mSelectedUiMessage.add(data);
                data.setSelected(true);
                refreshSingleMessage(data);
                return;
            } else {
                executePageEvent(new ToastEvent(SealApp.getApplication().getString(R.string.rc_exceeded_max_limit_100)));
            }
        }
    }

    /**
     * 刷新单条消息
     *
     * @param uiMessage 对话消息中的一条消息
     */
    public void refreshSingleMessage(UiMessage uiMessage) {
        // The message must be in the displayed list, matched by message id; otherwise nothing is
        // republished. The whole list is posted with its change flag set, so the adapter can
        // redraw just that item.
        int pos = findPositionByMessageId(uiMessage.getMessage().getMessageId());
        if (pos == -1) {
            return;
        }
        uiMessage.setChange(true);
        mUiMessageLiveData.postValue(mUiMessages);
    }

    /**
     * Linear scan that returns the first index with a matching id, or -1 when there is no match or
     * the list is empty.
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

    private void getRemoteMessage() {
        // Asks the server for 20 messages before the first positive sent time in the list, or
        // before 0 when none exists. Success with an empty page and failure both just end the
        // refresh.
        RongIMClient.getInstance().
                getRemoteHistoryMessages(mCurConversationType, mCurTargetId,
                        getRefreshSentTime(), 20,
                        new RongIMClient.ResultCallback<List<Message>>() {
                            @Override
                            public void onSuccess(List<Message> messages) {
                                if (messages != null && messages.size() > 0) {
                                    onGetHistoryMessage(messages);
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
     * Returns the id of the first list entry whose id is neither 0 nor -1, which is the oldest
     * stored message. For example, ids [0, -1, 57, 60] give 57. An empty list, or one with no real
     * ids, gives -1.
     */
    public int getRefreshMessageId() {
        int messageId = -1;
        if (mUiMessages.size() > 0) {
            for (UiMessage msg : mUiMessages) {
                if (msg.getMessageId() != 0 && msg.getMessageId() != -1) {
                    messageId = msg.getMessageId();
                    break;
                }
            }
        }
        return messageId;
    }

    /**
     * Returns the first positive sent time scanning from the oldest end. For times [0, 500, 900]
     * it returns 500; with no positive time it returns 0.
     */
    public long getRefreshSentTime() {
        long sentTime = 0;
        if (mUiMessages.size() > 0) {
            for (UiMessage msg : mUiMessages) {
                if (msg.getSentTime() > 0) {
                    sentTime = msg.getSentTime();
                    break;
                }
            }
        }
        return sentTime;
    }

    /**
     * Scans from the newest end. A SENT message uses its sent time as is; any other status
     * subtracts the client's delta time. For example, 1000 with a delta of 200 gives 800. The scan
     * stops at the first positive result, otherwise it returns 0.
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

    public boolean isRemoteMessageLoadFinish() {
        return mRemoteMessageLoadFinish;
    }

    /**
     * Pull-to-refresh path. It works like getLocalMessage but goes through RongCoreClient, asks
     * for 20 messages and sends no scroll-to-end event.
     */
    public void onRefresh() {
        RongCoreClient.getInstance().getHistoryMessages(
                mCurConversationType,
                mCurTargetId,
                getRefreshMessageId(),
                20,
                new IRongCoreCallback.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        if (messages != null && messages.size() > 0) {
                            if (messages.size() >= 20) {
                                messages = messages.subList(0, 20);
                            }
                            onGetHistoryMessage(messages);
                            executePageEvent(new Event.RefreshEvent(RefreshState.RefreshFinish));
                        } else if (!isRemoteMessageLoadFinish()) {
                            getRemoteMessage();
                        } else {
                            executePageEvent(new Event.RefreshEvent(RefreshState.RefreshFinish));
                        }
                    }

                    @Override
                    public void onError(IRongCoreEnum.CoreErrorCode e) {

                        executePageEvent(new Event.RefreshEvent(RefreshState.RefreshFinish));
                    }
                }
        );
    }


    public void onGetHistoryMessage(List<Message> messages) {
        LogUtil.E("HistoryDivider", "onGetHistoryMessage");
        // A null or empty batch returns before any refresh, so nothing is republished.
        if (messages == null || messages.isEmpty()) {
            return;
        }
        for (Message message : messages) {
            boolean isExist = false;
            // The content class's MessageTag decides the message's fate. Only persisted or counted
            // types, or unknown content, are processed; every other message is dropped without
            // being cached.
            MessageTag msgTag = message.getContent().getClass().getAnnotation(MessageTag.class);
            if ((msgTag.flag() == MessageTag.ISPERSISTED || msgTag.flag() == MessageTag.ISCOUNTED || message.getContent() instanceof UnknownMessage)) {

                // A task notice never enters the list. It only updates the cache, replacing an
                // entry only when it is strictly newer; for example, cached 100 and new 150
                // replace, but equal times keep the cached one.
                if (message.getContent() instanceof TaskNoticeMessage) {
                    TaskNoticeMessage taskNoticeMessage = (TaskNoticeMessage) message.getContent();
                    if (mTaskNoticeTempCache.containsKey(taskNoticeMessage.getTaskId())) {
                        Message cacheMessage = mTaskNoticeTempCache.get(taskNoticeMessage.getTaskId());
                        long messageSentTime = message.getSentTime();
                        long cacheMessageSentTime = 0;
                        if (cacheMessage != null) {
                            cacheMessageSentTime = cacheMessage.getSentTime();
                        }
                        if (messageSentTime > cacheMessageSentTime) {
                            mTaskNoticeTempCache.put(taskNoticeMessage.getTaskId(), message);
                        }
                    } else {
                        mTaskNoticeTempCache.put(taskNoticeMessage.getTaskId(), message);
                    }
                    //任务通知只记入缓存，不加入消息列表
                    continue;
                } else if (message.getContent() instanceof TaskMessage) {
                    TaskMessage task = (TaskMessage) message.getContent();
                    if (mTaskNoticeTempCache.containsKey(task.getTaskId())) {
                        Message cacheMessage = mTaskNoticeTempCache.get(task.getTaskId());
                        long messageSentTime = message.getSentTime();
                        long cacheMessageSentTime = 0;
                        if (cacheMessage != null) {
                            cacheMessageSentTime = cacheMessage.getSentTime();
                        }
                        if (messageSentTime > cacheMessageSentTime) {
                            mTaskNoticeTempCache.put(task.getTaskId(), message);
                        }
                    } else {
                        mTaskNoticeTempCache.put(task.getTaskId(), message);
                    }
                }

                // Deduplicates by message id, so reloading an overlapping page does not add
                // copies.
                for (UiMessage uiMessage : mUiMessages) {
                    if (uiMessage.getMessage().getMessageId() == message.getMessageId()) {
                        isExist = true;
                        break;
                    }

                }
                if (!isExist) {

                    // Each message goes to index 0, so the last message of the batch ends up
                    // first. A newest-first page therefore lands oldest-first, ahead of what was
                    // already shown.
                    mUiMessages.add(0, mapUIMessage(message));
                }
            }
        }
        //只处理已展示的{@link UiMessage}
        refreshTaskMessage(mUiMessages);
        // Runs after the task updates, so the republished list already carries the newer task
        // states.
        refreshAllMessage();
    }

    public void refreshAllMessage() {
        refreshAllMessage(true);
    }

    /**
     * When isToChangeStatus is true, every message is marked changed so all items rebind. On the
     * main thread the value is delivered at once; from other threads it is posted.
     */
    public void refreshAllMessage(boolean isToChangeStatus) {
        if (isToChangeStatus) {
            for (UiMessage msg : mUiMessages) {
                msg.change();
            }
        }
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            mUiMessageLiveData.setValue(mUiMessages);
        } else {
            mUiMessageLiveData.postValue(mUiMessages);
        }
    }

    /**
     * 从{@link #mTaskNoticeTempCache}中根据TaskMessage查询出未更新的状态消息,更新TaskMessage
     */
    private void refreshTaskMessage(List<UiMessage> uiMessages) {
        // Updates task message content in place, and only when the cached entry for its task is
        // strictly newer. A task message sent at 100 with a cached notice at 200 is updated. A
        // task message whose own copy is the cached entry has an equal time and stays as it is.
        for (UiMessage uiMessage : uiMessages) {
            Message message = uiMessage.getMessage();
            if (message.getContent() instanceof TaskMessage) {
                TaskMessage taskMessage = (TaskMessage) message.getContent();
                if (mTaskNoticeTempCache.containsKey(taskMessage.getTaskId())) {
                    //缓存中存在比当前消息更新的状态消息时才更新
                    Message cacheMessage = mTaskNoticeTempCache.get(taskMessage.getTaskId());
                    if (cacheMessage != null && cacheMessage.getSentTime() > message.getSentTime()) {
                        // The cached entry may be either a notice or a newer task message, and
                        // TaskUtils has an overload for each.
                        if (cacheMessage.getContent() instanceof TaskNoticeMessage) {
                            TaskUtils.updateTaskMessage(taskMessage, (TaskNoticeMessage) cacheMessage.getContent());
                        } else if (cacheMessage.getContent() instanceof TaskMessage) {
                            TaskUtils.updateTaskMessage(taskMessage, (TaskMessage) cacheMessage.getContent());
                        }
                    }
                }
            }
        }
    }

    /**
     * Marks every shown message editable and unselected, and empties the selection. The list
     * itself is published with setValue, so this method is meant for the main thread.
     */
    public void enterEditState() {
        if (Thread.currentThread().equals(Looper.getMainLooper().getThread())) {
            mIsEditStatus.setValue(true);
        } else {
            mIsEditStatus.postValue(true);
        }
        for (UiMessage msg : mUiMessages) {
            msg.setEdit(true);
            msg.setSelected(false);
        }
        mSelectedUiMessage.clear();
        mUiMessageLiveData.setValue(mUiMessages);
    }

    /**
     * 执行页面任务
     *
     * @param event 任务
     */
    public void executePageEvent(PageEvent event){
        // On the main thread observers get the event synchronously. Otherwise it is posted and
        // delivered on a later main-thread pass.
        if (Looper.getMainLooper().getThread().equals(Thread.currentThread())){
            mPageEventLiveData.setValue(event);
        }else {
            mPageEventLiveData.postValue(event);
        }
    }

    /**
     * New messages inherit the current edit mode, so a page loaded during editing shows selectable
     * items. Before bindConversation the mode is null and the default is kept.
     */
    public UiMessage mapUIMessage(Message message){
        UiMessage uiMessage = new UiMessage(message);
        if (mIsEditStatus.getValue() != null){
            uiMessage.setEdit(mIsEditStatus.getValue());
        }
        return uiMessage;
    }

    /**
     * Serializes the current selection in pick order through IMCenter's collect-combine model into
     * JSON.
     */
    public String getCombineMessageJson(){
        List<UiMessage> combineMessages = getSelectedUiMessages();
        return GsonUtil.toJson(IMCenter.getInstance().getCollectCombineModelByUiMessage(combineMessages));
    }

    private final MediatorLiveData<String> titleStr = new MediatorLiveData<String>();

    public LiveData<String> getTitleStr() {
        return titleStr;
    }



    /**
     * Posts nothing for a null type or for types other than private and group. A private chat with
     * an empty target id posts the given title directly without a lookup.
     */
    public void getTitleByConversation(String targetId, Conversation.ConversationType type, String title) {
        if (type == null)
            return;
        if (type.equals(Conversation.ConversationType.PRIVATE)) {
            if (!TextUtils.isEmpty(targetId)) {
                LiveData<Resource<UserInfo>> resourceLiveData = this.friendTask.getFriendInfoDetail(targetId, false);
                // Each source is removed once it leaves LOADING, so only the first settled result
                // sets the title. Name priority is: the fetched name; on error, the cached alias
                // and then the cached name; then the passed title; then the current user's own
                // name when the target is that user; otherwise an empty string.
                titleStr.addSource(resourceLiveData, new Observer<Resource<UserInfo>>() {
                    @Override
                    public void onChanged(Resource<UserInfo> friendShipInfoResource) {
                        if (friendShipInfoResource.status != Status.LOADING) {
                            titleStr.removeSource(resourceLiveData);
                        }
                        String name = "";
                        if (friendShipInfoResource != null) {
                            if (friendShipInfoResource.data != null) {
                                name = friendShipInfoResource.data.getName();
                            } else if (friendShipInfoResource.status == Status.ERROR) {
                                io.rong.imlib.model.UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(targetId);
                                if (userInfo != null) {
                                    if (!TextUtils.isEmpty(userInfo.getAlias())) {
                                        name = userInfo.getAlias();
                                    } else if (!TextUtils.isEmpty(userInfo.getName())) {
                                        name = userInfo.getName();
                                    }
                                }
                            }
                        }

                        if (!TextUtils.isEmpty(name)) {
                            titleStr.postValue(name);
                        } else if (!TextUtils.isEmpty(title)) {
                            titleStr.postValue(title);
                        } else if (targetId.equals(RongIMClient.getInstance().getCurrentUserId())) {
                            io.rong.imlib.model.UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(targetId);
                            if (userInfo != null && !TextUtils.isEmpty(userInfo.getName())) {
                                titleStr.postValue(userInfo.getName());
                            } else {
                                titleStr.postValue("");
                            }
                        } else {
                            titleStr.postValue("");
                        }
                    }
                });
            } else {
                titleStr.postValue(title);
            }
        } else if (type.equals(Conversation.ConversationType.GROUP)) {
            // Follows the same pattern as the private case. The fallback chain is the fetched
            // group name, the locally cached group name on error, then the passed title, then an
            // empty string.
            LiveData<Resource<GroupEntity>> resourceLiveData = this.groupTask.getGroupInfo(targetId);
            titleStr.addSource(resourceLiveData, new Observer<Resource<GroupEntity>>() {
                @Override
                public void onChanged(Resource<GroupEntity> groupEntityResource) {
                    if (groupEntityResource.status != Status.LOADING) {
                        titleStr.removeSource(resourceLiveData);
                    }
                    String name = "";
                    if (groupEntityResource != null) {
                        if (groupEntityResource.data != null) {
                            name = groupEntityResource.data.getName();
                        } else if (groupEntityResource.status == Status.ERROR) {
                            Group groupInfo = RongUserInfoManager.getInstance().getGroupInfo(targetId);
                            if (groupInfo != null) {
                                name = groupInfo.getName();
                            }
                        }
                    }

                    if (!TextUtils.isEmpty(name)) {
                        titleStr.postValue(name);
                    } else if (!TextUtils.isEmpty(title)) {
                        titleStr.postValue(title);
                    } else {
                        titleStr.postValue("");
                    }
                }
            });
        }
    }
}
