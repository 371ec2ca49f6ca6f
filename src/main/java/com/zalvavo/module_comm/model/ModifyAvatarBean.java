/*
 * Carries the single group avatar value returned after a change.
 */
package com.zalvavo.module_comm.model;

/**
 * 群头像修改结果
 */
public class ModifyAvatarBean {

    private String groupAvatar;

    public String getGroupAvatar() {
        return groupAvatar;
    }

    public void setGroupAvatar(String groupAvatar) {
        this.groupAvatar = groupAvatar;
    }
}
