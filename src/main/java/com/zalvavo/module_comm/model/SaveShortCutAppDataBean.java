/*
 * Shortcut counterpart of SaveOftenDataBean. The WorkAppBean list lives in saveShortcutData, while
 * osType and postId are the same Strings. The list holds whole WorkAppBean objects, not bare ids.
 */
package com.zalvavo.module_comm.model;

import java.util.List;

public class SaveShortCutAppDataBean {

    private List<WorkAppBean>saveShortcutData;//当前用户保存的快捷功能的id：{[id]}
    private String osType;//osType:5 常用 6 快捷
    private String postId;//postId：岗位id

    public List<WorkAppBean> getSaveShortcutData() {
        return saveShortcutData;
    }

    public void setSaveShortcutData(List<WorkAppBean> saveShortcutData) {
        this.saveShortcutData = saveShortcutData;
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
