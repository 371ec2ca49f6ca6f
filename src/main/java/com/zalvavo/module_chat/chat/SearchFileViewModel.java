/*
 * Runs a keyword search over the messages of one conversation through RongIMClient and publishes
 * the outcome as a StateMessage in stateMessageData. On success, initData keeps only the file
 * messages and groups them into DateMessage sections: a 本周 section, a 本月 section, then one section
 * per date string from CommUtils.getTimeFromTimestamp. The conversation type and target id are
 * fixed at construction, and the nested Factory supplies them when a ViewModelProvider creates the
 * instance. Each callback reuses and re-posts the same StateMessage object, so observers always
 * receive one evolving state object.
 */
package com.zalvavo.module_chat.chat;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.zalvavo.module_chat.chat.model.DateMessage;
import com.zalvavo.module_chat.chat.model.StateMessage;
import com.zalvavo.module_comm.base.CommViewModel;
import com.zalvavo.module_comm.utils.CommUtils;

import io.rong.imkit.model.UiMessage;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.FileMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 消息搜索
 */
public class SearchFileViewModel extends CommViewModel {


    /**
     * Both callbacks mutate the current StateMessage in place and post it again, so the search
     * text and list from an earlier result stay in it until they are overwritten.
     */
    public MutableLiveData<StateMessage> stateMessageData = new MutableLiveData<>();
    private Conversation.ConversationType mConversationType;
    private String mTargetId;

    /**
     * These two values scope every searchMessage call to a single conversation.
     */
    public SearchFileViewModel(Conversation.ConversationType conversationType, String mTargetId) {
        this.mConversationType = conversationType;
        this.mTargetId = mTargetId;
    }

    public void searchMessage(String search) {
        // The result arrives asynchronously in one of the two callbacks, and each publishes with
        // postValue, so delivery to observers does not depend on the callback's thread.
        RongIMClient.getInstance().searchMessages(mConversationType, mTargetId, search, 0, 0L, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                StateMessage stateMessage = stateMessageData.getValue() == null ? new StateMessage() : stateMessageData.getValue();
                stateMessage.setSearch(search);
                stateMessage.setSuccess(true);
                // An empty result still gets a fresh empty list, so observers never read a stale
                // or null list after a successful search.
                if (messages.size() > 0) {
                    stateMessage.setDateMessageList(initData(messages));
                } else {
                    stateMessage.setDateMessageList(new ArrayList<>());
                }
                stateMessageData.postValue(stateMessage);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // On failure the previous search text and list are left as they were; only the
                // success flag changes, and a missing list becomes an empty one.
                StateMessage stateMessage = stateMessageData.getValue() == null ? new StateMessage() : stateMessageData.getValue();
                stateMessage.setSuccess(false);
                if (stateMessage.getDateMessageList() == null) {
                    stateMessage.setDateMessageList(new ArrayList<>());
                }
                stateMessageData.postValue(stateMessage);
            }
        });
    }

    /**
     * Walks the messages in the order given and keeps one open group, closing it into returnData
     * when a message needs a different group. For example, with this-week A and B, this-month C,
     * older D and E on date X, and older F on date Y, the result is 本周[A,B], 本月[C], X[D,E], Y[F].
     */
    private List<DateMessage> initData(List<Message> serverData) {
        List<DateMessage> returnData = new ArrayList<>();
        DateMessage dateMessage = null;
        for (Message message : serverData) {
            // Messages whose content is not a FileMessage are skipped and never open or close a
            // group.
            if (message.getContent() instanceof FileMessage) {
                //根据时间戳获取本周
                if (CommUtils.isCurrentWeek(message.getSentTime())) {
                    //第一条数据
                    if (dateMessage == null) {
                        // A 本周 group is started only when no group is open; otherwise the message
                        // joins whichever group is currently open.
                        dateMessage = new DateMessage();
                        List<UiMessage> items = new ArrayList<>();
                        dateMessage.setDate("本周");
                        items.add(new UiMessage(message));
                        dateMessage.setUiMessageList(items);
                    } else {
                        //如果不是第一条，直接放入到dateMessage中
                        if (dateMessage.getUiMessageList() != null) {
                            UiMessage uiMessage = new UiMessage(message);
                            dateMessage.getUiMessageList().add(uiMessage);
                        }
                    }
                } else if (CommUtils.isCurrentMonth(message.getSentTime())) {
                    //不是本周，则判断是否本月
                    if (dateMessage != null && !"本月".equals(dateMessage.getDate())) {
                        // A this-month message closes any open group that is not 本月, so the 本周
                        // group or an older date group ends here.
                        returnData.add(dateMessage);
                        dateMessage = null;
                    }
                    if (dateMessage == null) {
                        dateMessage = new DateMessage();
                        List<UiMessage> items = new ArrayList<>();
                        dateMessage.setDate("本月");
                        items.add(new UiMessage(message));
                        dateMessage.setUiMessageList(items);
                    } else {
                        //如果不是第一条，直接放入到dateMessage中
                        if (dateMessage.getUiMessageList() != null) {
                            UiMessage uiMessage = new UiMessage(message);
                            dateMessage.getUiMessageList().add(uiMessage);
                        }
                    }

                } else {
                    if (dateMessage != null && ("本周".equals(dateMessage.getDate()) || "本月".equals(dateMessage.getDate()))) {
                        // The first older message closes an open 本周 or 本月 group; after that,
                        // groups are identified by their date string.
                        returnData.add(dateMessage);
                        dateMessage = null;
                    }
                    if (dateMessage == null) {
                        dateMessage = new DateMessage();
                        List<UiMessage> items = new ArrayList<>();
                        dateMessage.setDate(CommUtils.getTimeFromTimestamp(message.getSentTime()));
                        items.add(new UiMessage(message));
                        dateMessage.setUiMessageList(items);
                    } else if (Objects.equals(dateMessage.getDate(), CommUtils.getTimeFromTimestamp(message.getSentTime()))) {
                        if (dateMessage.getUiMessageList() != null) {
                            UiMessage uiMessage = new UiMessage(message);
                            dateMessage.getUiMessageList().add(uiMessage);
                        }
                    } else {
                        // A different date string closes the current date group and starts a new
                        // one for this message.
                        returnData.add(dateMessage);
                        dateMessage = new DateMessage();
                        List<UiMessage> items = new ArrayList<>();
                        dateMessage.setDate(CommUtils.getTimeFromTimestamp(message.getSentTime()));
                        items.add(new UiMessage(message));
                        dateMessage.setUiMessageList(items);
                    }
                }
            }
        }
        // The last open group is never closed inside the loop, so it is added here.
        if (dateMessage != null) {
            returnData.add(dateMessage);
        }

        return returnData;
    }

    /**
     * Creates the view model by reflection, which requires a public constructor taking
     * (ConversationType, String); any failure to find or invoke it is rethrown as a
     * RuntimeException that names the class.
     */
    public static class Factory implements ViewModelProvider.Factory {
        private final Conversation.ConversationType conversationType;
        private final String targetId;

        public Factory(Conversation.ConversationType conversationType, String targetId) {
            this.conversationType = conversationType;
            this.targetId = targetId;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            try {
                return modelClass.getConstructor(Conversation.ConversationType.class, String.class).newInstance(conversationType, targetId);
            } catch (Exception e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
        }
    }
}
