/*
 * Pairs a moudleId with the list of GroupWorkAppBean.GroupAppBean sections that belong to it, so
 * each group app section travels together with that id.
 */
package com.zalvavo.module_comm.model;

import java.util.List;

public class GroupAppIndexBean {
    private String moudleId;//板块id
    private List<GroupWorkAppBean.GroupAppBean> groupAppBeans;

    public List<GroupWorkAppBean.GroupAppBean> getGroupAppBeans() {
        return groupAppBeans;
    }

    public void setGroupAppBeans(List<GroupWorkAppBean.GroupAppBean> groupAppBeans) {
        this.groupAppBeans = groupAppBeans;
    }

    public String getMoudleId() {
        return moudleId;
    }

    public void setMoudleId(String moudleId) {
        this.moudleId = moudleId;
    }
}
