/*
 * Callback interface that passes a clicked group's GroupEntity to its implementer.
 */
package io.rong.imkit.listener;

import com.zalvavo.module_comm.dbimkit.model.GroupEntity;

public interface OnGroupItemClickListener {
    void onGroupClicked(GroupEntity entity);
}
