/*
 * Member of one group as GroupMemberDao_Impl builds it from the group_member table, plus a
 * selected flag that the DAO neither writes nor reads. displayName supplies the text that
 * compareTo sorts by within each role bucket.
 */
package com.zalvavo.module_comm.dbimkit.model;

/**
 * 群成员（role 为 1 是群主）
 */
public class GroupMember implements Comparable<GroupMember> {

    private String groupId;
    private String userId;
    private String name;
    /**
     * Defaults to empty, so getGroupNickName returns "" rather than null when the DAO skips a NULL
     * nick_name column.
     */
    private String groupNickName = "";
    private String portraitUri;
    private int role;
    private boolean selected;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGroupNickName() {
        return groupNickName;
    }

    public void setGroupNickName(String groupNickName) {
        this.groupNickName = groupNickName;
    }

    public String getPortraitUri() {
        return portraitUri;
    }

    public void setPortraitUri(String portraitUri) {
        this.portraitUri = portraitUri;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * 群昵称为空时显示姓名
     */
    public String displayName() {
        // A null nickname also falls back to name, and if name is null too the result is null.
        return groupNickName == null || groupNickName.isEmpty() ? name : groupNickName;
    }

    /**
     * 群主在前，其余按显示名排序
     */
    @Override
    public int compareTo(GroupMember o) {
        // When exactly one side has role 1, that side sorts first whatever the names; for example,
        // role 1 against role 2 returns -1.
        if ((role == 1) != (o.role == 1)) {
            return role == 1 ? -1 : 1;
        }
        String a = displayName() == null ? "" : displayName();
        String b = o.displayName() == null ? "" : o.displayName();
        // Null display names compare as empty, and String.compareTo orders by UTF-16 code units,
        // so case matters: "Bob" sorts before "alice".
        return a.compareTo(b);
    }
}
