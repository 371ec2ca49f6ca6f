/*
 * Second level of the all-apps tree, held in AppFirstModel's secModuleList: an id and a name plus
 * the WorkAppBean entries in appList. appList is null until set, so code walking down from
 * AllAppListNewModel has to check each level.
 */
package com.zalvavo.module_comm.model;

import java.io.Serializable;
import java.util.List;

/**
 * 第二级
 */
public class AppSecondModel implements Serializable {
    private String secModuleId;
    private String secModuleName;
    private List<WorkAppBean> appList;

    public String getSecModuleId() {
        return secModuleId;
    }

    public void setSecModuleId(String secModuleId) {
        this.secModuleId = secModuleId;
    }

    public String getSecModuleName() {
        return secModuleName;
    }

    public void setSecModuleName(String secModuleName) {
        this.secModuleName = secModuleName;
    }

    public List<WorkAppBean> getAppList() {
        return appList;
    }

    public void setAppList(List<WorkAppBean> appList) {
        this.appList = appList;
    }
}
