/*
 * Shows the full conversation list in a pull-to-refresh RecyclerView, backed by a
 * ConversationAllViewModel taken from the host activity. subscribeUi asks the view model to load
 * the list and then observes three LiveData streams: the conversation list, refresh-finish events
 * and the notice banner content. List updates reach the adapter only while the list is idle;
 * during a scroll they are flagged, and the scroll listener applies the latest LiveData value once
 * scrolling stops. Taps route to a sub-list, a task assistant screen or a chat screen. Long-press
 * offers pin or unpin, and the slide delete button asks for confirmation before clearing the
 * conversation.
 */
package com.zalvavo.module_chat.chat.fragment;

import android.content.Intent;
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
import com.zalvavo.module_chat.chat.viewmodel.ConversationAllViewModel;
import com.zalvavo.module_chat.databinding.ChatFragmentConversationChildBinding;
import com.zalvavo.module_chat.task.TaskAssistantActivity;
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

@StateView
public class ConversationAllFragment extends CommVmFragment<ChatFragmentConversationChildBinding, ConversationAllViewModel> implements SlideRecyclerViewClickListener {
    /**
     * Wait before a hidden notice banner is shown. The content shown after the wait is whatever
     * the notice LiveData holds then, not the value that started the wait.
     */
    protected final long NOTICE_SHOW_DELAY_MILLIS = 4000L;
    private final String TAG = ConversationChildFragment.class.getSimpleName();
    private ConversationChildAdapter mAdapter;
    protected SmartRefreshLayout mRefreshLayout;
    protected RecyclerView mList;
    protected RcConversationlistNoticeViewBinding mNoticeContainerView;
    protected TextView mNoticeContentTv;
    protected ImageView mNoticeIconIv;
    /**
     * Last scroll state reported by the list. It starts at 0, which equals
     * RecyclerView.SCROLL_STATE_IDLE, so the first list update goes straight to the adapter.
     */
    protected int mNewState = 0;
    /**
     * Set when a list update arrives while the list is scrolling. The scroll listener clears it
     * once it has applied the latest data.
     */
    protected boolean delayRefresh = false;
    /**
     * Main-looper handler used only for the delayed notice runnable.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper());
    private String type;

    public static ConversationAllFragment newInstance() {
        return new ConversationAllFragment();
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
    protected ConversationAllViewModel initViewModel() {
        // Scoped to the activity rather than the fragment, so the same instance and its LiveData
        // outlive this fragment's view and are shared with anything else that asks the same
        // activity for this view model.
        return new ViewModelProvider(requireActivity()).get(ConversationAllViewModel.class);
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
        // Applies a postponed update when scrolling ends. It reads the current LiveData value, not
        // the one that arrived mid-scroll, so several updates during one scroll collapse into a
        // single setData call.
        mList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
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
    public void onResume() {
        super.onResume();
        if (mViewModel != null) {
            mViewModel.clearAllNotification();
        }
    }

    @Override
    public void onDestroyView() {
        // Drops every pending delayed-notice runnable, so none can run after the view and its
        // binding are gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    protected void initRefreshView() {
        mRefreshLayout.setNestedScrollingEnabled(false);
        mRefreshLayout.setRefreshHeader(new ChatRefreshHeader(getContext()));

        // The refresh header stays open until the refresh-event observer in subscribeUi receives
        // RefreshFinish and calls finishRefresh.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                onConversationListRefresh(refreshLayout);
            }
        });
    }

    protected void subscribeUi() {
        // The load is requested before the observers are attached. LiveData hands its current
        // value to a newly active observer, so a result that is already set is still delivered.
        mViewModel.getConversationList(false, false, 0);
        mViewModel.getConversationListLiveData().observe(getViewLifecycleOwner(), new Observer<List<BaseUiConversation>>() {
            @Override
            public void onChanged(List<BaseUiConversation> conversationStatuses) {
                LogUtil.E("conversation all onChanged.");
                // The size only switches between the empty state and the loaded state. An empty
                // list is still passed to the adapter, or deferred, like any other.
                if (conversationStatuses.size() == 0) {
                    showEmptyView();
                } else {
                    loadSuccess();
                }
                // Example: the user flings and two updates arrive. Both set delayRefresh, and when
                // the state returns to SCROLL_STATE_IDLE the listener calls setData once with the
                // second list.
                if (mNewState == RecyclerView.SCROLL_STATE_IDLE) {
                    mAdapter.setData(conversationStatuses);
                } else {
                    delayRefresh = true;
                }
            }
        });

        mViewModel.getRefreshEventLiveData().observe(getViewLifecycleOwner(), new Observer<Event.RefreshEvent>() {
            @Override
            public void onChanged(Event.RefreshEvent refreshEvent) {
                // LoadFinish closes a load-more and RefreshFinish closes a pull-to-refresh. Any
                // other state is ignored.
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
                // While the banner is hidden, each change posts its own delayed runnable, and
                // every one of them reads the same latest value. A notice that is switched off
                // within the delay therefore never appears. While the banner is visible, changes,
                // including hiding it, apply at once.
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

    protected void updateNoticeContent(NoticeContent noticeContent) {
        // The delayed runnable reads the LiveData value directly, which may still be null. In that
        // case the banner is left as it is.
        if (noticeContent == null) {
            return;
        }
        if (noticeContent.isShowNotice()) {
            mNoticeContainerView.getRoot().setVisibility(View.VISIBLE);
            mNoticeContentTv.setText(noticeContent.getContent());
            // An icon id of 0 keeps whatever image the icon view already shows.
            if (noticeContent.getIconResId() != 0) {
                mNoticeIconIv.setImageResource(noticeContent.getIconResId());
            }
        } else {
            mNoticeContainerView.getRoot().setVisibility(View.GONE);
        }
    }

    protected void onConversationListRefresh(RefreshLayout refreshLayout) {
        if (mViewModel != null) {
            // Same request as the initial load in subscribeUi, except that the second flag is
            // true.
            mViewModel.getConversationList(false, true, 0l);
        }
    }

    protected void onConversationListLoadMore() {
        if (mViewModel != null) {
            mViewModel.getConversationList(true, true, 0);
        }
    }

    @Override
    public void onItemClick(View v, int position) {
        // Negative positions, such as RecyclerView.NO_POSITION (-1), are ignored.
        if (position < 0) {
            return;
        }
        BaseUiConversation uiConversation = mAdapter.getItem(position);
        ConversationListBehaviorListener listener = RongConfigCenter.conversationListConfig().getListener();
        // An app-level listener registered in RongConfigCenter gets the click first. Returning
        // true from it skips all routing below.
        if (listener != null && listener.onConversationClick(v.getContext(), v, uiConversation)) {
            RLog.d(TAG, "ConversationList item click event has been intercepted by App.");
            return;
        }

        if (uiConversation != null && uiConversation.mCore != null) {
            // Gathered conversations open a sub-list for their gathered type and title. Every
            // other conversation is routed by its target id.
            if (uiConversation instanceof GatheredConversation) {
                RouteUtils.routeToSubConversationListActivity(v.getContext(), ((GatheredConversation) uiConversation).mGatheredType, uiConversation.mCore.getConversationTitle());
            } else {
                // A target id of exactly "01" opens TaskAssistantActivity instead of the chat
                // screen. It passes the last sent time, the conversation type name in lower case,
                // the target id, and a system-emoji flag that is always false.
                if ("01".equals(uiConversation.mCore.getTargetId())) {
                    Intent intent = new Intent(getContext(), TaskAssistantActivity.class);
                    intent.putExtra("messageLastSendTime", uiConversation.mCore.getSentTime());
                    intent.putExtra("ConversationType", uiConversation.mCore.getConversationType().getName().toLowerCase());
                    intent.putExtra("targetId", uiConversation.mCore.getTargetId());
                    boolean disableSticker = false;
                    intent.putExtra("disableSystemEmoji", disableSticker);
                    startActivity(intent);
                } else {
                    // Every other conversation opens the chat screen with a bundle that carries
                    // its title and a fixed point_page value.
                    Bundle bundle = new Bundle();
                    bundle.putString("point_page", "xxlbqb");
                    bundle.putString("title", uiConversation.mCore.getConversationTitle());
                    RouteUtils.routeToConversationActivity(v.getContext(), uiConversation.mCore.getConversationType(), uiConversation.mCore.getTargetId(), bundle);
                }
            }
        } else {
            RLog.e(TAG, "invalid conversation.");
        }
    }

    @Override
    public void onDeleteBtnClick(View v, int position) {
        showDeleteConversationDialog(position);
    }

    @Override
    public boolean onItemLongClick(final View v, int position) {
        if (position < 0) {
            return false;
        }
        BaseUiConversation baseUiConversation = mAdapter.getItem(position);
        ConversationListBehaviorListener listener = RongConfigCenter.conversationListConfig().getListener();
        // Same interception rule as onItemClick: if the app listener returns true, the long click
        // counts as consumed and no dialog opens.
        if (listener != null && listener.onConversationLongClick(v.getContext(), v, baseUiConversation)) {
            RLog.d(TAG, "ConversationList item click event has been intercepted by App.");
            return true;
        }

        // The dialog offers one option: cancel top when the conversation is pinned, set top
        // otherwise. Gathered conversations get no option.
        final ArrayList<String> items = new ArrayList<>();
        String setTopItem = v.getContext().getResources().getString(io.rong.imkit.R.string.rc_conversation_list_dialog_set_top);
        String cancelTopItem = v.getContext().getResources().getString(io.rong.imkit.R.string.rc_conversation_list_dialog_cancel_top);

        if (baseUiConversation instanceof GatheredConversation) {
            //聚合会话暂不支持
        } else {
            if (baseUiConversation.mCore.isTop()) {
                items.add(cancelTopItem);
            } else {
                items.add(setTopItem);
            }
        }
        int size = items.size();
        OptionsPopupDialog.newInstance(v.getContext(), items.toArray(new String[size])).setOptionsPopupDialogListener(new OptionsPopupDialog.OnOptionsItemClickedListener() {
            @Override
            public void onOptionsItemClicked(final int which) {
                // Either label toggles the pin by passing the negation of the current isTop. On
                // success the chosen label is shown as a toast.
                if (items.get(which).equals(setTopItem) || items.get(which).equals(cancelTopItem)) {
                    IMCenter.getInstance().setConversationToTop(baseUiConversation.mCore.getConversationType(), baseUiConversation.mCore.getTargetId(), !baseUiConversation.mCore.isTop(), false, new RongIMClient.ResultCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean aBoolean) {
                            Toast.makeText(v.getContext(), String.valueOf(items.get(which)), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {

                        }
                    });
                }
            }
        }).show();
        // Returns true so the long click counts as consumed.
        return true;
    }

    private void showDeleteConversationDialog(int position) {
        // The item is looked up by position when the dialog opens, not when the delete is
        // confirmed.
        final BaseUiConversation conversation = mAdapter.getItem(position);
        // Both buttons close the open slide menu first. Only the positive button then asks
        // IMManager to clear the conversation and its messages by target id and conversation type.
        new CommDialog.Builder().setContentMessage(getString(com.zalvavo.module_chat.R.string.delete_group_tip)).setButtonText(com.zalvavo.module_chat.R.string.positive_text, com.zalvavo.module_chat.R.string.negative_text).setDialogButtonClickListener(new CommDialog.OnDialogButtonClickListener() {
            @Override
            public void onPositiveClick(View view, Bundle bundle) {
                mViewBinding.rvConversation.closeMenu();
                IMManager.getInstance().clearConversationAndMessage(conversation.mCore.getTargetId(), conversation.mCore.getConversationType());
            }

            @Override
            public void onNegativeClick(View view, Bundle bundle) {
                mViewBinding.rvConversation.closeMenu();
            }
        }).build().show(getChildFragmentManager(), null);
    }
}
