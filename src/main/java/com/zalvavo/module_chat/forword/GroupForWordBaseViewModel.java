/*
 * Builds the list of forward targets and sends forwards. ModelBuilder collects group, friend or
 * search-result rows in order and posts them once through conversationLiveData. ForwardMessage
 * turns the chosen groups and friends into conversations and hands each message, or one combined
 * message, to ForwardManager. It reports through forwardSuccessLiveData.
 */
package com.zalvavo.module_chat.forword;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import com.zalvavo.module_chat.search.adapter.CheckType;
import com.zalvavo.module_chat.search.adapter.SearchFriendModel;
import com.zalvavo.module_comm.base.CommViewModel;
import com.zalvavo.module_comm.dbimkit.model.GroupEntity;
import com.zalvavo.module_comm.model.Employee_Record;

import io.rong.imkit.feature.forward.ForwardManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择转发对象的列表数据(最近会话或搜索到的人)和发送转发
 */
public class GroupForWordBaseViewModel extends CommViewModel {

    /**
     * Each post replaces the whole target list shown by the picker.
     */
    public MutableLiveData<List<ListItemModel>> conversationLiveData = new MutableLiveData<>();
    /**
     * False means there was nothing to send. True is posted after the messages are handed to
     * ForwardManager, without waiting for delivery.
     */
    public MutableLiveData<Boolean> forwardSuccessLiveData = new MutableLiveData<>();

    public ListItemModel createGroupModel(GroupEntity group) {
        // Passing the GroupEntity as data makes ListItemModel mark the row as a GROUP item.
        return new ListItemModel<>(group.getId(), group.getName(), group, group.getPortraitUri());
    }

    /**
     * 把消息逐条(isCombine为true时合并成一条)发给选中的群和人
     */
    public void ForwardMessage(Activity activity, List<GroupEntity> groups, List<Employee_Record> friends, List<Message> messages, boolean isCombine) {
        // Groups are added before friends, so forwards go to groups first, in list order.
        ArrayList<Conversation> conversations = new ArrayList<>();
        if (groups != null) {
            for (GroupEntity group : groups) {
                conversations.add(Conversation.obtain(Conversation.ConversationType.GROUP, group.getId(), group.getName()));
            }
        }
        if (friends != null) {
            for (Employee_Record friend : friends) {
                conversations.add(Conversation.obtain(Conversation.ConversationType.PRIVATE, friend.getUserId(), friend.getUserName()));
            }
        }
        // Example: two friends but an empty message list posts false and sends nothing.
        if (conversations.isEmpty() || messages == null || messages.isEmpty()) {
            forwardSuccessLiveData.postValue(false);
            return;
        }
        if (isCombine) {
            // The messages are copied into a new list and combined into one message, so each
            // target receives a single merged record.
            ForwardManager.getInstance().forwardSingleMessageToMultiPerson(conversations,
                    ForwardManager.getInstance().getCombineMessageByMessageList(new ArrayList<>(messages)));
        } else {
            for (Message message : messages) {
                // Without combining, each message goes to all targets in turn, keeping the
                // original message order per conversation.
                ForwardManager.getInstance().forwardSingleMessageToMultiPerson(conversations, message);
            }
        }
        forwardSuccessLiveData.postValue(true);
    }

    /**
     * 按顺序收集列表项, post()后一次发布到conversationLiveData
     */
    public class ModelBuilder {
        /**
         * Kept per builder; a new builder starts empty, so rows from an earlier build are never
         * mixed in.
         */
        private final List<ListItemModel> mModels = new ArrayList<>();

        public void addGroup(GroupEntity group) {
            mModels.add(createGroupModel(group));
        }

        public void addFriend(Employee_Record friend) {
            mModels.add(new ListItemModel<>(friend.getUserId(), friend.getUserName(), friend, friend.getAvatar()));
        }

        public void addSearchFriend(SearchFriendModel friend) {
            ListItemModel<SearchFriendModel> model = new ListItemModel<>(friend.getId(), friend.getBean().getUserName(), friend, friend.getBean().getAvatar());
            // Only CHECKED is carried over; every other check type leaves the default NONE status.
            if (friend.getCheckType() == CheckType.CHECKED) {
                model.setCheckStatus(ListItemModel.CheckStatus.CHECKED);
            }
            mModels.add(model);
        }

        public void post() {
            // The builder's own list is posted, so adding rows after post would change the list
            // observers already hold.
            conversationLiveData.postValue(mModels);
        }
    }
}
