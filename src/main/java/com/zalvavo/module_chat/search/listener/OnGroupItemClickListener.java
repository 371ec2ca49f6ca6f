/*
 * Callback interface that hands the clicked GroupEntity to its handler.
 */
package com.zalvavo.module_chat.search.listener;

import com.zalvavo.module_comm.dbimkit.model.GroupEntity;

public interface OnGroupItemClickListener {
    void onGroupClicked(GroupEntity entity);
}
