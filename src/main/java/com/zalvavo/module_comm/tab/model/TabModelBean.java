/*
 * Serializable holder for one tab's display and navigation data: a name, an icon and an active
 * icon, a type, a URL with a list of extra string parameters, an order number and a code. It holds
 * no logic. The five-argument constructor fills only the display and navigation fields, so
 * webParams and tabCode stay null and orderNum stays 0 until their setters run.
 */
package com.zalvavo.module_comm.tab.model;

import java.io.Serializable;
import java.util.List;

/**
 * Tab数据实体
 *
 */
public class TabModelBean implements Serializable {
    private String tabName;
    private String tabIcon;
    private String tabIconActive;
    private String tabType;
    private String tabUrl;

    /**
     * Stays null unless it is set. The getter returns the stored list itself, so a caller that
     * changes it changes this bean.
     */
    private List<String> webParams;
    /**
     * Defaults to 0 when it is never set. Nothing in this class sorts by it.
     */
    private int orderNum;

    private String tabCode;

    public TabModelBean(String tabName, String tabIcon, String tabIconActive, String tabType, String tabUrl) {
        this.tabName = tabName;
        this.tabIcon = tabIcon;
        this.tabIconActive = tabIconActive;
        this.tabType = tabType;
        this.tabUrl = tabUrl;
    }

    /**
     * Leaves every field at its default, for code that fills the bean through its setters.
     */
    public TabModelBean() {
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public String getTabIcon() {
        return tabIcon;
    }

    public void setTabIcon(String tabIcon) {
        this.tabIcon = tabIcon;
    }

    public String getTabIconActive() {
        return tabIconActive;
    }

    public void setTabIconActive(String tabIconActive) {
        this.tabIconActive = tabIconActive;
    }

    public String getTabType() {
        return tabType;
    }

    public void setTabType(String tabType) {
        this.tabType = tabType;
    }

    public String getTabUrl() {
        return tabUrl;
    }

    public void setTabUrl(String tabUrl) {
        this.tabUrl = tabUrl;
    }

    public List<String> getWebParams() {
        return webParams;
    }

    public void setWebParams(List<String> webParams) {
        this.webParams = webParams;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public String getTabCode() {
        return tabCode;
    }

    public void setTabCode(String tabCode) {
        this.tabCode = tabCode;
    }
}
