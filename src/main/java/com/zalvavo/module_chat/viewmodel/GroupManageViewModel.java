/*
 * Empty group-management view model that only runs the CommViewModel constructor.
 */
package com.zalvavo.module_chat.viewmodel;

import com.zalvavo.module_comm.base.CommViewModel;

public class GroupManageViewModel extends CommViewModel {
    public GroupManageViewModel() {
        super();
    }
}
