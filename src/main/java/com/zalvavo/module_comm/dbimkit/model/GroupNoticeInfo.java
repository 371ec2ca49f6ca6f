/*
 * Plain data holder for one group notice between a requester and a receiver about a group, each
 * named by an id and a nickname, with an int status and type. GroupDao reads these as a list and
 * changes them by String id, through updateGroupNoticeStatus for one notice or
 * deleteAllGroupNotice for a list of ids.
 */
package com.zalvavo.module_comm.dbimkit.model;

/**
 * 群通知，表 group_notice
 */
public class GroupNoticeInfo {

    /**
     * A String key, the same type that GroupDao.updateGroupNoticeStatus and
     * deleteAllGroupNotice(List<String>) take.
     */
    private String id;
    /**
     * status and type are bare ints that are 0 when unset; no values are defined here.
     */
    private int status;
    private int type;
    /**
     * createdAt and createdTime are both kept as text, with no parsing here and nothing tying one
     * to the other.
     */
    private String createdAt;
    private String createdTime;
    private String requesterId;
    private String requesterNickName;
    private String receiverId;
    private String receiverNickName;
    private String groupId;
    private String groupNickName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getRequesterId() {
        return requesterId;
    }

    public void setRequesterId(String requesterId) {
        this.requesterId = requesterId;
    }

    public String getRequesterNickName() {
        return requesterNickName;
    }

    public void setRequesterNickName(String requesterNickName) {
        this.requesterNickName = requesterNickName;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public String getReceiverNickName() {
        return receiverNickName;
    }

    public void setReceiverNickName(String receiverNickName) {
        this.receiverNickName = receiverNickName;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupNickName() {
        return groupNickName;
    }

    public void setGroupNickName(String groupNickName) {
        this.groupNickName = groupNickName;
    }
}
