/*
 * Shows group results on top of the base list fragment. The view model's group results lose their
 * first row, which is the title, and go to updateData. Each search also asks the view model for
 * groups. A query set before the observer is registered is replayed once observation starts.
 */
package com.zalvavo.module_chat.search;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.zalvavo.module_chat.search.adapter.SearchModel;
import com.zalvavo.module_chat.search.listener.OnGroupItemClickListener;

import java.util.List;

public class SearchGroupFragment extends SearchBaseFragment {


    public void init(OnGroupItemClickListener groupItemClickListener) {
        init(null, groupItemClickListener, null, null, null, null, null, 0);
    }

    @Override
    protected void initObserver() {
        viewModel.getGroupSearch().observe(this, new Observer<List<SearchModel>>() {
            @Override
            public void onChanged(List<SearchModel> searchModels) {
                //移除标题
                searchModels.remove(0);
                updateData(searchModels);
            }
        });
        if (!TextUtils.isEmpty(initSearch)) {
            search(initSearch);
        }
    }

    @Override
    public void search(String content) {
        // The super call records the query and clears the list when it is empty before the group
        // lookup runs.
        super.search(content);
        this.initSearch = content;
        if (viewModel != null) {
            viewModel.searchGroup(content);
        }
    }
}
