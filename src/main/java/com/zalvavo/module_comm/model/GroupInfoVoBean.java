/*
 * One group's details as loose values. Name, avatar, description, bulletin, nickname, member count
 * and the flags are all Strings, and userQuery holds the members as UserQueryBean objects. Nothing
 * here parses or checks the values, so callers convert the count and compare the flag text
 * themselves.
 */
package com.zalvavo.module_comm.model;

import java.util.List;

public class GroupInfoVoBean {
    private String groupId;//：群id
    private String groupName;//：群名称
    private String groupAvatar;//：群头像
    /**
     * userQuery is null until set. getUserQuery returns the stored list itself, so changes made
     * through it are seen by every holder of this bean.
     */
    private List<UserQueryBean> userQuery;//群成员信息
    private String defaultAvatar;//群头像是否为默认
    private String groupDescription;//：群描述
    private String delFlag;//群状态
    private String groupBulletin;//：群公告
    private String nickName;//：群昵称
    private String groupOrCode;//值：群二维码
    /**
     * groupMemNum is text, not a number, so counting or sorting by it needs parsing. It is also
     * not derived from the size of userQuery.
     */
    private String groupMemNum;//：群人数
    /**
     * isMaster is text as well, "1" or "0" per its comment, so test it with equals on the string
     * rather than treating it as a boolean.
     */
    private String isMaster;//是否是群主：1，是多  0： 不是

    public List<UserQueryBean> getUserQuery() {
        return userQuery;
    }

    public void setUserQuery(List<UserQueryBean> userQuery) {
        this.userQuery = userQuery;
    }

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

    public String getDefaultAvatar() {
        return defaultAvatar;
    }

    public void setDefaultAvatar(String defaultAvatar) {
        this.defaultAvatar = defaultAvatar;
    }

    public String getGroupDescription() {
        return groupDescription;
    }

    public void setGroupDescription(String groupDescription) {
        this.groupDescription = groupDescription;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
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

    public String getGroupOrCode() {
        return groupOrCode;
    }

    public void setGroupOrCode(String groupOrCode) {
        this.groupOrCode = groupOrCode;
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
