/*
 * Bundles workspace data for one user: a post object, module beans, common app beans, per-module
 * app groupings and a user id string. Fields are set and read through plain accessors, and nothing
 * keeps the lists consistent with one another.
 */
package com.zalvavo.module_comm.bean;

import com.zalvavo.module_comm.model.UserPost;
import com.zalvavo.module_comm.model.WorkAppBean;
import com.zalvavo.module_comm.model.WorkAppModuleBean;

import java.util.List;

public class WorkData {
    private UserPost userPost;
    private List<WorkAppModuleBean> moudleBeans;
    private List<WorkAppBean> commAppBeans;
    /**
     * Each entry pairs a moudleId with a list of grouped apps, as WorkMoudleAppBean defines.
     */
    private List<WorkMoudleAppBean> workMoudleAppBeans;
    /**
     * userId is kept as a String and is not checked against userPost.
     */
    private String userId;

    public UserPost getUserPost() {
        return userPost;
    }

    public void setUserPost(UserPost userPost) {
        this.userPost = userPost;
    }

    public List<WorkAppModuleBean> getMoudleBeans() {
        return moudleBeans;
    }

    public void setMoudleBeans(List<WorkAppModuleBean> moudleBeans) {
        this.moudleBeans = moudleBeans;
    }

    public List<WorkAppBean> getCommAppBeans() {
        return commAppBeans;
    }

    public void setCommAppBeans(List<WorkAppBean> commAppBeans) {
        this.commAppBeans = commAppBeans;
    }

    public List<WorkMoudleAppBean> getWorkMoudleAppBeans() {
        return workMoudleAppBeans;
    }

    public void setWorkMoudleAppBeans(List<WorkMoudleAppBean> workMoudleAppBeans) {
        this.workMoudleAppBeans = workMoudleAppBeans;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
