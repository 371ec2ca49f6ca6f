/*
 * Holds the paged result of a keyword search inside one conversation, together with the filter
 * values the search screen styles its chips from. searchMessage asks RongIMClient.searchMessages
 * for one page and then mutates a single PagingMessage taken from pagingMessageData. It appends
 * the page, moves the time cursor, records success, the key and whether more may follow, and posts
 * the object back. Factory passes the conversation type and target id into the two-argument
 * constructor.
 */
package com.zalvavo.module_chat.chat;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.zalvavo.module_chat.chat.model.ChatMsgSearchBean;
import com.zalvavo.module_chat.chat.model.PagingMessage;
import com.zalvavo.module_comm.base.CommViewModel;
import com.zalvavo.module_comm.model.CommCalendarDateBean;

import io.rong.imkit.model.UiMessage;
import io.rong.imkit.userinfo.db.model.User;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserData;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

public class SearchMsgViewModel extends CommViewModel {

    MutableLiveData<ChatMsgSearchBean> searchDate = new MutableLiveData<>();
    MutableLiveData<UserData.PersonalInfo> userInfo = new MutableLiveData<>();
    MutableLiveData<CommCalendarDateBean> calendarDate = new MutableLiveData<>();
    MutableLiveData<User> userData = new MutableLiveData<>();
    MutableLiveData<PagingMessage> pagingMessageData = new MutableLiveData<>();
    /**
     * The page object being filled. It is reassigned from pagingMessageData at the start of each
     * search, so a callback mutates whichever object was current when its request began.
     */
    private PagingMessage pagingMessage;
    private Conversation.ConversationType mConversationType;
    private String mTargetId;

    public SearchMsgViewModel(Conversation.ConversationType conversationType, String targetId) {
        this.mConversationType = conversationType;
        this.mTargetId = targetId;
        initPagingMessageData();
    }

    /**
     * Starting page state: an empty list, 15 results per page and a zero time cursor.
     */
    private PagingMessage initPagingMessageData() {
        PagingMessage result = new PagingMessage();
        result.setMessages(new ArrayList<>());
        result.setPageSize(15);
        result.setBeginTime(0L);
        return result;
    }

    public void searchMessage(String key, boolean isRefresh) {
        pagingMessage = pagingMessageData.getValue();
        if (pagingMessage == null) {
            pagingMessage = initPagingMessageData();
        }
        // A refresh ignores the stored cursor and asks from time 0. Load-more passes the sent time
        // of the last message already held.
        long beginTime = 0L;
        if (!isRefresh) {
            beginTime = pagingMessage.getBeginTime();
        }
        RongIMClient.getInstance().searchMessages(mConversationType, mTargetId, key, pagingMessage.getPageSize(), beginTime, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                // Old results are cleared only once the new page arrives, so a failed refresh
                // leaves the list unchanged.
                if (isRefresh) {
                    pagingMessage.getMessages().clear();
                    pagingMessage.setBeginTime(0L);
                }
                pagingMessage.setSuccess(true);
                pagingMessage.setSearch(key);
                // A page shorter than the page size ends paging. For example, a first page of 15
                // sets hasMore true and moves the cursor to the 15th message's sent time. A second
                // call from that cursor that returns 7 grows the list to 22 and sets hasMore
                // false.
                if (messages.size() < pagingMessage.getPageSize()) {
                    pagingMessage.setHasMore(false);
                } else {
                    pagingMessage.setHasMore(true);
                }
                if (messages.size() > 0) {
                    List<UiMessage> datas = pagingMessage.getMessages();
                    datas.addAll(createUiMessage(messages));
                    pagingMessage.setMessages(datas);
                    pagingMessage.setBeginTime(messages.get(messages.size() - 1).getSentTime());
                }
                // postValue can be called from whatever thread runs the callback, and the same
                // mutated object is posted again each time.
                pagingMessageData.postValue(pagingMessage);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // Errors keep the list and the cursor, mark the page failed and leave hasMore
                // true.
                pagingMessage.setSuccess(false);
                pagingMessage.setHasMore(true);
                pagingMessageData.postValue(pagingMessage);
            }
        });
    }

    private List<UiMessage> createUiMessage(List<Message> messages) {
        List<UiMessage> resultData = new ArrayList<>();
        for (Message message : messages) {
            resultData.add(new UiMessage(message));
        }
        return resultData;
    }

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
                Constructor<T> constructor = modelClass.getConstructor(Conversation.ConversationType.class, String.class);
                return constructor.newInstance(conversationType, targetId);
            } catch (Exception e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
        }
    }
}
