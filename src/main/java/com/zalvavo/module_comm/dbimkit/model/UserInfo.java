/*
 * Plain data holder for one user as UserDao reads and writes it, with a getter and setter per
 * field and no logic. Unlike GroupEntity, it does not implement Serializable. Primitive fields
 * start at 0 or false and object fields at null until they are set, and every value is stored as
 * given.
 */
package com.zalvavo.module_comm.dbimkit.model;

/**
 * 用户，表 user
 */
public class UserInfo {

    /**
     * UserDao addresses users by a String id parameter. userId further down is a separate field,
     * and nothing here keeps the two equal.
     */
    private String id;
    private String portraitUri;
    private String name;
    private String nameSpelling;
    /**
     * The spelling fields sit beside name and alias and are not derived here. UserDao.updateName
     * and one updateAlias overload take a spelling with the text, while the other updateAlias
     * overload takes only the alias.
     */
    private String nameSpellingInitial;
    private String alias;
    private String aliasSpelling;
    private String aliasSpellingInitial;
    private String region;
    private String phoneNumber;
    /**
     * An int that is 0 when unset; UserDao.updateFriendStatus and updateFriendsStatus take the
     * same int type, for one id or for a list of ids.
     */
    private int friendStatus;
    private String orderSpelling;
    private String stAccount;
    /**
     * gender is a String, matching the String that UserDao.updateGender takes.
     */
    private String gender;
    private String corporationName;
    private String deptName;
    /**
     * jobStatus is a bare int with no values defined here.
     */
    private int jobStatus;
    private String postName;
    /**
     * userCodeNew and userCode are independent fields, and nothing here chooses between them.
     */
    private String userCodeNew;
    private String userCode;
    private String userId;
    /**
     * Held as one String, not a list; this class does no splitting or parsing of it.
     */
    private String postConcurrentlyList;
    /**
     * A primitive long, so a user never given a timestamp reads as 0.
     */
    private long avatarTimeStamp;
    /**
     * Both flags default to false for a user built without calling their setters.
     */
    private boolean hideResume;
    private boolean showPostCalendar;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPortraitUri() {
        return portraitUri;
    }

    public void setPortraitUri(String portraitUri) {
        this.portraitUri = portraitUri;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameSpelling() {
        return nameSpelling;
    }

    public void setNameSpelling(String nameSpelling) {
        this.nameSpelling = nameSpelling;
    }

    public String getNameSpellingInitial() {
        return nameSpellingInitial;
    }

    public void setNameSpellingInitial(String nameSpellingInitial) {
        this.nameSpellingInitial = nameSpellingInitial;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getAliasSpelling() {
        return aliasSpelling;
    }

    public void setAliasSpelling(String aliasSpelling) {
        this.aliasSpelling = aliasSpelling;
    }

    public String getAliasSpellingInitial() {
        return aliasSpellingInitial;
    }

    public void setAliasSpellingInitial(String aliasSpellingInitial) {
        this.aliasSpellingInitial = aliasSpellingInitial;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public int getFriendStatus() {
        return friendStatus;
    }

    public void setFriendStatus(int friendStatus) {
        this.friendStatus = friendStatus;
    }

    public String getOrderSpelling() {
        return orderSpelling;
    }

    public void setOrderSpelling(String orderSpelling) {
        this.orderSpelling = orderSpelling;
    }

    public String getStAccount() {
        return stAccount;
    }

    public void setStAccount(String stAccount) {
        this.stAccount = stAccount;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getCorporationName() {
        return corporationName;
    }

    public void setCorporationName(String corporationName) {
        this.corporationName = corporationName;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public int getJobStatus() {
        return jobStatus;
    }

    public void setJobStatus(int jobStatus) {
        this.jobStatus = jobStatus;
    }

    public String getPostName() {
        return postName;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }

    public String getUserCodeNew() {
        return userCodeNew;
    }

    public void setUserCodeNew(String userCodeNew) {
        this.userCodeNew = userCodeNew;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPostConcurrentlyList() {
        return postConcurrentlyList;
    }

    public void setPostConcurrentlyList(String postConcurrentlyList) {
        this.postConcurrentlyList = postConcurrentlyList;
    }

    public long getAvatarTimeStamp() {
        return avatarTimeStamp;
    }

    public void setAvatarTimeStamp(long avatarTimeStamp) {
        this.avatarTimeStamp = avatarTimeStamp;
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
}
