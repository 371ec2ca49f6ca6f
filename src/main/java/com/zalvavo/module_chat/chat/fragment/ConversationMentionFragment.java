/*
 * Shows the conversations in which the user was mentioned, taken from a view model shared with the
 * host activity, in a swipeable RecyclerView with pull-to-refresh and a notice banner. The view
 * model's LiveData drives the screen: the list observer toggles the empty state and feeds the
 * adapter, but while the list is scrolling it only raises a flag, which the scroll listener
 * honours once scrolling stops. Refresh events close the refresh header, and notice changes show
 * the banner at once if it is visible, or after a delay on the main-thread handler if it is
 * hidden. Item taps, long presses and swipe-delete presses come back from the adapter through
 * SlideRecyclerViewClickListener. Each of them first checks the position, and deletes are
 * confirmed in a dialog before the conversation and its messages are cleared.
 */
package com.zalvavo.module_chat.chat.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvavo.module_chat.R;
import com.zalvavo.module_chat.chat.ConversationChildAdapter;
import com.zalvavo.module_chat.chat.ConversationChildFragment;
import com.zalvavo.module_chat.chat.SlideRecyclerViewClickListener;
import com.zalvavo.module_chat.chat.viewmodel.ConversationMentionViewModel;
import com.zalvavo.module_chat.databinding.ChatFragmentConversationChildBinding;
import com.zalvavo.module_comm.base.CommVmFragment;
import com.zalvavo.module_comm.dialog.CommDialog;
import com.zalvavo.module_comm.widget.refresh.ChatRefreshHeader;
import com.zalvavo.module_comm.widget.refresh.SmartRefreshLayout;
import com.zalvavo.module_comm.widget.refresh.api.RefreshLayout;
import com.zalvavo.module_comm.widget.refresh.constant.RefreshState;
import com.zalvavo.module_comm.widget.refresh.listener.OnRefreshListener;
import com.zalvavo.module_lib.annotation.StateView;

import io.rong.common.RLog;
import io.rong.imkit.IMCenter;
import io.rong.imkit.config.ConversationListBehaviorListener;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.conversationlist.model.GatheredConversation;
import io.rong.imkit.databinding.RcConversationlistNoticeViewBinding;
import io.rong.imkit.event.Event;
import io.rong.imkit.im.IMManager;
import io.rong.imkit.model.NoticeContent;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.widget.dialog.OptionsPopupDialog;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements SlideRecyclerViewClickListener so the adapter can report row taps, long presses and
 * presses on the swipe-revealed delete button to this fragment.
 */
