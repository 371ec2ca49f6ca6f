/*
 * Exposes the current user as LiveData and fills it from local storage through LOCAL(), replacing
 * any previous value with whatever is stored, null included.
 */
package com.zalvavo.module_setting.me;

import androidx.lifecycle.MutableLiveData;

import com.zalvavo.module_comm.base.CommViewModel;
import com.zalvavo.module_comm.model.UserResponse;

public class MeViewModel extends CommViewModel {

    private final MutableLiveData<UserResponse> _userInfo = new MutableLiveData<>();
    public MutableLiveData<UserResponse> userInfo(){
        return _userInfo;
    }

    public void loadUserInfo(){
        UserResponse localInfo = LOCAL().getUserInfo();
        _userInfo.setValue(localInfo);
    }
}
