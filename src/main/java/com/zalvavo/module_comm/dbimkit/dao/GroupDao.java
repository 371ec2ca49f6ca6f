/*
 * Declares the storage operations for groups and the records attached to them: group notices,
 * exited members and per-member details, plus a search that returns SearchGroupMember matches.
 * Writes come as whole-entity inserts or updates, or as narrow updates of one or two values keyed
 * by a String groupId. Reads come in two forms: LiveData methods hand back an observable holder,
 * while the Sync methods return the value directly to the caller. Some names are overloaded, such
 * as insertGroup for one entity or a list, and deleteAllGroupNotice with or without an id list.
 */
package com.zalvavo.module_comm.dbimkit.dao;

import androidx.lifecycle.LiveData;

import com.zalvavo.module_comm.dbimkit.model.GroupEntity;
import com.zalvavo.module_comm.dbimkit.model.GroupExitedMemberInfo;
import com.zalvavo.module_comm.dbimkit.model.GroupMemberInfoDes;
import com.zalvavo.module_comm.dbimkit.model.GroupNoticeInfo;
import com.zalvavo.module_comm.dbimkit.model.SearchGroupMember;

import java.util.List;

/**
 * 群组相关表的访问（实现见 GroupDao_Impl）
 */
public interface GroupDao {

    void insertGroup(GroupEntity group);

    void insertGroup(List<GroupEntity> groupList);

    void insertGroupNotice(List<GroupNoticeInfo> groupList);

    void insertGroupExited(List<GroupExitedMemberInfo> groupExitedList);

    void insertGroupMemberInfoDes(GroupMemberInfoDes groupMemberInfoDes);

    void upDateGroup(GroupEntity groupEntity);

    int updateGroupPortrait(String groupId, String portrait);

    int updateGroupAvatarTimeStamp(String groupId, long avatarTimeStamp);

    /**
     * Both name updates take a spelling alongside the text, so callers must supply the two
     * together.
     */
    int updateGroupName(String groupId, String name, String nameSpelling);

    int updateGroupNickName(String groupId, String nickName, String nameSpelling);

    int updateGroupDes(String groupId, String des);

    void deleteGroup(String groupId);

    void deleteAllGroup();

    int updateGroupContactState(String groupId, int state);

    int clearAllGroupContact();

    int updateMuteAllState(String groupId, int muteAllState);

    int updateMemberProtectionState(String groupId, int memberProtectionState);

    int updateCertiStatus(String groupId, int certiStatus);

    int updateRegularClearState(String groupId, int state);

    int updateGroupNotice(String groupId, String notice, long timestamp);

    void deleteAllGroupNotice();

    void deleteAllGroupExited();

    int updateGroupNoticeStatus(String id, int status);

    LiveData<GroupEntity> getGroupInfo(String groupId);

    GroupEntity getGroupInfoSync(String groupId);

    LiveData<List<SearchGroupMember>> searchGroup(String match);

    LiveData<List<GroupEntity>> searchGroupByName(String match);

    /**
     * Takes the ids as an array; the LiveData twin below takes the same array.
     */
    List<GroupEntity> getGroupInfoListSync(String[] groupIds);

    LiveData<List<GroupEntity>> getGroupInfoList(String[] groupIds);

    LiveData<List<GroupEntity>> getAllGroupInfoList();

    LiveData<List<GroupEntity>> getContactGroupInfoList();

    LiveData<List<GroupEntity>> getContactGroupInfoList(int isMaster);

    LiveData<List<GroupEntity>> getContactGroupInfoListAll();

    List<GroupEntity> getContactGroupInfoListAllSync();

    int getGroupIsContactSync(String groupId);

    LiveData<Integer> getRegularClear(String groupId);

    LiveData<Long> getGroupAvatarTimeStamp(String groupId);

    LiveData<String> getGroupAvatar(String groupId);

    /**
     * Returns a boxed Long, unlike the int of getRegularClearSync, so callers must allow for null
     * before unboxing.
     */
    Long getGroupAvatarTimeStampSync(String groupId);

    int getRegularClearSync(String groupId);

    LiveData<List<GroupNoticeInfo>> getGroupNoticeList();

    LiveData<List<GroupExitedMemberInfo>> getGroupExitedList();

    LiveData<GroupMemberInfoDes> getGroupMemberInfoDes(String groupId, String memberId);

    void deleteAllGroupNotice(List<String> idList);
}
