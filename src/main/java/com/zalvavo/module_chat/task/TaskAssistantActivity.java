package com.zalvavo.module_chat.task;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvavo.module_chat.databinding.ActivityTaskAssistantBinding;
import com.zalvavo.module_comm.base.CommVmActivity;
import com.zalvavo.module_comm.dbimkit.PointTask;
import com.zalvavo.module_comm.dialog.LoadingDialog;
import com.zalvavo.module_comm.dialog.TaskFilterDialog;
import com.zalvavo.module_comm.widget.refresh.ChatRefreshHeader;
import com.zalvavo.module_comm.widget.refresh.SmartRefreshLayout;
import com.zalvavo.module_comm.widget.refresh.api.RefreshLayout;
import com.zalvavo.module_comm.widget.refresh.constant.RefreshState;
import com.zalvavo.module_comm.widget.refresh.listener.OnLoadMoreListener;
import com.zalvavo.module_comm.widget.refresh.listener.OnRefreshListener;
import com.zalvavo.module_lib.utils.LogUtil;

import io.rong.imkit.event.Event;
import io.rong.imkit.event.uievent.NetUploadEvent;
import io.rong.imkit.event.uievent.PageEvent;
import io.rong.imkit.event.uievent.ScrollToEndEvent;
import io.rong.imkit.manager.UnReadMessageManager;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.task.TaskListAdapter;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imlib.model.Conversation;

import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Task list for one conversation with pull-to-refresh, load-more, a filter dialog and an unread
 * badge.
 */
public class TaskAssistantActivity extends CommVmActivity<ActivityTaskAssistantBinding, TaskAssistantViewModel> implements UnReadMessageManager.IUnReadMessageObserver, OnRefreshListener, IViewProviderListener<UiMessage>, OnLoadMoreListener {
    private ImageView mBack;
    private TextView mUnReadCount;
    private ImageView mFilter;
    private ImageView mChangeList;
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private TaskListAdapter mAdapter;
    private TaskFilterDialog mFilterDialog;
    private Bundle mBundle;

    private LoadingDialog mLoadingDialog = null;
    private long pointStartTime;

    private long lastSendTime;
    private String mTargetId;//会话id
    private Conversation.ConversationType mConversationType;

    @Override
    protected ActivityTaskAssistantBinding initViewBinging() {
        return ActivityTaskAssistantBinding.inflate(getLayoutInflater());
    }

    @Override
    protected TaskAssistantViewModel initViewModel() {
        return new ViewModelProvider(this).get(TaskAssistantViewModel.class);
    }

    @Override
    protected void initObserver() {
        // Relies on the fields set in initView; before that they are null or 0. observeForever
        // keeps both observers active outside the lifecycle.
        mViewModel.bindConversation(mConversationType, mTargetId, mBundle, lastSendTime);
        mViewModel.getUiMessageLiveData().observeForever(mListObserver);
        mViewModel.getPageEventLiveData().observeForever(mPageObserver);
    }

    private long selectTime = 0;

