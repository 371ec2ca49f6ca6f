/*
 * Keeps a LiveData list of conversations and rebuilds it from the IM client whenever a message
 * event arrives. The same happens when a batch of received messages finishes or the unread count
 * is recounted. Every trigger funnels into getConversationList, which fetches the types from
 * getSupportedTypes and filters each with accept; subclasses override those two hooks to make
 * other tabs. Connection changes become notice-bar content, and a manual pull posts a finish
 * event. Listeners are registered in the constructor and must be removed in onCleared, which is
 * why each is held in a field.
 */
package com.zalvavo.module_chat.chat.viewmodel;

import android.app.Application;

import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.MutableLiveData;

import com.zalvavo.module_comm.MyApp;
import com.zalvavo.module_comm.base.CommViewModel;
import com.zalvavo.module_comm.widget.refresh.constant.RefreshState;

import io.rong.imkit.IMCenter;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.conversationlist.model.SingleConversation;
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
import io.rong.imkit.event.uievent.ToastEvent;
import io.rong.imkit.manager.UnReadMessageManager;
import io.rong.imkit.model.NoticeContent;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息页"全部"列表: 单聊、群聊和系统会话, 收到或发出消息、清空、删除或读过会话后重新加载;
 * 连接断开时给出提示条
 */
public class ConversationAllViewModel extends CommViewModel {

    /**
     * The application context is used to build each SingleConversation and to reach the
     * notification manager, so no Activity is retained.
     */
    protected final Application mApplication = MyApp.getApplication();
    /**
     * Replaced wholesale on every successful load. Observers receive a fresh list, never an edited
     * one.
     */
    private final MutableLiveData<List<BaseUiConversation>> mConversationListLiveData = new MutableLiveData<>();
    /**
     * Only receives values when a load was started with isEventManual true; automatic refreshes
     * never post here.
     */
    private final MutableLiveData<Event.RefreshEvent> mRefreshEventLiveData = new MutableLiveData<>();
    /**
     * Drives the connection notice bar; the show flag decides whether the bar is visible at all.
     */
    private final MutableLiveData<NoticeContent> mNoticeContentLiveData = new MutableLiveData<>();

