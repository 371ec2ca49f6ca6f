/*
 * Mutable record of one structure entry with id, name, type, level code and avatar, plus creator
 * and editor numbers and creation and last-edit times kept as strings. It holds only getters and
 * setters, with no logic.
 */
package com.zalvavo.module_comm.bean;

public class SencondUnitBean {
    private String avatar;
    /**
     * Times are raw strings with no parsing, so any format check or comparison is left to the
     * caller.
     */
    private String createTime;
    /**
     * creator and lastEditor are primitive ints, so they read 0 until set, while every String
     * field reads null.
     */
    private int creator;
    private int lastEditor;
    private String lastTime;
    private String levelCode;
    private String struId;
    private String struName;
    private String struType;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getCreator() {
        return creator;
    }

    public void setCreator(int creator) {
        this.creator = creator;
    }

    public int getLastEditor() {
        return lastEditor;
    }

    public void setLastEditor(int lastEditor) {
        this.lastEditor = lastEditor;
    }

    public String getLastTime() {
        return lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public String getLevelCode() {
        return levelCode;
    }

    public void setLevelCode(String levelCode) {
        this.levelCode = levelCode;
    }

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

    /**
     * struType is a free string; no set of allowed values is enforced.
     */
    public void setStruType(String struType) {
        this.struType = struType;
    }
}
