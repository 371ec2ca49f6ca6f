/*
 * Holds one user's id, name and avatar as strings. The accessors read and write the fields
 * directly, so each field stays null until a setter or a deserializer fills it.
 */
package com.zalvavo.module_comm.model;

/**
 * 融云用户信息
 */
public class UserInfoBean {

    private String userId;
    private String userName;
    private String avatar;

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
}
