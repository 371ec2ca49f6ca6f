/*
 * Exposes a group's member list, filtered by a search string and sorted, and handles transfer of
 * group ownership. The constructor wires a SingleSourceMapLiveData that runs convert on each
 * member-list resource and points it at GroupTask's member list at once. requestGroupMemberList
 * stores a new search string and re-points that source, so convert runs again with it. convert
 * reads the shared search and mIsEdit fields when each emission arrives. transferGroupOwner chains
 * the transfer result and a member-list reload into transferResult.
 */
package com.zalvavo.module_chat.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.zalvavo.module_comm.MyApp;
import com.zalvavo.module_comm.base.CommViewModel;
import com.zalvavo.module_comm.dbimkit.model.GroupMember;
import com.zalvavo.module_comm.manager.UserManager;

import io.rong.imkit.model.Resource;
import io.rong.imkit.model.Status;
import io.rong.imkit.task.GroupTask;
import io.rong.imkit.utils.SingleSourceMapLiveData;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GroupMemberViewModel extends CommViewModel {

    private String mTargetId;
    private Conversation.ConversationType mConversationType;
    private boolean mIsEdit;

    private GroupTask groupTask;

    private String search = "";

    private SingleSourceMapLiveData<Resource<List<GroupMember>>, List<GroupMember>> groupMemberListLiveData;
    private final MediatorLiveData<Resource<Void>> transferResult = new MediatorLiveData<>();

    public GroupMemberViewModel(Conversation.ConversationType conversationType, String targetId, boolean isEdit) {
        this.mConversationType = conversationType;
        this.mTargetId = targetId;
        this.mIsEdit = isEdit;
        groupTask = new GroupTask(MyApp.getApplication());
        groupMemberListLiveData = new SingleSourceMapLiveData<>(
                resource ->
                        convert(resource.data));
        // Starts loading in the constructor, so observers get a list without first calling
        // requestGroupMemberList.
        groupMemberListLiveData.setSource(groupTask.getGroupMemberInfoList(targetId));
    }

    public void requestGroupMemberList(String search) {
        this.search = search;
        groupMemberListLiveData.setSource(groupTask.getGroupMemberInfoList(mTargetId));
    }

    private List<GroupMember> convert(List<GroupMember> members) {
        if (members == null) return null;
        List<GroupMember> newData = new ArrayList<>();
        for (GroupMember item : members) {
            // Shows the group nickname unless it is empty, then falls back to the account name;
            // for example nickname "" and name "Ann" gives "Ann". A null nickname would throw
            // here.
            String content = item.getGroupNickName().isEmpty()  ? item.getName() : item.getGroupNickName();
            // Case-sensitive substring test: search "an" keeps "Jane" but drops "Ann".
            if (!content.contains(search)) continue;
            if (mIsEdit) {
                // In edit mode the logged-in user's own entry is left out of the list.
                if (!TextUtils.equals(item.getUserId(), UserManager.getInstance().getUserInfo().getUserId()))
                    newData.add(item);
            } else {
                newData.add(item);
            }
        }
        // Orders by GroupMember's natural ordering, so GroupMember must be Comparable.
        Collections.sort(newData);
        return newData;
    }

    public LiveData<Resource<Void>> getTransferResult() {
        return transferResult;
    }

    public void transferGroupOwner(String userId, String name) {
        LiveData<Resource<Void>> transferGroup = groupTask.transferGroup(mTargetId, userId,name);
        transferResult.addSource(transferGroup, new Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> resource) {
                // Once the transfer leaves LOADING its source is detached, so later emissions from
                // it are ignored.
                if (resource.status != Status.LOADING) {
                    transferResult.removeSource(transferGroup);
                }
                // On success, reloads the member list through the same mediator rather than
                // posting the success right away.
                if (resource.status == Status.SUCCESS) {
                    LiveData<Resource<List<GroupMember>>> groupMemberInfoList = groupTask.getGroupMemberInfoList(mTargetId);
                    transferResult.addSource(groupMemberInfoList,
                            new Observer<Resource<List<GroupMember>>>() {
                                @Override
                                public void onChanged(Resource<List<GroupMember>> listResource) {
                                    // The list's first non-LOADING emission detaches it without
                                    // posting. While the list is still LOADING, the saved transfer
                                    // resource is posted instead.
                                    if (listResource.status != Status.LOADING) {
                                        transferResult.removeSource(groupMemberInfoList);
                                    } else {
                                        transferResult.postValue(resource);
                                    }
                                }
                            });
                } else {
                    // LOADING and failed transfer resources are forwarded unchanged.
                    transferResult.postValue(resource);
                }
            }
        });
    }


    public LiveData<List<GroupMember>> getGroupMemberList() {
        return groupMemberListLiveData;
    }

    /**
     * Only updates the field, so the new filter takes effect on the source's next emission or the
     * next requestGroupMemberList call.
     */
    public void setSearch(String search) {
        this.search = search;
    }

    public static class Factory implements ViewModelProvider.Factory {

        private final Conversation.ConversationType conversationType;
        private final String targetId;
        private final boolean isEdit;

        public Factory(Conversation.ConversationType conversationType, String targetId,
                       boolean isEdit) {
            this.conversationType = conversationType;
            this.targetId = targetId;
            this.isEdit = isEdit;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            try {
                // Uses primitive boolean.class, so it matches the constructor's boolean parameter
                // and not Boolean.
                return modelClass.getConstructor(Conversation.ConversationType.class, String.class,
                                boolean.class)
                        .newInstance(conversationType, targetId, isEdit);
            } catch (Exception e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
        }
    }
}
