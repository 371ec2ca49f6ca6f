/*
 * One match from GroupDao.searchGroup: a member id and nickname paired with a GroupEntity, which
 * stays null until setGroupEntity is called.
 */
package com.zalvavo.module_comm.dbimkit.model;

/**
 * 按名称搜索群组的结果
 */
public class SearchGroupMember {

    private String memberId;
    private String nickName;
    private GroupEntity groupEntity;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public GroupEntity getGroupEntity() {
        return groupEntity;
    }

    public void setGroupEntity(GroupEntity groupEntity) {
        this.groupEntity = groupEntity;
    }
}
