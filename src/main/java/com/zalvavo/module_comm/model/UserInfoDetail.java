/*
 * Detailed profile of one user: id, name, portrait, phone, department and post, two user codes, a
 * numeric job status, two display flags and the extra posts as a JSON string. Fields are private,
 * with pass-through accessors and no validation. When a value is absent, primitives default to 0
 * or false and strings to null. The nested bean describes one element of that JSON list, which
 * this class keeps unparsed as text.
 */
package com.zalvavo.module_comm.model;

/**
 * 用户详情（postConcurrentlyList 为兼职岗位 JSON）
 */
public class UserInfoDetail {

    private String userId;
    private String name;
    private String portraitUri;
    private String phoneNumber;
    private String deptName;
    private String postName;
    /**
     * userCode and userCodeNew are two separate values kept side by side; neither is derived from
     * the other in this class.
     */
    private String userCode;
    private String userCodeNew;
    /**
     * An int, not an Integer, so a missing value reads as 0 and cannot be told apart from a real
     * 0.
     */
    private int jobStatus;
    /**
     * Both flags are primitives defaulting to false, so an absent flag behaves the same as an
     * explicit false.
     */
    private boolean hideResume;
    private boolean showPostCalendar;
    /**
     * Kept as raw JSON text rather than a list. The getter and setter pass the string through as
     * it is, so reading its entries needs a parse into PostConcurrentlyListBean items first.
     */
    private String postConcurrentlyList;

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

    public String getPortraitUri() {
        return portraitUri;
    }

    public void setPortraitUri(String portraitUri) {
        this.portraitUri = portraitUri;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getPostName() {
        return postName;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserCodeNew() {
        return userCodeNew;
    }

    public void setUserCodeNew(String userCodeNew) {
        this.userCodeNew = userCodeNew;
    }

    public int getJobStatus() {
        return jobStatus;
    }

    public void setJobStatus(int jobStatus) {
        this.jobStatus = jobStatus;
    }

    public boolean isHideResume() {
        return hideResume;
    }

    public void setHideResume(boolean hideResume) {
        this.hideResume = hideResume;
    }

    public boolean isShowPostCalendar() {
        return showPostCalendar;
    }

    public void setShowPostCalendar(boolean showPostCalendar) {
        this.showPostCalendar = showPostCalendar;
    }

    public String getPostConcurrentlyList() {
        return postConcurrentlyList;
    }

    public void setPostConcurrentlyList(String postConcurrentlyList) {
        this.postConcurrentlyList = postConcurrentlyList;
    }

    /**
     * Shape of one entry in the postConcurrentlyList JSON: the department name and post name of
     * that extra post, both strings that may be null.
     */
    public static class PostConcurrentlyListBean {
        private String conDeptName;
        private String conPostName;

        public String getConDeptName() {
            return conDeptName;
        }

        public void setConDeptName(String conDeptName) {
            this.conDeptName = conDeptName;
        }

        public String getConPostName() {
            return conPostName;
        }

        public void setConPostName(String conPostName) {
            this.conPostName = conPostName;
        }
    }
}
