/*
 * Parameters for creating a group or adding members to one: a group id, a list of user query
 * entries and a list of organization ids.
 */
package com.zalvavo.module_comm.model;

import java.util.List;

/**
 * 建群/邀请入群参数
 */
public class GroupAddMemberParams {

    private String groupId;
    /**
     * Both lists start empty rather than null, so callers can add to them straight away. A setter
     * can still replace either one with null.
     */
    private List<UserQueryBean> userQuery = new java.util.ArrayList<>();
    private List<String> orgIds = new java.util.ArrayList<>();

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public List<UserQueryBean> getUserQuery() {
        return userQuery;
    }

    public void setUserQuery(List<UserQueryBean> userQuery) {
        this.userQuery = userQuery;
    }

    public List<String> getOrgIds() {
        return orgIds;
    }

    public void setOrgIds(List<String> orgIds) {
        this.orgIds = orgIds;
    }

    /**
     * Adds no members of its own; it lets callers name the entry type through this class.
     */
    public static class UserQueryBean extends com.zalvavo.module_comm.model.UserQueryBean {
    }
}
