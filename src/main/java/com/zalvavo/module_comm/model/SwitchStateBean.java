package com.zalvavo.module_comm.model;

/**
 * 开关状态（isSet：1开，0关）
 */
public class SwitchStateBean {

    private String isSet;

    public String getIsSet() {
        return isSet;
    }

    public void setIsSet(String isSet) {
        this.isSet = isSet;
    }
}
