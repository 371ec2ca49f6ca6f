package com.zalvavo.module_comm.model;

/**
 * 是否需要恢复默认头像
 */
public class RestoreAvatarCheckBean {

    private String isDefault;
    private String color;

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
