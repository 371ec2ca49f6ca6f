/*
 * Plain data holder for one group as the GroupDao methods read and write it, with a getter and
 * setter per field and no logic of its own. It implements Serializable, so a whole group can
 * travel through Java serialization, for example as an Intent or Bundle extra. Primitive fields
 * start at 0 and object fields at null until they are set. The setters store any value as given,
 * with no range or consistency checks.
 */
package com.zalvavo.module_comm.dbimkit.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 群组，表 group
 */
public class GroupEntity implements Serializable {

    /**
     * Uses the same String type as the groupId taken by GroupDao's per-group methods.
     */
    private String id;
    private String portraitUri;
    private String name;
    /**
     * nameSpelling, nameSpellingInitial and orderSpelling are kept apart from name.
     * GroupDao.updateGroupName and updateGroupNickName take a spelling beside the text, and
     * nothing here derives one from the other.
     */
    private String nameSpelling;
    private String nameSpellingInitial;
    private String orderSpelling;
    /**
     * memberCount is not held to maxMemberCount or to any member list; whoever fills the entity
     * sets both values.
     */
    private int memberCount;
    private int maxMemberCount;
    private String creatorId;
    private String creatorName;
    private int type;
    private String bulletin;
    /**
     * bulletinTime and avatarTimeStamp are primitive longs, so an unset value reads as 0 rather
     * than null.
     */
    private long bulletinTime;
    /**
     * Date is the type TypeConverters maps to epoch milliseconds. getDeletedAt returns this same
     * Date object, so changing it changes the entity.
     */
    private Date deletedAt;
    /**
     * isInContact and the status ints below are plain ints that are 0 by default; GroupDao passes
     * such values as int arguments, for example getContactGroupInfoList(int isMaster).
     */
    private int isInContact;
    private int regularClearState;
    private int isMute;
    private int certiStatus;
    private int memberProtection;
    private String nickName;
    private String description;
    private long avatarTimeStamp;
    /**
     * Stored and returned as given; nothing here reads or builds it.
     */
    private String groupOrCode;
    private int isMaster;
    private int optAuthority;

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

    public String getOrderSpelling() {
        return orderSpelling;
    }

    public void setOrderSpelling(String orderSpelling) {
        this.orderSpelling = orderSpelling;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public int getMaxMemberCount() {
        return maxMemberCount;
    }

    public void setMaxMemberCount(int maxMemberCount) {
        this.maxMemberCount = maxMemberCount;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getBulletin() {
        return bulletin;
    }

    public void setBulletin(String bulletin) {
        this.bulletin = bulletin;
    }

    public long getBulletinTime() {
        return bulletinTime;
    }

    public void setBulletinTime(long bulletinTime) {
        this.bulletinTime = bulletinTime;
    }

    public Date getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(Date deletedAt) {
        this.deletedAt = deletedAt;
    }

    public int getIsInContact() {
        return isInContact;
    }

    public void setIsInContact(int isInContact) {
        this.isInContact = isInContact;
    }

    public int getRegularClearState() {
        return regularClearState;
    }

    public void setRegularClearState(int regularClearState) {
        this.regularClearState = regularClearState;
    }

    public int getIsMute() {
        return isMute;
    }

    public void setIsMute(int isMute) {
        this.isMute = isMute;
    }

    public int getCertiStatus() {
        return certiStatus;
    }

    public void setCertiStatus(int certiStatus) {
        this.certiStatus = certiStatus;
    }

    public int getMemberProtection() {
        return memberProtection;
    }

    public void setMemberProtection(int memberProtection) {
        this.memberProtection = memberProtection;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getAvatarTimeStamp() {
        return avatarTimeStamp;
    }

    public void setAvatarTimeStamp(long avatarTimeStamp) {
        this.avatarTimeStamp = avatarTimeStamp;
    }

    public String getGroupOrCode() {
        return groupOrCode;
    }

    public void setGroupOrCode(String groupOrCode) {
        this.groupOrCode = groupOrCode;
    }

    public int getIsMaster() {
        return isMaster;
    }

    public void setIsMaster(int isMaster) {
        this.isMaster = isMaster;
    }

    public int getOptAuthority() {
        return optAuthority;
    }

    public void setOptAuthority(int optAuthority) {
        this.optAuthority = optAuthority;
    }
}
