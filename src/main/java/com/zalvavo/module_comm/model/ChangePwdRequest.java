/*
 * Parameters for setting a new password: a verification code, the new password, the user's code
 * and a mobile number.
 */
package com.zalvavo.module_comm.model;

/**
 * 修改密码参数
 */
public class ChangePwdRequest {

    private String code;
    /**
     * Kept as given; nothing in this class transforms or checks the value.
     */
    private String newPassword;
    private String userCode;
    private String mobile;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
