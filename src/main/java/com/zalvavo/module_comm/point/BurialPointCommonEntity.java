/*
 * Mutable bean for one feature-usage tracking record. Every one of its thirty fields has a plain
 * getter and setter with no checks. Reference fields start as null, and numeric fields start at 0
 * until they are set. Compared with BurialPointLoginEntity, it adds businessType, entryType,
 * optTimeType, useTime and ext1 to ext4, and it uses opt* date parts where that class uses login*
 * ones. The company, department, post, account, device and OS fields have the same names and types
 * in both classes, so code that fills them can treat the two alike.
 */
package com.zalvavo.module_comm.point;

/**
 * 功能使用埋点，存于表 burial_point_common，上传后删除
 */
public class BurialPointCommonEntity {

    /**
     * Stays 0 until setId is called; nothing here assigns or checks it.
     */
    private int id;
    private String appVersion;
    private String businessType;
    private String companyId;
    private String companyName;
    /**
     * A String, not a boolean or int, so the values it holds are not constrained by this class.
     */
    private String delFlag;
    private String deptId;
    private String deptName;
    private String entryType;
    private String loginDevice;
    /**
     * The date parts optYear, optMonth, optDay and optTime are separate strings. Nothing here
     * derives one from another or checks that they agree or follow a format.
     */
    private String optDay;
    private String optMonth;
    private String optTime;
    private String optTimeType;
    private String optYear;
    /**
     * osType is an int while osVersion is a String; the two are set independently.
     */
    private int osType;
    private String osVersion;
    private String pathName;
    private String userAccount;
    private String userAccountNew;
    /**
     * useTime is the only long field. This class does not fix its unit.
     */
    private long useTime;
    /**
     * ext1 to ext4 are free String slots with no meaning or format enforced here.
     */
    private String ext1;
    private String ext2;
    private String ext3;
    private String ext4;
    /**
     * isMainPost is a String but isRegular is an int, so the two flags must be compared
     * differently.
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

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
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

    public String getEntryType() {
        return entryType;
    }

    public void setEntryType(String entryType) {
        this.entryType = entryType;
    }

    public String getLoginDevice() {
        return loginDevice;
    }

    public void setLoginDevice(String loginDevice) {
        this.loginDevice = loginDevice;
    }

    public String getOptDay() {
        return optDay;
    }

    public void setOptDay(String optDay) {
        this.optDay = optDay;
    }

    public String getOptMonth() {
        return optMonth;
    }

    public void setOptMonth(String optMonth) {
        this.optMonth = optMonth;
    }

    public String getOptTime() {
        return optTime;
    }

    public void setOptTime(String optTime) {
        this.optTime = optTime;
    }

    public String getOptTimeType() {
        return optTimeType;
    }

    public void setOptTimeType(String optTimeType) {
        this.optTimeType = optTimeType;
    }

    public String getOptYear() {
        return optYear;
    }

    public void setOptYear(String optYear) {
        this.optYear = optYear;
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

    public long getUseTime() {
        return useTime;
    }

    public void setUseTime(long useTime) {
        this.useTime = useTime;
    }

    public String getExt1() {
        return ext1;
    }

    public void setExt1(String ext1) {
        this.ext1 = ext1;
    }

    public String getExt2() {
        return ext2;
    }

    public void setExt2(String ext2) {
        this.ext2 = ext2;
    }

    public String getExt3() {
        return ext3;
    }

    public void setExt3(String ext3) {
        this.ext3 = ext3;
    }

    public String getExt4() {
        return ext4;
    }

    public void setExt4(String ext4) {
        this.ext4 = ext4;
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
