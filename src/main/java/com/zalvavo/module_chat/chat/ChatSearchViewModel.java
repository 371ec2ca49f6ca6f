/*
 * Holds the conversation type and target id that scope a chat search. Because the ViewModel needs
 * constructor arguments, it is built through its own Factory. The Factory calls the two-argument
 * constructor by reflection on whatever class is asked for. Any ViewModel created through it must
 * declare a public (ConversationType, String) constructor.
 */
package com.zalvavo.module_chat.chat;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.zalvavo.module_comm.base.CommViewModel;

import io.rong.imlib.model.Conversation;

public class ChatSearchViewModel extends CommViewModel {

    private Conversation.ConversationType conversationType;
    private String targetId;

    public ChatSearchViewModel(Conversation.ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
    }

    public String getTargetId() {
        return targetId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public static class Factory implements ViewModelProvider.Factory {

        private final Conversation.ConversationType conversationType;
        private final String targetId;

        public Factory(Conversation.ConversationType conversationType, String targetId) {
            this.conversationType = conversationType;
            this.targetId = targetId;
        }

        @SuppressLint("NewApi")
        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // getConstructor finds only public constructors. A missing constructor, or one that
            // throws, is rethrown as a RuntimeException that names the requested class.
            try {
                return modelClass.getConstructor(Conversation.ConversationType.class, String.class)
                        .newInstance(conversationType, targetId);
            } catch (Exception e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
        }
    }
}
