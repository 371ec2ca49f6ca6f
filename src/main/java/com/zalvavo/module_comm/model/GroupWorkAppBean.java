/*
 * Group application list in two levels. The outer bean holds a list of GroupAppBean under the name
 * module, and each GroupAppBean pairs a title with its WorkAppBean entries.
 */
package com.zalvavo.module_comm.model;

import java.util.List;

/**
 * 群应用
 */
public class GroupWorkAppBean {
    private List<GroupAppBean> module;

    public List<GroupAppBean> getModule() {
        return module;
    }

    public void setModule(List<GroupAppBean> module) {
        this.module = module;
    }

    /**
     * Static nested class, so it can be created without an outer instance; GroupAppIndexBean uses
     * it directly.
     */
    public static class GroupAppBean {
        private String title;//：二级模块名称
        private List<WorkAppBean> list;//:二级模块下的所有应用和添加应用：应用模块

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<WorkAppBean> getList() {
            return list;
        }

        public void setList(List<WorkAppBean> list) {
            this.list = list;
        }


    }
}
