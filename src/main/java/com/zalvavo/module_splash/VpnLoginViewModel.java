/*
 * Wraps the VPN SDK's password and SMS authentication for VpnLoginActivity. Once init registers it
 * as the SDK's auth listener, login or sms starts a step and shows progress. The SDK answers
 * through three callbacks, each of which sets _stateValue to -2 and then reports through
 * loginResult, secondAuth or a toast. onCleared unregisters the listener.
 */
package com.zalvavo.module_splash;

import androidx.lifecycle.MutableLiveData;

import com.zalvavo.module_comm.base.CommViewModel;
import com.zalvavo.module_lib.sp.SpManager;
import com.zalvavo.module_lib.utils.LogUtil;
import com.garsadex.sdk.SFUemSDK;
import com.garsadex.sdk.base.SFAuthResultListener;
import com.garsadex.sdk.base.SFAuthType;
import com.garsadex.sdk.base.SFBaseMessage;

import java.util.HashMap;
import java.util.Map;

public class VpnLoginViewModel extends CommViewModel implements SFAuthResultListener {
    private final MutableLiveData<Boolean> _loginResult = new MutableLiveData<>();
    private final MutableLiveData<Integer> _secondAuth = new MutableLiveData<>();
    public MutableLiveData<Boolean> loginResult() {
        return _loginResult;
    }
    public MutableLiveData<Integer> secondAuth() {
        return _secondAuth;
    }

    private String userName;
    private String password;
    private SFAuthType mNextAuthType;

    /**
     * Call before login; without the listener, no callback reaches this view model.
     */
    public void init() {
        SFUemSDK.getInstance().setAuthResultListener(this);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Setting null detaches this view model from the SDK's callbacks.
        SFUemSDK.getInstance().setAuthResultListener(null);
    }

    public void login(String userName, String pwd) {
        this.userName = userName;
        this.password = pwd;
        SFUemSDK.getInstance().startPasswordAuth("https://gateway.example", userName, pwd);
        showProgressDia();
    }

    public void sms(String code) {
        Map<String, String> pMaps = new HashMap<>();
        pMaps.put("svpn_inputsms", code);
        // Uses the auth type saved in onAuthProgress, so it only applies after the SDK has asked
        // for SMS; the code is sent under the svpn_inputsms key.
        SFUemSDK.getInstance().doSecondaryAuth(mNextAuthType, pMaps);
        showProgressDia();
    }

    @Override
    public void onAuthSuccess(SFBaseMessage sfBaseMessage) {
        // Only the user name is kept, for prefilling the login form.
        SpManager.getInstance().putStringValue("vpn_user", userName);
        // 不保存密码（再次登录用 SDK 的票据 startAutoTicket），并清掉之前存下的明文
        SpManager.getInstance().putStringValue("vpn_pwd", "");
        _stateValue.setValue(-2);
        _loginResult.setValue(true);
    }

    @Override
    public void onAuthFailed(SFBaseMessage sfBaseMessage) {
        _stateValue.setValue(-2);
        _toastTip.setValue(sfBaseMessage.mErrStr);
    }

    @Override
    public void onAuthProgress(SFAuthType sfAuthType, SFBaseMessage sfBaseMessage) {
        LogUtil.D("vpn", sfAuthType.toString());
        // Saved on every step, because sms passes it back to doSecondaryAuth.
        mNextAuthType = sfAuthType;
        if (sfAuthType == SFAuthType.AUTH_TYPE_SMS) {
            if (sfBaseMessage.mErrCode == 0L) { //code为0时才是真正发送成功
                // postValue delivers on the main thread, which switches the screen to code entry.
                _secondAuth.postValue(1);
                _stateValue.setValue(-2);
            } else {
                _stateValue.setValue(-2);
                _toastTip.setValue("发送验证码失败");
            }
        } else {
            // Any other secondary auth type is reported as an error rather than handled.
            _stateValue.setValue(-2);
            _toastTip.setValue("认证错误");
        }
    }

}
