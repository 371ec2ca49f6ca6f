/*
 * Searches the messages of one conversation as the user types and shows the hits in a paged list
 * with pull-to-refresh and load-more. Text changes feed a Handler that debounces them. When it
 * fires, it either returns to the initial state view or asks SearchMsgViewModel for a first page.
 * Each PagingMessage the ViewModel posts is pushed into the adapter and picks the content, empty
 * or error view. The sender and date filter chips are styled from LiveData fields of the same
 * ViewModel, which are set by the user-picker and calendar dialogs and cleared by the clear icons
 * and the reset button.
 */
package com.zalvavo.module_chat.chat;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvavo.module_chat.chat.model.PagingMessage;
import com.zalvavo.module_chat.databinding.ChatFragmentSearchMsgBinding;
import com.zalvavo.module_chat.dialog.ChatSelectUserDialog;
import com.zalvavo.module_comm.R;
import com.zalvavo.module_comm.base.CommVmFragment;
import com.zalvavo.module_comm.dialog.CalendarViewDialog;
import com.zalvavo.module_comm.model.CommCalendarDateBean;
import com.zalvavo.module_comm.widget.refresh.ChatFootHeader;
import com.zalvavo.module_comm.widget.refresh.ChatRefreshHeader;
import com.zalvavo.module_comm.widget.refresh.api.RefreshLayout;
import com.zalvavo.module_comm.widget.refresh.listener.OnLoadMoreListener;
import com.zalvavo.module_comm.widget.refresh.listener.OnRefreshListener;
import com.zalvavo.module_lib.annotation.StateView;
import com.zalvavo.module_lib.image.ImageEngine;

import io.rong.imkit.model.UiMessage;

import java.util.ArrayList;
import java.util.List;

@StateView
public class SearchMsgFragment extends CommVmFragment<ChatFragmentSearchMsgBinding, SearchMsgViewModel> {
    /**
     * Debounce pause in milliseconds: a keystroke schedules a search this long afterwards, and
     * each further keystroke inside that window cancels and restarts the wait.
     */
    private final int delayTime = 1000;
    /**
     * Created in initView and set to null in onDestroy, so it only exists while the view lifecycle
     * between those two calls is running.
     */
    private SearchHandler handler;
    private CalendarViewDialog dialog;
    private ChatSearchMsgAdapter adapter;
    private List<ChatSearchMsgAdapter.Data> datas = new ArrayList<>();
    private ChatSearchViewModel chatSearchViewModel;
    /**
     * Receives the UiMessage of a tapped result; it may stay null, in which case taps on results
     * do nothing.
     */
    private OnMessageRecordClickListener onMessageRecordClickListener;

