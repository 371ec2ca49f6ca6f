/*
 * Holds the state for uploading a group avatar. The constructor stores the conversation type and
 * target id and builds a GroupTask. setGroupPortrait passes an image file and the stored target id
 * to that task, and the LiveData it returns becomes the source of uploadPortraitResult, which
 * callers observe through its getter. The nested Factory supplies both constructor arguments by
 * reflection.
 */
package com.zalvavo.module_chat.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.zalvavo.module_comm.MyApp;
import com.zalvavo.module_comm.base.CommViewModel;

import io.rong.imkit.model.Resource;
import io.rong.imkit.task.GroupTask;
import io.rong.imkit.utils.SingleSourceLiveData;
import io.rong.imlib.model.Conversation;

import java.io.File;

public class GroupAvatarViewModel extends CommViewModel {

    private String mTargetId;
    private Conversation.ConversationType mConversationType;

    private GroupTask groupTask;

    public MutableLiveData<String> imgData = new MutableLiveData<>();
    private final SingleSourceLiveData<Resource<String>> uploadPortraitResult = new SingleSourceLiveData<>();

    public GroupAvatarViewModel(Conversation.ConversationType type, String targetId) {
        super();
        this.mTargetId = targetId;
        this.mConversationType = type;
        groupTask = new GroupTask(MyApp.getApplication());
    }

    public void setGroupPortrait(File imgFile) {
        // Each call swaps in the new upload's LiveData as the single source, so observers see
        // results from the latest upload only.
        uploadPortraitResult.setSource(groupTask.updateGroupAvatar(imgFile, mTargetId));
    }

    public SingleSourceLiveData<Resource<String>> getUploadPortraitResult() {
        return uploadPortraitResult;
    }


    public static class Factory implements ViewModelProvider.Factory {

        private Conversation.ConversationType conversationType;
        private String targetId;

        public Factory(Conversation.ConversationType conversationType, String targetId) {
            this.conversationType = conversationType;
            this.targetId = targetId;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            try {
                // Looks up the public constructor taking exactly (ConversationType, String). A
                // class without one fails here, and the exception is rethrown wrapped in a
                // RuntimeException.
                return modelClass.getConstructor(Conversation.ConversationType.class, String.class)
                        .newInstance(conversationType, targetId);
            } catch (Exception e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
        }
    }

}
