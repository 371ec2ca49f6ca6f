/*
 * Serializable holder for a jump URL, an icon URL and one yes/no flag, with plain getters and
 * setters. The flag is false and both URLs are null until set.
 */
package com.zalvavo.module_comm.model;

import java.io.Serializable;

public class AiFlagModel implements Serializable {
    private String toUrl;//跳转url
    private String iconUrl;//底部icon位置
    private boolean flag;//生图后优化提示词 是或否

    public String getToUrl() {
        return toUrl;
    }

    public void setToUrl(String toUrl) {
        this.toUrl = toUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
