/*
 * Plain data holder for one member's details inside one group. GroupDao.getGroupMemberInfoDes
 * fetches it by the groupId and memberId pair, and it carries free-text contact fields and a list
 * of descriptions.
 */
package com.zalvavo.module_comm.dbimkit.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 群成员资料，表 group_member_info_des
 */
public class GroupMemberInfoDes {

    private String groupId;
    private String memberId;
    /**
     * A nickname field of its own, separate from GroupMember.groupNickName; nothing here keeps the
     * two in step.
     */
    private String groupNickname;
    private String region;
    private String phone;
    private String weChat;
    private String alipay;
    /**
     * ArrayList<String> is exactly the type TypeConverters turns into a JSON array string.
     * getMemberDesc returns this same list, so edits to it change the entity, and the field stays
     * null until it is set.
     */
    private ArrayList<String> memberDesc;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getGroupNickname() {
        return groupNickname;
    }

    public void setGroupNickname(String groupNickname) {
        this.groupNickname = groupNickname;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getWeChat() {
        return weChat;
    }

    public void setWeChat(String weChat) {
        this.weChat = weChat;
    }

    public String getAlipay() {
        return alipay;
    }

    public void setAlipay(String alipay) {
        this.alipay = alipay;
    }

    public ArrayList<String> getMemberDesc() {
        return memberDesc;
    }

    public void setMemberDesc(ArrayList<String> memberDesc) {
        this.memberDesc = memberDesc;
    }
}
