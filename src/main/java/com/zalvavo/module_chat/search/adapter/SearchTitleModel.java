/*
 * The title text is the bean; priority is written to the inherited field to identify the section,
 * and hasMore controls the adapter's "more" link.
 */
package com.zalvavo.module_chat.search.adapter;

import com.zalvavo.module_chat.R;

/**
 * 分类标题; 有更多结果时显示"更多", 点击切到priority对应的标签
 */
public class SearchTitleModel extends SearchModel<String> {
    private final boolean mHasMore;

    public SearchTitleModel(String title, int priority, boolean hasMore) {
        super(title, R.layout.search_fragment_recycler_title_layout);
        this.priority = priority;
        mHasMore = hasMore;
    }

    public boolean hasMore() {
        return mHasMore;
    }
}
