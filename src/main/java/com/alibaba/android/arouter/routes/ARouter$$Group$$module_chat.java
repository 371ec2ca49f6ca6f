/*
 * Registers every route of the "module_chat" group into the map passed to loadInto: twenty-seven
 * activities and one provider. Each key is the exact-case path a caller navigates to, and the
 * third build argument holds a lowercased copy of it. Every entry uses the same group string and
 * the same trailing -1 and Integer.MIN_VALUE. Routes with extras list each key with an integer
 * type code; the rest pass null.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zalvavo.module_chat.ChatProviderImpl;
import com.zalvavo.module_chat.activity.ChatFeedBackActivity;
import com.zalvavo.module_chat.activity.ChatGroupInfoActivity;
import com.zalvavo.module_chat.activity.ChatGroupSettingActivity;
import com.zalvavo.module_chat.activity.ChatModifyGroupNameActivity;
import com.zalvavo.module_chat.activity.ChatPersonSettingActivity;
import com.zalvavo.module_chat.activity.ChatUserInfoActivity;
import com.zalvavo.module_chat.activity.EditInputActivity;
import com.zalvavo.module_chat.activity.GroupAvatarActivity;
import com.zalvavo.module_chat.activity.GroupMemberActivity;
import com.zalvavo.module_chat.activity.MentionMemberSelectActivity;
import com.zalvavo.module_chat.activity.QrCodeJoinGroupctivity;
import com.zalvavo.module_chat.activity.SelectMemberDialogActivity;
import com.zalvavo.module_chat.activity.SelectTransmitUserListActivity;
import com.zalvavo.module_chat.chat.ChatSearchActivity;
import com.zalvavo.module_chat.contract.NewOrganizationMemberListActivity;
import com.zalvavo.module_chat.contract.NewPickOrganizationMemberListActivity;
import com.zalvavo.module_chat.contract.OrganizationMemberListActivity;
import com.zalvavo.module_chat.contract.SearchOrganizationMemberListActivity;
import com.zalvavo.module_chat.contract.SelectOrganizationUserListActivity;
import com.zalvavo.module_chat.forword.ForWardActivity;
import com.zalvavo.module_chat.forword.ForwardMessageActivity;
import com.zalvavo.module_chat.group.GroupListActivity;
import com.zalvavo.module_chat.group.SearchGroupListActivity;
import com.zalvavo.module_chat.search.SearchActivity;
import com.zalvavo.module_chat.search.SearchMessageActivity;
import com.zalvavo.module_chat.single.ChatActivity;
import com.zalvavo.module_chat.task.TaskDetailActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$module_chat implements IRouteGroup {
  /**
   * Only writes into atlas and never reads it. Calling it again on the same map replaces each
   * entry under the same keys, so the key set stays the same.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/module_chat/ChatFeedBackActivity", RouteMeta.build(RouteType.ACTIVITY, ChatFeedBackActivity.class, "/module_chat/chatfeedbackactivity", "module_chat", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_chat/ChatGroupInfoActivity", RouteMeta.build(RouteType.ACTIVITY, ChatGroupInfoActivity.class, "/module_chat/chatgroupinfoactivity", "module_chat", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_chat/ChatGroupSettingActivity", RouteMeta.build(RouteType.ACTIVITY, ChatGroupSettingActivity.class, "/module_chat/chatgroupsettingactivity", "module_chat", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_chat/ChatModifyGroupNameActivity", RouteMeta.build(RouteType.ACTIVITY, ChatModifyGroupNameActivity.class, "/module_chat/chatmodifygroupnameactivity", "module_chat", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_chat/ChatPersonSettingActivity", RouteMeta.build(RouteType.ACTIVITY, ChatPersonSettingActivity.class, "/module_chat/chatpersonsettingactivity", "module_chat", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_chat/ChatSearchActivity", RouteMeta.build(RouteType.ACTIVITY, ChatSearchActivity.class, "/module_chat/chatsearchactivity", "module_chat", null, -1, Integer.MIN_VALUE));
    // The path name ChatSingleActivity differs from the class it resolves to, ChatActivity. A
    // lookup by the class's simple name finds no route.
    atlas.put("/module_chat/ChatSingleActivity", RouteMeta.build(RouteType.ACTIVITY, ChatActivity.class, "/module_chat/chatsingleactivity", "module_chat", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_chat/ChatUserInfoActivity", RouteMeta.build(RouteType.ACTIVITY, ChatUserInfoActivity.class, "/module_chat/chatuserinfoactivity", "module_chat", null, -1, Integer.MIN_VALUE));
    // The only PROVIDER entry in this group. The path /module_chat/Correlation resolves to
    // ChatProviderImpl, whose name shares nothing with the path segment.
    atlas.put("/module_chat/Correlation", RouteMeta.build(RouteType.PROVIDER, ChatProviderImpl.class, "/module_chat/correlation", "module_chat", null, -1, Integer.MIN_VALUE));
    // type and value carry different codes, 3 and 10, so they are declared with different types.
    atlas.put("/module_chat/EditInputActivity", RouteMeta.build(RouteType.ACTIVITY, EditInputActivity.class, "/module_chat/editinputactivity", "module_chat", new HashMap<String, Integer>() {{put("type", 3); put("value", 10); }}, -1, Integer.MIN_VALUE));
    // The path is spelled ForwardActivity while the class is ForWardActivity. enable_toast and
    // forward_use_sdk share code 0, and forward_message_list and task_image share code 9.
    atlas.put("/module_chat/ForwardActivity", RouteMeta.build(RouteType.ACTIVITY, ForWardActivity.class, "/module_chat/forwardactivity", "module_chat", new HashMap<String, Integer>() {{put("enable_toast", 0); put("forward_use_sdk", 0); put("forward_type", 3); put("forward_message_list", 9); put("task_image", 9); }}, -1, Integer.MIN_VALUE));
    // This route names its forward-type key forwardType, while ForwardActivity uses forward_type;
    // callers must use each route's own spelling. enable_toast and forward_use_sdk keep code 0, as
    // in ForwardActivity. messageList and forward_message use codes found nowhere else in that
    // route.
    atlas.put("/module_chat/ForwardMessageActivity", RouteMeta.build(RouteType.ACTIVITY, ForwardMessageActivity.class, "/module_chat/forwardmessageactivity", "module_chat", new HashMap<String, Integer>() {{put("enable_toast", 0); put("messageList", 11); put("forwardType", 3); put("forward_use_sdk", 0); put("forward_message_num", 3); put("forward_message", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/module_chat/GroupAvatarActivity", RouteMeta.build(RouteType.ACTIVITY, GroupAvatarActivity.class, "/module_chat/groupavataractivity", "module_chat", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_chat/GroupMemberActivity", RouteMeta.build(RouteType.ACTIVITY, GroupMemberActivity.class, "/module_chat/groupmemberactivity", "module_chat", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_chat/MentionMemberSelectActivity", RouteMeta.build(RouteType.ACTIVITY, MentionMemberSelectActivity.class, "/module_chat/mentionmemberselectactivity", "module_chat", null, -1, Integer.MIN_VALUE));
    // Path and class both keep the spelling QrCodeJoinGroupctivity. A lookup with any other
    // spelling of the path finds no route.
    atlas.put("/module_chat/QrCodeJoinGroupctivity", RouteMeta.build(RouteType.ACTIVITY, QrCodeJoinGroupctivity.class, "/module_chat/qrcodejoingroupctivity", "module_chat", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_chat/SelectMemberDialogActivity", RouteMeta.build(RouteType.ACTIVITY, SelectMemberDialogActivity.class, "/module_chat/selectmemberdialogactivity", "module_chat", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_chat/TaskDetailActivity", RouteMeta.build(RouteType.ACTIVITY, TaskDetailActivity.class, "/module_chat/taskdetailactivity", "module_chat", null, -1, Integer.MIN_VALUE));
    // The path sits under an activity segment although the class is imported from the contract
    // package. Callers must use the path as written, not one built from the package.
    atlas.put("/module_chat/activity/SelectOrganizationUserListActivity", RouteMeta.build(RouteType.ACTIVITY, SelectOrganizationUserListActivity.class, "/module_chat/activity/selectorganizationuserlistactivity", "module_chat", null, -1, Integer.MIN_VALUE));
    // All six keys use code 8. struId, struName, allPath, allPathName and searchResult are
    // declared with the same code in OrganizationMemberListActivity, so both routes take those
    // keys alike.
    atlas.put("/module_chat/contract/NewOrganizationMemberListActivity", RouteMeta.build(RouteType.ACTIVITY, NewOrganizationMemberListActivity.class, "/module_chat/contract/neworganizationmemberlistactivity", "module_chat", new HashMap<String, Integer>() {{put("searchResult", 8); put("struType", 8); put("struName", 8); put("allPath", 8); put("struId", 8); put("allPathName", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/module_chat/contract/NewPickOrganizationMemberListActivity", RouteMeta.build(RouteType.ACTIVITY, NewPickOrganizationMemberListActivity.class, "/module_chat/contract/newpickorganizationmemberlistactivity", "module_chat", null, -1, Integer.MIN_VALUE));
    // Nine keys: source alone uses code 3 and the other eight use 8. Compared with
    // NewOrganizationMemberListActivity, this route adds the project and task keys and lacks
    // struType.
    atlas.put("/module_chat/contract/OrganizationMemberListActivity", RouteMeta.build(RouteType.ACTIVITY, OrganizationMemberListActivity.class, "/module_chat/contract/organizationmemberlistactivity", "module_chat", new HashMap<String, Integer>() {{put("searchResult", 8); put("project_id", 8); put("struName", 8); put("allPath", 8); put("task_id", 8); put("struId", 8); put("source", 3); put("project_name", 8); put("allPathName", 8); }}, -1, Integer.MIN_VALUE));
    // Declares project_id, task_id, source and project_name with the same codes as
    // OrganizationMemberListActivity, but none of the organization-structure keys.
    atlas.put("/module_chat/contract/SearchOrganizationMemberListActivity", RouteMeta.build(RouteType.ACTIVITY, SearchOrganizationMemberListActivity.class, "/module_chat/contract/searchorganizationmemberlistactivity", "module_chat", new HashMap<String, Integer>() {{put("project_id", 8); put("task_id", 8); put("source", 3); put("project_name", 8); }}, -1, Integer.MIN_VALUE));
    // The path places this route under contract, while the class is imported from the activity
    // package. This is the reverse of SelectOrganizationUserListActivity above.
    atlas.put("/module_chat/contract/SelectTransmitUserListActivity", RouteMeta.build(RouteType.ACTIVITY, SelectTransmitUserListActivity.class, "/module_chat/contract/selecttransmituserlistactivity", "module_chat", null, -1, Integer.MIN_VALUE));
    // Paths with an extra segment still start with the group name, so they belong to this group
    // regardless of depth.
    atlas.put("/module_chat/group/GroupListActivity", RouteMeta.build(RouteType.ACTIVITY, GroupListActivity.class, "/module_chat/group/grouplistactivity", "module_chat", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_chat/group/SearchGroupListActivity", RouteMeta.build(RouteType.ACTIVITY, SearchGroupListActivity.class, "/module_chat/group/searchgrouplistactivity", "module_chat", null, -1, Integer.MIN_VALUE));
    atlas.put("/module_chat/search/SearchActivity", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/module_chat/search/searchactivity", "module_chat", null, -1, Integer.MIN_VALUE));
    // This route passes null for extras, so it declares no typed keys, like most routes in this
    // group.
    atlas.put("/module_chat/search/SearchMessageActivity", RouteMeta.build(RouteType.ACTIVITY, SearchMessageActivity.class, "/module_chat/search/searchmessageactivity", "module_chat", null, -1, Integer.MIN_VALUE));
  }
}
