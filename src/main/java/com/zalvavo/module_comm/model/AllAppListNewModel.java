/*
 * Serializable all-apps listing. topList holds WorkAppBean entries directly, while moduleList
 * nests them two levels deep through AppFirstModel and AppSecondModel. Both lists are null until
 * set.
 */
package com.zalvavo.module_comm.model;

import java.io.Serializable;
import java.util.List;

/**
 * 全部应用
 */
public class AllAppListNewModel implements Serializable {
    private List<WorkAppBean> topList;
    private List<AppFirstModel> moduleList;

    public List<WorkAppBean> getTopList() {
        return topList;
    }

    public void setTopList(List<WorkAppBean> topList) {
        this.topList = topList;
    }

    public List<AppFirstModel> getModuleList() {
        return moduleList;
    }

    public void setModuleList(List<AppFirstModel> moduleList) {
        this.moduleList = moduleList;
    }
}
