/*
 * Serializable holder for the bottom tab configuration: a version string and the list of tab
 * entries. The list is null until it is set, and the setter stores the list it is given.
 */
package com.zalvavo.module_comm.tab.model;

import java.io.Serializable;
import java.util.List;

/**
 * 底部tab配置
 */
public class TabModel implements Serializable {

    private String version;
    private List<TabModelBean> tabs;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public List<TabModelBean> getTabs() {
        return tabs;
    }

    public void setTabs(List<TabModelBean> tabs) {
        this.tabs = tabs;
    }
}