    /**
     * Posted to the handler for each debounced text change. It only enqueues message 0, so the
     * search decision runs in SearchHandler.handleMessage and reads the field text as it is when
     * the timer ends, not as it was when scheduled.
     */
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            handler.sendEmptyMessage(0);
        }
    };

    @Override
    protected ChatFragmentSearchMsgBinding initViewBinding(LayoutInflater inflater, ViewGroup container) {
        return ChatFragmentSearchMsgBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initObserver() {
        // Every page result closes both the refresh header and the load-more footer, because the
        // same LiveData answers both gestures. A failure shows the error view only when no earlier
        // results are held; otherwise the list stays on screen and only a toast appears.
        mViewModel.pagingMessageData.observe(this, new Observer<PagingMessage>() {
            @Override
            public void onChanged(PagingMessage pagingMessage) {
                mViewBinding.swipeRefresh.finishLoadMore();
                mViewBinding.swipeRefresh.finishRefresh();
                if (pagingMessage.isSuccess()) {
                    adapter.setSearch(pagingMessage.getSearch());
                    adapter.setDatas(pagingMessage.getMessages());
                    if (pagingMessage.getMessages().size() > 0) {
                        loadSuccess();
                    } else {
                        showEmptyView();
                    }
                } else {
                    if (pagingMessage.getMessages().isEmpty()) {
                        showErrorView(false);
                    } else {
                        showToast("数据获取失败数据");
                    }
                }
            }
        });
        // Sender chip driven by a PersonalInfo value. The reset button is hidden only when the
        // date filter is also empty, while any selected sender always shows it.
        mViewModel.userInfo.observe(this, info -> {
            if (info == null) {// 重置
                mViewBinding.ivArrowDownUser.setVisibility(View.VISIBLE);
                mViewBinding.ivClearUser.setVisibility(View.GONE);
                mViewBinding.civHead.setVisibility(View.GONE);
                mViewBinding.llUserFrom.setBackgroundResource(R.drawable.comm_sold_f4f6f7_coner_5);
                mViewBinding.tvFromUser.setTextColor(Color.parseColor("#141414"));
                if (mViewModel.calendarDate.getValue() == null) mViewBinding.tvReset.setVisibility(View.GONE);
            } else {
                mViewBinding.ivArrowDownUser.setVisibility(View.GONE);
                mViewBinding.civHead.setVisibility(View.VISIBLE);
                ImageEngine.getInstance().loadImage(requireActivity(), info.getPortraitUri(), mViewBinding.civHead);
                mViewBinding.ivClearUser.setVisibility(View.VISIBLE);
                mViewBinding.llUserFrom.setBackgroundResource(R.drawable.comm_sold_333c6be3_coner_5);
                mViewBinding.tvFromUser.setTextColor(Color.parseColor("#3C6BE3"));
                mViewBinding.tvReset.setVisibility(View.VISIBLE);
            }
        });
        // Date chip: a null range restores the default label, arrow and background, and a set
        // range is shown as two month/day parts in the highlight style.
        mViewModel.calendarDate.observe(this, bean -> {
            if (bean == null) {
                if (mViewModel.userData.getValue() == null) mViewBinding.tvReset.setVisibility(View.GONE);
                mViewBinding.tvTime.setText("时间");
                mViewBinding.tvTime.setTextColor(Color.parseColor("#141414"));
                mViewBinding.ivArrowDownTime.setVisibility(View.VISIBLE);
                mViewBinding.ivClearTime.setVisibility(View.GONE);
                mViewBinding.llTime.setBackgroundResource(com.zalvavo.module_chat.R.drawable.comm_sold_f4f6f7_coner_5);
            } else {
                // A start equal to 不限 is shown unchanged. Any other start, and the end, are split
                // on '-' and parts 1 and 2 are joined with '/', so a year-month-day value keeps
                // only month/day. The end time must therefore always have at least three
                // dash-separated parts.
                String startTime = "不限";
                if (!TextUtils.equals(bean.getStartTime(), "不限")) {
                    String[] startDates = bean.getStartTime().split("-");
                    startTime = startDates[1] + "/" + startDates[2];
                }
                String[] endDates = bean.getEndTime().split("-");
                String endTime = endDates[1] + "/" + endDates[2];
                mViewBinding.tvTime.setText(String.format("时间 %s-%s", startTime, endTime));
                mViewBinding.tvTime.setTextColor(Color.parseColor("#3C6BE3"));
                mViewBinding.ivArrowDownTime.setVisibility(View.GONE);
                mViewBinding.ivClearTime.setVisibility(View.VISIBLE);
                mViewBinding.llTime.setBackgroundResource(com.zalvavo.module_chat.R.drawable.comm_sold_333c6be3_coner_5);
                mViewBinding.tvReset.setVisibility(View.VISIBLE);
            }
        });
        // Same chip styling as the userInfo observer, but for the User picked in the select-user
        // dialog, whose portraitUrl fills the avatar.
        mViewModel.userData.observe(this, user -> {
            if (user == null) {
                if (mViewModel.calendarDate.getValue() == null) mViewBinding.tvReset.setVisibility(View.GONE);
                mViewBinding.ivArrowDownUser.setVisibility(View.VISIBLE);
                mViewBinding.civHead.setVisibility(View.GONE);
                mViewBinding.ivClearUser.setVisibility(View.GONE);
                mViewBinding.llUserFrom.setBackgroundResource(com.zalvavo.module_chat.R.drawable.comm_sold_f4f6f7_coner_5);
                mViewBinding.tvFromUser.setTextColor(Color.parseColor("#141414"));
            } else {
                mViewBinding.ivArrowDownUser.setVisibility(View.GONE);
                mViewBinding.civHead.setVisibility(View.VISIBLE);
                ImageEngine.getInstance().loadImage(requireActivity(), user.portraitUrl, mViewBinding.civHead);
                mViewBinding.ivClearUser.setVisibility(View.VISIBLE);
                mViewBinding.llUserFrom.setBackgroundResource(com.zalvavo.module_chat.R.drawable.comm_sold_333c6be3_coner_5);
                mViewBinding.tvFromUser.setTextColor(Color.parseColor("#3C6BE3"));
                mViewBinding.tvReset.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected SearchMsgViewModel initViewModel() {
        // The activity-scoped ChatSearchViewModel is shared with the host and supplies the
        // conversation. The search ViewModel is scoped to this fragment and goes through Factory
        // because its constructor takes those two values.
        chatSearchViewModel = new ViewModelProvider(requireActivity()).get(ChatSearchViewModel.class);
        return new ViewModelProvider(this, new SearchMsgViewModel.Factory(chatSearchViewModel.getConversationType(), chatSearchViewModel.getTargetId())).get(SearchMsgViewModel.class);
    }

    @Override
    protected void initView() {
        super.initView();
        // Registers the images and texts for the init, empty and error states. The fragment starts
        // in the init state and stays there until a search returns.
        initSate(com.zalvavo.module_chat.R.drawable.chat_record_search_init,
                com.zalvavo.module_chat.R.drawable.chat_record_search_empty,
                com.zalvavo.module_chat.R.drawable.chat_record_search_empty,
                "搜索会话中的消息",
                "暂无内容",
                "数据获取失败数据");
        showInitView();
        // Created here, on the thread running initView, so the debounced runnable and its message
        // are handled on that thread's looper.
        handler = new SearchHandler();
        adapter = new ChatSearchMsgAdapter(requireActivity());
        // Taps on a result are handed on as the raw UiMessage to whatever listener the host set.
        adapter.setOnItemClickListener(new ChatSearchMsgAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(UiMessage message) {
                if (onMessageRecordClickListener != null) {
                    onMessageRecordClickListener.onMessageRecordClick(message);
                }
            }
        });
        mViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mViewBinding.recyclerView.setAdapter(adapter);
        mViewBinding.swipeRefresh.setNestedScrollingEnabled(false);
        mViewBinding.swipeRefresh.setRefreshHeader(new ChatRefreshHeader(getContext()));
        mViewBinding.swipeRefresh.setRefreshFooter(new ChatFootHeader(getContext()));
        mViewBinding.swipeRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh re-runs the last successful search from the newest page. Before
                // any search has a key it requests nothing and closes the header.
                if (mViewModel.pagingMessageData.getValue() != null) {
                    if (!TextUtils.isEmpty(mViewModel.pagingMessageData.getValue().getSearch())) {
                        mViewModel.searchMessage(mViewModel.pagingMessageData.getValue().getSearch(), true);
                        return;
                    }
                }
                mViewBinding.swipeRefresh.finishRefresh();
            }
        });
        mViewBinding.swipeRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more continues the last search from its stored cursor. Without a prior key
                // nothing is requested and the footer closes.
                if (mViewModel.pagingMessageData.getValue() != null
                        && !TextUtils.isEmpty(mViewModel.pagingMessageData.getValue().getSearch())) {
                    mViewModel.searchMessage(mViewModel.pagingMessageData.getValue().getSearch(), false);
                } else {
                    mViewBinding.swipeRefresh.finishLoadMore();
                }
            }
        });
    }

    @Override
    protected void initClick() {
        super.initClick();
        mViewBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Debounce: search after a pause in typing, reset at once when cleared
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Cancelling first means only the last change inside the window fires. For
                // example, typing three letters 300 ms apart gives one search about 1000 ms after
                // the third letter. Clearing the field posts at once, so the init view comes back
                // without waiting.
                handler.removeCallbacks(runnable);
                if (TextUtils.isEmpty(mViewBinding.etSearch.getText().toString().trim())) {
                    handler.post(runnable);
                } else {
                    handler.postDelayed(runnable, delayTime);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // setValue updates both sender LiveData fields synchronously, so their observers restyle
        // the chip during this click.
        mViewBinding.ivClearUser.setOnClickListener(view -> {
            mViewModel.userInfo.setValue(null);
            mViewModel.userData.setValue(null);
        });
        mViewBinding.tvTime.setOnClickListener(view -> {
            showCalendarDialog();
        });
        mViewBinding.llUserFrom.setOnClickListener(view -> {
            showSelectUserDialog();
        });
        // postValue delivers the nulls later, on the main thread, so the reset button is hidden
        // here directly instead of waiting for the observers.
        mViewBinding.tvReset.setOnClickListener(view -> {
            mViewModel.userData.postValue(null);
            mViewModel.calendarDate.postValue(null);
            mViewBinding.tvReset.setVisibility(View.GONE);
        });
        mViewBinding.ivClearTime.setOnClickListener(view -> {
            mViewModel.calendarDate.postValue(null);
        });
    }

    @Override
    public void onReload() {
        super.onReload();
        // Retries from the error view with the last stored key and with isRefresh false, so the
        // request continues from the stored time cursor instead of restarting at the newest page.
        mViewModel.searchMessage(mViewModel.pagingMessageData.getValue().getSearch(), false);
    }

    /**
     * One CalendarViewDialog is kept and reused. Its completion listener is attached only on first
     * creation and wraps the picked range into a new CommCalendarDateBean posted to calendarDate.
     * When a range is already set, it is passed back through the start_time and end_time
     * arguments.
     */
    private void showCalendarDialog() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (dialog == null) {
            dialog = new CalendarViewDialog();
            dialog.setOnDateCompleteClickListener((startDate, endDate) -> {
                CommCalendarDateBean bean = new CommCalendarDateBean();
                bean.setStartTime(startDate);
                bean.setEndTime(endDate);
                mViewModel.calendarDate.postValue(bean);
            });
        }
        CommCalendarDateBean bean = mViewModel.calendarDate.getValue();
        if (bean != null) {
            Bundle bundle = new Bundle();
            bundle.putString("start_time", bean.getStartTime());
            bundle.putString("end_time", bean.getEndTime());
            dialog.setArguments(bundle);
        }
        dialog.show(transaction, "date");
    }

    /**
     * A new ChatSelectUserDialog is shown on each tap, and the chosen user is posted to userData,
     * which drives the sender chip.
     */
    private void showSelectUserDialog() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        ChatSelectUserDialog dialog = new ChatSelectUserDialog();
        dialog.setOnSelectChangeListener(user -> {
            mViewModel.userData.postValue(user);
        });
        dialog.show(transaction, "selectUser");
    }

    /**
     * Requires the host activity to be ChatSearchActivity, or the cast throws. The untrimmed field
     * text is searched with isRefresh true, so results start from the newest page and replace the
     * list.
     */
    private void dealSearch() {
        ((ChatSearchActivity) requireActivity()).hideKeyBoard();
        mViewModel.searchMessage(mViewBinding.etSearch.getText().toString(), true);
    }

    public void setOnMessageRecordClickListener(OnMessageRecordClickListener onMessageRecordClickListener) {
        this.onMessageRecordClickListener = onMessageRecordClickListener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending runnable or message, so a queued search cannot run after the fragment
        // is destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * Runs when the debounce timer ends: text that is blank after trimming clears the adapter's
     * key and returns to the init view, and any other text starts a new search.
     */
    private class SearchHandler extends Handler {

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (mViewBinding.etSearch.getText().toString().trim().isEmpty()) {
                adapter.setSearch("");
                showInitView();
            } else {
                dealSearch();
            }
        }
    }
}
