/*
 * First level of the all-apps tree, reached from AllAppListNewModel's moduleList: an id and a name
 * plus the AppSecondModel list under them. The getter returns the stored list itself, so changes
 * made through it show in this model.
 */
package com.zalvavo.module_comm.model;

import java.io.Serializable;
import java.util.List;

/**
 * 一级
 */
public class AppFirstModel implements Serializable {
    private String firModuleId;
    private String firModuleName;
    private List<AppSecondModel> secModuleList;

    public String getFirModuleId() {
        return firModuleId;
    }

    public void setFirModuleId(String firModuleId) {
        this.firModuleId = firModuleId;
    }

    public String getFirModuleName() {
        return firModuleName;
    }

    public void setFirModuleName(String firModuleName) {
        this.firModuleName = firModuleName;
    }

    public List<AppSecondModel> getSecModuleList() {
        return secModuleList;
    }

    public void setSecModuleList(List<AppSecondModel> secModuleList) {
        this.secModuleList = secModuleList;
    }
}
