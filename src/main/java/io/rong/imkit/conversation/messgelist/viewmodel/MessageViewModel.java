package io.rong.imkit.conversation.messgelist.viewmodel;

import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.zalvavo.module_comm.MyApp;
import com.zalvavo.module_comm.base.CommViewModel;
import com.zalvavo.module_comm.dbimkit.model.GroupEntity;
import com.zalvavo.module_comm.bean.ShortCutAppLocalBean;
import com.zalvavo.module_comm.manager.UserManager;
import com.zalvavo.module_comm.model.SwitchStateBean;
import com.zalvavo.module_comm.model.UserPost;
import com.zalvavo.module_comm.model.UserResponse;
import com.zalvavo.module_comm.model.WorkAppBean;
import com.zalvavo.module_comm.net.NetRequestListener;
import com.zalvavo.module_comm.widget.refresh.constant.RefreshState;

import io.rong.imkit.IMCenter;
import io.rong.imkit.conversation.messgelist.status.MessageProcessor;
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
import io.rong.imkit.model.Resource;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.task.GroupTask;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.ExecutorHelper;
import io.rong.imkit.widget.cache.MessageList;
import io.rong.imlib.RongCommonDefine;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * 一个会话的消息列表：加载历史、下拉加载更早的消息、发送、接收、撤回、删除，以及多选（转发、收藏）
 */
public class MessageViewModel extends CommViewModel implements MessageEventListener {

    private static final int DEFAULT_COUNT = 20;

    private Conversation.ConversationType mCurConversationType;
    private String mCurTargetId;
    private final List<UiMessage> mUiMessages = new MessageList<>(6000);
    private final MutableLiveData<List<UiMessage>> mUiMessageLiveData = new MutableLiveData<>();
    private final MutableLiveData<PageEvent> mPageEventLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mEditStatus = new MutableLiveData<>(false);
    private boolean mIsForeground;
    private final MutableLiveData<List<WorkAppBean>> mShortCutApps = new MutableLiveData<>();

    private final RongIMClient.OnReceiveMessageWrapperListener mReceiveListener = new RongIMClient.OnReceiveMessageWrapperListener() {
        @Override
        public boolean onReceived(final Message message, int left, boolean hasPackage, boolean offline) {
            ExecutorHelper.getInstance().mainThread().execute(new Runnable() {
                @Override
                public void run() {
                    onReceivedMessage(message);
                }
            });
            return false;
        }
    };

    /** 发送人信息晚于消息到达时, 还没有发送人的消息补上名字和头像 */
    private final Observer<String> mUserLoadedObserver = userId -> {
        boolean filled = false;
        for (UiMessage uiMessage : mUiMessages) {
            if (uiMessage.getUserInfo() == null) {
                uiMessage.setUserInfo(RongUserInfoManager.getInstance().getUserInfo(uiMessage.getMessage().getSenderUserId()));
                filled |= uiMessage.getUserInfo() != null;
            }
        }
        if (filled) {
            refreshAllMessage();
        }
    };

    public MessageViewModel() {
        IMCenter.getInstance().addAsyncOnReceiveMessageListener(mReceiveListener);
        IMCenter.getInstance().addMessageEventListener(this);
        RongUserInfoManager.getInstance().getUserLoaded().observeForever(mUserLoadedObserver);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        IMCenter.getInstance().removeAsyncOnReceiveMessageListener(mReceiveListener);
        IMCenter.getInstance().removeMessageEventListener(this);
        RongUserInfoManager.getInstance().getUserLoaded().removeObserver(mUserLoadedObserver);
    }

    /**
     * 打开会话：加载最近一页消息并清除未读
     */
    public void bindConversation(Conversation.ConversationType type, String targetId) {
        bindConversation(type, targetId, 0);
    }

