/*
 * Wraps one app result for the app row layout, together with the matched span of its name; both
 * ends are -1 when nothing matched.
 */
package com.zalvavo.module_chat.search.adapter;

import com.zalvavo.module_chat.R;
import com.zalvavo.module_comm.model.WorkAppBean;

/**
 * 搜索到的应用; 名称中匹配的区间[aliseStart, aliseEnd), 无匹配为-1
 */
public class SearchAppModel extends SearchModel<WorkAppBean> {
    private final int aliseStart;
    private final int aliseEnd;

    public SearchAppModel(WorkAppBean bean, int aliseStart, int aliseEnd) {
        super(bean, R.layout.serach_fragment_recycler_app_item);
        this.aliseStart = aliseStart;
        this.aliseEnd = aliseEnd;
    }

    public int getAliseStart() {
        return aliseStart;
    }

    public int getAliseEnd() {
        return aliseEnd;
    }
}
