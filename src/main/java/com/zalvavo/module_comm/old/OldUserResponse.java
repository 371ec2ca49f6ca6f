/*
 * Serializable holder for the user fields returned at login: each field is private with a plain
 * getter and setter, and there is no other logic. Nothing is validated, defaulted or derived, so
 * every field stays null until a setter or a deserializer fills it, and readers must handle null.
 * All values are strings except the test-user flag, which is a nullable Boolean. No
 * serialVersionUID is declared, so adding, removing or retyping a field changes the computed one,
 * and data serialized before such a change no longer deserializes.
 */
package com.zalvavo.module_comm.old;

import java.io.Serializable;

/**
 * description: 接口返会参数实体类
 */
public class OldUserResponse implements Serializable {
    private String userID;//	用户ID
    private String username;//	用户名
    /**
     * Kept apart from companyid and companyname; nothing here keeps the two pairs in step, so they
     * can hold different units.
     */
    private String firstCompanyCode;
    private String firstCompanyName;
    private String userCode;//		用户编号
    private String userCodeNew; //用户身份证号

    /**
     * Boxed, so it has three states: true, false, and null when never set; unboxing it into a
     * boolean throws NullPointerException in the null case.
     */
    private Boolean isTestUser;	//是否是测试用户s
    /**
     * Raw text only; no date parsing or format check happens here, so whatever format arrives is
     * stored unchanged.
     */
    private String logintime;//登录时间
    private String usertype;//	usertype=1是培训登录
    private String proOrDepID;//		处室or项目部 ID
    private String projectcode;	//	多项目用
    private String proOrDeptName;// 处室or项目部名称
    private String companyid;	//单位id
    private String companyname;	//	单位名称
    private String postID;	//	岗位ID
    private String posttypeid;//岗位职务
    private String postName;	//	岗位名称
    private String ticketID;
    private String orgPMSCode;	//	项目编码
    private String autoPopMsg;	//	自动弹窗标志
    /**
     * Held as a string, not a number; values outside the two documented codes are accepted without
     * complaint.
     */
    private String weakPwd; //弱密码标志 0表示弱密码 1表示为普通密码
    private String defaultAuthData; //认证合成默认地址，是一个json格式；如果不满足登录条件，此字段为空
    private String authKey; //授权token
    /**
     * Separate from authKey above; setting one token never touches the other.
     */
    private String access_token;

    public String getPosttypeid() {
        return posttypeid;
    }

    public void setPosttypeid(String posttypeid) {
        this.posttypeid = posttypeid;
    }

    public String getSystype() {
        return systype;
    }

    public void setSystype(String systype) {
        this.systype = systype;
    }

    /**
     * Declared below its accessors but otherwise an ordinary nullable string like its neighbours.
     */
    private String systype;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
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

    public String getLogintime() {
        return logintime;
    }

    public void setLogintime(String logintime) {
        this.logintime = logintime;
    }

    public String getUsertype() {
        return usertype;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }

    public String getProOrDepID() {
        return proOrDepID;
    }

    public void setProOrDepID(String proOrDepID) {
        this.proOrDepID = proOrDepID;
    }

    public String getProjectcode() {
        return projectcode;
    }

    public void setProjectcode(String projectcode) {
        this.projectcode = projectcode;
    }

    public String getProOrDeptName() {
        return proOrDeptName;
    }

    public void setProOrDeptName(String proOrDeptName) {
        this.proOrDeptName = proOrDeptName;
    }

    public String getCompanyid() {
        return companyid;
    }

    public void setCompanyid(String companyid) {
        this.companyid = companyid;
    }

    public String getCompanyname() {
        return companyname;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    /**
     * Returns the boxed value as is, null included; callers wanting a boolean should compare with
     * Boolean.TRUE.
     */
    public Boolean getIsTestUser() {
        return isTestUser;
    }

    /**
     * Accepts null, which puts the flag back into its unknown state.
     */
    public void setIsTestUser(Boolean isTestUser) {
        this.isTestUser = isTestUser;
    }

    public String getPostID() {
        return postID;
    }

    public void setPostID(String postID) {
        this.postID = postID;
    }

    public String getPostName() {
        return postName;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }

    public String getTicketID() {
        return ticketID;
    }

    public void setTicketID(String ticketID) {
        this.ticketID = ticketID;
    }

    public String getOrgPMSCode() {
        return orgPMSCode;
    }

    public void setOrgPMSCode(String orgPMSCode) {
        this.orgPMSCode = orgPMSCode;
    }

    public String getAutoPopMsg() {
        return autoPopMsg;
    }

    public void setAutoPopMsg(String autoPopMsg) {
        this.autoPopMsg = autoPopMsg;
    }

    public String getWeakPwd() {
        return weakPwd;
    }

    public void setWeakPwd(String weakPwd) {
        this.weakPwd = weakPwd;
    }

    public String getDefaultAuthData() {
        return defaultAuthData;
    }

    public void setDefaultAuthData(String defaultAuthData) {
        this.defaultAuthData = defaultAuthData;
    }

    public String getFirstCompanyCode() {
        return firstCompanyCode;
    }

    public void setFirstCompanyCode(String firstCompanyCode) {
        this.firstCompanyCode = firstCompanyCode;
    }

    public String getFirstCompanyName() {
        return firstCompanyName;
    }

    public void setFirstCompanyName(String firstCompanyName) {
        this.firstCompanyName = firstCompanyName;
    }

    public String getAuthKey() {
        return authKey;
    }

    public void setAuthKey(String authKey) {
        this.authKey = authKey;
    }

    public String getAccess_token() {
        return access_token;
    }

    /**
     * No checks: an empty or null token is stored exactly as given.
     */
    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }
}
