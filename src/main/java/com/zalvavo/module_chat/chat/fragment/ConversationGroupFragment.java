/*
 * Shows the conversation list in a swipeable RecyclerView, backed by a ConversationGroupViewModel
 * that is shared at activity scope. initView sets up the list, the adapter and the pull-to-refresh
 * header; initObserver then starts the first load and observes three LiveData streams: the list
 * itself, refresh-finished events, and a notice banner. List updates are held back while the user
 * is scrolling and applied once scrolling goes idle, so mNewState and delayRefresh are state
 * shared between the scroll listener and the list observer. Taps open a conversation, long presses
 * offer pin or unpin, and swipe-delete opens a confirm dialog that clears the conversation.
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

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvavo.module_chat.R;
import com.zalvavo.module_chat.chat.ConversationChildAdapter;
import com.zalvavo.module_chat.chat.ConversationChildFragment;
import com.zalvavo.module_chat.chat.SlideRecyclerViewClickListener;
import com.zalvavo.module_chat.chat.viewmodel.ConversationGroupViewModel;
import com.zalvavo.module_chat.databinding.ChatFragmentConversationChildBinding;
import com.zalvavo.module_comm.base.CommVmFragment;
import com.zalvavo.module_comm.dialog.CommDialog;
import com.zalvavo.module_comm.widget.refresh.ChatRefreshHeader;
import com.zalvavo.module_comm.widget.refresh.SmartRefreshLayout;
import com.zalvavo.module_comm.widget.refresh.api.RefreshLayout;
import com.zalvavo.module_comm.widget.refresh.constant.RefreshState;
import com.zalvavo.module_comm.widget.refresh.listener.OnRefreshListener;
import com.zalvavo.module_lib.annotation.StateView;
import com.zalvavo.module_lib.utils.LogUtil;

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
 * 普通消息列表
 */
