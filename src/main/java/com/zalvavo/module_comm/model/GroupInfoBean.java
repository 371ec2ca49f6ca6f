/*
 * Group list summary: the createNum and joinNum counts alongside the groupData list of
 * GroupInfoVoBean. The counts are stored as given, not computed from the list, so they can differ
 * from the size of groupData.
 */
package com.zalvavo.module_comm.model;

import java.util.List;

public class GroupInfoBean {
    private int createNum;//：创建的群组个数
    private int joinNum;//：加入的群组个数
    private List<GroupInfoVoBean> groupData;//：群列表

    public int getCreateNum() {
        return createNum;
    }

    public void setCreateNum(int createNum) {
        this.createNum = createNum;
    }

    public int getJoinNum() {
        return joinNum;
    }

    public void setJoinNum(int joinNum) {
        this.joinNum = joinNum;
    }

    public List<GroupInfoVoBean> getGroupData() {
        return groupData;
    }

    public void setGroupData(List<GroupInfoVoBean> groupData) {
        this.groupData = groupData;
    }
}
