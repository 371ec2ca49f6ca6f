/*
 * Wraps a forward or share target, a friend or a group, with its id, display name, avatar URL and
 * the original data object. The row type is fixed from the data's class when the item is created.
 * Only the check status can change afterwards, so adapters toggle selection on the same instance.
 */
package com.zalvavo.module_chat.forword;

import com.zalvavo.module_comm.dbimkit.model.GroupEntity;

/**
 * 转发/分享选择列表的一项: 人或群, 以及它的选中状态
 */
public class ListItemModel<T> {
    private final String id;
    private final String displayName;
    private final T data;
    private final String portraitUrl;
    private final ItemView itemView;
    /**
     * Starts as NONE; callers set CHECKED, UNCHECKED or DISABLE to drive the row's check box.
     */
    private CheckStatus checkStatus = CheckStatus.NONE;

    public ListItemModel(String id, String displayName, T data, String portraitUrl) {
        this.id = id;
        this.displayName = displayName;
        this.data = data;
        this.portraitUrl = portraitUrl;
        // Example: a GroupEntity gives type GROUP; any other data, including null, gives FRIEND.
        this.itemView = new ItemView(data instanceof GroupEntity ? ItemView.Type.GROUP : ItemView.Type.FRIEND);
    }

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public T getData() {
        return data;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public ItemView getItemView() {
        return itemView;
    }

    public CheckStatus getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(CheckStatus checkStatus) {
        this.checkStatus = checkStatus;
    }

    /**
     * NONE differs from UNCHECKED, so a list can tell rows that have never been touched from rows
     * that were deselected.
     */
    public enum CheckStatus {
        NONE,
        CHECKED,
        UNCHECKED,
        DISABLE
    }

    public static class ItemView {
        private final Type type;

        public ItemView(Type type) {
            this.type = type;
        }

        public Type getType() {
            return type;
        }

        public enum Type {
            FRIEND,
            GROUP
        }
    }
}
