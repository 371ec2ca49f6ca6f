/*
 * Loads one group's details for a chat screen and exposes them as observable data. The nested
 * Factory passes the conversation type and target id into the view model by reflection. The
 * constructor then asks a GroupTask for that id's group info and makes it the LiveData's source,
 * so observers get results without any further call.
 */
package com.zalvavo.module_chat.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.zalvavo.module_comm.MyApp;
import com.zalvavo.module_comm.base.CommViewModel;
import com.zalvavo.module_comm.dbimkit.model.GroupEntity;
import com.zalvavo.module_lib.utils.LogUtil;

import io.rong.imkit.model.Resource;
import io.rong.imkit.task.GroupTask;
import io.rong.imkit.utils.SingleSourceLiveData;
import io.rong.imlib.model.Conversation;

public class ChatGroupInfoViewModel extends CommViewModel {
    private String mTargetId;
    private Conversation.ConversationType mConversationType;

    private GroupTask groupTask;
    private final SingleSourceLiveData<Resource<GroupEntity>> groupInfoLiveData = new SingleSourceLiveData<>();

    public static class Factory implements ViewModelProvider.Factory {
        private String targetId;
        private Conversation.ConversationType conversationType;

        /**
         * Only stores the two values; every create call hands them unchanged to the view model's
         * constructor.
         */
        public Factory(Conversation.ConversationType conversationType, String targetId) {
            this.conversationType = conversationType;
            this.targetId = targetId;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            try {
                LogUtil.E("123", "this.conversationType = " + conversationType);
                LogUtil.E("123", "this.targetId = " + targetId);
                return modelClass
                        .getConstructor(Conversation.ConversationType.class, String.class)
                        .newInstance(conversationType, targetId);
            } catch (Exception e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
        }
    }

    public ChatGroupInfoViewModel(Conversation.ConversationType conversationType, String targetId) {
        mTargetId = targetId;
        mConversationType = conversationType;
        groupTask = new GroupTask(MyApp.getApplication());
        // The request starts during construction, so the LiveData already has its source when
        // getGroupInfo is first observed.
        groupInfoLiveData.setSource(groupTask.getGroupInfo(targetId));
    }

    public LiveData<Resource<GroupEntity>> getGroupInfo() {
        return groupInfoLiveData;
    }
}
