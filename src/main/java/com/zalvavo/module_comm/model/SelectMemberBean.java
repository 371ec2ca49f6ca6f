/*
 * Pairs two lists, the selected Organization entries and the selected Employee_Record entries.
 * Both are set together through the constructor and can be replaced one at a time through the
 * setters.
 */
package com.zalvavo.module_comm.model;

import java.util.List;

/**
 * 组织架构 已选
 */

public class SelectMemberBean {

    List<Organization> selectOrgs;
    List<Employee_Record> selectUsers;

    /**
     * Stores the given lists themselves, not copies, so later changes to the caller's lists show
     * through the getters.
     */
    public SelectMemberBean(List<Organization> selectOrgs, List<Employee_Record> selectUsers) {
        this.selectOrgs = selectOrgs;
        this.selectUsers = selectUsers;
    }

    public List<Organization> getSelectOrgs() {
        return selectOrgs;
    }

    public void setSelectOrgs(List<Organization> selectOrgs) {
        this.selectOrgs = selectOrgs;
    }

    public List<Employee_Record> getSelectUsers() {
        return selectUsers;
    }

    public void setSelectUsers(List<Employee_Record> selectUsers) {
        this.selectUsers = selectUsers;
    }
}
