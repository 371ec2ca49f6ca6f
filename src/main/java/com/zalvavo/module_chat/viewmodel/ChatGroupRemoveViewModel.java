/*
 * Lists a group's members as removal candidates, filtered by a search text, and kicks the chosen
 * members. Member data flows from GroupTask through a mapping LiveData whose convert step drops
 * the signed-in user and any member whose shown name lacks the search text. requestGroupMemberList
 * stores a new search and reloads. removeGroupMember chains a kick request with a member-list
 * reload and reports a single outcome through a MediatorLiveData. The search field is shared state
 * that convert reads when data arrives, so setSearch alone affects only later loads.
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
import java.util.List;

public class ChatGroupRemoveViewModel extends CommViewModel {

    public static class Factory implements ViewModelProvider.Factory {

        private final Conversation.ConversationType conversationType;
        private final String targetId;

        public Factory(Conversation.ConversationType conversationType, String targetId) {
            this.conversationType = conversationType;
            this.targetId = targetId;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            try {
                return modelClass
                        .getConstructor(Conversation.ConversationType.class, String.class)
                        .newInstance(conversationType, targetId);
            } catch (Exception e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
        }
    }

    private Conversation.ConversationType mConversationType;
    private String mTargetId;
    private GroupTask groupTask;
    /**
     * Starts empty, and because String.contains("") is true, the first load keeps every member
     * except the current user.
     */
    private String search = "";
    private SingleSourceMapLiveData<Resource<List<GroupMember>>, List<GroupMember>> groupMemberListLiveData;

    public ChatGroupRemoveViewModel(Conversation.ConversationType conversationType, String targetId) {
        mConversationType = conversationType;
        mTargetId = targetId;
        groupTask = new GroupTask(MyApp.getApplication());

        // The mapping reads only input.data, so whatever the resource's status, observers receive
        // just the payload; a null payload maps to null.
        groupMemberListLiveData = new SingleSourceMapLiveData<>(input -> convert(input.data));
        groupMemberListLiveData.setSource(groupTask.getGroupMemberInfoList(targetId));
    }

    public void requestGroupMemberList(String search) {
        // The search is stored before the reload so that convert, which runs when the new data
        // arrives, filters with the new text.
        this.search = search;
        groupMemberListLiveData.setSource(groupTask.getGroupMemberInfoList(mTargetId));
    }

    private List<GroupMember> convert(List<GroupMember> groupMembers) {
        if (groupMembers == null) {
            return null;
        }
        List<GroupMember> groupMembersCpy = new ArrayList<>();
        for (GroupMember member : groupMembers) {
            // A non-empty group nickname wins, otherwise the account name is used; for example
            // nickname "" and name "abc" makes "abc" the text matched against the search.
            String name = member.getGroupNickName().isEmpty() ? member.getName() : member.getGroupNickName();
            if (name.contains(this.search)) {
                // Compares against the signed-in user's id so the current user never appears among
                // the removal candidates.
                if (!TextUtils.equals(member.getUserId(), UserManager.getInstance().getUserInfo().getUserId())) {
                    groupMembersCpy.add(member);
                }
            }
        }
        return groupMembersCpy;
    }

    private final MediatorLiveData<Resource<Void>> removeGroupMemberResult =
            new MediatorLiveData<>();


    /**
     * An empty ids string sends no request and posts nothing. Every non-loading status detaches
     * the kick source, so it is observed only until it settles. Loading and error resources are
     * posted as they arrive. On success the member list is requested again, and the kick's success
     * is posted only after that reload stops loading.
     */
    public void removeGroupMember(String ids) {
        if (!ids.isEmpty()) {
            final LiveData<Resource<Void>> removeData = groupTask.kickGroupMember(mTargetId, ids);
            removeGroupMemberResult.addSource(removeData, new Observer<Resource<Void>>() {
                @Override
                public void onChanged(Resource<Void> resource) {
                    if (resource.status != Status.LOADING) {
                        removeGroupMemberResult.removeSource(removeData);
                    }

                    if (resource.status == Status.SUCCESS) {
                        final LiveData<Resource<List<GroupMember>>> groupMemberInfoList = groupTask.getGroupMemberInfoList(mTargetId);
                        removeGroupMemberResult.addSource(
                                groupMemberInfoList, new Observer<Resource<List<GroupMember>>>() {
                                    @Override
                                    public void onChanged(Resource<List<GroupMember>> resourceMemberList) {
                                        if (resourceMemberList.status != Status.LOADING) {
                                            removeGroupMemberResult.removeSource(groupMemberInfoList);
                                            // Posts the kick's resource, not the member-list one,
                                            // so observers get the removal outcome even when the
                                            // reload ends in an error.
                                            removeGroupMemberResult.postValue(resource);
                                        }
                                    }
                                });
                    } else {
                        removeGroupMemberResult.postValue(resource);
                    }
                }
            });
        }
    }

    public LiveData<Resource<Void>> getRemoveGroupMemberResult() {
        return removeGroupMemberResult;
    }

    public LiveData<List<GroupMember>> getGroupMemberList() {
        return groupMemberListLiveData;
    }

    /**
     * Only stores the text; the list is filtered with it on the next load that reaches convert.
     */
    public void setSearch(String search) {
        this.search = search;
    }
}
