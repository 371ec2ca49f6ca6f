/*
 * Implementers take filter text through search and reset it through clear.
 */
package com.zalvavo.module_chat.search.adapter;

public interface SearchableInterface {
    /**
     * 按过滤条件搜索
     */
    void search(String filter);

    /**
     * 清除过滤条件，重置搜索
     */
    void clear();
}
