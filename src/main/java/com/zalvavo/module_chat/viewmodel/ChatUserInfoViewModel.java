/*
 * Loads one user's details for a profile screen. The Factory passes the user id into the
 * constructor by reflection. The constructor requests the friend detail at once, so the exposed
 * LiveData has a source before any observer attaches, and requestFriendInfo can be called again to
 * reload.
 */
package com.zalvavo.module_chat.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.zalvavo.module_comm.MyApp;
import com.zalvavo.module_comm.base.CommViewModel;
import com.zalvavo.module_comm.dbimkit.model.UserInfo;

import io.rong.imkit.model.Resource;
import io.rong.imkit.task.FriendTask;
import io.rong.imkit.utils.SingleSourceLiveData;

public class ChatUserInfoViewModel extends CommViewModel {
    private String userId;
    private FriendTask friendTask;

    public static class Factory implements ViewModelProvider.Factory {
        private final String userId;

        public Factory(String userId) {
            this.userId = userId;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            try {
                // Needs a public constructor taking a single String; any failure is wrapped in a
                // RuntimeException naming the class.
                return modelClass.getConstructor(String.class).newInstance(userId);
            } catch (Exception e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
        }
    }

    public ChatUserInfoViewModel(String userId) {
        this.userId = userId;
        friendTask = new FriendTask(MyApp.getApplication());
        // Works from the constructor because friendShipInfoLiveData, though declared below, is
        // initialized before the constructor body runs.
        requestFriendInfo();
    }

    public void requestFriendInfo() {
        if (userId == null) {
            return;
        }
        // Passes true as the second argument, where ChatPersonSettingViewModel passes false for
        // the same call.
        friendShipInfoLiveData.setSource(friendTask.getFriendInfoDetail(userId, true));
    }

    private final SingleSourceLiveData<Resource<UserInfo>> friendShipInfoLiveData = new SingleSourceLiveData<>();

    public SingleSourceLiveData<Resource<UserInfo>> getFriendShipInfoLiveData() {
        return friendShipInfoLiveData;
    }
}
