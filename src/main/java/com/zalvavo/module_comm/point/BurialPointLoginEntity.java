/*
 * Mutable bean for one login tracking record. Every field has a plain getter and setter with no
 * validation. Reference fields default to null and numeric fields to 0. Its fields are a subset of
 * BurialPointCommonEntity, with loginYear, loginMonth, loginDay and loginTime in place of the opt*
 * date parts. It has no business type, entry type, use time or extension fields.
 */
package com.zalvavo.module_comm.point;

/**
 * 登录埋点，存于表 burial_point_login，上传后删除
 */
public class BurialPointLoginEntity {

    /**
     * Stays 0 until setId is called; this class never assigns it itself.
     */
    private int id;
    private String appVersion;
    private String companyId;
    private String companyName;
    /**
     * Held as a String, so any flag value is accepted as given.
     */
    private String delFlag;
    private String deptId;
    private String deptName;
    /**
     * The login date parts are independent strings. Nothing here keeps them consistent with
     * loginTime or with each other.
     */
    private String loginDay;
    private String loginDevice;
    private String loginMonth;
    private String loginTime;
    private String loginYear;
    /**
     * osType is an int while osVersion is a String.
     */
    private int osType;
    private String osVersion;
    private String pathName;
    private String userAccount;
    private String userAccountNew;
    /**
     * isMainPost is a String while isRegular is an int, the same types as in
     * BurialPointCommonEntity.
     */
    private String isMainPost;
    private int isRegular;
    private String postId;
    private String postName;
    private String postNo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getLoginDay() {
        return loginDay;
    }

    public void setLoginDay(String loginDay) {
        this.loginDay = loginDay;
    }

    public String getLoginDevice() {
        return loginDevice;
    }

    public void setLoginDevice(String loginDevice) {
        this.loginDevice = loginDevice;
    }

    public String getLoginMonth() {
        return loginMonth;
    }

    public void setLoginMonth(String loginMonth) {
        this.loginMonth = loginMonth;
    }

    public String getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }

    public String getLoginYear() {
        return loginYear;
    }

    public void setLoginYear(String loginYear) {
        this.loginYear = loginYear;
    }

    public int getOsType() {
        return osType;
    }

    public void setOsType(int osType) {
        this.osType = osType;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public String getPathName() {
        return pathName;
    }

    public void setPathName(String pathName) {
        this.pathName = pathName;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public String getUserAccountNew() {
        return userAccountNew;
    }

    public void setUserAccountNew(String userAccountNew) {
        this.userAccountNew = userAccountNew;
    }

    public String getIsMainPost() {
        return isMainPost;
    }

    public void setIsMainPost(String isMainPost) {
        this.isMainPost = isMainPost;
    }

    public int getIsRegular() {
        return isRegular;
    }

    public void setIsRegular(int isRegular) {
        this.isRegular = isRegular;
    }

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public String getPostName() {
        return postName;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }

    public String getPostNo() {
        return postNo;
    }

    public void setPostNo(String postNo) {
        this.postNo = postNo;
    }
}
