/*
 * Search model for a divider row that also sets an explicit priority.
 */
package com.zalvavo.module_chat.search.adapter;

public class SearchDivModel extends SearchModel {
    public SearchDivModel(Object bean, int type, int priority) {
        super(bean, type);
        this.priority = priority;
    }
}