@StateView
public class ConversationGroupFragment extends CommVmFragment<ChatFragmentConversationChildBinding, ConversationGroupViewModel> implements SlideRecyclerViewClickListener {
    private String type;
    /**
     * How long the banner waits before it appears when it is hidden: 4 × 1000 = 4000 ms.
     */
    protected final long NOTICE_SHOW_DELAY_MILLIS = 4 * 1000;
    private final String TAG = ConversationChildFragment.class.getSimpleName();
    protected RecyclerView mList;
    protected SmartRefreshLayout mRefreshLayout;
    protected TextView mNoticeContentTv;
    protected ImageView mNoticeIconIv;
    protected RcConversationlistNoticeViewBinding mNoticeContainerView;
    private ConversationChildAdapter mAdapter;
    /**
     * Last scroll state reported by the list. It starts at 0, which equals SCROLL_STATE_IDLE, so
     * the first list that arrives is applied at once.
     */
    protected int mNewState = 0;
    /**
     * Set when a list update arrives mid-scroll. The scroll listener clears it and applies the
     * update once scrolling is idle again.
     */
    protected boolean delayRefresh = false;
    /**
     * Main-looper handler that runs the delayed notice update. Its pending work is dropped in
     * onDestroyView.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper());

    public ConversationGroupFragment() {
    }

    public static ConversationGroupFragment newInstance() {
        return new ConversationGroupFragment();
    }

    @Override
    protected ChatFragmentConversationChildBinding initViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return ChatFragmentConversationChildBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initObserver() {
        subscribeUi();
    }

    @Override
    protected ConversationGroupViewModel initViewModel() {
        // Scoped to the host activity, so other fragments of that activity get this same ViewModel
        // instance and its LiveData.
        return new ViewModelProvider(requireActivity()).get(ConversationGroupViewModel.class);
    }

    @Override
    protected void initView() {
        super.initView();
        initSate(-1, R.drawable.chat_conversation_empty, -1, "", "暂无数据", "您还没有收到消息哦", "");
        mList = mViewBinding.rvConversation;
        mRefreshLayout = mViewBinding.srlRefresh;
        mNoticeContainerView = mViewBinding.includeNoticeContainer;
        mNoticeContentTv = mNoticeContainerView.rcConversationlistNoticeTv;
        mNoticeIconIv = mNoticeContainerView.rcConversationlistNoticeIconIv;
        mViewBinding.rvConversation.setLayoutManager(new LinearLayoutManager(requireActivity()));
        mAdapter = new ConversationChildAdapter(requireActivity());
        mAdapter.setSlideRecyclerViewClickListener(this);
        mViewBinding.rvConversation.setAdapter(mAdapter);
        // A deferred update reads getValue() when scrolling stops. Lists that arrived during the
        // scroll are skipped, and only the newest one reaches the adapter.
        mList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                mNewState = newState;
                if (mNewState == RecyclerView.SCROLL_STATE_IDLE && delayRefresh && mAdapter != null && mViewModel != null) {
                    delayRefresh = false;
                    mAdapter.setData(mViewModel.getConversationListLiveData().getValue());
                }
            }
        });
        initRefreshView();
    }

    @Override
    public void onDestroyView() {
        // Passing null removes every pending callback and message. A delayed notice runnable
        // therefore can't touch the banner views after they are gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mViewModel != null) {
            mViewModel.clearAllNotification();
        }
    }

    protected void initRefreshView() {
        mRefreshLayout.setNestedScrollingEnabled(false);
        mRefreshLayout.setRefreshHeader(new ChatRefreshHeader(getContext()));
        // A pull-down calls onConversationListRefresh. The header stays open until the ViewModel
        // posts a RefreshFinish event, which subscribeUi handles.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                onConversationListRefresh(refreshLayout);
            }
        });
    }

    protected void subscribeUi() {
        //获取会话列表页面。
        mViewModel.getConversationList(false, false, 0);
        // Bound to the view lifecycle owner, so these observers stop with the view rather than
        // with the fragment.
        mViewModel.getConversationListLiveData().observe(getViewLifecycleOwner(), new Observer<List<BaseUiConversation>>() {
            @Override
            public void onChanged(List<BaseUiConversation> uiConversations) {
                LogUtil.E("conversation group onChanged.");
                // An empty list switches to the empty state and any other size to the content
                // state. This switch happens at once, even when the adapter update below is
                // deferred.
                if (uiConversations.size() == 0) {
                    showEmptyView();
                } else {
                    loadSuccess();
                }
                // For example, if a new list arrives during a fling (state 2, SETTLING), only
                // delayRefresh is set. The adapter keeps the old rows until the scroll listener
                // sees state 0.
                if (mNewState == RecyclerView.SCROLL_STATE_IDLE) {
                    mAdapter.setData(uiConversations);
                } else {
                    delayRefresh = true;
                }
            }
        });
        mViewModel.getRefreshEventLiveData().observe(getViewLifecycleOwner(), new Observer<Event.RefreshEvent>() {
            @Override
            public void onChanged(Event.RefreshEvent refreshEvent) {
                // LoadFinish closes the load-more footer and RefreshFinish closes the pull header.
                // Any other state is ignored.
                if (refreshEvent.state.equals(RefreshState.LoadFinish)) {
                    mRefreshLayout.finishLoadMore();
                } else if (refreshEvent.state.equals(RefreshState.RefreshFinish)) {
                    mRefreshLayout.finishRefresh();
                }
            }
        });
        mViewModel.getNoticeContentLiveData().observe(getViewLifecycleOwner(), new Observer<NoticeContent>() {
            @Override
            public void onChanged(NoticeContent noticeContent) {
                // While the banner is hidden, the update waits 4 s and then uses whatever value is
                // current, so a notice that is withdrawn within that time never shows. While it is
                // visible, changes apply at once. Each change in the hidden state posts its own
                // runnable.
                if (mNoticeContainerView.getRoot().getVisibility() == View.GONE) {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            updateNoticeContent(mViewModel.getNoticeContentLiveData().getValue());
                        }
                    }, NOTICE_SHOW_DELAY_MILLIS);
                } else {
                    updateNoticeContent(noticeContent);
                }
            }
        });
    }

    protected void updateNoticeContent(NoticeContent content) {
        // A null value leaves the banner exactly as it was.
        if (content == null) {
            return;
        }
        if (content.isShowNotice()) {
            mNoticeContainerView.getRoot().setVisibility(View.VISIBLE);
            mNoticeContentTv.setText(content.getContent());
            // An icon id of 0 means no icon is given. In that case the previously set image stays
            // in place.
            if (content.getIconResId() != 0) {
                mNoticeIconIv.setImageResource(content.getIconResId());
            }
        } else {
            mNoticeContainerView.getRoot().setVisibility(View.GONE);
        }
    }

    protected void onConversationListRefresh(@NonNull RefreshLayout refreshLayout) {
        if (mViewModel != null) {
            mViewModel.getConversationList(false, true, 0);
        }
    }

    protected void onConversationListLoadMore() {
        if (mViewModel != null) {
            mViewModel.getConversationList(true, true, 0);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Negative positions, such as RecyclerView.NO_POSITION (-1), are ignored.
        if (position < 0) return;
        BaseUiConversation item = mAdapter.getItem(position);

        // An app-level listener from the kit configuration gets the first chance at the click, and
        // returning true stops the default routing. It runs before the null check below, so it can
        // receive a null item.
        ConversationListBehaviorListener listener = RongConfigCenter.conversationListConfig().getListener();
        if (listener != null && listener.onConversationClick(view.getContext(), view, item)) {
            RLog.d(TAG, "ConversationList item click event has been intercepted by App.");
            return;
        }

        if (item == null || item.mCore == null) {
            RLog.e(TAG, "invalid conversation.");
            return;
        }
        // Gathered entries open a sub-list keyed by their gathered type. All other entries open
        // the chat screen and pass an extra bundle.
        if (item instanceof GatheredConversation) {
            GatheredConversation gatheredConversation = (GatheredConversation) item;
            RouteUtils.routeToSubConversationListActivity(view.getContext(), gatheredConversation.mGatheredType, item.mCore.getConversationTitle());
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("point_page", "xxlbql");
            RouteUtils.routeToConversationActivity(view.getContext(), item.mCore.getConversationType(), item.mCore.getTargetId(), bundle);
        }
    }

    @Override
    public void onDeleteBtnClick(View view, int position) {
        // Nothing is removed here. Clearing happens only when the dialog's positive button is
        // pressed.
        showDeleteConversationDialog(position);
    }

    @Override
    public boolean onItemLongClick(View view, int position) {
        if (position < 0) return false;
        BaseUiConversation baseUiConversation = mAdapter.getItem(position);

        ConversationListBehaviorListener listener = RongConfigCenter.conversationListConfig().getListener();
        if (listener != null && listener.onConversationLongClick(view.getContext(), view, baseUiConversation)) {
            RLog.d(TAG, "ConversationList item click event has been intercepted by App.");
            return true;
        }

        // Options are built as display strings and matched back by text in the click handler. A
        // gathered conversation adds no entry, so its popup has no options.
        ArrayList<String> items = new ArrayList<>();
        final String setTopItem = view.getContext().getResources().getString(io.rong.imkit.R.string.rc_conversation_list_dialog_set_top);
        final String cancelTopItem = view.getContext().getResources().getString(io.rong.imkit.R.string.rc_conversation_list_dialog_cancel_top);

        if (!(baseUiConversation instanceof GatheredConversation)) {
            if (baseUiConversation.mCore.isTop()) {
                items.add(cancelTopItem);
            } else {
                items.add(setTopItem);
            }
        }

        int size = items.size();
        OptionsPopupDialog.newInstance(view.getContext(), items.toArray(new String[size])).setOptionsPopupDialogListener(new OptionsPopupDialog.OnOptionsItemClickedListener() {
            @Override
            public void onOptionsItemClicked(int which) {
                // The new pin state is the inverse of the current isTop, so one branch handles
                // both pin and unpin. On success the chosen label is shown as a toast.
                if (items.get(which).equals(setTopItem) || items.get(which).equals(cancelTopItem)) {
                    IMCenter.getInstance().setConversationToTop(baseUiConversation.mCore.getConversationType(), baseUiConversation.mCore.getTargetId(), !baseUiConversation.mCore.isTop(), false, new RongIMClient.ResultCallback<Boolean>() {

                        @Override
                        public void onSuccess(Boolean aBoolean) {
                            Toast.makeText(view.getContext(), items.get(which), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {

                        }
                    });
                }
            }
        }).show();
        // The long press is reported as consumed whether or not an option is picked.
        return true;
    }

    private void showDeleteConversationDialog(final int position) {
        // Because the item is captured here, a list update while the dialog is open does not
        // change which conversation gets cleared.
        final BaseUiConversation item = mAdapter.getItem(position);
        // The dialog is shown through the child fragment manager, so it belongs to this fragment
        // rather than to the activity.
        new CommDialog.Builder()
                .setContentMessage(getString(R.string.delete_group_tip))
                .setDialogButtonClickListener(new CommDialog.OnDialogButtonClickListener() {
                    @Override
                    public void onPositiveClick(View v, Bundle args) {
                        // The item is looked up by position when the dialog opens. The swipe
                        // menu is closed on both confirm and cancel.
                        mViewBinding.rvConversation.closeMenu();
                        // A missing item or core only closes the menu and clears nothing.
                        if (item == null || item.mCore == null) {
                            return;
                        }
                        IMManager.getInstance().clearConversationAndMessage(item.mCore.getTargetId(), item.mCore.getConversationType());
                    }

                    @Override
                    public void onNegativeClick(View v, Bundle args) {
                        mViewBinding.rvConversation.closeMenu();
                    }
                }).build().show(getChildFragmentManager(), null);
    }
}
