/*
 * One group member: user id, name, avatar and nickname as strings, plus an int master flag, all
 * with plain accessors.
 */
package com.zalvavo.module_comm.model;

/**
 * 群成员
 */
public class GroupMemberBean {

    private String userId;
    private String userName;
    private String avatar;
    private String nickName;
    /**
     * An int flag that reads 0 when unset; the field of the same name in GroupDetailBean is a
     * String.
     */
    private int isMaster;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getIsMaster() {
        return isMaster;
    }

    public void setIsMaster(int isMaster) {
        this.isMaster = isMaster;
    }
}
