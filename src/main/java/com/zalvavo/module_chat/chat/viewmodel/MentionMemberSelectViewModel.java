/*
 * Supplies a filtered list of group members for choosing someone to mention in a conversation. The
 * constructor wires a SingleSourceMapLiveData whose source is the group task's member query for
 * the target id. Every emitted Resource is mapped through convert, which keeps members whose
 * display name contains the current search text. requestGroupMemberList stores a new term and
 * attaches a fresh query so the filter runs again, while setSearch alone only affects the next
 * emission. The nested Factory builds the model by reflection from a conversation type and a
 * target id.
 */
package com.zalvavo.module_chat.chat.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.zalvavo.module_comm.MyApp;
import com.zalvavo.module_comm.base.CommViewModel;
import com.zalvavo.module_comm.dbimkit.model.GroupMember;

import io.rong.imkit.model.Resource;
import io.rong.imkit.task.GroupTask;
import io.rong.imkit.utils.SingleSourceMapLiveData;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class MentionMemberSelectViewModel extends CommViewModel {

    private Conversation.ConversationType mConversationType;
    private String mTargetId;
    private GroupTask groupTask;
    private SingleSourceMapLiveData<Resource<List<GroupMember>>, List<GroupMember>> groupMemberListLiveData;
    /**
     * Starts empty, and contains("") is true for any name, so every member is kept before a
     * search.
     */
    private String search = ""; //搜索

    public MentionMemberSelectViewModel(Conversation.ConversationType conversationType, String targetId) {
        this.mConversationType = conversationType;
        this.mTargetId = targetId;
        groupTask = new GroupTask(MyApp.getApplication());

        // Maps each Resource to its data list; a Resource whose data is null yields null, not an
        // empty list.
        groupMemberListLiveData = new SingleSourceMapLiveData<>(input -> convert(input.data));
        groupMemberListLiveData.setSource(groupTask.getGroupMemberInfoList(targetId));
    }

    public void requestGroupMemberList(String search) {
        this.search = search;
        // Replacing the source starts a new query, and its result runs through convert with the
        // term stored just above, so that assignment must come first.
        groupMemberListLiveData.setSource(groupTask.getGroupMemberInfoList(mTargetId));
    }

    private List<GroupMember> convert(List<GroupMember> listResource) {
        if (listResource == null) {
            return null;
        } else {
            List<GroupMember> groupMemberList = new ArrayList<>();
            for (GroupMember member : listResource) {
                // A non-empty group nickname wins, otherwise the plain name is used: nickname ""
                // and name "abc" filter on "abc", so search "b" keeps the member; the match is
                // case-sensitive.
                String name = member.getGroupNickName().isEmpty() ? member.getName() : member.getGroupNickName();
                if (name.contains(search)) {
                    groupMemberList.add(member);
                }
            }
            return groupMemberList;
        }
    }

    public LiveData<List<GroupMember>> getGroupMemberList() {
        return groupMemberListLiveData;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public static class Factory implements ViewModelProvider.Factory {

        private final String targetId;
        private final Conversation.ConversationType conversationType;

        public Factory(Conversation.ConversationType conversationType,
                       String targetId) {
            this.conversationType = conversationType;
            this.targetId = targetId;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            try {
                // Looks up a public constructor taking (ConversationType, String), so any class
                // passed here must declare one; any reflection failure is rethrown as a
                // RuntimeException.
                return modelClass.getConstructor(Conversation.ConversationType.class, String.class).newInstance(
                        conversationType, targetId);
            } catch (Exception e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
        }
    }

}
