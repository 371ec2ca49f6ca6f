/*
 * Adds the current user's post list to a contact category, for the category that lists the user's
 * own organizations.
 */
package com.zalvavo.module_chat.contract;

import com.zalvavo.module_comm.model.UserPost;

import java.util.List;

/**
 * "我的组织"分类: 带当前用户的岗位列表
 */
public class UserPostContractSortBean extends ContractSortBean {
    private List<UserPost> userPosts;

    public List<UserPost> getUserPosts() {
        return userPosts;
    }

    public void setUserPosts(List<UserPost> userPosts) {
        this.userPosts = userPosts;
    }
}
