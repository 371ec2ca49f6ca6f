/*
 * Holds the mobile number returned after a reset code is sent.
 */
package com.zalvavo.module_comm.model;

/**
 * 忘记密码验证码发送结果
 */
public class SendPwdCodeResponse {

    private String mobile;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
