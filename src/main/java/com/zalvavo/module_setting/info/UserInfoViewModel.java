/*
 * Supplies the personal-info screen with two LiveData streams. User info is read at once from
 * local storage, and the signature image is fetched as Base64 from the older HTTP API.
 * loadSignImage can run again at any time, as the activity does on a refresh event. Each
 * successful, non-empty result replaces the previous image.
 */
package com.zalvavo.module_setting.info;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.zalvavo.module_comm.base.CommViewModel;
import com.zalvavo.module_comm.manager.UserManager;
import com.zalvavo.module_comm.model.UserResponse;
import com.zalvavo.module_comm.net.CommonObserver;
import com.zalvavo.module_comm.old.OldApiService;
import com.zalvavo.module_comm.old.OldHttpEngine;
import com.zalvavo.module_comm.old.SignModel;
import com.zalvavo.module_lib.thread.RxHelper;

public class UserInfoViewModel extends CommViewModel {

    private final MutableLiveData<UserResponse> _userInfo = new MutableLiveData<>();

    private final MutableLiveData<String> _signImage = new MutableLiveData<>();

    public MutableLiveData<String> signImage() {
        return _signImage;
    }

    public MutableLiveData<UserResponse> userInfo() {
        return _userInfo;
    }

    public void loadUserInfo() {
        UserResponse userResponse = LOCAL().getUserInfo();
        // setValue delivers to active observers at once and must be called on the main thread.
        _userInfo.setValue(userResponse);
    }

    public void loadSignImage() {
        // The request is keyed by the stored user's code, so a user must already be stored.
        // RxHelper's transformer sets the threads the call and the callback run on.
        OldHttpEngine.getInstance().createApiService(OldApiService.class)
                .getSignImage(UserManager.getInstance().getUserInfo().getUserCode())
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new CommonObserver<SignModel>() {
                    @Override
                    public void onSuccess(SignModel signModel) {
                        // Only a successful response with non-empty Base64 is posted; anything
                        // else leaves the last image in place.
                        if (signModel.isSuccess()) {
                            String base = signModel.getData().getBase64();
                            if (!TextUtils.isEmpty(base))
                                _signImage.postValue(base);
                        }
                    }

                });
    }


}
