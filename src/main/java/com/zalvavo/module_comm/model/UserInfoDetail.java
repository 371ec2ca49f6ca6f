package com.zalvavo.module_comm.model;

/**
 * 用户详情（postConcurrentlyList 为兼职岗位 JSON）
 */
public class UserInfoDetail {

    private String userId;
    private String userName;
    private String avatar;
    private String mobile;
    private String deptName;
    private String postName;
    private String userCode;
    private String userCodeNew;
    private String postConcurrentlyList;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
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

    public String getPostConcurrentlyList() {
        return postConcurrentlyList;
    }

    public void setPostConcurrentlyList(String postConcurrentlyList) {
        this.postConcurrentlyList = postConcurrentlyList;
    }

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
