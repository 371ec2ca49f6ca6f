/*
 * Shows a search box with a refreshable result list and runs a search once typing pauses. Each
 * text change cancels the pending runnable and reschedules it: immediately when the box is empty,
 * otherwise after delayTime. When the runnable fires, it sends a message to SearchHandler, whose
 * handleMessage calls dealSearch. dealSearch then shows the initial view or calls createDatas.
 * Pull-to-refresh and load-more also call createDatas when the box has text. createDatas ends both
 * indicators and picks the result view or the empty view from the size of datas.
 */
package com.zalvavo.module_chat.chat;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvavo.module_chat.R;
import com.zalvavo.module_chat.databinding.ChatFragmentSearchLinkBinding;
import com.zalvavo.module_comm.base.CommVmFragment;
import com.zalvavo.module_comm.widget.refresh.ChatFootHeader;
import com.zalvavo.module_comm.widget.refresh.ChatRefreshHeader;
import com.zalvavo.module_comm.widget.refresh.api.RefreshLayout;
import com.zalvavo.module_comm.widget.refresh.listener.OnLoadMoreListener;
import com.zalvavo.module_comm.widget.refresh.listener.OnRefreshListener;
import com.zalvavo.module_lib.annotation.StateView;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索链接
 */
@StateView
public class SearchLinkFragment extends CommVmFragment<ChatFragmentSearchLinkBinding, SearchLinkViewModel> {
    /**
     * Pause in milliseconds between the last keystroke and the search.
     */
    private int delayTime = 1000;
    /**
     * This list is handed to the adapter; createDatas decides between loadSuccess and
     * showEmptyView from its size.
     */
    private List<ChatSearchLinkAdapter.Data> datas = new ArrayList<>();
    private ChatSearchLinkAdapter adapter;
    private SearchHandler handler;
    private OnMessageRecordClickListener onMessageRecordClickListener;


    @Override
    protected ChatFragmentSearchLinkBinding initViewBinding(LayoutInflater inflater, ViewGroup container) {
        return ChatFragmentSearchLinkBinding.inflate(getLayoutInflater());
    }

    @Override
    protected SearchLinkViewModel initViewModel() {
        return new ViewModelProvider(this).get(SearchLinkViewModel.class);
    }

    @Override
    protected void initView() {
        super.initView();
        initSate(R.drawable.chat_record_search_init, R.drawable.chat_record_search_empty, R.drawable.chat_record_search_empty, "搜索会话中的消息", "暂无数据", "数据获取失败数据");
        showInitView();
        // The handler must exist before the text watcher fires, because onTextChanged uses it
        // without a null check.
        handler = new SearchHandler();
        adapter = new ChatSearchLinkAdapter(requireActivity());
        adapter.setDatas(datas);
        mViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mViewBinding.recyclerView.setAdapter(adapter);
        mViewBinding.swipeRefresh.setNestedScrollingEnabled(false);
        mViewBinding.swipeRefresh.setRefreshHeader(new ChatRefreshHeader(getContext()));
        mViewBinding.swipeRefresh.setRefreshFooter(new ChatFootHeader(getContext()));
        mViewBinding.swipeRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh does nothing while the search box is empty; load-more below has the same
                // guard.
                if (TextUtils.isEmpty(mViewBinding.etSearch.getText().toString())) return;
                createDatas(true, mViewBinding.etSearch.getText().toString());
            }
        });
        mViewBinding.swipeRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (!TextUtils.isEmpty(mViewBinding.etSearch.getText().toString())) {
                    createDatas(false, mViewBinding.etSearch.getText().toString());
                }
            }
        });
    }


    @Override
    protected void initObserver() {
    }

    @Override
    protected void initClick() {
        super.initClick();
        mViewBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Removing the pending runnable first means only the last change inside the delay
                // window searches: typing "a" and then "ab" 300 ms later cancels the first run,
                // and the search starts about 1000 ms after "ab".
                handler.removeCallbacks(runnable);
                if (TextUtils.isEmpty(mViewBinding.etSearch.getText().toString())) {
                    //Input content is empty
                    handler.post(runnable);
                } else {
                    //Search after a delay while typing
                    handler.postDelayed(runnable, delayTime);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * The runnable does no work itself; it sends message 0, so dealSearch runs in
     * SearchHandler.handleMessage on the handler's thread.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            handler.sendEmptyMessage(0);
        }
    };

    /**
     * Created with Handler's no-argument constructor, so it is bound to the Looper of the thread
     * that runs initView.
     */
    private class SearchHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            dealSearch();
        }
    }

    /**
     * The cast requires the host activity to be a ChatSearchActivity; any other host makes it
     * throw a ClassCastException before the keyboard is hidden.
     */
    private void dealSearch() {
        ((ChatSearchActivity) requireActivity()).hideKeyBoard();
        if (TextUtils.isEmpty(mViewBinding.etSearch.getText().toString())) {
            //Input is empty, show initial view
            showInitView();
        } else {
            //Search with the input
            createDatas(true, mViewBinding.etSearch.getText().toString());
        }
    }

    public void setOnMessageRecordClickListener(OnMessageRecordClickListener clickListener) {
        this.onMessageRecordClickListener = clickListener;
    }

    /**
     * 创建数据
     *
     * @param isRefresh true:下拉刷新，false:上啦加载更多
     * @param search    搜索内容
     */
    private void createDatas(boolean isRefresh, String search) {
        // Both indicators are finished whichever gesture triggered the call, so neither keeps
        // spinning after this returns.
        mViewBinding.swipeRefresh.finishLoadMore();
        mViewBinding.swipeRefresh.finishRefresh();
        if (datas.size() > 0) {
            loadSuccess();
        } else {
            showEmptyView();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a handler that was never created; removeCallbacksAndMessages(null)
        // drops the pending runnable and any queued message, so dealSearch cannot run after
        // destruction.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
