/*
 * Callback interface with three click hooks: a contact record, a mobile number string, or the
 * record's card.
 */
package com.zalvavo.module_chat.search.listener;

import com.zalvavo.module_comm.model.Employee_Record;

public interface OnContactItemClickListener {
    void onItemContactClick(Employee_Record record);

    void onItemPhonenumClick(String mobile);

    void onItemCardClick(Employee_Record record);
}
