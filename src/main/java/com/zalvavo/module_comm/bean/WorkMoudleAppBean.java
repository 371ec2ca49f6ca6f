/*
 * Pairs a module id with the grouped app entries under it, using GroupWorkAppBean's nested
 * GroupAppBean type.
 */
package com.zalvavo.module_comm.bean;

import com.zalvavo.module_comm.model.GroupWorkAppBean;

import java.util.List;

public class WorkMoudleAppBean {
    private String moudleId;
    /**
     * Package-private, unlike moudleId, so code in the same package can reach the list without the
     * accessors.
     */
    List<GroupWorkAppBean.GroupAppBean> workAppBeans;

    public String getMoudleId() {
        return moudleId;
    }

    public void setMoudleId(String moudleId) {
        this.moudleId = moudleId;
    }

    public List<GroupWorkAppBean.GroupAppBean> getWorkAppBeans() {
        return workAppBeans;
    }

    public void setWorkAppBeans(List<GroupWorkAppBean.GroupAppBean> workAppBeans) {
        this.workAppBeans = workAppBeans;
    }
}
