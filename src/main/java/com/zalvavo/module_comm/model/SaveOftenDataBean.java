/*
 * Carries a WorkAppBean list of often-used functions together with osType and postId. osType is a
 * String, so the values in its comment are held as the text "5" or "6". SaveShortCutAppDataBean
 * has the same shape under a different list name.
 */
package com.zalvavo.module_comm.model;

import java.util.List;

public class SaveOftenDataBean {
    private List<WorkAppBean> saveOftenData;//saveOftenData：常用功能.
    private String osType;//osType:5 常用 6 快捷
    private String postId;//postId：岗位id

    public List<WorkAppBean> getSaveOftenData() {
        return saveOftenData;
    }

    public void setSaveOftenData(List<WorkAppBean> saveOftenData) {
        this.saveOftenData = saveOftenData;
    }

    public String getOsType() {
        return osType;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }
}
