/*
 * Searches the current conversation's file messages while the user types and lists the matches.
 * Each text change cancels the pending runnable and posts it again, at once when the box is blank
 * and after delayTime otherwise. SearchHandler then either shows the initial view or asks
 * SearchFileViewModel to search. Results arrive as StateMessage values through LiveData, and the
 * observer fills the adapter and switches between the empty, error and content views. The
 * conversation type and target id come from the activity-scoped ChatSearchViewModel, which
 * initViewModel reads before it builds this fragment's own ViewModel.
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
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvavo.module_chat.R;
import com.zalvavo.module_chat.chat.model.StateMessage;
import com.zalvavo.module_chat.databinding.ChatFragmentSearchFileBinding;
import com.zalvavo.module_comm.base.CommVmFragment;
import com.zalvavo.module_comm.widget.refresh.ChatFootHeader;
import com.zalvavo.module_comm.widget.refresh.ChatRefreshHeader;
import com.zalvavo.module_comm.widget.refresh.api.RefreshLayout;
import com.zalvavo.module_comm.widget.refresh.listener.OnLoadMoreListener;
import com.zalvavo.module_comm.widget.refresh.listener.OnRefreshListener;
import com.zalvavo.module_lib.annotation.StateView;

import io.rong.imkit.utils.RouteUtils;
import io.rong.message.FileMessage;

import java.util.ArrayList;
import java.util.List;

@StateView
public class SearchFileFragment extends CommVmFragment<ChatFragmentSearchFileBinding, SearchFileViewModel> {
    private ChatSearchViewModel chatSearchViewModel;

    /**
     * Pause in milliseconds after the last keystroke before a search starts.
     */
    private int delayTime = 1000;
    private ChatSearchFileAdapter adapter;
    private List<ChatSearchFileAdapter.Data> datas = new ArrayList<>();
    private SearchHandler handler;
    /**
     * A single shared instance, so removeCallbacks(runnable) can cancel the post that is still
     * pending.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            handler.sendEmptyMessage(0);
        }
    };
    private OnMessageRecordClickListener onMessageRecordClickListener;

    @Override
    protected ChatFragmentSearchFileBinding initViewBinding(LayoutInflater inflater, ViewGroup container) {
        return ChatFragmentSearchFileBinding.inflate(getLayoutInflater());
    }


    @Override
    protected void initObserver() {
        mViewModel.stateMessageData.observe(this, new Observer<StateMessage>() {
            @Override
            public void onChanged(StateMessage stateMessage) {
                // Both are finished because a result may come from either pull-to-refresh or
                // load-more, and neither indicator should keep spinning.
                mViewBinding.swipeRefresh.finishLoadMore();
                mViewBinding.swipeRefresh.finishRefresh();
                if (stateMessage.isSuccess()) {
                    adapter.setSearch(stateMessage.getSearch());
                    adapter.setDatas(stateMessage.getDateMessageList());
                    adapter.notifyDataSetChanged();
                    // Success with no matches shows the empty view. Failure with an empty list
                    // shows the error view, and failure that still carries items only shows a
                    // toast.
                    if (stateMessage.getDateMessageList().isEmpty()) {
                        showEmptyView();
                    } else {
                        loadSuccess();
                    }
                } else {
                    if (stateMessage.getDateMessageList().isEmpty()) {
                        showErrorView(false);
                    } else {
                        showToast("数据获取失败数据");
                    }
                }
            }
        });
    }


    @Override
    protected SearchFileViewModel initViewModel() {
        // Scoped to the activity, so this gets the instance the host already holds. The Factory
        // uses its conversation type and target id to build the fragment-scoped search ViewModel.
        chatSearchViewModel = new ViewModelProvider(requireActivity()).get(ChatSearchViewModel.class);
        return new ViewModelProvider(this, new SearchFileViewModel.Factory(chatSearchViewModel.getConversationType(), chatSearchViewModel.getTargetId())).get(SearchFileViewModel.class);
    }


    @Override
    protected void initView() {
        super.initView();
        // Sets the image and text for the initial, empty and error states; the initial view stays
        // until the first search.
        initSate(R.drawable.chat_record_search_init, R.drawable.chat_record_search_empty, R.drawable.chat_record_search_empty, "搜索会话中的文件", "暂无内容", "数据获取失败数据");
        showInitView();
        handler = new SearchHandler();
        adapter = new ChatSearchFileAdapter(requireActivity());
        adapter.setOnChildItemClickLinstener(message -> {
            // Only file contents open the preview; taps on any other content do nothing.
            if (message.getContent() instanceof FileMessage) {
                FileMessage saveMediaMessageContent = (FileMessage) message.getContent();
                RouteUtils.routeToFilePreviewActivity(requireActivity(), message.getMessage(), saveMediaMessageContent, message.getProgress());
            }
        });
        mViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mViewBinding.recyclerView.setAdapter(adapter);
        mViewBinding.swipeRefresh.setNestedScrollingEnabled(false);
        mViewBinding.swipeRefresh.setRefreshHeader(new ChatRefreshHeader(getContext()));
        mViewBinding.swipeRefresh.setRefreshFooter(new ChatFootHeader(getContext()));
        mViewBinding.swipeRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // When the box is blank, a pull only stops the indicator. Otherwise it reruns the
                // search with the trimmed text.
                if (TextUtils.isEmpty(mViewBinding.etSearch.getText().toString().trim())) {
                    mViewBinding.swipeRefresh.finishRefresh();
                    return;
                }
                mViewModel.searchMessage(mViewBinding.etSearch.getText().toString().trim());
            }
        });
        mViewBinding.swipeRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // One search brings every match, so there is nothing more to load.
                mViewBinding.swipeRefresh.finishLoadMore();
                if (TextUtils.isEmpty(mViewBinding.etSearch.getText().toString())) {
                    return;
                }
            }
        });
    }

    @Override
    public void onReload() {
        super.onReload();
        // Repeats the last search string. getValue() is non-null only after the ViewModel has
        // published a result, which is also the only point where the observer can show the error
        // view.
        mViewModel.searchMessage(mViewModel.stateMessageData.getValue().getSearch());
    }

    @Override
    protected void initClick() {
        super.initClick();
        mViewBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Debounce: search only after typing pauses, reset at once when cleared
                handler.removeCallbacks(runnable);
                if (TextUtils.isEmpty(mViewBinding.etSearch.getText().toString().trim())) {
                    handler.post(runnable);
                } else {
                    // Typing "a" and then "ab" within a second cancels the first post, so one
                    // search for "ab" runs 1000 ms after the last key.
                    handler.postDelayed(runnable, delayTime);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Created in initView on the main thread, so the no-argument Handler uses that thread's looper
     * and handleMessage can touch views.
     */
    private class SearchHandler extends Handler {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // The text is read when the message is delivered, so it reflects the final input.
            // Empty or whitespace-only text goes back to the initial view.
            if (mViewBinding.etSearch.getText().toString().trim().isEmpty()) {
                showInitView();
            } else {
                dealSearch();
            }
        }
    }


    /**
     * Casts the host to ChatSearchActivity, so the fragment must live in that activity. The
     * keyboard is hidden before the search starts.
     */
    private void dealSearch() {
        ((ChatSearchActivity) requireActivity()).hideKeyBoard();
        mViewModel.searchMessage(mViewBinding.etSearch.getText().toString());
    }


    public void setOnMessageRecordClickListener(OnMessageRecordClickListener onMessageRecordClickListener) {
        this.onMessageRecordClickListener = onMessageRecordClickListener;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the pending runnable and any queued messages, so handleMessage cannot run and read
        // views after the fragment is destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
