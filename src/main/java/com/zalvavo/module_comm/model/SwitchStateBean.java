package com.zalvavo.module_comm.model;

/**
 * 开关状态（isSet：1开，0关）
 */
public class SwitchStateBean {

    private int isSet;

    public int getIsSet() {
        return isSet;
    }

    public void setIsSet(int isSet) {
        this.isSet = isSet;
    }
}
