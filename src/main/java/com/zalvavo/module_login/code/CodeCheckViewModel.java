/*
 * Runs the code screen's two requests and reports their results through LiveData: `sendCode` asks
 * for an SMS code, and `login` submits the phone and code. Each method checks its inputs first; on
 * empty input it posts a toast text through the inherited `_toastTip` and sends no request.
 * Successful responses are published with `setValue`, which requires the main thread.
 */
package com.zalvavo.module_login.code;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.zalvavo.module_comm.base.CommViewModel;
import com.zalvavo.module_comm.model.UserResponse;
import com.zalvavo.module_comm.net.NetRequestListener;

public class CodeCheckViewModel extends CommViewModel {

    private final MutableLiveData<String> _sendCodeMutableLiveData = new MutableLiveData<>();

    private final MutableLiveData<Boolean> _loginSuccessMutableLiveData = new MutableLiveData<>();

    public MutableLiveData<String> sendCodeLiveData() {
        return _sendCodeMutableLiveData;
    }

    public MutableLiveData<Boolean> LoginSuccess() {
        return _loginSuccessMutableLiveData;
    }

    /**
     * Only type `10001` sends a request. Type `10002` and any other type do nothing: no request
     * and no toast.
     */
    public void sendCode(String phoneNum, String type) {
        if (TextUtils.isEmpty(phoneNum)) {
            _toastTip.setValue("手机号不能为空");
            return;
        }
        if ("10001".equals(type)) {
            NET().sendLoginCode(phoneNum, new NetRequestListener<String>() {
                @Override
                public void onSuccess(String data) {
                    // The activity uses this emission only as a signal to clear the input and
                    // restart its countdown; the data string itself is not read there.
                    _sendCodeMutableLiveData.setValue(data);
                    _toastTip.setValue("发送成功");
                }
            });
            // Shown after the request starts; the request's end hides it.
            showProgressDia();
        } else if ("10002".equals(type)) {

        }
    }

    public void login(String phoneNum, String code) {
        if (TextUtils.isEmpty(phoneNum)) {
            _toastTip.setValue("手机号不能为空");
            return;
        }

        // The phone is checked first, so with both values empty only the phone message is shown.
        if (TextUtils.isEmpty(code)) {
            _toastTip.setValue("验证码不能为空");
            return;
        }
        NET().loginByPhone(phoneNum, code, new NetRequestListener<UserResponse>() {
            @Override
            public void onSuccess(UserResponse data) {
                // The activity ignores the Boolean value; any emission counts as a successful
                // login.
                _loginSuccessMutableLiveData.setValue(true);
            }
        });

        showProgressDia();
    }
}
