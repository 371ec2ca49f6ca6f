/*
 * Plain holder that ties a user ID and a post ID to a list of WorkAppBean entries plus an int
 * isSet value; it has only getters and setters and runs no checks.
 */
package com.zalvavo.module_comm.bean;

import com.zalvavo.module_comm.model.WorkAppBean;
import java.util.List;

/**
 * 本地缓存的快捷应用（按用户和岗位）
 */
public class ShortCutAppLocalBean {

    private String userId;
    private String postId;
    private int isSet;
    /**
     * Null until setWorkAppBeanList is called; the getter returns the stored list itself, not a
     * copy.
     */
    private List<WorkAppBean> workAppBeanList;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public int getIsSet() {
        return isSet;
    }

    public void setIsSet(int isSet) {
        this.isSet = isSet;
    }

    public List<WorkAppBean> getWorkAppBeanList() {
        return workAppBeanList;
    }

    public void setWorkAppBeanList(List<WorkAppBean> workAppBeanList) {
        this.workAppBeanList = workAppBeanList;
    }
}
