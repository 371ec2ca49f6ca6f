/*
 * App search tab: a query goes to the view model, and each finished result is shown either as a
 * highlighted no-results message or appended to a running list that feeds the adapter. The adapter
 * comes from init, which the activity calls before the view exists, and initView attaches it to
 * the list. A query set before the view model is ready is kept and replayed when the observers are
 * set up.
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
import com.zalvavo.module_chat.databinding.SearchFragmentAppListBinding;
import com.zalvavo.module_chat.search.adapter.SearchAdapter;
import com.zalvavo.module_chat.search.adapter.SearchModel;
import com.zalvavo.module_chat.search.adapter.SearchableInterface;
import com.zalvavo.module_chat.search.listener.OnAppItemClickListener;
import com.zalvavo.module_chat.search.model.SealSearchViewModel;
import com.zalvavo.module_comm.base.CommVmFragment;
import com.zalvavo.module_comm.utils.CommUtils;
import com.zalvavo.module_lib.annotation.StateView;

import io.rong.imkit.model.Resource;
import io.rong.imkit.model.Status;
import io.rong.imkit.utils.CharacterParser;

import java.util.ArrayList;
import java.util.List;

@StateView
public class SearchAppFragment extends CommVmFragment<SearchFragmentAppListBinding, SealSearchViewModel> implements SearchableInterface {
    public SearchAdapter searchAdapter;

    protected String initSearch = "";
    private InputMethodManager inputManager;
    /**
     * Results gathered for the current query; search() clears it and each non-empty result is
     * appended to it.
     */
    private List<SearchModel> totalSearch;

    /**
     * Builds the adapter with only the app click listener; this must run before initView, which
     * puts searchAdapter on the list.
     */
    public void init(OnAppItemClickListener onAppItemClickListener) {
        searchAdapter = new SearchAdapter(null, null, null, null, null, onAppItemClickListener, null,0);
    }

    @Override
    protected SearchFragmentAppListBinding initViewBinding(LayoutInflater inflater, ViewGroup container) {
        return SearchFragmentAppListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected SealSearchViewModel initViewModel() {
        return new ViewModelProvider(this).get(SealSearchViewModel.class);
    }


    @Override
    protected void initView() {
        super.initView();

        mViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mViewBinding.recyclerView.setAdapter(searchAdapter);
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        // Any scroll state change, including the start of a drag, hides the keyboard.
        mViewBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                inputManager.hideSoftInputFromWindow(getView().getWindowToken(), 0);
            }
        });
    }

    @Override
    protected void initObserver() {
        loadSuccess();
        totalSearch = new ArrayList<>();
        // Loading states are ignored; any other state first calls loadSuccess, then shows either
        // the empty message or the accumulated results.
        mViewModel.getSearchApp().observe(this, new Observer<Resource<List<SearchModel>>>() {
            @Override
            public void onChanged(Resource<List<SearchModel>> listResource) {
                if (listResource.status == Status.LOADING) {
                    //加载中
                } else {
                    loadSuccess();
                    if (listResource.data == null || listResource.data.size() == 0) {
                        mViewBinding.tvEmptyView.setVisibility(View.VISIBLE);
                        // The query is found in the formatted message so it can be highlighted.
                        // Example: for the query abc, start is where abc first appears and end is
                        // start plus 3; an empty query gives a zero-length span at 0.
                        String string = String.format(getString(R.string.seal_search_empty), initSearch);
                        int start = string.indexOf(initSearch);
                        int end = start + initSearch.length();
                        mViewBinding.tvEmptyView.setText(CharacterParser.getSpannable(string, start, end));
                        mViewBinding.recyclerView.setVisibility(View.GONE);
                    } else {
                        mViewBinding.tvEmptyView.setVisibility(View.GONE);
                        mViewBinding.recyclerView.setVisibility(View.VISIBLE);
                        totalSearch.addAll(listResource.data);
                        updateData(totalSearch, false);
                    }
                }
            }
        });
        if (!TextUtils.isEmpty(initSearch)) {
            search(initSearch);
        }
    }

    @Override
    public void search(String search) {
        initSearch = search;
        // Searches only once the view model exists, and drops the earlier results first so that
        // new ones are not appended to them.
        if (mViewModel != null) {
            totalSearch.clear();
            mViewModel.searchApp(search);
        }
    }

    /**
     * Forgets the query and empties the adapter; the view check covers a call made before the view
     * is created.
     */
    @Override
    public void clear() {
        initSearch = "";
        searchAdapter.updateData(new ArrayList());
        if (mViewBinding != null) {
            mViewBinding.tvEmptyView.setVisibility(View.GONE);
            mViewBinding.recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the keyboard, then shows the empty message when the list has nothing or only one title
     * row, and otherwise passes the list and the end flag to the adapter.
     */
    public void updateData(List<SearchModel> list, boolean isListEnd) {
        CommUtils.hideKeyBoard(getActivity());
        if ((!TextUtils.isEmpty(initSearch) && list == null) || list.size() == 0 || (list.size() == 1 && list.get(0).getType() == R.layout.search_fragment_recycler_title_layout)) {
            mViewBinding.tvEmptyView.setVisibility(View.VISIBLE);
            String string = String.format(getString(R.string.seal_search_empty), initSearch);
            int start = string.indexOf(initSearch);
            int end = start + initSearch.length();
            mViewBinding.tvEmptyView.setText(CharacterParser.getSpannable(string, start, end));
            mViewBinding.recyclerView.setVisibility(View.GONE);
        } else {
            mViewBinding.tvEmptyView.setVisibility(View.GONE);
            mViewBinding.recyclerView.setVisibility(View.VISIBLE);
            if (searchAdapter != null) {
                searchAdapter.updateData(list, isListEnd);
            }
        }
    }
}
