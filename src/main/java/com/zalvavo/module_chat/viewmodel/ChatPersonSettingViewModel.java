/*
 * Supports a one-to-one chat settings screen: friend details for the target user plus the
 * server-side shortcut switch. Friend details load only when requestFriendInfo is called, unlike
 * ChatUserInfoViewModel, which loads on construction. The shortcut methods send or fetch the
 * switch through NET() and post outcomes to MutableLiveData fields declared at the end of the
 * class.
 */
package com.zalvavo.module_chat.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.zalvavo.module_comm.MyApp;
import com.zalvavo.module_comm.base.CommViewModel;
import com.zalvavo.module_comm.dbimkit.model.UserInfo;
import com.zalvavo.module_comm.model.SwitchStateBean;
import com.zalvavo.module_comm.net.NetRequestListener;

import io.rong.imkit.model.Resource;
import io.rong.imkit.task.FriendTask;
import io.rong.imkit.utils.SingleSourceLiveData;
import io.rong.imlib.model.Conversation;

import java.util.HashMap;

public class ChatPersonSettingViewModel extends CommViewModel {

    private final Conversation.ConversationType mConversationType;
    private final String mTargetId;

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

    private FriendTask friendTask;

    private final SingleSourceLiveData<Resource<UserInfo>> friendShipInfoLiveData =
            new SingleSourceLiveData<>();

    public ChatPersonSettingViewModel(
            Conversation.ConversationType conversationType,
            String targetId) {
        mConversationType = conversationType;
        mTargetId = targetId;
        friendTask = new FriendTask(MyApp.getApplication());
    }

    /**
     * A null target id skips the request and leaves the LiveData's source unchanged; otherwise
     * getFriendInfoDetail is called with false as its second argument.
     */
    public void requestFriendInfo() {
        if (mTargetId == null) {
            return;
        }
        friendShipInfoLiveData.setSource(friendTask.getFriendInfoDetail(mTargetId, false));
    }

    /**
     * Builds the same request as the group settings screen, setType "shortcut" with isSet "1" or
     * "0"; a failure posts false after the base handling.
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
                super.onFail(error);
                setShortCutSwitchResult.postValue(false);
            }
        });
    }

    /**
     * Posts only on success; failures fall to the listener's default onFail and produce no value.
     */
    public void getShortCutSwitchState() {
        NET().getSwitchState(new NetRequestListener<SwitchStateBean>() {
            @Override
            public void onSuccess(SwitchStateBean data) {
                switchStateBeanMutableLiveData.postValue(data);
            }
        });
    }

    public SingleSourceLiveData<Resource<UserInfo>> getFriendShipInfoLiveData() {
        return friendShipInfoLiveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    /**
     * Although declared last, both fields are initialized before the constructor body runs, so the
     * network callbacks never find them null.
     */
    private MutableLiveData<Boolean> setShortCutSwitchResult = new MutableLiveData<>();
    private MutableLiveData<SwitchStateBean> switchStateBeanMutableLiveData = new MutableLiveData<>();

    public MutableLiveData<Boolean> getSetShortCutSwitchResult() {
        return setShortCutSwitchResult;
    }

    public MutableLiveData<SwitchStateBean> getSwitchStateBeanMutableLiveData() {
        return switchStateBeanMutableLiveData;
    }

}
