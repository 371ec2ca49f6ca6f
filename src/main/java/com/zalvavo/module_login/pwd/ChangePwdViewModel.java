package com.zalvavo.module_login.pwd;

import com.zalvavo.module_comm.base.CommViewModel;

/**
 * Receives only a non-empty password that both entries matched after trimming.
 */
public class ChangePwdViewModel extends CommViewModel {

    //修改密码
    public void changePwd(String pwd) {

    }
}
