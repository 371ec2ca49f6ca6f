/*
 * One workbench application entry: a record id and application id, name, picture, entry point, two
 * flags, the owning post and user, an OS type and a message count. It is Serializable, with plain
 * accessors and no checks.
 */
package com.zalvavo.module_comm.model;

import java.io.Serializable;

/**
 * 工作台应用
 */
public class WorkAppBean implements Serializable {

    private String id;
    private String applicationId;
    private String applicationName;
    private String applicationPic;
    private String applicationInlet;
    /**
     * isOrigin is a String while isAppend is an int, so compare the first as text and the second
     * as a number. A missing isAppend reads as 0.
     */
    private String isOrigin;
    private int isAppend;
    /**
     * postId and userId link the entry to one post and one user; this class does not check either
     * value against anything.
     */
    private String postId;
    private String userId;
    private String osType;
    /**
     * An int defaulting to 0. It is changed only through its setter, which accepts any value
     * without a bound check.
     */
    private int tempMessageCount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    public String getApplicationPic() {
        return applicationPic;
    }

    public void setApplicationPic(String applicationPic) {
        this.applicationPic = applicationPic;
    }

    public String getApplicationInlet() {
        return applicationInlet;
    }

    public void setApplicationInlet(String applicationInlet) {
        this.applicationInlet = applicationInlet;
    }

    public String getIsOrigin() {
        return isOrigin;
    }

    public void setIsOrigin(String isOrigin) {
        this.isOrigin = isOrigin;
    }

    public int getIsAppend() {
        return isAppend;
    }

    public void setIsAppend(int isAppend) {
        this.isAppend = isAppend;
    }

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOsType() {
        return osType;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }

    public int getTempMessageCount() {
        return tempMessageCount;
    }

    public void setTempMessageCount(int tempMessageCount) {
        this.tempMessageCount = tempMessageCount;
    }
}
