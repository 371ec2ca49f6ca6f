/*
 * Shows organization results on top of the base list fragment. The view model's results drop their
 * leading title row when one exists and go to updateData. Each search also asks the view model for
 * organizations. A query set before observation starts is replayed once the observer is
 * registered.
 */
package com.zalvavo.module_chat.search;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.zalvavo.module_chat.search.adapter.SearchModel;
import com.zalvavo.module_chat.search.listener.OnOrganizationItemClickListener;
import com.zalvavo.module_lib.annotation.StateView;

import java.util.List;

@StateView
public class SearchOrganizationFragment extends SearchBaseFragment {


    public void init(OnOrganizationItemClickListener organizationItemClickListener) {
        init(null, null, null, null, null, null, organizationItemClickListener, 0);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initObserver() {

        // loadSuccess is called once before observing and again on every result.
        loadSuccess();


        viewModel.getOrganizationSearch().observe(this, new Observer<List<SearchModel>>() {
            @Override
            public void onChanged(List<SearchModel> searchModels) {
                loadSuccess();
                // The title row is removed only when a row exists, so an empty result goes
                // straight to updateData and shows the empty message.
                if (searchModels.size() > 0) {
                    searchModels.remove(0);
                }
                updateData(searchModels);
            }
        });
        if (!TextUtils.isEmpty(initSearch)) {
            search(initSearch);
        }
    }

    @Override
    public void search(String content) {
        super.search(content);
        this.initSearch = content;
        if (viewModel != null) {
            // Runs after super.search, so an empty query clears the list and is still sent to the
            // view model.
            viewModel.searchOrganization(content);
        }
    }
}