    /**
     * @param indexTime 大于 0 时（如从搜索结果进入）加载这个时间的消息及其前后的消息，而不是最近的一页
     */
    public void bindConversation(Conversation.ConversationType type, String targetId, final long indexTime) {
        mCurConversationType = type;
        mCurTargetId = targetId;
        mUiMessages.clear();
        if (indexTime > 0) {
            RongIMClient.getInstance().getHistoryMessages(type, targetId, null, indexTime + 1, DEFAULT_COUNT,
                    RongCommonDefine.GetMessageDirection.FRONT, new RongIMClient.ResultCallback<List<Message>>() {
                        @Override
                        public void onSuccess(List<Message> older) {
                            onGetHistoryMessage(older);
                            loadNewer(indexTime);
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode e) {
                            refreshAllMessage();
                        }
                    });
            return;
        }
        RongIMClient.getInstance().getHistoryMessages(type, targetId, -1, DEFAULT_COUNT, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                onGetHistoryMessage(messages);
                executePageEvent(new ScrollToEndEvent());
                MessageProcessor.processUnread(MessageViewModel.this);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                refreshAllMessage();
            }
        });
    }

    /**
     * 定位进入时，定位消息之后的消息（旧的在前）接在列表后面
     */
    private void loadNewer(long indexTime) {
        RongIMClient.getInstance().getHistoryMessages(mCurConversationType, mCurTargetId, null, indexTime, 200,
                RongCommonDefine.GetMessageDirection.BEHIND, new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> newer) {
                        if (newer != null) {
                            for (Message message : newer) {
                                if (findPosition(message.getMessageId()) < 0) {
                                    mUiMessages.add(mapUIMessage(message));
                                }
                            }
                        }
                        refreshAllMessage();
                        MessageProcessor.processUnread(MessageViewModel.this);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                        refreshAllMessage();
                    }
                });
    }

    /**
     * 会话底部的快捷应用：开关打开时为用户在当前岗位保存的快捷应用，否则为空；先显示本地缓存，再以服务端为准并缓存
     */
    public LiveData<List<WorkAppBean>> getShortCutApps() {
        return mShortCutApps;
    }

    public void loadShortCutApps() {
        final UserResponse user = UserManager.getInstance().getUserInfo();
        final UserPost post = UserManager.getInstance().getCurrentUserPost();
        if (user == null || post == null) {
            return;
        }
        ShortCutAppLocalBean local = UserManager.getInstance().getShortCutAppLocalBeanById(user.getUserId(), post.getPostId());
        if (local != null) {
            mShortCutApps.setValue(local.getIsSet() == 1 && local.getWorkAppBeanList() != null
                    ? local.getWorkAppBeanList() : Collections.<WorkAppBean>emptyList());
        }
        NET().getSwitchState(new NetRequestListener<SwitchStateBean>() {
            @Override
            public void onSuccess(final SwitchStateBean state) {
                NET().getShortCutAppList(post.getPostId(), 1, new NetRequestListener<List<WorkAppBean>>() {
                    @Override
                    public void onSuccess(List<WorkAppBean> apps) {
                        int isSet = state == null ? 0 : state.getIsSet();
                        UserManager.getInstance().saveLocalShortCutData(user.getUserId(), post.getPostId(), isSet, apps);
                        mShortCutApps.setValue(isSet == 1 && apps != null ? apps : Collections.<WorkAppBean>emptyList());
                    }
                });
            }
        });
    }

    /**
     * 群的信息（含群公告），先本地后服务端
     */
    public LiveData<Resource<GroupEntity>> getGroupInfo(String groupId) {
        return new GroupTask(MyApp.getApplication()).getGroupInfo(groupId);
    }

    public Conversation.ConversationType getCurConversationType() {
        return mCurConversationType;
    }

    public String getCurTargetId() {
        return mCurTargetId;
    }

    public List<UiMessage> getUiMessages() {
        return mUiMessages;
    }

    public LiveData<List<UiMessage>> getUiMessageLiveData() {
        return mUiMessageLiveData;
    }

    public LiveData<PageEvent> getPageEventLiveData() {
        return mPageEventLiveData;
    }

    public LiveData<Boolean> getEditStatus() {
        return mEditStatus;
    }

    public void onResume() {
        mIsForeground = true;
        // 离开会话时收到的消息，回到会话时清除未读
        MessageProcessor.processUnread(this);
    }

    public void onStop() {
        mIsForeground = false;
    }

    /**
     * 历史消息（新的在前）加到列表开头，已有的不重复加
     */
    public void onGetHistoryMessage(List<Message> messages) {
        if (messages != null) {
            for (Message message : messages) {
                if (findPosition(message.getMessageId()) < 0) {
                    mUiMessages.add(0, mapUIMessage(message));
                }
            }
        }
        refreshAllMessage();
    }

    /**
     * 下拉：加载比列表中最早一条更早的一页
     */
    public void onRefresh() {
        int oldestId = mUiMessages.isEmpty() ? -1 : mUiMessages.get(0).getMessageId();
        RongIMClient.getInstance().getHistoryMessages(mCurConversationType, mCurTargetId, oldestId, DEFAULT_COUNT, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                onGetHistoryMessage(messages);
                executePageEvent(new Event.RefreshEvent(RefreshState.RefreshFinish));
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                executePageEvent(new Event.RefreshEvent(RefreshState.RefreshFinish));
            }
        });
    }

    /**
     * 发送文本；去掉首尾空白后为空的不发送
     *
     * @return 是否发出
     */
    public boolean sendTextMessage(String text) {
        if (text == null || TextUtils.isEmpty(text.trim()) || mCurConversationType == null) {
            return false;
        }
        Message message = Message.obtain(mCurTargetId, mCurConversationType, TextMessage.obtain(text));
        IMCenter.getInstance().sendMessage(message, null, null, null);
        return true;
    }

    public void recallMessage(final UiMessage uiMessage) {
        RongIMClient.getInstance().recallMessage(uiMessage.getMessage(), null, new RongIMClient.ResultCallback<RecallNotificationMessage>() {
            @Override
            public void onSuccess(RecallNotificationMessage recallMessage) {
                uiMessage.getMessage().setContent(recallMessage);
                uiMessage.setMessage(uiMessage.getMessage());
                refreshAllMessage();
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                executePageEvent(new ToastEvent("撤回失败"));
            }
        });
    }

    public void deleteMessage(final UiMessage uiMessage) {
        RongIMClient.getInstance().deleteMessages(new int[]{uiMessage.getMessageId()}, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                mUiMessages.remove(uiMessage);
                refreshAllMessage();
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                executePageEvent(new ToastEvent("删除失败"));
            }
        });
    }

    // ---------------------------------------------------------------- multi-select

    public void enterEditMode(UiMessage first) {
        for (UiMessage uiMessage : mUiMessages) {
            uiMessage.setEdit(true);
            uiMessage.setSelected(uiMessage == first);
        }
        mEditStatus.setValue(true);
        refreshAllMessage();
    }

    public void quitEditMode() {
        for (UiMessage uiMessage : mUiMessages) {
            uiMessage.setEdit(false);
            uiMessage.setSelected(false);
        }
        mEditStatus.setValue(false);
        refreshAllMessage();
    }

    public boolean isEditMode() {
        return Boolean.TRUE.equals(mEditStatus.getValue());
    }

    public void toggleSelected(UiMessage uiMessage) {
        uiMessage.setSelected(!uiMessage.isSelected());
        refreshAllMessage();
    }

    public List<UiMessage> getSelectedUiMessages() {
        List<UiMessage> selected = new ArrayList<>();
        for (UiMessage uiMessage : mUiMessages) {
            if (uiMessage.isSelected()) {
                selected.add(uiMessage);
            }
        }
        return selected;
    }

    // ---------------------------------------------------------------- list

    private boolean isCurrent(Conversation.ConversationType type, String targetId) {
        return mCurConversationType != null && mCurConversationType == type && Objects.equals(mCurTargetId, targetId);
    }

    private void onReceivedMessage(Message message) {
        if (message == null || !isCurrent(message.getConversationType(), message.getTargetId())) {
            return;
        }
        if (findPosition(message.getMessageId()) < 0) {
            mUiMessages.add(mapUIMessage(message));
        }
        refreshAllMessage();
        executePageEvent(new ScrollToEndEvent());
        if (mIsForeground) {
            MessageProcessor.processUnread(this);
        }
    }

    private void updateOrAdd(Message message) {
        if (message == null || !isCurrent(message.getConversationType(), message.getTargetId())) {
            return;
        }
        int position = findPosition(message.getMessageId());
        if (position >= 0) {
            mUiMessages.get(position).setMessage(message);
        } else {
            mUiMessages.add(mapUIMessage(message));
            executePageEvent(new ScrollToEndEvent());
        }
        refreshAllMessage();
    }

    private int findPosition(int messageId) {
        for (int i = 0; i < mUiMessages.size(); i++) {
            if (mUiMessages.get(i).getMessageId() == messageId) {
                return i;
            }
        }
        return -1;
    }

    private UiMessage mapUIMessage(Message message) {
        UiMessage uiMessage = new UiMessage(message);
        if (uiMessage.getUserInfo() == null && message.getSenderUserId() != null) {
            UserInfo user = RongUserInfoManager.getInstance().getUserInfo(message.getSenderUserId());
            if (user != null) {
                uiMessage.setUserInfo(user);
            }
        }
        uiMessage.setEdit(isEditMode());
        return uiMessage;
    }

    public void refreshAllMessage() {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            mUiMessageLiveData.setValue(mUiMessages);
        } else {
            mUiMessageLiveData.postValue(mUiMessages);
        }
    }

    public void executePageEvent(PageEvent event) {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            mPageEventLiveData.setValue(event);
        } else {
            mPageEventLiveData.postValue(event);
        }
    }

    // ---------------------------------------------------------------- kit events

    @Override
    public void onSendMessage(SendEvent sendEvent) {
        updateOrAdd(sendEvent.getMessage());
    }

    @Override
    public void onSendMediaMessage(SendMediaEvent event) {
        Message message = event.getMessage();
        updateOrAdd(message);
        int position = message == null ? -1 : findPosition(message.getMessageId());
        if (position >= 0 && event.getEvent() == SendMediaEvent.PROGRESS) {
            mUiMessages.get(position).setProgress(event.getProgress());
            refreshAllMessage();
        }
    }

    @Override
    public void onDownloadMessage(DownloadEvent event) {
        Message message = event.getMessage();
        int position = message == null ? -1 : findPosition(message.getMessageId());
        if (position >= 0) {
            UiMessage uiMessage = mUiMessages.get(position);
            if (event.getEvent() == DownloadEvent.PROGRESS) {
                uiMessage.setProgress(event.getProgress());
            } else {
                uiMessage.setMessage(message);
            }
            refreshAllMessage();
        }
    }

    @Override
    public void onInsertMessage(InsertEvent insertEvent) {
        updateOrAdd(insertEvent.getMessage());
    }

    @Override
    public void onRefreshEvent(RefreshEvent refreshEvent) {
        Message message = refreshEvent.getMessage();
        int position = message == null ? -1 : findPosition(message.getMessageId());
        if (position >= 0) {
            mUiMessages.get(position).setMessage(message);
            refreshAllMessage();
        }
    }

    @Override
    public void onDeleteMessage(DeleteEvent deleteEvent) {
        if (!isCurrent(deleteEvent.getConversationType(), deleteEvent.getTargetId())) {
            return;
        }
        for (int id : deleteEvent.getMessageIds()) {
            int position = findPosition(id);
            if (position >= 0) {
                mUiMessages.remove(position);
            }
        }
        refreshAllMessage();
    }

    @Override
    public void onRecallEvent(RecallEvent recallEvent) {
        if (!isCurrent(recallEvent.getConversationType(), recallEvent.getTargetId())) {
            return;
        }
        int position = findPosition(recallEvent.getMessageId());
        if (position < 0) {
            return;
        }
        UiMessage uiMessage = mUiMessages.get(position);
        Message message = uiMessage.getMessage();
        message.setContent(new RecallNotificationMessage(message.getSenderUserId(), System.currentTimeMillis(), message.getObjectName()));
        uiMessage.setMessage(message);
        refreshAllMessage();
    }

    @Override
    public void onClearMessages(ClearEvent clearEvent) {
        if (isCurrent(clearEvent.getConversationType(), clearEvent.getTargetId())) {
            mUiMessages.clear();
            refreshAllMessage();
        }
    }

    @Override
    public void onCollectMessage(ToastEvent toastEvent) {
        executePageEvent(toastEvent);
    }

    @Override
    public void onNetRequestMessage(NetUploadEvent netUploadEvent) {
        executePageEvent(netUploadEvent);
    }
}
