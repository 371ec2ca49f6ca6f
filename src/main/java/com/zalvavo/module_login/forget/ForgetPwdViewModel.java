/*
 * Holds the state for the password-recovery screen and runs its two network calls, publishing each
 * result through LiveData that the activity observes. sendPwdCode posts the server's response to
 * the send-code state. changePwd wraps its inputs in a request, posts the boolean result, and
 * first sets the inherited toast tip when that result is true.
 */
package com.zalvavo.module_login.forget;

import androidx.lifecycle.MutableLiveData;

import com.zalvavo.module_comm.base.CommViewModel;
import com.zalvavo.module_comm.model.ChangePwdRequest;
import com.zalvavo.module_comm.model.SendPwdCodeResponse;
import com.zalvavo.module_comm.net.NetRequestListener;

public class ForgetPwdViewModel extends CommViewModel {

    private final MutableLiveData<SendPwdCodeResponse> _sendCodeState = new MutableLiveData<>();

    public MutableLiveData<SendPwdCodeResponse> sendCodeState() {
        return _sendCodeState;
    }

    private final MutableLiveData<Boolean> _changePwdState = new MutableLiveData<>();

    public MutableLiveData<Boolean> changePwdState() {
        return _changePwdState;
    }

    /**
     * Only the success callback is overridden here, so sendCodeState changes only when a send
     * succeeds.
     */
    public void sendPwdCode(String userCode, String phoneNum) {
        NET().sendForgetPwdCode(userCode, phoneNum, new NetRequestListener<SendPwdCodeResponse>() {
            @Override
            public void onSuccess(SendPwdCodeResponse data) {
                _sendCodeState.setValue(data);
            }
        });

    }

    public void changePwd(String code, String userCode, String newPwd, String phoneNum) {
        ChangePwdRequest changePwdRequest = new ChangePwdRequest();
        changePwdRequest.setCode(code);
        changePwdRequest.setNewPassword(newPwd);
        changePwdRequest.setUserCode(userCode);
        changePwdRequest.setMobile(phoneNum);
        NET().changePwd(changePwdRequest, new NetRequestListener<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                // Comparing against Boolean.TRUE treats a null result as not successful instead of
                // unboxing it.
                if (Boolean.TRUE.equals(data)) {
                    _toastTip.setValue("修改密码成功");
                }
                // The raw result is posted even when it is false or null; the activity acts on it
                // only when it is true.
                _changePwdState.setValue(data);
            }
        });
    }
}
