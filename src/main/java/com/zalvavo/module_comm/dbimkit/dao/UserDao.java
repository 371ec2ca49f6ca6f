package com.zalvavo.module_comm.dbimkit.dao;

import androidx.lifecycle.LiveData;

import com.zalvavo.module_comm.dbimkit.model.UserInfo;

import java.util.List;

/**
 * 用户表的访问（实现见 UserDao_Impl）
 */
public interface UserDao {

    void insertUser(UserInfo userInfo);

    void insertUserList(List<UserInfo> userInfo);

    void insertUserListIgnoreExist(List<UserInfo> userInfoList);

    int updateNameAndPortrait(String id, String name, String nameSpelling, String portraitUrl);

    int updateSAccount(String id, String sAccount);

    int updateGender(String id, String gender);

    int updateName(String id, String name, String nameSpelling);

    int updateAlias(String id, String alias, String aliasSpelling);

    int updatePortrait(String id, String portraitUrl);

    int updateFriendStatus(String id, int friendStatus);

    int updateAlias(String id, String alias);

    LiveData<UserInfo> getUserById(String id);

    UserInfo getUserByIdSync(String id);

    int updateFriendsStatus(List<String> idList, int friendStatus);
}
