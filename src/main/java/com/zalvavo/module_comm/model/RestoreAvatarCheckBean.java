/*
 * Two flags about a group avatar: whether it is the default one and whether a restore is needed.
 * Both are false until set.
 */
package com.zalvavo.module_comm.model;

/**
 * 是否需要恢复默认头像
 */
public class RestoreAvatarCheckBean {

    private boolean isDefault;
    private boolean needRestore;

    public boolean isDefault() {
        return isDefault;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public boolean isNeedRestore() {
        return needRestore;
    }

    public void setNeedRestore(boolean needRestore) {
        this.needRestore = needRestore;
    }
}
