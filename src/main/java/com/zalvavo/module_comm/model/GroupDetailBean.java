/*
 * Group details as received: id, name, avatar, description, bulletin, a nickname, member count and
 * a master flag. Every field is a String, the count and the flag included. Callers must parse or
 * compare text, and each value is null until set.
 */
package com.zalvavo.module_comm.model;

/**
 * 群详情
 */
public class GroupDetailBean {

    private String groupId;
    private String groupName;
    private String groupAvatar;
    private String groupDescription;
    private String groupBulletin;
    private String nickName;
    /**
     * Member count held as text. Convert it before doing arithmetic; Integer.parseInt throws on
     * null or non-numeric values.
     */
    private String groupMemNum;
    /**
     * A String here, while GroupMemberBean.isMaster is an int, so the two cannot be compared
     * directly.
     */
    private String isMaster;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupAvatar() {
        return groupAvatar;
    }

    public void setGroupAvatar(String groupAvatar) {
        this.groupAvatar = groupAvatar;
    }

    public String getGroupDescription() {
        return groupDescription;
    }

    public void setGroupDescription(String groupDescription) {
        this.groupDescription = groupDescription;
    }

    public String getGroupBulletin() {
        return groupBulletin;
    }

    public void setGroupBulletin(String groupBulletin) {
        this.groupBulletin = groupBulletin;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getGroupMemNum() {
        return groupMemNum;
    }

    public void setGroupMemNum(String groupMemNum) {
        this.groupMemNum = groupMemNum;
    }

    public String getIsMaster() {
        return isMaster;
    }

    public void setIsMaster(String isMaster) {
        this.isMaster = isMaster;
    }
}
