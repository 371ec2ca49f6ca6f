/*
 * Shows one filtered conversation list (all, unread, mention or group, chosen by the "type"
 * argument) with pull-to-refresh, and turns row gestures into routing, deletion and pin toggling.
 * newInstance stores the type in the arguments, initView reads it back and wires the RecyclerView,
 * adapter and refresh header, and subscribeUi requests the first load and observes the view
 * model's LiveData for that type. Updates that arrive while the list is scrolling are held back by
 * setting delayRefresh, and the scroll listener applies the latest LiveData value once scrolling
 * stops. A separate refresh event ends the pull-to-refresh or load-more animation. The fragment is
 * the adapter's click listener, so the positions it receives count the search row at 0.
 */
package com.zalvavo.module_chat.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvavo.module_chat.databinding.ChatFragmentConversationChildBinding;
import com.zalvavo.module_comm.base.CommVmFragment;
import com.zalvavo.module_comm.widget.refresh.ChatRefreshHeader;
import com.zalvavo.module_comm.widget.refresh.SmartRefreshLayout;
import com.zalvavo.module_comm.widget.refresh.api.RefreshLayout;
import com.zalvavo.module_comm.widget.refresh.constant.RefreshState;
import com.zalvavo.module_comm.widget.refresh.listener.OnRefreshListener;

import io.rong.common.RLog;
import io.rong.imkit.IMCenter;
import io.rong.imkit.R;
import io.rong.imkit.config.ConversationListBehaviorListener;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.conversationlist.model.GatheredConversation;
import io.rong.imkit.event.Event;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.widget.dialog.OptionsPopupDialog;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：会话子页Fragment
 */
public class ConversationChildFragment extends CommVmFragment<ChatFragmentConversationChildBinding, ConversationChildViewModel> implements SlideRecyclerViewClickListener {
    /**
     * Created in initView and filled only through setData, either from a LiveData observer or from
     * the scroll-idle handler.
     */
    private ConversationChildAdapter mAdapter;
    protected RecyclerView mList;
    protected SmartRefreshLayout mRefreshLayout;
    /**
     * One of "all", "unread", "mention" or "group" from the arguments; for any other value no list
     * observer is registered and this fragment never fills the adapter.
     */
    private String type;
    protected final long NOTICE_SHOW_DELAY_MILLIS = 4000L;
    private final String TAG = ConversationChildFragment.class.getSimpleName();
    /**
     * Last scroll state reported by the list; it starts at 0, which is
     * RecyclerView.SCROLL_STATE_IDLE, so data arriving before the first scroll is shown at once.
     */
    protected int mNewState = 0;
    // 滚动中收到的数据更新，等停止滚动后再刷新
    protected boolean delayRefresh = false;

