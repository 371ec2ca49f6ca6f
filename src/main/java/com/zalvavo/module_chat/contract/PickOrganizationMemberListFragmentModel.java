package com.zalvavo.module_chat.contract;

/**
 * 已选人员/组织查看页的ViewModel: 即选人页的PickOrganizationMemberListModel
 */
public class PickOrganizationMemberListFragmentModel extends PickOrganizationMemberListModel {
}