    private final RongIMClient.OnReceiveMessageWrapperListener mReceiveListener = new RongIMClient.OnReceiveMessageWrapperListener() {
        @Override
        public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
            // 一批消息的最后一条到达后刷新
            if (left == 0) {
                // Automatic refreshes pass isEventManual false, so they never emit a
                // refresh-finish event that could stop a pull gesture the user did not start.
                getConversationList(false, false, 0);
            }
            return false;
        }
    };

    private final RongIMClient.ConnectionStatusListener mConnectionListener = status -> {
        // Example: CONNECTING gives show true with the connecting text. CONNECTED gives show
        // false, so the network-unavailable text is posted but hidden. Any other status shows the
        // network-unavailable text.
        boolean show = status != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED;
        String content = status == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTING ? "连接中..." : "当前网络不可用";
        // postValue is used because the SDK may call this listener off the main thread.
        mNoticeContentLiveData.postValue(new NoticeContent(show, content, 0));
    };

    private final MessageEventListener mMessageEventListener = new MessageEventListener() {
        @Override
        public void onSendMessage(SendEvent event) {
            getConversationList(false, false, 0);
        }

        @Override
        public void onSendMediaMessage(SendMediaEvent event) {
            getConversationList(false, false, 0);
        }

        // Downloads, refresh, collect and upload events do not change the conversation list, so
        // these handlers do nothing.
        @Override
        public void onDownloadMessage(DownloadEvent event) {
        }

        @Override
        public void onRefreshEvent(RefreshEvent event) {
        }

        @Override
        public void onCollectMessage(ToastEvent event) {
        }

        @Override
        public void onDeleteMessage(DeleteEvent event) {
            getConversationList(false, false, 0);
        }

        @Override
        public void onRecallEvent(RecallEvent event) {
            getConversationList(false, false, 0);
        }

        @Override
        public void onClearMessages(ClearEvent event) {
            getConversationList(false, false, 0);
        }

        @Override
        public void onInsertMessage(InsertEvent event) {
            getConversationList(false, false, 0);
        }

        @Override
        public void onNetRequestMessage(NetUploadEvent event) {
        }
    };

    /** 未读数重新统计时(会话已读、删除或清空后)刷新, 行上的未读数随之更新 */
    private final UnReadMessageManager.IUnReadMessageObserver mUnreadObserver = count -> getConversationList(false, false, 0);

    public ConversationAllViewModel() {
        IMCenter.getInstance().addOnReceiveMessageListener(mReceiveListener);
        // getSupportedTypes is called from the constructor, so an override runs before subclass
        // fields are assigned and must not depend on them.
        UnReadMessageManager.getInstance().addObserver(new UnReadMessageManager.MultiConversationUnreadMsgInfo(getSupportedTypes(), 0, mUnreadObserver));
        IMCenter.getInstance().addConnectionStatusListener(mConnectionListener);
        // The listener instances registered here are the same ones removed in onCleared.
        IMCenter.getInstance().addMessageEventListener(mMessageEventListener);
    }

    public MutableLiveData<List<BaseUiConversation>> getConversationListLiveData() {
        return mConversationListLiveData;
    }

    public MutableLiveData<Event.RefreshEvent> getRefreshEventLiveData() {
        return mRefreshEventLiveData;
    }

    public MutableLiveData<NoticeContent> getNoticeContentLiveData() {
        return mNoticeContentLiveData;
    }

    /**
     * 列表显示的会话类型
     */
    protected Conversation.ConversationType[] getSupportedTypes() {
        // These types drive both the list query and the unread observer registered in the
        // constructor.
        return new Conversation.ConversationType[]{Conversation.ConversationType.PRIVATE,
                Conversation.ConversationType.GROUP, Conversation.ConversationType.SYSTEM};
    }

    /**
     * 是否显示该会话
     */
    protected boolean accept(Conversation conversation) {
        // Default keeps everything; subclasses narrow the list per conversation without changing
        // the SDK query.
        return true;
    }

    /**
     * 重新加载会话列表(置顶在前, 其余按最后一条消息时间倒序); isEventManual为用户下拉或上拉,
     * 结束后发出对应的结束事件
     */
    public void getConversationList(boolean loadMore, boolean isEventManual, long timestamp) {
        // The SDK returns the conversations already ordered; the loop below keeps that order and
        // only drops rejected items.
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                List<BaseUiConversation> list = new ArrayList<>();
                if (conversations != null) {
                    for (Conversation conversation : conversations) {
                        if (accept(conversation)) {
                            // Every accepted conversation, group and system ones included, is
                            // wrapped as a SingleConversation.
                            list.add(new SingleConversation(mApplication, conversation));
                        }
                    }
                }
                mConversationListLiveData.postValue(list);
                // Posting the list before the finish event means the new rows are queued before
                // the pull indicator is told to stop.
                finish(loadMore, isEventManual);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                // On failure no list is posted, so observers keep showing the previous one. Only
                // the finish event is sent, which still ends a manual pull.
                finish(loadMore, isEventManual);
            }
        }, getSupportedTypes());
    }

    private void finish(boolean loadMore, boolean isEventManual) {
        if (isEventManual) {
            // Example: a manual load-more (loadMore true) posts LoadFinish, and a manual
            // pull-to-refresh posts RefreshFinish.
            mRefreshEventLiveData.postValue(new Event.RefreshEvent(loadMore ? RefreshState.LoadFinish : RefreshState.RefreshFinish));
        }
    }

    public void clearAllNotification() {
        // NotificationManagerCompat.cancelAll removes every notification this app has shown, not
        // only chat ones.
        NotificationManagerCompat.from(mApplication).cancelAll();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Removal must mirror the constructor's registrations; otherwise the singletons keep
        // calling into a cleared ViewModel.
        IMCenter.getInstance().removeOnReceiveMessageListener(mReceiveListener);
        UnReadMessageManager.getInstance().removeObserver(mUnreadObserver);
        IMCenter.getInstance().removeConnectionStatusListener(mConnectionListener);
        IMCenter.getInstance().removeMessageEventListener(mMessageEventListener);
    }
}
