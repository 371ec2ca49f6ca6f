/*
 * Parameters sent for a version check: app code, device type, the installed version's name and
 * code, and the user account. Each is held as a plain field with getters and setters.
 */
package com.zalvavo.module_comm.model;

/**
 * 版本检查参数
 */
public class AppUpdateRequest {

    private String appCode;
    private String deviceType;
    private String curVersionName;
    /**
     * An int to match AppUpdateModel.versionCode. If left unset it is 0, which is lower than any
     * positive code.
     */
    private int curVersionCode;
    private String userAccount;

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getCurVersionName() {
        return curVersionName;
    }

    public void setCurVersionName(String curVersionName) {
        this.curVersionName = curVersionName;
    }

    public int getCurVersionCode() {
        return curVersionCode;
    }

    public void setCurVersionCode(int curVersionCode) {
        this.curVersionCode = curVersionCode;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }
}
