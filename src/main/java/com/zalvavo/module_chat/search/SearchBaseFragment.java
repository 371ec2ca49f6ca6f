/*
 * Shows one list of search results in a RecyclerView and swaps it for an empty-state message when
 * the result holds no real rows. init must run before initView, because initView attaches the
 * adapter that init builds. initViewModel keeps the fragment-scoped view model in a field, and
 * subclasses use that field to start their searches. search stores the query text for the empty
 * message and clears the list on empty input. Subclasses override search to call the view model
 * and pass its results to updateData. Scrolling the list hides the soft keyboard.
 */
package com.zalvavo.module_chat.search;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvavo.module_chat.R;
import com.zalvavo.module_chat.databinding.SearchFragmentListBinding;
import com.zalvavo.module_chat.search.adapter.SearchAdapter;
import com.zalvavo.module_chat.search.adapter.SearchModel;
import com.zalvavo.module_chat.search.adapter.SearchableInterface;
import com.zalvavo.module_chat.search.listener.OnAppItemClickListener;
import com.zalvavo.module_chat.search.listener.OnChatItemClickListener;
import com.zalvavo.module_chat.search.listener.OnContactItemClickListener;
import com.zalvavo.module_chat.search.listener.OnGroupItemClickListener;
import com.zalvavo.module_chat.search.listener.OnMessageRecordClickListener;
import com.zalvavo.module_chat.search.listener.OnOrganizationItemClickListener;
import com.zalvavo.module_chat.search.listener.OnShowMoreClickListener;
import com.zalvavo.module_chat.search.model.SealSearchViewModel;
import com.zalvavo.module_comm.MyApp;
import com.zalvavo.module_comm.base.CommVmFragment;

import io.rong.imkit.utils.CharacterParser;

import java.util.ArrayList;
import java.util.List;

public class SearchBaseFragment extends CommVmFragment<SearchFragmentListBinding, SealSearchViewModel> implements SearchableInterface {

    private static final String TAG = "SearchBaseFragment";
    protected SealSearchViewModel viewModel;
    /**
     * Starts as an empty string rather than null, so the empty-message formatting and the
     * highlight length work before any search has run.
     */
    protected String initSearch = "";

    public SearchAdapter searchAdapter;

    /**
     * Subclasses pass null for the listeners of row kinds they do not show, and 0 for menuItemId.
     */
    public void init(OnChatItemClickListener conversationItemClickListener,
                     OnGroupItemClickListener groupItemClickListener,
                     OnShowMoreClickListener showMoreClickListener,
                     OnContactItemClickListener contactItemClickListener,
                     OnMessageRecordClickListener messageRecordClickListener,
                     OnAppItemClickListener onAppClickListener,
                     OnOrganizationItemClickListener onOrganizationItemClickListener,
                     int menuItemId) {
        searchAdapter = new SearchAdapter(conversationItemClickListener, groupItemClickListener, showMoreClickListener, contactItemClickListener, messageRecordClickListener, onAppClickListener, onOrganizationItemClickListener, menuItemId);
    }

    private InputMethodManager inputManager;

    @Override
    protected void initView() {
        mViewBinding.rvContacts.setLayoutManager(new LinearLayoutManager(getContext()));
        mViewBinding.rvContacts.setAdapter(searchAdapter);
        // The input manager is fetched once, and the scroll listener below reuses it.
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Fires on every scroll state change, including the return to idle, so the keyboard is
        // hidden each time.
        mViewBinding.rvContacts.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                //隐藏软键盘
                inputManager.hideSoftInputFromWindow(getView().getWindowToken(), 0);

            }
        });
    }

    @Override
    protected void initObserver() {

    }

    @Override
    protected SearchFragmentListBinding initViewBinding(LayoutInflater inflater, ViewGroup container) {
        return SearchFragmentListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected SealSearchViewModel initViewModel() {
        // Using this fragment as the ViewModelProvider owner gives each fragment instance its own
        // view model.
        viewModel = new ViewModelProvider(this).get(SealSearchViewModel.class);
        return viewModel;
    }


    public void updateData(List<SearchModel> data) {
        // Results can arrive before the view exists or after it is gone; they are dropped then.
        if (mViewBinding == null) {
            return;
        }
        // A result made of only a title row or only a divider row still counts as empty, so a
        // one-element list holding just a section title shows the empty message.
        if ((data == null || data.size() == 0) || (data.size() == 1 && data.get(0).getType() == R.layout.search_fragment_recycler_title_layout) || (data.size() == 1 && data.get(0).getType() == R.layout.search_fragment_recycler_div_layout)) {
            mViewBinding.tvEmptyView.setVisibility(View.VISIBLE);
            String formatString = String.format(MyApp.getApplication().getString(R.string.seal_search_empty), initSearch);
            // The query is located inside the formatted text so that only that part is
            // highlighted. The span runs from index to index plus the query length, which is
            // zero-length when the query is empty.
            int index = formatString.indexOf(initSearch);
            mViewBinding.tvEmptyView.setText(CharacterParser.getSpannable(formatString, index, index + initSearch.length()));
            mViewBinding.rvContacts.setVisibility(View.GONE);
            return;
        }

        mViewBinding.tvEmptyView.setVisibility(View.GONE);

        mViewBinding.rvContacts.setVisibility(View.VISIBLE);
        // searchAdapter stays null if init was never called.
        if (searchAdapter != null) {
            searchAdapter.updateData(data);
        }
    }

    @Override
    public void search(String content) {
        initSearch = content;

        // A non-empty query is only recorded here; subclasses start the actual lookup.
        if (TextUtils.isEmpty(content)) {
            clear();
        }
    }

    @Override
    public void clear() {
        // clear may run before the view exists, so only the empty-message update is guarded.
        if (mViewBinding != null) {
            mViewBinding.tvEmptyView.setVisibility(View.GONE);
        }
        this.initSearch = "";
        searchAdapter.updateData(new ArrayList<>());
    }

    public String getInitSearch() {
        return initSearch;
    }
}