    @Override
    protected void initView() {
        if (getIntent() != null) {
            // Defaults to 0 when the extra is absent.
            lastSendTime = getIntent().getLongExtra("messageLastSendTime", 0);
            mTargetId = getIntent().getStringExtra("targetId");
            String conversationType = getIntent().getStringExtra("ConversationType");
            // An empty type returns early: no views are bound, no listeners are set and mBundle is
            // not captured.
            if (TextUtils.isEmpty(conversationType)) {
                return;
            }
            // Locale.US keeps upper-casing locale-independent.
            mConversationType = Conversation.ConversationType.valueOf(conversationType.toUpperCase(Locale.US));
        }
        if (mBundle == null) {
            // The whole extras bundle is later handed to the view model.
            mBundle = getIntent().getExtras();
        }
        mBack = mViewBinding.ivToolBarBack;
        mUnReadCount = mViewBinding.tvToolBarLeftText;
        mFilter = mViewBinding.ivFilter;
        mChangeList = mViewBinding.ivChangeList;
        mRefreshLayout = mViewBinding.srlRefresh;
        mRecyclerView = mViewBinding.rvTaskList;
        mRefreshLayout.setNestedScrollingEnabled(false);

        mRefreshLayout.setRefreshHeader(new ChatRefreshHeader(this));
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setOnRefreshListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new TaskListAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        // Counts unread messages across these five conversation types; onDestroy removes the
        // observer.
        UnReadMessageManager.getInstance().addObserver(new UnReadMessageManager.MultiConversationUnreadMsgInfo(new Conversation.ConversationType[]{Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP, Conversation.ConversationType.SYSTEM, Conversation.ConversationType.PUBLIC_SERVICE, Conversation.ConversationType.APP_PUBLIC_SERVICE}, 1, this));

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTaskFilterDialog();
            }
        });
        mChangeList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the adapter between show types 0 and 1.
                mAdapter.setItemShowType(mAdapter.getCurrentShowType() == 0 ? 1 : 0);
            }
        });
    }

    private void showTaskFilterDialog() {
        // The dialog and its listener are created once and reused on later opens.
        if (mFilterDialog == null) {
            mFilterDialog = new TaskFilterDialog();
            mFilterDialog.setOnTaskFilterOptionSelectListener(new TaskFilterDialog.OnTaskFilterOptionSelectListener() {
                @Override
                public void onPositiveAction(Map<String, List<String>> options) {
                    // The badge shows the total number of selected values across all option
                    // groups, e.g. {a:[x,y], b:[z]} gives 3.
                    int count = 0;
                    Collection<List<String>> values = options.values();
                    for (List<String> datas : values) {
                        count += datas.size();
                    }
                    if (count == 0) {
                        // INVISIBLE rather than GONE keeps the badge's layout space.
                        mViewBinding.rlFilterCount.setVisibility(View.INVISIBLE);
                    } else {
                        mViewBinding.rlFilterCount.setVisibility(View.VISIBLE);
                        mViewBinding.tvFilterCount.setText(String.valueOf(count));
                    }
                    mViewModel.filterTaskMessages(options);
                }

                @Override
                public void onNegativeAction() {
                    mViewBinding.rlFilterCount.setVisibility(View.INVISIBLE);
                    mViewModel.resetFilterOptions();
                }
            });
        }
        mFilterDialog.show(getSupportFragmentManager().beginTransaction(), "filter");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UnReadMessageManager.getInstance().removeObserver(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Start of the visible period; onStop reports the time measured from here.
        pointStartTime = System.currentTimeMillis();
        mViewModel.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        long endTime = System.currentTimeMillis();
        // Whole seconds, truncated: 2500 ms gives 2.
        int time = (int) ((endTime - pointStartTime) / 1000);
        PointTask.getInstance().addCommonPoint("hysc", "hhxx", time, "hyscrwzs", pointStartTime);
        mViewModel.onStop();
    }

    @Override
    public void onCountChanged(int count) {
        if (count > 0) {
            mViewBinding.tvToolBarLeftText.setVisibility(View.VISIBLE);
            // Counts 1 to 99 show as is, 100 and above as "99+".
            if (count < 100) {
                mUnReadCount.setText(String.valueOf(count));
            } else {
                mUnReadCount.setText("99+");
            }
        } else {
            // Zero or negative hides the badge and clears its text.
            mViewBinding.tvToolBarLeftText.setVisibility(View.GONE);
            mUnReadCount.setText("");
        }
    }

    Observer<List<UiMessage>> mListObserver = new Observer<List<UiMessage>>() {
        @Override
        public void onChanged(List<UiMessage> uiMessages) {
            refreshList(uiMessages);
        }
    };

    private void refreshList(List<UiMessage> data) {
        // Updates arriving during layout or while not idle (0 is the idle scroll state) are
        // dropped, not queued; the next emission replaces the data.
        if (mRecyclerView.isComputingLayout() || mRecyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        mAdapter.setSelecTime(selectTime);
        mAdapter.setDataCollection(data);
    }

    Observer<PageEvent> mPageObserver = new Observer<PageEvent>() {
        @Override
        public void onChanged(PageEvent pageEvent) {
            if (pageEvent instanceof Event.RefreshEvent) {
                Event.RefreshEvent event = (Event.RefreshEvent) pageEvent;
                if (event.state.equals(RefreshState.RefreshFinish)) {
                    mRefreshLayout.finishRefresh();
                } else if (event.state.equals(RefreshState.LoadFinish)) {
                    mRefreshLayout.finishLoadMore();
                } else if (event.state.equals(RefreshState.LoadFinishWithNoData)) {
                    // No more data ends the refresh and turns pull-to-refresh off for the rest of
                    // this screen.
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.setEnableRefresh(false);
                }
            } else if (pageEvent instanceof ScrollToEndEvent) {
                mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
            } else if (pageEvent instanceof NetUploadEvent) {
                NetUploadEvent netUpLoadEvent = (NetUploadEvent) pageEvent;
                LogUtil.E("PageEvent", "[" + netUpLoadEvent.getRequestState() + "]");
                // State 0 shows a loading dialog, created once and reused; any other state cancels
                // it if it is showing.
                if (netUpLoadEvent.getRequestState() == NetUploadEvent.STATE_START) {
                    if (mLoadingDialog == null) {
                        mLoadingDialog = new LoadingDialog(TaskAssistantActivity.this);
                    }
                    mLoadingDialog.show();
                } else {
                    if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                        mLoadingDialog.cancel();
                    }
                }
            }
        }
    };

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mViewModel.onRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        mViewModel.onLoadMore();
    }

    @Override
    public void onViewClick(int viewType, UiMessage data) {
    }

    @Override
    public boolean onViewLongClick(View view, int viewType, UiMessage data) {
        return false;
    }

    @Override
    public void messageClick(UiMessage data, View view) {


    }
}
