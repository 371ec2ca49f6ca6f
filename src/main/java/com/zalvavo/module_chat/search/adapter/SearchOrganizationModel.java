/*
 * Wraps one organization for its search row, with the matched span of its name.
 */
package com.zalvavo.module_chat.search.adapter;

import com.zalvavo.module_chat.R;
import com.zalvavo.module_comm.model.Organization;

/**
 * 搜索到的组织; 名称中匹配的区间[nameStart, nameEnd), 无匹配为-1
 */
public class SearchOrganizationModel extends SearchModel<Organization> {
    private final int nameStart;
    private final int nameEnd;

    public SearchOrganizationModel(Organization bean, int nameStart, int nameEnd) {
        super(bean, R.layout.contract_item_organization_search);
        this.nameStart = nameStart;
        this.nameEnd = nameEnd;
    }

    /**
     * An organization here has no alias, so both alias getters report the no-match value -1.
     */
    public int getAliseStart() {
        return -1;
    }

    public int getAliseEnd() {
        return -1;
    }

    public int getNameStart() {
        return nameStart;
    }

    public int getNameEnd() {
        return nameEnd;
    }
}
