/*
 * Runs a paged contact search. Each search resets the collected rows and the page counter, then
 * asks the view model for page 1 with 15 rows per page. The footer's load-more asks for the next
 * page with the same query. Each finished page loses its title row and is appended to totalSearch,
 * and the whole collection is shown after UserTask replaces the avatars. The footer reports no
 * more data once the collected count equals the total carried by the page's first row. An
 * avatar-update event reruns the avatar replacement over the collected rows.
 */
package com.zalvavo.module_chat.search;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvavo.module_chat.R;
import com.zalvavo.module_chat.databinding.SearchFragmentContractListBinding;
import com.zalvavo.module_chat.search.adapter.SearchAdapter;
import com.zalvavo.module_chat.search.adapter.SearchFriendModel;
import com.zalvavo.module_chat.search.adapter.SearchModel;
import com.zalvavo.module_chat.search.adapter.SearchableInterface;
import com.zalvavo.module_chat.search.listener.OnContactItemClickListener;
import com.zalvavo.module_chat.search.model.SealSearchViewModel;
import com.zalvavo.module_comm.base.CommVmFragment;
import com.zalvavo.module_comm.model.Employee_Record;
import com.zalvavo.module_comm.widget.refresh.ChatFootHeader;
import com.zalvavo.module_comm.widget.refresh.api.RefreshLayout;
import com.zalvavo.module_comm.widget.refresh.listener.OnLoadMoreListener;
import com.zalvavo.module_lib.annotation.EventBus;
import com.zalvavo.module_lib.annotation.StateView;
import com.zalvavo.module_lib.event.BaseEvent;
import com.zalvavo.module_comm.constant.EventConstant;

import io.rong.imkit.listener.OnReplaceResultListener;
import io.rong.imkit.model.Resource;
import io.rong.imkit.model.Status;
import io.rong.imkit.task.UserTask;
import io.rong.imkit.utils.CharacterParser;

import java.util.ArrayList;
import java.util.List;

@EventBus
@StateView
public class SearchFriendFragment extends CommVmFragment<SearchFragmentContractListBinding, SealSearchViewModel> implements SearchableInterface {
    /**
     * Holds the query for both the first page and every load-more request.
     */
    protected String initSearch = "";
    public SearchAdapter searchAdapter;
    /**
     * Collects rows across all pages of the current query. It is created in initObserver, and
     * search clears it in place rather than replacing it.
     */
    private List<SearchModel> totalSearch;

    /**
     * Only the contact click listener is wired; every other row kind gets null and menu id 0.
     */
    public void init(OnContactItemClickListener contactItemClickListener) {
        searchAdapter = new SearchAdapter(null, null, null, contactItemClickListener, null, null, null, 0);
    }

