/*
 * Backs a settings screen for one conversation type and target id. The constructor starts two
 * asynchronous reads that fill the notification and pin LiveData. The setters ask the IM SDK for a
 * change and post the new value on success; on failure they re-post the value already held, so an
 * observer can restore what it displayed. Clearing history takes either a local-only path or a
 * timed or remote path, and both report through mOperationResult.
 */
package com.zalvavo.module_chat.chat;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import io.rong.imkit.IMCenter;
import io.rong.imkit.model.OperationResult;
import io.rong.imkit.notification.RongNotificationManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/**
 * 会话设置: 置顶、免打扰、清空聊天记录
 */
public class ConversationSettingViewModel extends ViewModel {

    private final Conversation.ConversationType mConversationType;
    private final String mTargetId;
    /**
     * Unset until the first read or change succeeds, so observers receive nothing before that.
     */
    private final MutableLiveData<Conversation.ConversationNotificationStatus> mNotificationStatus = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mTopStatus = new MutableLiveData<>();
    private final MutableLiveData<OperationResult> mOperationResult = new MutableLiveData<>();

    public ConversationSettingViewModel(Conversation.ConversationType conversationType, String targetId) {
        mConversationType = conversationType;
        mTargetId = targetId;
        // Read errors are ignored and leave the LiveData empty.
        RongNotificationManager.getInstance().getConversationNotificationStatus(conversationType, targetId,
                new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                    @Override
                    public void onSuccess(Conversation.ConversationNotificationStatus status) {
                        mNotificationStatus.postValue(status);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                    }
                });
        RongIMClient.getInstance().getConversation(conversationType, targetId, new RongIMClient.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                // A null conversation reads as not pinned.
                mTopStatus.postValue(conversation != null && conversation.isTop());
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }
        });
    }

    public MutableLiveData<Conversation.ConversationNotificationStatus> getNotificationStatus() {
        return mNotificationStatus;
    }

    public MutableLiveData<Boolean> getTopStatus() {
        return mTopStatus;
    }

    public MutableLiveData<OperationResult> getOperationResult() {
        return mOperationResult;
    }

    public void setNotificationStatus(Conversation.ConversationNotificationStatus status) {
        RongIMClient.getInstance().setConversationNotificationStatus(mConversationType, mTargetId, status,
                new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                    @Override
                    public void onSuccess(Conversation.ConversationNotificationStatus result) {
                        mNotificationStatus.postValue(result);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                        // Re-posting the held status lets observers restore their display; with no
                        // prior value, nothing is posted.
                        if (mNotificationStatus.getValue() != null) {
                            mNotificationStatus.postValue(mNotificationStatus.getValue());
                        }
                    }
                });
    }

    public void setConversationTop(boolean isTop, boolean needCreate) {
        IMCenter.getInstance().setConversationToTop(mConversationType, mTargetId, isTop, needCreate, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                // A false result is handled like an error: the held value is re-posted.
                if (result) {
                    mTopStatus.postValue(isTop);
                } else if (mTopStatus.getValue() != null) {
                    mTopStatus.postValue(mTopStatus.getValue());
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                if (mTopStatus.getValue() != null) {
                    mTopStatus.postValue(mTopStatus.getValue());
                }
            }
        });
    }

    public void clearMessages(boolean cleanRemote) {
        // 0 means no time limit, so the whole history is cleared.
        clearMessages(0, cleanRemote);
    }

    /**
     * 清空recordTime(0为全部)之前的消息
     */
    public void clearMessages(long recordTime, boolean cleanRemote) {
        // Only a full, local-only clear goes through IMCenter.clearMessages; any time limit or
        // remote clean uses cleanHistoryMessages.
        if (recordTime <= 0 && !cleanRemote) {
            IMCenter.getInstance().clearMessages(mConversationType, mTargetId, new RongIMClient.ResultCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean result) {
                    mOperationResult.postValue(new OperationResult(OperationResult.Action.CLEAR_CONVERSATION_MESSAGES, OperationResult.SUCCESS));
                }

                @Override
                public void onError(RongIMClient.ErrorCode e) {
                    // On failure, the SDK error's int value is carried as the result code instead
                    // of SUCCESS.
                    mOperationResult.postValue(new OperationResult(OperationResult.Action.CLEAR_CONVERSATION_MESSAGES, e.getValue()));
                }
            });
            return;
        }
        // Example: recordTime 0 with cleanRemote true comes here and, on success, also runs the
        // IMCenter clear; a positive recordTime skips that extra clear.
        RongIMClient.getInstance().cleanHistoryMessages(mConversationType, mTargetId, recordTime, cleanRemote, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                if (recordTime <= 0) {
                    // Lets the open conversation and the list drop the messages, as the local clear does.
                    IMCenter.getInstance().clearMessages(mConversationType, mTargetId, null);
                }
                mOperationResult.postValue(new OperationResult(OperationResult.Action.CLEAR_CONVERSATION_MESSAGES, OperationResult.SUCCESS));
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                mOperationResult.postValue(new OperationResult(OperationResult.Action.CLEAR_CONVERSATION_MESSAGES, e.getValue()));
            }
        });
    }

    /**
     * Supplies the conversation type and target id, since the view model has no no-arg
     * constructor; modelClass is not checked.
     */
    public static class Factory implements ViewModelProvider.Factory {
        private final Conversation.ConversationType mConversationType;
        private final String mTargetId;

        public Factory(Conversation.ConversationType conversationType, String targetId) {
            mConversationType = conversationType;
            mTargetId = targetId;
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new ConversationSettingViewModel(mConversationType, mTargetId);
        }
    }
}
