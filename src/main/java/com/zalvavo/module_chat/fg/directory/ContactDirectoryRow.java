/*
 * Describes one row of the directory list: a department, a person, or one of three placeholder
 * states. Rows are built only through the static factories, because the constructor is private.
 * Department rows therefore always carry an orgNode, person rows a person, and placeholders
 * neither. stableItemId derives the adapter id from the row type and the node or person id.
 */
package com.zalvavo.module_chat.fg.directory;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** 目录列表行：部门项、人员项或列表内占位。 */
public class ContactDirectoryRow {

    public static final int TYPE_ORG = 1;
    public static final int TYPE_PERSON = 2;
    /** 无数据时，在 RecyclerView 内占整个列表区 */
    public static final int TYPE_EMPTY_PLACEHOLDER = 3;
    /** 加载失败：作为列表内一项展示 */
    public static final int TYPE_ERROR_PLACEHOLDER = 4;
    /**
     * 加载中：该行根视图铺满列表可视区，展示 {@link com.zalvavo.module_lib.widget.StateContainer}。
     */
    public static final int TYPE_LOADING_PLACEHOLDER = 5;

    /**
     * Read directly by the adapter as the RecyclerView view type, so the values of the TYPE_
     * constants are also view type ids.
     */
    public final int viewType;
    @Nullable
    public final ContactOrgNode orgNode;
    @Nullable
    public final ContactPersonRow person;

    private ContactDirectoryRow(int viewType, @Nullable ContactOrgNode orgNode, @Nullable ContactPersonRow person) {
        this.viewType = viewType;
        this.orgNode = orgNode;
        this.person = person;
    }

    public static ContactDirectoryRow org(@NonNull ContactOrgNode node) {
        return new ContactDirectoryRow(TYPE_ORG, node, null);
    }

    public static ContactDirectoryRow person(@NonNull ContactPersonRow p) {
        return new ContactDirectoryRow(TYPE_PERSON, null, p);
    }

    public static ContactDirectoryRow emptyListPlaceholder() {
        return new ContactDirectoryRow(TYPE_EMPTY_PLACEHOLDER, null, null);
    }

    public static ContactDirectoryRow errorListPlaceholder() {
        return new ContactDirectoryRow(TYPE_ERROR_PLACEHOLDER, null, null);
    }

    public static ContactDirectoryRow loadingListPlaceholder() {
        return new ContactDirectoryRow(TYPE_LOADING_PLACEHOLDER, null, null);
    }

    /**
     * 占位行使用固定的保留 id（超出 int 哈希范围），避免与部门/人员行的哈希 id 冲突。
     */
    public long stableItemId() {
        // The reserved ids lie far above the int range. The department and person ids below come
        // from String.hashCode widened to long, so they can never equal a placeholder id.
        if (viewType == TYPE_EMPTY_PLACEHOLDER) {
            return 9223372036854775797L;
        }
        if (viewType == TYPE_ERROR_PLACEHOLDER) {
            return 9223372036854775796L;
        }
        if (viewType == TYPE_LOADING_PLACEHOLDER) {
            return 9223372036854775795L;
        }
        // Ids are prefixed with "o:" or "p:" before hashing, so a department and a person with the
        // same id string still produce different hash inputs.
        return viewType == TYPE_ORG ? (("o:" + orgNode.id).hashCode())
                : (("p:" + person.id).hashCode());
    }
}