    @Override
    protected SearchFragmentContractListBinding initViewBinding(LayoutInflater inflater, ViewGroup container) {
        return SearchFragmentContractListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected SealSearchViewModel initViewModel() {

        // The view model is not stored here; the code reads it through the base's mViewModel.
        return new ViewModelProvider(this).get(SealSearchViewModel.class);
    }

    private InputMethodManager inputManager;

    @Override
    protected void initView() {
        mViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mViewBinding.recyclerView.setAdapter(searchAdapter);
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        mViewBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                //隐藏软键盘
                inputManager.hideSoftInputFromWindow(getView().getWindowToken(), 0);

            }
        });
    }

    @Override
    protected void initObserver() {
        loadSuccess();

        totalSearch = new ArrayList<>();

        mViewModel.getSearchFriend().observe(this, new Observer<Resource<List<SearchModel>>>() {
            @Override
            public void onChanged(Resource<List<SearchModel>> searchModels) {

                // LOADING emissions are ignored; empty emissions only finish the footer's load-more
                // state.
                if (searchModels.status == Status.LOADING) return;
                if (searchModels.data == null || searchModels.data.size() == 0) {
                    mViewBinding.swipeRefresh.finishLoadMore();
                    return;
                }
                //移除标题
                searchModels.data.remove(0);
                // Appends this page after its title is removed, so a page of one title and 15
                // contacts adds 15 rows.
                totalSearch.addAll(searchModels.data);

                // Renders the whole accumulated list, not only the new page.
                updateData(totalSearch);
                // No rows collected across all pages, or none in this page, so the footer stops
                // offering more.
                if (totalSearch.size() == 0 || searchModels.data.size() == 0) {
                    mViewBinding.swipeRefresh.finishLoadMoreWithNoMoreData();
                    return;
                }
                // The first contact row of the page carries the overall match count. The cast
                // requires friend rows to be SearchFriendModel.
                SearchFriendModel searchFriendModel = (SearchFriendModel) searchModels.data.get(0);
                // With a total of 32 and pages of 15, two pages give 30 rows and the footer keeps
                // loading; the third page adds 2, reaching 32, so loading stops.
                if (totalSearch.size() == searchFriendModel.getTotal()) {
                    mViewBinding.swipeRefresh.finishLoadMoreWithNoMoreData();
                } else {
                    mViewBinding.swipeRefresh.finishLoadMore();
                }
            }
        });

        // Replays a query that was set before the observer existed.
        if(!TextUtils.isEmpty(initSearch) && mViewModel != null){
            search(initSearch);
        }


        mViewBinding.swipeRefresh.setNestedScrollingEnabled(false);




        // The footer follows the list even after no more data is reported. Pull-to-refresh is off
        // and only load-more is enabled.
        mViewBinding.swipeRefresh.setRefreshFooter(new ChatFootHeader(getContext()));
        mViewBinding.swipeRefresh.setEnableFooterFollowWhenNoMoreData(true);
        mViewBinding.swipeRefresh.setEnableRefresh(false);
        mViewBinding.swipeRefresh.setEnableLoadMore(true);
        mViewBinding.swipeRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if(!TextUtils.isEmpty(initSearch) && mViewModel != null){
                    // The page number is advanced before the request; page numbering starts at 1.
                    current++;
                    mViewModel.searchFriend(initSearch, size, current);
                }
            }
        });
    }

    @Override
    public void search(String content) {
        this.initSearch = content;


        if (mViewModel != null) {
            // Resetting the collected rows and the page counter keeps the pages of different
            // queries from mixing.
            totalSearch.clear();
            current = 1;
            // Without a view no request is made, although the query and the reset state are kept.
            if(mViewBinding == null) return;
            // Re-enables load-more after a previous query ran out of pages.
            mViewBinding.swipeRefresh.resetNoMoreData();
            mViewModel.searchFriend(content, size, current);
        }

    }

    @Override
    public void clear() {
        this.initSearch = "";
        searchAdapter.updateData(new ArrayList<>());

    }

    /**
     * Page size sent with every request.
     */
    private int size = 15;
    private int current=1;

    public void updateData(List<SearchModel> data) {




        // Here only a lone title row counts as empty; there is no divider check as in
        // SearchBaseFragment.
        if ((data == null || data.size() == 0) || (data.size() == 1 && data.get(0).getType() == R.layout.search_fragment_recycler_title_layout)) {
            mViewBinding.tvEmptyView.setVisibility(View.VISIBLE);
            String formatString = String.format(getString(R.string.seal_search_empty), initSearch);
            int index = formatString.indexOf(initSearch);
            mViewBinding.tvEmptyView.setText(CharacterParser.getSpannable(formatString, index, index + initSearch.length()));
            mViewBinding.swipeRefresh.setVisibility(View.GONE);
            return;
        }

        mViewBinding.tvEmptyView.setVisibility(View.GONE);
        mViewBinding.swipeRefresh.setVisibility(View.VISIBLE);

        if (searchAdapter != null) {
            // dealFriendData renders totalSearch and does not use the data argument.
            dealFriendData();
        }
    }

    private void dealFriendData() {


        // Each collected row's bean is cast to Employee_Record.
        List<Employee_Record> employee_records = new ArrayList<>();
        for (SearchModel searchModel : totalSearch) {
            employee_records.add((Employee_Record) searchModel.getBean());
        }

        new UserTask(requireContext()).replaceAvatar(employee_records, new OnReplaceResultListener() {
            @Override
            public void replaceResult(List<Employee_Record> list) {
                // Replaced records are written back by position, so the callback list must match
                // totalSearch in order and length.
                for (int i = 0; i < totalSearch.size(); i++) {
                    totalSearch.get(i).setBean(list.get(i));
                }
                searchAdapter.updateData(totalSearch);
            }
        });
    }

    @Override
    protected void acceptEvent(BaseEvent event) {
        super.acceptEvent(event);
        // An avatar-update event refreshes the avatars on the rows already shown, without a new
        // request.
        if (event.getType() == EventConstant.EVENT_TYPE_UPDATE_CONTRACT_USER_AVATAR) {
            dealFriendData();
        }
    }

}
