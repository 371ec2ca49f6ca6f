/*
 * Narrows the conversation list loaded by ConversationAllViewModel to one kind, chosen by mType
 * through the accept filter. getConversationList with a type switches the filter and reloads, and
 * the four LiveData getters all return the same list.
 */
package com.zalvavo.module_chat.chat;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.zalvavo.module_chat.chat.viewmodel.ConversationAllViewModel;

import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imlib.model.Conversation;

import java.util.List;

/**
 * 会话子页的列表, type为"all"、"unread"、"mention"或"group"
 */
public class ConversationChildViewModel extends ConversationAllViewModel {

    /**
     * The current filter; each typed getConversationList call replaces it, and it stays in force
     * for later loads.
     */
    private String mType;

    public ConversationChildViewModel(String type) {
        mType = type;
    }

    @Override
    protected boolean accept(Conversation conversation) {
        if ("unread".equals(mType)) {
            return conversation.getUnreadMessageCount() > 0;
        } else if ("mention".equals(mType)) {
            return conversation.getMentionedCount() > 0;
        } else if ("group".equals(mType)) {
            return conversation.getConversationType() == Conversation.ConversationType.GROUP;
        }
        // Any other value, such as "all" or null, keeps every conversation.
        return true;
    }

    public void getConversationList(String type, boolean loadMore, boolean isEventManual, long timestamp) {
        mType = type;
        getConversationList(loadMore, isEventManual, timestamp);
    }

    /**
     * All four getters return the same LiveData, so what it holds depends on the current mType,
     * not on which getter was used.
     */
    public MutableLiveData<List<BaseUiConversation>> getAllConversationListLiveData() {
        return getConversationListLiveData();
    }

    public MutableLiveData<List<BaseUiConversation>> getUnReadConversationListLiveData() {
        return getConversationListLiveData();
    }

    public MutableLiveData<List<BaseUiConversation>> getMentionConversationListLiveData() {
        return getConversationListLiveData();
    }

    public MutableLiveData<List<BaseUiConversation>> getGroupConversationListLiveData() {
        return getConversationListLiveData();
    }

    public static class Factory implements ViewModelProvider.Factory {
        private final String mType;

        public Factory(String type) {
            mType = type;
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // modelClass is not checked; this factory always builds a ConversationChildViewModel.
            return (T) new ConversationChildViewModel(mType);
        }
    }
}
