/*
 * Hosts a pull-to-refresh list of task messages for one conversation. The conversation type and
 * target id travel in the arguments set by newInstance and are handed to the view model after both
 * observers are registered. The view model then pushes message lists into the adapter, plus page
 * events that either end the refresh or scroll to the last card. Pulling down calls onRefresh,
 * onResume and onStop are forwarded, and filter passes the selected options straight to the view
 * model.
 */
package io.rong.imkit.conversation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvavo.module_base.BaseVmFragment;
import com.zalvavo.module_comm.widget.refresh.ChatRefreshHeader;
import com.zalvavo.module_comm.widget.refresh.constant.RefreshState;

import io.rong.imkit.conversation.messgelist.viewmodel.TaskViewModel;
import io.rong.imkit.databinding.FragmentTaskBinding;
import io.rong.imkit.event.Event;
import io.rong.imkit.event.uievent.ScrollToEndEvent;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.task.TaskListAdapter;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imlib.model.Conversation;

import java.util.List;
import java.util.Map;

/**
 * 会话页的“任务”标签：这个会话中的任务卡片（每个任务显示其最新状态），可下拉加载更早的、按类型和状态筛选
 */
public class TaskFragment extends BaseVmFragment<FragmentTaskBinding, TaskViewModel> implements IViewProviderListener<UiMessage> {

    private TaskListAdapter mAdapter;

    /**
     * This is the way to create the fragment: initObserver reads both values through
     * requireArguments, which throws when no arguments were set.
     */
    public static TaskFragment newInstance(Conversation.ConversationType type, String targetId) {
        TaskFragment fragment = new TaskFragment();
        Bundle args = new Bundle();
        args.putSerializable(RouteUtils.CONVERSATION_TYPE, type);
        args.putString(RouteUtils.TARGET_ID, targetId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FragmentTaskBinding initViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentTaskBinding.inflate(inflater, container, false);
    }

    @Override
    protected TaskViewModel initViewModel() {
        return new ViewModelProvider(this).get(TaskViewModel.class);
    }

    @Override
    protected void initView() {
        mViewBinding.rvTaskList.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The fragment itself is the adapter's listener; its click callbacks at the end of the
        // class do nothing.
        mAdapter = new TaskListAdapter(this);
        mViewBinding.rvTaskList.setAdapter(mAdapter);
        mViewBinding.srlRefresh.setRefreshHeader(new ChatRefreshHeader(requireContext()));
        mViewBinding.srlRefresh.setEnableRefresh(true);
        // Pulling down only asks the view model to load. The spinner stops when a RefreshEvent in
        // the RefreshFinish state arrives in initObserver.
        mViewBinding.srlRefresh.setOnRefreshListener(refreshLayout -> mViewModel.onRefresh());
    }

    @Override
    protected void initObserver() {
        // Each emitted list replaces the adapter's whole data set.
        mViewModel.getUiMessageLiveData().observe(getViewLifecycleOwner(), uiMessages -> mAdapter.setDataCollection(uiMessages));
        mViewModel.getPageEventLiveData().observe(getViewLifecycleOwner(), pageEvent -> {
            // Other refresh states are ignored, so the header keeps spinning until the finish
            // state is posted.
            if (pageEvent instanceof Event.RefreshEvent && ((Event.RefreshEvent) pageEvent).state == RefreshState.RefreshFinish) {
                mViewBinding.srlRefresh.finishRefresh();
            } else if (pageEvent instanceof ScrollToEndEvent && mAdapter.getItemCount() > 0) {
                mViewBinding.rvTaskList.scrollToPosition(mAdapter.getItemCount() - 1);
            }
        });
        // The conversation is bound last, once both observers exist.
        Bundle args = requireArguments();
        mViewModel.bindConversation((Conversation.ConversationType) args.getSerializable(RouteUtils.CONVERSATION_TYPE),
                args.getString(RouteUtils.TARGET_ID));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view model hears about resume and stop after the fragment's own lifecycle call has
        // run.
        mViewModel.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        mViewModel.onStop();
    }

    /**
     * @param options "type" 和 "status" 两组选中的值；都为空时显示全部
     */
    public void filter(Map<String, List<String>> options) {
        mViewModel.filterTaskMessages(options);
    }

    @Override
    public void onViewClick(int clickType, UiMessage data) {
    }

    @Override
    public boolean onViewLongClick(View view, int clickType, UiMessage data) {
        return false;
    }

    @Override
    public void messageClick(UiMessage data, View view) {
    }
}
