/*
 * Sends group edits (name, the user's nickname in the group, notice and description) through a
 * GroupTask and exposes each outcome separately. Each request method hands the LiveData returned
 * by GroupTask to its own SingleSourceLiveData, so observers of one kind of edit receive only that
 * edit's results. Nothing is requested at construction; every request waits for one of the methods
 * to be called.
 */
package com.zalvavo.module_chat.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.zalvavo.module_comm.MyApp;
import com.zalvavo.module_comm.base.CommViewModel;
import com.zalvavo.module_comm.dbimkit.model.GroupEntity;

import io.rong.imkit.model.Resource;
import io.rong.imkit.task.GroupTask;
import io.rong.imkit.utils.SingleSourceLiveData;
import io.rong.imlib.model.Conversation;

public class ChatModifyGroupNameViewModel extends CommViewModel {
    private String mTargetId;
    private Conversation.ConversationType mConversationType;
    private GroupTask groupTask;
    private final SingleSourceLiveData<Resource<GroupEntity>> groupInfoLiveData = new SingleSourceLiveData<>();
    /**
     * Each result holder is final and returned by its getter, so an observer stays attached to the
     * same object across repeated requests.
     */
    private final SingleSourceLiveData<Resource<Void>> publishNoticeResult = new SingleSourceLiveData<>();
    private final SingleSourceLiveData<Resource<String>> renameGroupNameResult = new SingleSourceLiveData<>();
    private final SingleSourceLiveData<Resource<Void>> renameGroupNickNameResult = new SingleSourceLiveData<>();
    private final SingleSourceLiveData<Resource<String>> renameGroupDesResult = new SingleSourceLiveData<>();

    public ChatModifyGroupNameViewModel(Conversation.ConversationType conversationType, String targetId) {
        mTargetId = targetId;
        mConversationType = conversationType;
        // Only the GroupTask is built here; the target id stored above is reused by every request,
        // so callers pass only the new text.
        groupTask = new GroupTask(MyApp.getApplication());
    }

    public void renameGroupName(String newName) {
        renameGroupNameResult.setSource(groupTask.renameGroup(mTargetId, newName));
    }

    /**
     * Applies the new nickname to the group held in mTargetId; the outcome carries no data, unlike
     * the name and description results, which carry a String.
     */
    public void renameGroupNickName(String newNickName) {
        renameGroupNickNameResult.setSource(groupTask.renameGroupNick(mTargetId, newNickName));
    }

    public void publishNotice(String notice) {
        publishNoticeResult.setSource(groupTask.setGroupNotice(mTargetId, notice));
    }

    public void renameGroupDes(String des) {
        renameGroupDesResult.setSource(groupTask.modifyGroupDes(mTargetId, des));
    }

    public SingleSourceLiveData<Resource<String>> getRenameGroupNameResult() {
        return renameGroupNameResult;
    }
    public SingleSourceLiveData<Resource<String>> getRenameGroupDesResult() {
        return renameGroupDesResult;
    }

    public LiveData<Resource<Void>> getPublishNoticeResult() {
        return publishNoticeResult;
    }

    public LiveData<Resource<GroupEntity>> getGroupInfo() {
        return groupInfoLiveData;
    }

    public SingleSourceLiveData<Resource<Void>> getRenameGroupNickNameResult() {
        return renameGroupNickNameResult;
    }

    public static class Factory implements ViewModelProvider.Factory {
        private String targetId;
        private Conversation.ConversationType conversationType;

        public Factory(Conversation.ConversationType conversationType, String targetId) {
            this.conversationType = conversationType;
            this.targetId = targetId;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            try {
                return modelClass
                        .getConstructor(Conversation.ConversationType.class, String.class)
                        .newInstance(conversationType, targetId);
            } catch (Exception e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
        }
    }
}
