/*
 * Plain holder for one contact-home category, an icon resource id and a display name, with no
 * behaviour of its own.
 */
package com.zalvavo.module_chat.contract;

/**
 * 通讯录首页的一个分类: 图标和名称
 */
public class ContractSortBean {
    private int icon;
    private String name;

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
