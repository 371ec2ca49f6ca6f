/*
 * Builds a password-change request from the stored user's code and mobile plus the new password,
 * sends it through the network layer, and reports success through the shared toast LiveData.
 */
package com.zalvavo.module_login.pwd;

import com.zalvavo.module_comm.base.CommViewModel;
import com.zalvavo.module_comm.model.ChangePwdRequest;
import com.zalvavo.module_comm.model.UserResponse;
import com.zalvavo.module_comm.net.NetRequestListener;

public class ChangePwdViewModel extends CommViewModel {

    //修改密码：当前登录用户的工号和手机号
    public void changePwd(String pwd) {
        UserResponse user = LOCAL().getUserInfo();
        // Without a stored user, only the login prompt is set and no request is sent.
        if (user == null) {
            _toastTip.setValue("请先登录");
            return;
        }
        ChangePwdRequest request = new ChangePwdRequest();
        request.setNewPassword(pwd);
        request.setUserCode(user.getUserCode());
        request.setMobile(user.getMobile());
        NET().changePwd(request, new NetRequestListener<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                _toastTip.setValue("修改密码成功");
            }
        });
        // The progress dialog is shown after the request has been issued.
        showProgressDia();
    }
}
