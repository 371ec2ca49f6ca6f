/*
 * Login parameters: user name, password and an int password encryption mode. The class has a
 * single two-argument constructor.
 */
package com.zalvavo.module_comm.model;

/**
 * 账号密码登录参数
 */
public class LoginByUserNameRequest {

    private String userName;
    private String password;
    /**
     * The constructor does not set this, so it stays 0 until setPwdEncryptModeType is called.
     */
    private int pwdEncryptModeType;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getPwdEncryptModeType() {
        return pwdEncryptModeType;
    }

    public void setPwdEncryptModeType(int pwdEncryptModeType) {
        this.pwdEncryptModeType = pwdEncryptModeType;
    }

    /**
     * 参数顺序：先密码（手机登录时为验证码），后用户名（手机登录时为手机号）
     */
    public LoginByUserNameRequest(String password, String userName) {
        // Both arguments are Strings, so swapping them at a call site compiles, yet sends the user
        // name as the password.
        this.password = password;
        this.userName = userName;
    }
}