@StateView
public class ConversationMentionFragment
        extends CommVmFragment<ChatFragmentConversationChildBinding,ConversationMentionViewModel>
        implements SlideRecyclerViewClickListener {
    protected RecyclerView mList;
    protected TextView mNoticeContentTv;
    protected ImageView mNoticeIconIv;
    private ConversationChildAdapter mAdapter;
    /**
     * The first appearance of the banner waits 4000 ms; the runnable reads the notice value
     * current at that moment, not the one that scheduled it.
     */
    protected final long NOTICE_SHOW_DELAY_MILLIS = 4000;
    protected SmartRefreshLayout mRefreshLayout;
    protected RcConversationlistNoticeViewBinding mNoticeContainerView;
    private final String TAG = ConversationChildFragment.class.getSimpleName();
    /**
     * Last scroll state reported by the scroll listener. Its initial 0 equals
     * RecyclerView.SCROLL_STATE_IDLE, so the first list to arrive is applied at once.
     */
    protected int mNewState = 0;
    /**
     * Set when a list arrives during a drag or fling; cleared when the scroll listener applies the
     * latest list.
     */
    protected boolean delayRefresh = false;
    /**
     * Runs only the delayed banner runnable; its queue is cleared before each new post and in
     * onDestroyView.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper());
    private String type;

    public static ConversationMentionFragment newInstance() {
        return new ConversationMentionFragment();
    }

    @Override
    protected ChatFragmentConversationChildBinding initViewBinding(LayoutInflater inflater, ViewGroup container) {
        return ChatFragmentConversationChildBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initObserver() {
        subscribeUi();
    }

    @Override
    protected ConversationMentionViewModel initViewModel() {
        // Scoped to the host activity, so any fragment of the same activity that asks for this
        // view model gets the same instance and LiveData.
        return new ViewModelProvider(requireActivity()).get(ConversationMentionViewModel.class);
    }

    @Override
    protected void initView() {
        super.initView();
        // Sets the empty-state image and texts that showEmptyView displays when the observed list
        // is empty.
        initSate(-1, R.drawable.chat_conversation_empty, -1, "", "@你的会话会在这里展示", "您还没有收到消息哦", "");
        mList = mViewBinding.rvConversation;
        mRefreshLayout = mViewBinding.srlRefresh;
        mNoticeContainerView = mViewBinding.includeNoticeContainer;
        mNoticeContentTv = mNoticeContainerView.rcConversationlistNoticeTv;
        mNoticeIconIv = mNoticeContainerView.rcConversationlistNoticeIconIv;
        mViewBinding.rvConversation.setLayoutManager(new LinearLayoutManager(requireActivity()));
        mAdapter = new ConversationChildAdapter(requireActivity());
        // The adapter reports clicks back to this fragment through the listener methods below.
        mAdapter.setSlideRecyclerViewClickListener(this);
        mViewBinding.rvConversation.setAdapter(mAdapter);
        // List updates received while scrolling are applied once the list comes to rest
        mList.addOnScrollListener(
                new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        mNewState = newState;
                        if (mNewState == RecyclerView.SCROLL_STATE_IDLE
                                && delayRefresh
                                && mAdapter != null
                                && mViewModel != null) {
                            // The flag is cleared before setData so later idle transitions do not
                            // reapply the list. getValue yields only the newest list: three
                            // updates during one fling result in a single setData with the third.
                            delayRefresh = false;
                            mAdapter.setData(mViewModel.getConversationListLiveData().getValue());
                        }
                    }
                });
        initRefreshView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Notifications are cleared on every resume, while this screen is in front.
        if (mViewModel != null) mViewModel.clearAllNotification();
        // The onHiddenChanged override reloads the list whatever flag it gets, so every resume
        // also starts a reload.
        onHiddenChanged(isVisible());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Both showing and hiding reload the list, with the same arguments as the initial load in
        // subscribeUi.
        mViewModel.getConversationList(false, false, 0);
    }

    @Override
    public void onDestroyView() {
        // Drops a pending banner runnable so it cannot update the notice views after the view is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    protected void initRefreshView() {
        mRefreshLayout.setNestedScrollingEnabled(false);
        mRefreshLayout.setRefreshHeader(new ChatRefreshHeader(getContext()));
        // A pull-down calls onConversationListRefresh; the header is closed later by the
        // RefreshFinish event observed in subscribeUi.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                onConversationListRefresh(refreshLayout);
            }
        });
    }

    protected void subscribeUi() {
        // The load is requested before the observers are attached; LiveData hands an observer the
        // latest value once it becomes active, so the result is not lost.
        mViewModel.getConversationList(false, false, 0);
        mViewModel
                .getConversationListLiveData()
                .observe(
                        getViewLifecycleOwner(),
                        new Observer<List<BaseUiConversation>>() {
                            @Override
                            public void onChanged(List<BaseUiConversation> uiConversations) {
                                // The empty or loaded state is switched right away, even
                                // mid-scroll; only the adapter update waits.
                                if (uiConversations.size() == 0) {
                                      showEmptyView();
                                } else {
                                    loadSuccess();
                                }
                                // For example, a list that arrives while the list is flinging
                                // (SCROLL_STATE_SETTLING) only sets delayRefresh, and the scroll
                                // listener applies it when the state returns to idle.
                                if (mNewState == RecyclerView.SCROLL_STATE_IDLE) {
                                    mAdapter.setData(uiConversations);
                                } else {
                                    delayRefresh = true;
                                }
                            }
                        });
        mViewModel
                .getRefreshEventLiveData()
                .observe(
                        getViewLifecycleOwner(),
                        new Observer<Event.RefreshEvent>() {
                            @Override
                            public void onChanged(Event.RefreshEvent refreshEvent) {
                                // LoadFinish closes the load-more footer and RefreshFinish closes
                                // the refresh header; other states are ignored.
                                if (refreshEvent.state.equals(RefreshState.LoadFinish)) {
                                    mRefreshLayout.finishLoadMore();
                                } else if (refreshEvent.state.equals(RefreshState.RefreshFinish)) {
                                    mRefreshLayout.finishRefresh();
                                }
                            }
                        });
        mViewModel
                .getNoticeContentLiveData()
                .observe(
                        getViewLifecycleOwner(),
                        new Observer<NoticeContent>() {
                            @Override
                            public void onChanged(NoticeContent noticeContent) {
                                // A hidden banner appears only after NOTICE_SHOW_DELAY_MILLIS, and
                                // each new notice restarts that wait. Since the runnable rereads
                                // the LiveData, a notice that turns to hidden in the meantime
                                // keeps the banner gone. A visible banner is updated or hidden at
                                // once.
                                if (mNoticeContainerView.getRoot().getVisibility() == View.GONE) {
                                    mHandler.removeCallbacksAndMessages(null);
                                    mHandler.postDelayed(
                                            new Runnable() {
                                                @Override
                                                public void run() {
                                                    updateNoticeContent(
                                                            mViewModel.getNoticeContentLiveData().getValue());
                                                }
                                            },
                                            NOTICE_SHOW_DELAY_MILLIS);
                                } else {
                                    updateNoticeContent(noticeContent);
                                }
                            }
                        });
    }
    protected void updateNoticeContent(NoticeContent noticeContent) {
        // A null notice leaves the banner exactly as it is.
        if (noticeContent == null) return;
        if (noticeContent.isShowNotice()) {
            mNoticeContainerView.getRoot().setVisibility(View.VISIBLE);
            mNoticeContentTv.setText(noticeContent.getContent());
            // An icon id of 0 keeps whatever icon the banner already shows.
            if (noticeContent.getIconResId() != 0)
                mNoticeIconIv.setImageResource(noticeContent.getIconResId());
        } else {
            mNoticeContainerView.getRoot().setVisibility(View.GONE);
        }
    }
    /**
     * Pull-to-refresh reload; it differs from the initial load only in the second argument, and it
     * ends when the view model posts RefreshFinish.
     */
    protected void onConversationListRefresh(RefreshLayout refreshLayout) {
        if (mViewModel != null) {
            mViewModel.getConversationList(false, true, 0);
        }
    }
    /**
     * Differs from the refresh call only in its first argument; completion is signalled by a
     * LoadFinish event.
     */
    protected void onConversationListLoadMore() {
        if (mViewModel != null) {
            mViewModel.getConversationList(true, true, 0);
        }
    }
    @Override
    public void onItemClick(View itemView, int position) {
        // A negative position, such as RecyclerView.NO_POSITION (-1), means the row no longer maps
        // to an item.
        if (position < 0) {
            return;
        }
        BaseUiConversation conversation = mAdapter.getItem(position);
        ConversationListBehaviorListener listener =
                RongConfigCenter.conversationListConfig().getListener();
        // The app-level listener gets the click first; if it returns true, no routing happens
        // here.
        if (listener != null
                && listener.onConversationClick(itemView.getContext(), itemView, conversation)) {
            RLog.d(TAG, "ConversationList item click event has been intercepted by App.");
            return;
        }
        // This check comes after the listener, so the listener may be handed a null conversation.
        if (conversation == null || conversation.mCore == null) {
            RLog.e(TAG, "invalid conversation.");
            return;
        }
        // Gathered entries open the sub-list for their gathered type, titled with the conversation
        // title; all other entries open the chat screen with an extra "point_page" value in the
        // bundle.
        if (conversation instanceof GatheredConversation) {
            RouteUtils.routeToSubConversationListActivity(
                    itemView.getContext(),
                    ((GatheredConversation) conversation).mGatheredType,
                    conversation.mCore.getConversationTitle());
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("point_page", "xxlbat");
            RouteUtils.routeToConversationActivity(
                    itemView.getContext(),
                    conversation.mCore.getConversationType(),
                    conversation.mCore.getTargetId(),
                    bundle);
        }
    }
    @Override
    public void onDeleteBtnClick(View itemView, int position) {
        // Deletion only happens after the confirmation dialog's positive button.
        showDeleteConversationDialog(position);
    }
    @Override
    public boolean onItemLongClick(final View itemView, int position) {
        if (position < 0) {
            return false;
        }
        // A listener returning true consumes the long press, and no options dialog is shown.
        final BaseUiConversation baseUiConversation = mAdapter.getItem(position);
        ConversationListBehaviorListener listener =
                RongConfigCenter.conversationListConfig().getListener();
        if (listener != null
                && listener.onConversationLongClick(
                itemView.getContext(), itemView, baseUiConversation)) {
            RLog.d(TAG, "ConversationList item click event has been intercepted by App.");
            return true;
        }
        final ArrayList<String> items = new ArrayList<>();
        final String setTopItem =
                itemView
                        .getContext()
                        .getResources()
                        .getString(io.rong.imkit.R.string.rc_conversation_list_dialog_set_top);
        final String cancelTopItem =
                itemView
                        .getContext()
                        .getResources()
                        .getString(io.rong.imkit.R.string.rc_conversation_list_dialog_cancel_top);
        // A non-gathered conversation gets one option, unpin if it is pinned and pin otherwise. A
        // gathered one gets no option, yet the dialog is still shown.
        if (!(baseUiConversation instanceof GatheredConversation)) {
            if (baseUiConversation.mCore.isTop()) {
                items.add(cancelTopItem);
            } else {
                items.add(setTopItem);
            }
        }
        final int size = items.size();
        OptionsPopupDialog.newInstance(itemView.getContext(), items.toArray(new String[size]))
                .setOptionsPopupDialogListener(
                        new OptionsPopupDialog.OnOptionsItemClickedListener() {
                            @Override
                            public void onOptionsItemClicked(final int which) {
                                // The chosen entry is identified by comparing its text with the
                                // two localized labels.
                                if (items.get(which).equals(setTopItem)
                                        || items.get(which).equals(cancelTopItem)) {
                                    // The new pin state is the opposite of isTop as read at tap
                                    // time. On success, a toast repeats the label of the chosen
                                    // option.
                                    IMCenter.getInstance()
                                            .setConversationToTop(
                                                    baseUiConversation.mCore.getConversationType(),
                                                    baseUiConversation.mCore.getTargetId(),
                                                    !baseUiConversation.mCore.isTop(),
                                                    false,
                                                    new RongIMClient.ResultCallback<Boolean>() {
                                                        @Override
                                                        public void onSuccess(Boolean aBoolean) {
                                                            Toast.makeText(
                                                                            itemView.getContext(), items.get(which), Toast.LENGTH_SHORT)
                                                                    .show();
                                                        }

                                                        @Override
                                                        public void onError(RongIMClient.ErrorCode errorCode) {
                                                        }
                                                    });
                                }
                            }
                        })
                .show();
        // The long press is consumed whenever a dialog is shown, even if it has no options.
        return true;
    }

    private void showDeleteConversationDialog(int position) {
        // The item is read by position when the dialog opens, so a confirmed delete acts on this
        // captured conversation.
        final BaseUiConversation conversation = mAdapter.getItem(position);
        new CommDialog.Builder()
                .setContentMessage(getString(R.string.delete_group_tip))
                .setDialogButtonClickListener(new CommDialog.OnDialogButtonClickListener() {
                    @Override
                    public void onPositiveClick(View v, Bundle data) {
                        // The item was looked up at swipe time and is deleted only when the user
                        // confirms.
                        mViewBinding.rvConversation.closeMenu();
                        // Removes the conversation and its stored messages, keyed by target id and
                        // conversation type.
                        IMManager.getInstance().clearConversationAndMessage(conversation.mCore.getTargetId(), conversation.mCore.getConversationType());
                    }
                    @Override
                    public void onNegativeClick(View v, Bundle data) {
                        // Cancelling only slides the open row's menu closed; nothing is deleted.
                        mViewBinding.rvConversation.closeMenu();
                    }
                }).build().show(getChildFragmentManager(), null);
    }
}
