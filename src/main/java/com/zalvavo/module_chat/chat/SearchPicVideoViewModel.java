/*
 * Loads a conversation's messages from the Rong IM client, keeps only image and sight messages,
 * and groups them into dated sections for the search screen. getLatestMessages requests the
 * messages, initData builds the sections, and the result is posted through stateMessageData. Each
 * callback reuses the StateMessage object already held there. The Factory carries the conversation
 * type and target id into the constructor, because this view model cannot be built without them.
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
import io.rong.message.ImageMessage;
import io.rong.message.SightMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 会话中的图片、视频消息
 */
public class SearchPicVideoViewModel extends CommViewModel {
    /**
     * Reused rather than replaced: each callback mutates the current value and posts it again, so
     * after the first load observers keep receiving the same instance.
     */
    public MutableLiveData<StateMessage> stateMessageData = new MutableLiveData<>();
    private String mTargetId;
    private Conversation.ConversationType mConversationType;

    public SearchPicVideoViewModel(io.rong.imlib.model.Conversation.ConversationType conversationType, String targetId) {
        mConversationType = conversationType;
        mTargetId = targetId;
    }

    public void getLatestMessages() {
        // Passing Integer.MAX_VALUE as the count asks for as many messages as the client will
        // return in one call.
        RongIMClient.getInstance().getLatestMessages(mConversationType, mTargetId, Integer.MAX_VALUE, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                StateMessage stateMessage;
                // On the first load there is no value yet; later loads reuse the existing object.
                if (stateMessageData.getValue() == null) {
                    stateMessage = new StateMessage();
                } else {
                    stateMessage = stateMessageData.getValue();
                }
                stateMessage.setSuccess(true);
                // An empty reply gives an empty list, which the fragment shows as its empty state.
                if (messages.size() > 0) {
                    stateMessage.setDateMessageList(initData(messages));
                } else {
                    stateMessage.setDateMessageList(new ArrayList<>());
                }
                // postValue can be called from any thread and delivers the value to observers on
                // the main thread.
                stateMessageData.postValue(stateMessage);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                StateMessage stateMessage;
                if (stateMessageData.getValue() == null) {
                    stateMessage = new StateMessage();
                } else {
                    stateMessage = stateMessageData.getValue();
                }
                stateMessage.setSuccess(false);
                // The previous successful list is kept on failure. This lets the fragment tell a
                // first failure (empty list, error view) from a later one (old rows kept, toast).
                if (stateMessage.getDateMessageList() == null) {
                    stateMessage.setDateMessageList(new ArrayList<>());
                }
                stateMessageData.postValue(stateMessage);
            }
        });
    }

    /**
     * Walks the messages once, holding the open section in lastDateMessage and adding it to the
     * result only when a message needs a different section, so only consecutive runs merge.
     * Example: this-week, this-week, this-month, day A, day A, day B yields four sections of 2, 1,
     * 2 and 1 messages.
     */
    private List<DateMessage> initData(List<Message> messages) {
        List<DateMessage> dateMessages = new ArrayList<>();
        DateMessage lastDateMessage = null;
        for (Message message : messages) {
            // Messages of any other content type are skipped; if none pass, the result is an empty
            // list.
            if (message.getContent() instanceof SightMessage || message.getContent() instanceof ImageMessage) {
                // Messages from the current week go under one fixed label rather than a per-day
                // one.
                if (CommUtils.isCurrentWeek(message.getSentTime())) {
                    if (lastDateMessage == null) {
                        lastDateMessage = new DateMessage();
                        List<UiMessage> uiMessages = new ArrayList<>();
                        lastDateMessage.setDate("本周");
                        uiMessages.add(new UiMessage(message));
                        lastDateMessage.setUiMessageList(uiMessages);
                    } else {
                        if (lastDateMessage.getUiMessageList() != null) {
                            UiMessage uiMessage = new UiMessage(message);
                            lastDateMessage.getUiMessageList().add(uiMessage);
                        }
                    }
                } else if (CommUtils.isCurrentMonth(message.getSentTime())) {
                    if (lastDateMessage == null) {
                        lastDateMessage = new DateMessage();
                        List<UiMessage> uiMessages = new ArrayList<>();
                        lastDateMessage.setDate("本月");
                        uiMessages.add(new UiMessage(message));
                        lastDateMessage.setUiMessageList(uiMessages);
                    } else {
                        // A month message after a week section closes that section and opens a
                        // month section. After any other section, it joins that section.
                        if (lastDateMessage.getDate() == "本周") {
                            dateMessages.add(lastDateMessage);
                            lastDateMessage = new DateMessage();
                            List<UiMessage> uiMessages = new ArrayList<>();
                            lastDateMessage.setDate("本月");
                            uiMessages.add(new UiMessage(message));
                            lastDateMessage.setUiMessageList(uiMessages);
                        } else {
                            if (lastDateMessage.getUiMessageList() != null) {
                                UiMessage uiMessage = new UiMessage(message);
                                lastDateMessage.getUiMessageList().add(uiMessage);
                            }
                        }
                    }
                } else {
                    // Older messages are grouped by the day string from
                    // CommUtils.getTimeFromTimestamp, and consecutive messages with equal strings
                    // share a section.
                    if (lastDateMessage == null) {
                        lastDateMessage = new DateMessage();
                        List<UiMessage> uiMessages = new ArrayList<>();
                        lastDateMessage.setDate(CommUtils.getTimeFromTimestamp(message.getSentTime()));
                        uiMessages.add(new UiMessage(message));
                        lastDateMessage.setUiMessageList(uiMessages);
                    } else {
                        // A fixed week or month section is closed before the first per-day section
                        // is opened.
                        if (lastDateMessage.getDate() == "本月" || lastDateMessage.getDate() == "本周") {
                            dateMessages.add(lastDateMessage);
                            lastDateMessage = new DateMessage();
                            List<UiMessage> uiMessages = new ArrayList<>();
                            lastDateMessage.setDate(CommUtils.getTimeFromTimestamp(message.getSentTime()));
                            uiMessages.add(new UiMessage(message));
                            lastDateMessage.setUiMessageList(uiMessages);
                        } else {
                            String day = CommUtils.getTimeFromTimestamp(message.getSentTime());
                            // The day text is compared by value; a different day closes the
                            // current section and opens a new one.
                            if (Objects.equals(day, lastDateMessage.getDate())) {
                                if (lastDateMessage.getUiMessageList() != null) {
                                    UiMessage uiMessage = new UiMessage(message);
                                    lastDateMessage.getUiMessageList().add(uiMessage);
                                }
                            } else {
                                dateMessages.add(lastDateMessage);
                                lastDateMessage = new DateMessage();
                                List<UiMessage> uiMessages = new ArrayList<>();
                                lastDateMessage.setDate(day);
                                uiMessages.add(new UiMessage(message));
                                lastDateMessage.setUiMessageList(uiMessages);
                            }
                        }
                    }
                }
            }
        }
        // The last open section is never added inside the loop, so it is added here.
        if (lastDateMessage != null) {
            dateMessages.add(lastDateMessage);
        }
        return dateMessages;
    }

    /**
     * Supplies the two constructor arguments that the default factory cannot provide.
     */
    public static class Factory implements ViewModelProvider.Factory {
        private final Conversation.ConversationType conversationType;
        private final String targetId;

        public Factory(io.rong.imlib.model.Conversation.ConversationType conversationType, String targetId) {
            this.conversationType = conversationType;
            this.targetId = targetId;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            try {
                // Reflection looks up a public constructor taking exactly a ConversationType and a
                // String. A class without one, or a constructor that throws, ends in the
                // RuntimeException below.
                return modelClass.getConstructor(io.rong.imlib.model.Conversation.ConversationType.class, String.class).newInstance(conversationType, targetId);
            } catch (Exception e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
        }
    }
}
