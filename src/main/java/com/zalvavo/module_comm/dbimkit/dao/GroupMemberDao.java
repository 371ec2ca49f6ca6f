package com.zalvavo.module_comm.dbimkit.dao;

import androidx.lifecycle.LiveData;

import com.zalvavo.module_comm.dbimkit.model.GroupMember;

import java.util.List;

/**
 * 群成员表的访问（实现见 GroupMemberDao_Impl）
 */
public interface GroupMemberDao {

    /** 以这份名单替换该群已存的成员 */
    void replaceGroupMembers(String groupId, List<GroupMember> members);

    /** 该群已存的成员，按存入顺序；表有变化时再次发出 */
    LiveData<List<GroupMember>> getGroupMemberList(String groupId);
}
