/*
 * Callback interface that hands the clicked Organization to its handler.
 */
package com.zalvavo.module_chat.search.listener;

import com.zalvavo.module_comm.model.Organization;

public interface OnOrganizationItemClickListener {
    void onOrganizationClicked(Organization org);
}
