/*
 * Holds the ids that place an outside contact: its user id and the company and department ids
 * above it. Unlike the other models here, it does not implement Serializable, so it cannot be
 * passed where a Serializable is required.
 */
package com.zalvavo.module_comm.model;

public class BusinessUserInfoModel {
    private String outUserId;//外部联系人id
    private String outCompanyId;//企业外部联系人 集团公司id
    private String outDeptId;//单位外部联系人 二级公司id

    public String getOutUserId() {
        return outUserId;
    }

    public void setOutUserId(String outUserId) {
        this.outUserId = outUserId;
    }

    public String getOutCompanyId() {
        return outCompanyId;
    }

    public void setOutCompanyId(String outCompanyId) {
        this.outCompanyId = outCompanyId;
    }

    public String getOutDeptId() {
        return outDeptId;
    }

    public void setOutDeptId(String outDeptId) {
        this.outDeptId = outDeptId;
    }
}
