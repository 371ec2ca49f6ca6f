/*
 * Plain data holder for one member who left a group. It holds the leaver's id, nickname and
 * portrait, an int reason, a time, and the id and name of an operator, and is read back as a list
 * through GroupDao.getGroupExitedList.
 */
package com.zalvavo.module_comm.dbimkit.model;

/**
 * 退群成员，表 group_exited
 */
public class GroupExitedMemberInfo {

    /**
     * Primitive int id, so an instance built without setId carries 0.
     */
    private int id;
    private String quitUserId;
    private String quitNickname;
    private String quitPortraitUri;
    /**
     * quitReason is a bare int with no constants defined here, and is 0 when unset.
     */
    private int quitReason;
    /**
     * The time is kept as text, unlike the long timestamps on GroupEntity; no parsing or
     * formatting happens here.
     */
    private String quitTime;
    private String operatorId;
    private String operatorName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getQuitUserId() {
        return quitUserId;
    }

    public void setQuitUserId(String quitUserId) {
        this.quitUserId = quitUserId;
    }

    public String getQuitNickname() {
        return quitNickname;
    }

    public void setQuitNickname(String quitNickname) {
        this.quitNickname = quitNickname;
    }

    public String getQuitPortraitUri() {
        return quitPortraitUri;
    }

    public void setQuitPortraitUri(String quitPortraitUri) {
        this.quitPortraitUri = quitPortraitUri;
    }

    public int getQuitReason() {
        return quitReason;
    }

    public void setQuitReason(int quitReason) {
        this.quitReason = quitReason;
    }

    public String getQuitTime() {
        return quitTime;
    }

    public void setQuitTime(String quitTime) {
        this.quitTime = quitTime;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }
}