    /**
     * The type travels in the arguments bundle so it is restored with the fragment; initView reads
     * it back under the same "type" key.
     */
    public static ConversationChildFragment newInstance(String type) {
        ConversationChildFragment fragment = new ConversationChildFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected ChatFragmentConversationChildBinding initViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return ChatFragmentConversationChildBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initObserver() {
        subscribeUi();
    }

    @Override
    protected ConversationChildViewModel initViewModel() {
        // The factory receives the type, so the view model is built for this tab's filter; the
        // provider keeps one instance per fragment across configuration changes.
        return new ViewModelProvider(this, new ConversationChildViewModel.Factory(type)).get(ConversationChildViewModel.class);
    }

    @Override
    protected void initView() {
        super.initView();
        // getArguments is not null-checked, so the fragment must be created through newInstance.
        this.type = getArguments().getString("type");
        mList = mViewBinding.rvConversation;
        mRefreshLayout = mViewBinding.srlRefresh;
        mViewBinding.rvConversation.setLayoutManager(new LinearLayoutManager(requireActivity()));
        mAdapter = new ConversationChildAdapter(requireActivity());
        mAdapter.setSlideRecyclerViewClickListener(this);
        mViewBinding.rvConversation.setAdapter(mAdapter);
        // Tracks scroll state so the observers can defer updates; when scrolling stops with an
        // update pending, the adapter is loaded from the current LiveData value for this type, not
        // from the list that triggered the delay.
        mList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                mNewState = newState;
                if (mNewState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The flag is cleared before setData, so a pending update is applied once
                    // however many updates arrived during the scroll.
                    if (delayRefresh && mAdapter != null && mViewModel != null) {
                        delayRefresh = false;
                        if ("all".equals(type)) {
                            mAdapter.setData(mViewModel.getAllConversationListLiveData().getValue());
                        } else if ("unread".equals(type)) {
                            mAdapter.setData(mViewModel.getUnReadConversationListLiveData().getValue());
                        } else if ("mention".equals(type)) {
                            mAdapter.setData(mViewModel.getMentionConversationListLiveData().getValue());
                        } else if ("group".equals(type)) {
                            mAdapter.setData(mViewModel.getGroupConversationListLiveData().getValue());
                        }
                    }
                }
            }
        });
        initRefreshView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears notifications each time the fragment returns to the foreground.
        if (mViewModel != null) {
            mViewModel.clearAllNotification();
        }
    }

    protected void initRefreshView() {
        mRefreshLayout.setNestedScrollingEnabled(false);
        mRefreshLayout.setRefreshHeader(new ChatRefreshHeader(getContext()));

        // A pull asks the view model for a fresh list; the spinner stops when the refresh event
        // observer in subscribeUi sees RefreshFinish.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                onConversationListRefresh(refreshLayout);
            }
        });
    }

    protected void subscribeUi() {
        // Requests the first load before the observers are attached; the results reach the adapter
        // through whichever LiveData matches the type.
        mViewModel.getConversationList(type, false, false, 0);
        // The four branches differ only in which LiveData they observe; each posts the list
        // straight to the adapter when idle and otherwise only marks delayRefresh, leaving the
        // scroll listener to fetch the value later. The observers are tied to the view lifecycle,
        // so they stop when the view is destroyed.
        if ("all".equals(type)) {
            mViewModel
                    .getAllConversationListLiveData()
                    .observe(
                            getViewLifecycleOwner(),
                            new Observer<List<BaseUiConversation>>() {
                                @Override
                                public void onChanged(List<BaseUiConversation> uiConversations) {
                                    RLog.d(TAG, "conversation list onChanged.");
                                    if (mNewState == RecyclerView.SCROLL_STATE_IDLE) {
                                        mAdapter.setData(uiConversations);
                                    } else {
                                        delayRefresh = true;
                                    }
                                }
                            });
        } else if ("group".equals(type)) {
            mViewModel
                    .getGroupConversationListLiveData()
                    .observe(
                            getViewLifecycleOwner(),
                            new Observer<List<BaseUiConversation>>() {
                                @Override
                                public void onChanged(List<BaseUiConversation> uiConversations) {
                                    RLog.d(TAG, "conversation list onChanged.");
                                    if (mNewState == RecyclerView.SCROLL_STATE_IDLE) {
                                        mAdapter.setData(uiConversations);
                                    } else {
                                        delayRefresh = true;
                                    }
                                }
                            });
        } else if ("mention".equals(type)) {
            mViewModel
                    .getMentionConversationListLiveData()
                    .observe(
                            getViewLifecycleOwner(),
                            new Observer<List<BaseUiConversation>>() {
                                @Override
                                public void onChanged(List<BaseUiConversation> uiConversations) {
                                    RLog.d(TAG, "conversation list onChanged.");
                                    if (mNewState == RecyclerView.SCROLL_STATE_IDLE) {
                                        mAdapter.setData(uiConversations);
                                    } else {
                                        delayRefresh = true;
                                    }
                                }
                            });
        } else if ("unread".equals(type)) {
            mViewModel
                    .getUnReadConversationListLiveData()
                    .observe(
                            getViewLifecycleOwner(),
                            new Observer<List<BaseUiConversation>>() {
                                @Override
                                public void onChanged(List<BaseUiConversation> uiConversations) {
                                    RLog.d(TAG, "conversation list onChanged.");
                                    if (mNewState == RecyclerView.SCROLL_STATE_IDLE) {
                                        mAdapter.setData(uiConversations);
                                    } else {
                                        delayRefresh = true;
                                    }
                                }
                            });
        }

        mViewModel
                .getRefreshEventLiveData()
                .observe(
                        getViewLifecycleOwner(),
                        new Observer<Event.RefreshEvent>() {
                            @Override
                            public void onChanged(Event.RefreshEvent refreshEvent) {
                                // LoadFinish ends load-more and RefreshFinish ends
                                // pull-to-refresh; any other state is ignored.
                                if (refreshEvent.state.equals(RefreshState.LoadFinish)) {
                                    mRefreshLayout.finishLoadMore();
                                } else if (refreshEvent.state.equals(RefreshState.RefreshFinish)) {
                                    mRefreshLayout.finishRefresh();
                                }
                            }
                        });
    }

    /**
     * Same call as the first load in subscribeUi except that the third argument is true.
     */
    protected void onConversationListRefresh(@NonNull RefreshLayout refreshLayout) {
        if (mViewModel != null) {
            mViewModel.getConversationList(type, false, true, 0);
        }
    }

    /**
     * Same as the refresh call except that the first argument is true.
     */
    protected void onConversationListLoadMore() {
        if (mViewModel != null) {
            mViewModel.getConversationList(type, true, true, 0);
        }
    }

    @Override
    public void onItemClick(@NonNull View view, int position) {
        // A layout position of -1 means the row is no longer laid out, so the click is dropped.
        if (position < 0) return;
        BaseUiConversation item = mAdapter.getItem(position);
        ConversationListBehaviorListener listener =
                RongConfigCenter.conversationListConfig().getListener();
        // An app-level listener from RongConfigCenter may take the click; when it returns true,
        // the default routing is skipped.
        if (listener != null && listener.onConversationClick(view.getContext(), view, item)) {
            RLog.d(TAG, "ConversationList item click event has been intercepted by App.");
            return;
        }
        if (item == null || item.mCore == null) {
            RLog.e(TAG, "invalid conversation.");
        } else if (item instanceof GatheredConversation) {
            // Gathered conversations open a sub-list for their gathered type; any other valid
            // conversation opens its chat screen by type and target id.
            RouteUtils.routeToSubConversationListActivity(
                    view.getContext(),
                    ((GatheredConversation) item).mGatheredType,
                    item.mCore.getConversationTitle());
        } else {
            RouteUtils.routeToConversationActivity(
                    view.getContext(), item.mCore.getConversationType(), item.mCore.getTargetId());
        }
    }

    @Override
    public void onDeleteBtnClick(View view, int position) {
        // Only asks IMCenter to remove the conversation, with no callback; this method does not
        // change the adapter's list.
        BaseUiConversation item = mAdapter.getItem(position);
        IMCenter.getInstance().removeConversation(item.mCore.getConversationType(), item.mCore.getTargetId(), null);
    }

    @Override
    public boolean onItemLongClick(@NonNull final View view, int position) {
        // Returning false for an invalid position leaves the long press unconsumed.
        if (position < 0) return false;
        final BaseUiConversation baseUiConversation = mAdapter.getItem(position);
        ConversationListBehaviorListener listener =
                RongConfigCenter.conversationListConfig().getListener();
        if (listener != null
                && listener.onConversationLongClick(view.getContext(), view, baseUiConversation)) {
            RLog.d(TAG, "ConversationList item click event has been intercepted by App.");
            return true;
        }

        final List<String> items = new ArrayList<>();
        String setTopItem =
                view.getContext().getResources().getString(R.string.rc_conversation_list_dialog_set_top);
        String cancelTopItem =
                view.getContext()
                        .getResources()
                        .getString(R.string.rc_conversation_list_dialog_cancel_top);
        // Gathered conversations get no pin option, so the dialog opens with an empty list; for
        // other conversations the single option is the opposite of the current pin state.
        if (!(baseUiConversation instanceof GatheredConversation)) {
            if (baseUiConversation.mCore.isTop()) {
                items.add(cancelTopItem);
            } else {
                items.add(setTopItem);
            }
        }

        final int size = items.size();
        OptionsPopupDialog.newInstance(view.getContext(), items.toArray(new String[size]))
                .setOptionsPopupDialogListener(
                        new OptionsPopupDialog.OnOptionsItemClickedListener() {
                            @Override
                            public void onOptionsItemClicked(final int which) {
                                // The chosen label is matched against the two pin labels, and the
                                // new state is the inverse of isTop read at selection time, so
                                // choosing "set top" on an unpinned conversation passes true.
                                if (items.get(which).equals(setTopItem)
                                        || items.get(which).equals(cancelTopItem)) {
                                    IMCenter.getInstance()
                                            .setConversationToTop(
                                                    baseUiConversation.mCore.getConversationType(),
                                                    baseUiConversation.mCore.getTargetId(),
                                                    !baseUiConversation.mCore.isTop(),
                                                    false,
                                                    new RongIMClient.ResultCallback<Boolean>() {
                                                        @Override
                                                        public void onSuccess(Boolean aBoolean) {
                                                            // On success the toast repeats the label that was
                                                            // picked.
                                                            Toast.makeText(
                                                                            view.getContext(),
                                                                            items.get(which),
                                                                            Toast.LENGTH_SHORT)
                                                                    .show();
                                                        }

                                                        @Override
                                                        public void onError(
                                                                RongIMClient.ErrorCode errorCode) {
                                                        }
                                                    });
                                }
                            }
                        })
                .show();
        // The long press is consumed whenever a valid position is given, even when the option list
        // is empty.
        return true;
    }
}
