/*
 * Holds the device-binding settings as a plain serializable bean: each field is stored by its
 * setter and returned unchanged by its getter, with no checks, and toString prints all seven
 * fields. Flags such as enable and disableSelfUnbind are kept as long numbers rather than
 * booleans, so callers compare them against numbers themselves.
 */
package com.garsadex.sdk.base.authdevice;

import java.io.Serializable;

/**
 * 描述：设备绑定配置实体类
 */
public class TrustDeviceConfig implements Serializable {

    /**
     * 设备绑定功能是否开启
     */
    private long enable;
    /**
     * PC端最大绑定终端数量
     */
    private long pcLimit;
    /**
     * 最大绑定终端数量
     */
    private long limit;
    /**
     * 移动端最大绑定终端数量
     */
    private long mobileLimit;
    /**
     * 是否禁止用户自己解绑定设备
     */
    private long disableSelfUnbind;
    /**
     * 提示绑定终端数量超出限制的提示信息
     */
    private String mobileEn;
    /**
     * 提示绑定终端数量超出限制的提示信息
     */
    private String mobileZh;

    public long getDisableSelfUnbind() {
        return disableSelfUnbind;
    }

    public long getLimit() {
        return limit;
    }

    public String getMobileEn() {
        return mobileEn;
    }

    public long getMobileLimit() {
        return mobileLimit;
    }

    public String getMobileZh() {
        return mobileZh;
    }

    public long getPcLimit() {
        return pcLimit;
    }

    /**
     * Returns the raw long flag rather than a boolean, so the caller decides which numbers mean
     * enabled.
     */
    public long isEnable() {
        return enable;
    }

    /**
     * Any long is accepted here, including negatives; no range check is made.
     */
    public void setDisableSelfUnbind(long disableSelfUnbind) {
        this.disableSelfUnbind = disableSelfUnbind;
    }

    public void setEnable(long enable) {
        this.enable = enable;
    }

    public void setLimit(long limit) {
        this.limit = limit;
    }

    public void setMobileEn(String mobileEn) {
        this.mobileEn = mobileEn;
    }

    public void setMobileLimit(long mobileLimit) {
        this.mobileLimit = mobileLimit;
    }

    public void setMobileZh(String mobileZh) {
        this.mobileZh = mobileZh;
    }

    public void setPcLimit(long pcLimit) {
        this.pcLimit = pcLimit;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, and a null field prints as 'null' inside
        // them.
        return "TrustDeviceConfig{" +
                "enable=" + enable +
                ", pcLimit=" + pcLimit +
                ", limit=" + limit +
                ", mobileLimit=" + mobileLimit +
                ", disableSelfUnbind=" + disableSelfUnbind +
                ", mobileEn='" + mobileEn + '\'' +
                ", mobileZh='" + mobileZh + '\'' +
                '}';
    }
}
