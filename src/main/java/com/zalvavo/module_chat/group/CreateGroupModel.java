/*
 * Passes the given group details to the network layer's createGroup request and registers a
 * listener whose success callback receives a String but takes no action on it.
 */
package com.zalvavo.module_chat.group;

import com.zalvavo.module_comm.base.CommViewModel;
import com.zalvavo.module_comm.model.GroupInfoVoBean;
import com.zalvavo.module_comm.net.NetRequestListener;

public class CreateGroupModel extends CommViewModel {
    public void createGroup(GroupInfoVoBean groupInfoVo) {
         NET().createGroup(groupInfoVo, new NetRequestListener<String>() {
            @Override
            public void onSuccess(String data) {
            }
        });
    }
}
