/*
 * Shows a conversation's picture and video messages grouped by date, with a search box,
 * pull-to-refresh and load-more. Its view model is built in initViewModel from the conversation
 * type and target id held by the activity-scoped ChatSearchViewModel. initLazy and onReload ask
 * that view model for messages, and the observer registered in initObserver puts each result into
 * the adapter and picks the success, empty or error state. Typing in the search box is debounced
 * through runnable and SearchHandler into dealSearch, which, like refresh and load-more, rebuilds
 * the generated list in createDatas. The listeners and the observer all use the handler and
 * adapter created in initView.
 */
package com.zalvavo.module_chat.chat;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvavo.module_chat.R;
import com.zalvavo.module_chat.chat.model.StateMessage;
import com.zalvavo.module_chat.databinding.ChatFragmentSearchPicVideoBinding;
import com.zalvavo.module_comm.base.CommVmFragment;
import com.zalvavo.module_comm.widget.refresh.ChatRefreshHeader;
import com.zalvavo.module_comm.widget.refresh.api.RefreshLayout;
import com.zalvavo.module_comm.widget.refresh.listener.OnLoadMoreListener;
import com.zalvavo.module_comm.widget.refresh.listener.OnRefreshListener;
import com.zalvavo.module_lib.annotation.StateView;

import java.util.ArrayList;
import java.util.List;

@StateView
public class SearchPicVideoFragment extends CommVmFragment<ChatFragmentSearchPicVideoBinding, SearchPicVideoViewModel> {
    private ChatSearchViewModel chatSearchViewModel;
    private ChatSearchPicVideoAdapter adapter;
    /**
     * Debounce delay in milliseconds: a search runs only after the text has stayed unchanged for
     * this long.
     */
    private int delayTime = 1000;
    private SearchHandler handler;
    /**
     * Entries built by createDatas; a refresh clears it first, while a load-more appends to it.
     */
    private List<ChatSearchPicVideoAdapter.Data> datas = new ArrayList<>();
    private OnMessageRecordClickListener onMessageRecordClickListener;

    @Override
    protected ChatFragmentSearchPicVideoBinding initViewBinding(LayoutInflater inflater, ViewGroup container) {
        return ChatFragmentSearchPicVideoBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initObserver() {
        // On success the adapter always takes the new list. On failure the list kept from the
        // previous result decides: an empty one means the error view, a non-empty one means the
        // old rows stay and only a toast is shown.
        mViewModel.stateMessageData.observe(this, new Observer<StateMessage>() {
            @Override
            public void onChanged(StateMessage stateMessage) {
                if (stateMessage.isSuccess()) {
                    adapter.setDatas(stateMessage.getDateMessageList());
                    adapter.notifyDataSetChanged();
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
    protected SearchPicVideoViewModel initViewModel() {
        // Scoped to the activity, so every fragment of the host obtains the same instance; it
        // supplies the conversation type and target id used below.
        chatSearchViewModel = new ViewModelProvider(requireActivity()).get(ChatSearchViewModel.class);
        // The factory passes both values into the constructor, which takes two arguments, so the
        // default factory could not build this view model.
        return new ViewModelProvider(this, new SearchPicVideoViewModel.Factory(chatSearchViewModel.getConversationType(),
                chatSearchViewModel.getTargetId())).get(SearchPicVideoViewModel.class);
    }

    @Override
    protected void initLazy() {
        super.initLazy();
        // Messages are first fetched here, and the observer from initObserver handles the result.
        mViewModel.getLatestMessages();
    }

    @Override
    public void onReload() {
        super.onReload();
        // Fetches the messages again; on success the adapter's rows are replaced with the new
        // list.
        mViewModel.getLatestMessages();
    }

    @Override
    protected void initView() {
        super.initView();
        initSate(R.drawable.chat_record_search_init, R.drawable.chat_record_search_empty,
                R.drawable.chat_record_search_empty, "搜索会话中的消息", "暂无内容",
                "数据获取失败数据");
        // Created without a Looper argument, so it binds to the thread running initView and
        // delivers dealSearch on that thread.
        handler = new SearchHandler();
        adapter = new ChatSearchPicVideoAdapter(requireActivity());
        mViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mViewBinding.recyclerView.setAdapter(adapter);
        mViewBinding.swipeRefresh.setNestedScrollingEnabled(false);
        mViewBinding.swipeRefresh.setRefreshHeader(new ChatRefreshHeader(getContext()));
        mViewBinding.swipeRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh rebuilds from the first entry with the current search text, and the
                // load-more listener below appends the next ten entries.
                createDatas(true, mViewBinding.etSearch.getText().toString());
            }
        });
        mViewBinding.swipeRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                createDatas(false, mViewBinding.etSearch.getText().toString());
            }
        });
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
                // Cancelling the pending run first restarts the delay on every keystroke, so
                // typing three characters quickly triggers one search, a second after the last
                // one.
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, delayTime);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private Runnable runnable = new Runnable() {

        @Override
        public void run() {
            // Hands off to SearchHandler instead of searching directly; both run on the handler's
            // thread.
            handler.sendEmptyMessage(0);
        }
    };

    private void dealSearch() {
        ((ChatSearchActivity) requireActivity()).hideKeyBoard();
        createDatas(true, mViewBinding.etSearch.getText().toString());
    }

    public void setOnMessageRecordClickListener(OnMessageRecordClickListener onMessageRecordClickListener) {
        this.onMessageRecordClickListener = onMessageRecordClickListener;
    }

    /**
     * 创建新数据
     */
    private void createDatas(boolean isRefresh, String search) {
        // Numbering continues from the current size. After a refresh, entries 0 to 9 are made; a
        // following load-more makes entries 10 to 19. Each entry keeps up to ten children, and
        // only those whose generated name contains search.
        if (isRefresh) {
            datas.clear();
        }
        int end = datas.size() + 10;
        for (int i = datas.size(); i < end; i++) {
            ChatSearchPicVideoAdapter.Data data = new ChatSearchPicVideoAdapter.Data();
            // This local list shadows the field, so the field is reached as this.datas below.
            List<ChatSearchPicVideoChildAdapter.Data> datas = new ArrayList<>();
            String dataTitle = "日期" + i;
            for (int j = 0; j < 10; j++) {
                String file = "日期" + i + "的第" + j + "张" + "图片";
                if (file.contains(search)) {
                    ChatSearchPicVideoChildAdapter.Data childData = new ChatSearchPicVideoChildAdapter.Data();
                    childData.fileType = "pic";
                    childData.fileName = file;
                    childData.url = "https://files.example:9000/applicationInfo/01/01.png";
                    childData.videoTime = "";
                    datas.add(childData);
                }
            }
            data.title = dataTitle;
            data.childDatas = datas;
            this.datas.add(data);
        }
        adapter.notifyDataSetChanged();
        // Both finish calls are made whichever action started the rebuild, so a debounced search
        // also ends any running refresh or load-more.
        mViewBinding.swipeRefresh.finishRefresh();
        mViewBinding.swipeRefresh.finishLoadMore();
        if (this.datas.size() > 0) {
            loadSuccess();
        } else {
            showEmptyView();
        }
    }

    private class SearchHandler extends Handler {

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            dealSearch();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Drops pending debounce runs and queued messages so that dealSearch cannot run after
            // the fragment is destroyed.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
