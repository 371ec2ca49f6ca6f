/*
 * One node of the organization tree. It holds id, name, type and avatar, the full path as ids and
 * as names, its own path name, and a checked flag for selection. Serializable so nodes can be
 * passed between screens.
 */
package com.zalvavo.module_comm.model;

import java.io.Serializable;

/**
 * 组织架构节点
 */
public class Organization implements Serializable {

    /**
     * struId and avatar are public while the other fields are private, so these two can also be
     * accessed without the accessors.
     */
    public String struId;
    private String struName;
    private String struType;
    public String avatar;
    private String allPath;
    private String allPathName;
    private String pathName;
    /**
     * Selection state kept on the node itself. It defaults to false and changes only through
     * setChecked, so an instance reused across lists keeps its mark.
     */
    private boolean checked;

    public String getStruId() {
        return struId;
    }

    public void setStruId(String struId) {
        this.struId = struId;
    }

    public String getStruName() {
        return struName;
    }

    public void setStruName(String struName) {
        this.struName = struName;
    }

    public String getStruType() {
        return struType;
    }

    public void setStruType(String struType) {
        this.struType = struType;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAllPath() {
        return allPath;
    }

    public void setAllPath(String allPath) {
        this.allPath = allPath;
    }

    public String getAllPathName() {
        return allPathName;
    }

    public void setAllPathName(String allPathName) {
        this.allPathName = allPathName;
    }

    public String getPathName() {
        return pathName;
    }

    public void setPathName(String pathName) {
        this.pathName = pathName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
