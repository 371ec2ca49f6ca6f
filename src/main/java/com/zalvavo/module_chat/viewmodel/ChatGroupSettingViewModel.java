/*
 * Backs a group settings screen: group info, a sorted member list, leaving or dismissing the
 * group, and a shortcut switch stored on the server. The constructor builds a GroupTask from the
 * given Application and at once starts loading group info and members. The refresh methods repeat
 * those requests for the stored target id. Leave and dismiss both feed exitGroupResult, so its
 * observer sees the outcome of whichever ran last. The shortcut methods go through NET() with
 * listeners that use postValue, which LiveData accepts from any thread.
 */
package com.zalvavo.module_chat.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.zalvavo.module_comm.base.CommViewModel;
import com.zalvavo.module_comm.dbimkit.model.GroupEntity;
import com.zalvavo.module_comm.dbimkit.model.GroupMember;
import com.zalvavo.module_comm.model.SwitchStateBean;
import com.zalvavo.module_comm.net.NetRequestListener;

import io.rong.imkit.model.Resource;
import io.rong.imkit.task.GroupTask;
import io.rong.imkit.utils.SingleSourceLiveData;
import io.rong.imkit.utils.SingleSourceMapLiveData;
import io.rong.imlib.model.Conversation;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class ChatGroupSettingViewModel extends CommViewModel {

    private final Conversation.ConversationType mConversationType;
    private final String mTargetId;

    private GroupTask groupTask;
    private final SingleSourceLiveData<Resource<GroupEntity>> groupInfoLiveData =
            new SingleSourceLiveData<>();
    private final SingleSourceLiveData<Resource<Integer>> regularClearState =
            new SingleSourceLiveData<>();
    private SingleSourceMapLiveData<Resource<List<GroupMember>>, List<GroupMember>> groupMemberListLiveData;

    public static class Factory implements ViewModelProvider.Factory {

        private final Conversation.ConversationType conversationType;
        private final String targetId;
        private Application application;

        /**
         * Unlike the other factories this one also carries the Application, because this view
         * model's constructor takes it as its first parameter.
         */
        public Factory(Application application, Conversation.ConversationType conversationType, String targetId) {
            this.conversationType = conversationType;
            this.targetId = targetId;
            this.application = application;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            try {
                // Reflection needs a public constructor with parameters (Application,
                // ConversationType, String) in that order; any failure becomes a RuntimeException
                // naming the class.
                return modelClass
                        .getConstructor(Application.class, Conversation.ConversationType.class, String.class)
                        .newInstance(application, conversationType, targetId);
            } catch (Exception e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
        }
    }

    public ChatGroupSettingViewModel(
            Application application,
            Conversation.ConversationType conversationType,
            String targetId) {
        mConversationType = conversationType;
        mTargetId = targetId;
        groupTask = new GroupTask(application);
        groupInfoLiveData.setSource(groupTask.getGroupInfo(targetId));
        groupMemberListLiveData =
                new SingleSourceMapLiveData<>(input -> convert(input.data));
        groupMemberListLiveData.setSource(groupTask.getGroupMemberInfoList(targetId));
    }

    /**
     * Collections.sort orders the received list in place by GroupMember's natural ordering and
     * returns that same list object; a null payload stays null.
     */
    private List<GroupMember> convert(List<GroupMember> groupMembers) {
        if (groupMembers == null) {
            return null;
        }
        //排序
        Collections.sort(groupMembers);
        return groupMembers;
    }

    public LiveData<Resource<GroupEntity>> getGroupInfo() {
        return groupInfoLiveData;
    }

    public SingleSourceMapLiveData<Resource<List<GroupMember>>, List<GroupMember>> getGroupMemberList() {
        return groupMemberListLiveData;
    }

    /**
     * isClear is passed unchanged to quitGroup; the outcome is reported through the same LiveData
     * as dismissGroup.
     */
    public void exitGroup(int isClear) {
        exitGroupResult.setSource(groupTask.quitGroup(mTargetId, isClear));
    }

    public void dismissGroup() {
        exitGroupResult.setSource(groupTask.dismissGroup(mTargetId));
    }

    public void refreshGroupInfo() {
        groupInfoLiveData.setSource(groupTask.getGroupInfo(mTargetId));
    }

    public void refreshGroupMemberList() {
        groupMemberListLiveData.setSource(groupTask.getGroupMemberInfoList(mTargetId));
    }

    /**
     * Declared after the methods that use it, but all field initializers run before the
     * constructor body, so it exists before any method can be called.
     */
    private final SingleSourceLiveData<Resource<Void>> exitGroupResult = new SingleSourceLiveData<>();

    public LiveData<Resource<Void>> getExitGroupResult() {
        return exitGroupResult;
    }

    private MutableLiveData<Boolean> setShortCutSwitchResult = new MutableLiveData<>();

    /**
     * Sends setType "shortcut" with isSet "1" to turn the switch on and "0" to turn it off.
     */
    public void setShortCutSwitch(boolean open) {
        HashMap<String, String> map = new HashMap<>();
        map.put("setType", "shortcut");
        map.put("isSet", open ? "1" : "0");
        NET().setSwitchState(map, new NetRequestListener<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                setShortCutSwitchResult.postValue(data);
            }

            @Override
            public void onFail(String error) {
                // Keeps the listener's base failure handling, then posts false, so observers see a
                // failed request the same way as a server answer of false.
                super.onFail(error);
                setShortCutSwitchResult.postValue(false);
            }
        });
    }

    private MutableLiveData<SwitchStateBean> switchStateBeanMutableLiveData = new MutableLiveData<>();

    /**
     * Only success posts a value; on failure the listener's default onFail runs and observers
     * receive nothing.
     */
    public void getShortCutSwitchState() {
        NET().getSwitchState(new NetRequestListener<SwitchStateBean>() {
            @Override
            public void onSuccess(SwitchStateBean data) {
                switchStateBeanMutableLiveData.postValue(data);
            }
        });
    }

    public MutableLiveData<Boolean> getSetShortCutSwitchResult() {
        return setShortCutSwitchResult;
    }

    public MutableLiveData<SwitchStateBean> getSwitchStateBeanMutableLiveData() {
        return switchStateBeanMutableLiveData;
    }

    /**
     * Only defers to the base class; no sources are released here.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
    }

}
