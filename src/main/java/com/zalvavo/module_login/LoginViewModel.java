/*
 * Checks login input and sends network requests, reporting results through LiveData. A
 * username/password login sets a success flag, and a phone code request publishes the string the
 * server returns. If a check fails, a message goes to the inherited toast LiveData and no request
 * is sent. Otherwise the request is sent and a progress dialog is shown.
 */
package com.zalvavo.module_login;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.zalvavo.module_comm.base.CommViewModel;
import com.zalvavo.module_comm.model.LoginByUserNameRequest;
import com.zalvavo.module_comm.model.UserResponse;
import com.zalvavo.module_comm.net.NetRequestListener;

public class LoginViewModel extends CommViewModel {

    private final MutableLiveData<Boolean> _loginSuccessMutableLiveData = new MutableLiveData<>();

    private final MutableLiveData<String> _sendCodeMutableLiveData = new MutableLiveData<>();

    public MutableLiveData<Boolean> LoginSuccess() {
        return _loginSuccessMutableLiveData;
    }


    public MutableLiveData<String> sendCodeLiveData() {
        return _sendCodeMutableLiveData;
    }

    public void login(String userName, String password) {
        if (TextUtils.isEmpty(userName)) {
            _toastTip.setValue("用户名不能为空");
            return;
        }

        if (TextUtils.isEmpty(password)) {
            _toastTip.setValue("密码不能为空");
            return;
        }
        // The request takes the password first, then the user name.
        NET().LoginByUserName(new LoginByUserNameRequest(password, userName), new NetRequestListener<UserResponse>() {
            @Override
            public void onSuccess(UserResponse data) {
                _loginSuccessMutableLiveData.setValue(true);
            }
        });
        showProgressDia();
    }

    public void sendCode(String phoneNum) {
        if (TextUtils.isEmpty(phoneNum)) {
            _toastTip.setValue("手机号不能为空");
            return;
        }
        // A number passes only if it has 11 characters and starts with 1. The other characters are
        // not checked.
        if (phoneNum.length() != 11 || !phoneNum.startsWith("1")) {
            _toastTip.setValue("手机号不正确");
            return;
        }
        NET().sendLoginCode(phoneNum, new NetRequestListener<String>() {
            @Override
            public void onSuccess(String data) {
                _sendCodeMutableLiveData.setValue(data);
            }
        });
        showProgressDia();
    }
}
