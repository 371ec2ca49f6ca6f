/*
 * Describes one member of a group: an id, a name and an int isMaster. Since isMaster is an int, a
 * missing value reads as 0, so test the role with getIsMaster() == 1.
 */
package com.zalvavo.module_comm.model;

/**
 * 群成员（isMaster：1群主）
 */
public class UserQueryBean {

    private String userId;
    private String userName;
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

    public int getIsMaster() {
        return isMaster;
    }

    public void setIsMaster(int isMaster) {
        this.isMaster = isMaster;
    }
}
