/*
 * Profile of the signed-in user: ids and codes, avatar, mobile, two numeric type codes,
 * organization, the current post id, a token and the list of posts the user holds. It is
 * Serializable, and postList holds UserPost, which is Serializable too, so the whole object
 * serializes together with its posts. All fields are plain, with direct accessors.
 */
package com.zalvavo.module_comm.model;

import java.io.Serializable;
import java.util.List;

/**
 * 当前登录用户信息
 */
public class UserResponse implements Serializable {

    private String userId;
    private String userName;
    private String userCode;
    private String userCodeNew;
    private String avatar;
    private String mobile;
    /**
     * userType and outUserTypeCode are ints, so absent values read as 0 rather than null.
     */
    private int userType;
    private int outUserTypeCode;
    private String organizationId;
    private String organizationName;
    /**
     * Stored apart from postList. This class never checks that it matches any UserPost.getPostId()
     * in the list, so callers must find the matching post themselves.
     */
    private String curPostId;
    private String rongyunToken;
    /**
     * The setter keeps the list reference it is given, so later changes to that list show through
     * getPostList(). The field is null until set, so guard against null before iterating it.
     */
    private List<UserPost> postList;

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

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getOutUserTypeCode() {
        return outUserTypeCode;
    }

    public void setOutUserTypeCode(int outUserTypeCode) {
        this.outUserTypeCode = outUserTypeCode;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public String getCurPostId() {
        return curPostId;
    }

    public void setCurPostId(String curPostId) {
        this.curPostId = curPostId;
    }

    public String getRongyunToken() {
        return rongyunToken;
    }

    public void setRongyunToken(String rongyunToken) {
        this.rongyunToken = rongyunToken;
    }

    public List<UserPost> getPostList() {
        return postList;
    }

    public void setPostList(List<UserPost> postList) {
        this.postList = postList;
    }
}
