/*
 * Hosts one conversation's message list, input extension, shortcut-app bar and, for groups, the
 * bulletin bar, with MessageViewModel as the source of messages and page events. initView reads
 * the type, target id and index time from the arguments built by newInstance, then wires up the
 * list, the refresh header and the extension. initObserver subscribes to the view model's live
 * data before bindConversation starts loading, so the first results already have an observer. A
 * long press builds an action popup whose labels double as the keys that onAction switches on.
 * Multi-select edit mode lives in the view model; the fragment reacts to its edit status and
 * leaves it on back press.
 */
package io.rong.imkit.conversation;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalvavo.module_base.BaseVmFragment;
import com.zalvavo.module_comm.constant.EventConstant;
import com.zalvavo.module_comm.utils.ToastUtil;
import com.zalvavo.module_comm.widget.refresh.ChatRefreshHeader;
import com.zalvavo.module_comm.widget.refresh.api.RefreshLayout;
import com.zalvavo.module_comm.widget.refresh.constant.RefreshState;
import com.zalvavo.module_comm.widget.refresh.listener.OnRefreshListener;
import com.zalvavo.module_comm.model.WorkAppBean;
import com.zalvavo.module_lib.annotation.EventBus;
import com.zalvavo.module_lib.event.BaseEvent;
import com.zalvavo.module_lib.router.ARouterHelper;
import com.zalvavo.module_comm.constant.Constants;

import io.rong.imkit.R;
import io.rong.imkit.RongIM;
import io.rong.imkit.conversation.extension.component.moreaction.CollectClickActions;
import io.rong.imkit.conversation.extension.component.moreaction.IClickActions;
import io.rong.imkit.conversation.extension.component.moreaction.MultiForwardClickActions;
import io.rong.imkit.conversation.extension.component.moreaction.SingleForwardClickActions;
import io.rong.imkit.conversation.messgelist.viewmodel.MessageViewModel;
import io.rong.imkit.databinding.AdapterConversationShortCutBinding;
import io.rong.imkit.databinding.RcConversationFragmentBinding;
import io.rong.imkit.event.Event;
import io.rong.imkit.event.uievent.PageEvent;
import io.rong.imkit.event.uievent.ScrollToEndEvent;
import io.rong.imkit.event.uievent.ToastEvent;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.widget.GroupBulletinView;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.dialog.ActionPopupDialog;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 会话页的消息列表和输入区：历史消息、下拉加载更早的、收发消息、长按消息的操作（复制、转发、多选、撤回、删除）
 */
@EventBus
public class ConversationFragment extends BaseVmFragment<RcConversationFragmentBinding, MessageViewModel>
        implements IViewProviderListener<UiMessage>, OnRefreshListener {

    /**
     * 自己发的消息在这段时间内可撤回
     */
    private static final long RECALL_LIMIT = 2 * 60 * 1000;

    /**
     * Bundle key for the time of the message to scroll to on entry.
     */
    private static final String INDEX_TIME = "indexTime";

    private Conversation.ConversationType mConversationType;
    /**
     * 定位进入时要显示的消息的时间，显示一次后清零
     */
    private long mIndexTime;
    private String mTargetId;
    /**
     * Created with this fragment, which implements IViewProviderListener and so receives
     * onViewClick and onViewLongClick for list items.
     */
    private MessageListAdapter mAdapter;
    /**
     * 关掉群公告后本次不再显示
     */
    private boolean mBulletinClosed;

    /**
     * An indexTime of 0 or less means no scroll target, because scrollToIndexMessage returns early
     * in that case.
     */
    public static ConversationFragment newInstance(Conversation.ConversationType type, String targetId, long indexTime) {
        ConversationFragment fragment = new ConversationFragment();
        Bundle args = new Bundle();
        args.putLong(INDEX_TIME, indexTime);
        args.putSerializable(RouteUtils.CONVERSATION_TYPE, type);
        args.putString(RouteUtils.TARGET_ID, targetId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected RcConversationFragmentBinding initViewBinding(LayoutInflater inflater, ViewGroup container) {
        return RcConversationFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    protected MessageViewModel initViewModel() {
        return new ViewModelProvider(this).get(MessageViewModel.class);
    }

    @Override
    protected void initView() {
        // requireArguments throws IllegalStateException unless the fragment was created with
        // arguments, as newInstance does.
        Bundle args = requireArguments();
        mConversationType = (Conversation.ConversationType) args.getSerializable(RouteUtils.CONVERSATION_TYPE);
        mTargetId = args.getString(RouteUtils.TARGET_ID);
        mIndexTime = args.getLong(INDEX_TIME);
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        mViewBinding.rcMessageList.setLayoutManager(layoutManager);
        // With no item animator, list updates appear without change animations.
        mViewBinding.rcMessageList.setItemAnimator(null);
        mAdapter = new MessageListAdapter(this);
        mViewBinding.rcMessageList.setAdapter(mAdapter);
        mViewBinding.rcRefresh.setRefreshHeader(new ChatRefreshHeader(requireContext()));
        mViewBinding.rcRefresh.setEnableRefresh(true);
        mViewBinding.rcRefresh.setOnRefreshListener(this);
        // Binds the input extension to this fragment, type and target id.
        mViewBinding.rcExtension.bindToConversation(this, mConversationType, mTargetId);
        mViewBinding.rvShortCut.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        mViewBinding.tvMore.setOnClickListener(v -> ARouterHelper.startActivity("/imkit/ShortCutAppListActivity"));
        // Touching the list collapses the extension panel. Returning false lets the same touch
        // still scroll the list and reach its items.
        mViewBinding.rcMessageList.setOnTouchListener((v, event) -> {
            mViewBinding.rcExtension.collapseExtension();
            return false;
        });
    }

    @Override
    protected void initObserver() {
        mViewModel.getUiMessageLiveData().observe(getViewLifecycleOwner(), new Observer<List<UiMessage>>() {
            @Override
            public void onChanged(List<UiMessage> uiMessages) {
                // Each emission replaces the whole adapter data, then tries the pending scroll to
                // the index message.
                mAdapter.setDataCollection(uiMessages);
                scrollToIndexMessage(uiMessages);
            }
        });
        mViewModel.getPageEventLiveData().observe(getViewLifecycleOwner(), new Observer<PageEvent>() {
            @Override
            public void onChanged(PageEvent pageEvent) {
                onPageEvent(pageEvent);
            }
        });
        mViewModel.getEditStatus().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean edit) {
                // Only TRUE shows the forward, multi-forward and collect actions; false or null
                // hides them.
                if (Boolean.TRUE.equals(edit)) {
                    List<IClickActions> actions = new ArrayList<>();
                    actions.add(new SingleForwardClickActions());
                    actions.add(new MultiForwardClickActions());
                    actions.add(new CollectClickActions());
                    mViewBinding.rcExtension.showMoreActions(ConversationFragment.this, actions);
                } else {
                    mViewBinding.rcExtension.hideMoreActions();
                }
            }
        });
        mViewModel.getShortCutApps().observe(getViewLifecycleOwner(), new Observer<List<WorkAppBean>>() {
            @Override
            public void onChanged(List<WorkAppBean> apps) {
                // An empty list hides the whole bar; a new adapter is built for every emission.
                mViewBinding.llShortCut.setVisibility(apps.isEmpty() ? View.GONE : View.VISIBLE);
                mViewBinding.rvShortCut.setAdapter(new ShortCutBarAdapter(apps));
            }
        });
        if (mConversationType == Conversation.ConversationType.GROUP) {
            mViewModel.getGroupInfo(mTargetId).observe(getViewLifecycleOwner(), resource -> {
                // The bulletin shows only when it is non-empty and the user has not closed it in
                // this fragment. A later emission without a bulletin does not hide a bar already
                // shown.
                if (resource != null && resource.data != null && !TextUtils.isEmpty(resource.data.getBulletin()) && !mBulletinClosed) {
                    mViewBinding.gbvBulletin.setBulletinContent(resource.data.getBulletin());
                    mViewBinding.gbvBulletin.setVisibility(View.VISIBLE);
                }
            });
            mViewBinding.gbvBulletin.setOnBulletinCloseListener(new GroupBulletinView.OnBulletinCloseListener() {
                @Override
                public void onClose() {
                    // Set before hiding, so later group-info emissions do not show the bulletin
                    // again.
                    mBulletinClosed = true;
                    mViewBinding.gbvBulletin.setVisibility(View.GONE);
                }

                @Override
                public void onClick() {
                    ARouter.getInstance().build("/module_chat/ChatGroupSettingActivity")
                            .withString("target_id", mTargetId)
                            .withSerializable("conversation_type", mConversationType)
                            .navigation(requireActivity());
                }
            });
        }
        // Runs after every observer is registered; the index time is passed so the view model can
        // load around that message.
        mViewModel.bindConversation(mConversationType, mTargetId, mIndexTime);
        mViewModel.loadShortCutApps();
    }

    @Override
    protected void acceptEvent(BaseEvent event) {
        super.acceptEvent(event);
        // 快捷应用编辑保存后
        if (event.getType() == EventConstant.EVENT_TYPE_REFRESH_SHORT_CUT_APP) {
            mViewModel.loadShortCutApps();
        }
        // 在群设置里退出或解散了本群
        if ((event.getType() == EventConstant.EVENT_TYPE_FINISH || event.getType() == EventConstant.EVENT_TYPE_EXIT_GROUP_UNCLEAR) && mConversationType == Conversation.ConversationType.GROUP) {
            // Finishes the host activity, not just this fragment, and only when the conversation
            // is a group.
            requireActivity().finish();
        }
    }

    /**
     * 打开快捷应用：拍照、测量为原生页面，其余为网页
     */
    private static void openShortCutApp(WorkAppBean app) {
        if ("native://camera".equals(app.getApplicationInlet())) {
            ARouterHelper.startActivity("/module_camera/WaterCameraActivity", "params_water_camera_from", Constants.WATER_FROM_DIRECT);
        } else if ("native://measure".equals(app.getApplicationInlet())) {
            ARouterHelper.startActivity("/module_web/MeasureListActivity");
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("url_html", app.getApplicationInlet());
            map.put("url_is_need_header", true);
            map.put("isOrigin", app.getIsOrigin());
            map.put("html_from", 2);
            ARouterHelper.startActivity("/module_comm/HtmlActivity", map);
        }
    }

    /**
     * Keeps the list it is given as is; each row shows the app name and opens that app on click.
     */
    private static class ShortCutBarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<WorkAppBean> mApps;

        ShortCutBarAdapter(List<WorkAppBean> apps) {
            mApps = apps;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(AdapterConversationShortCutBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false).getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final WorkAppBean app = mApps.get(position);
            AdapterConversationShortCutBinding.bind(holder.itemView).tvShortCutApp.setText(app.getApplicationName());
            // The listener captures the app of this position, so recycled rows rebind to their new
            // app.
            holder.itemView.setOnClickListener(v -> openShortCutApp(app));
        }

        @Override
        public int getItemCount() {
            return mApps.size();
        }
    }

    /**
     * Scrolls to the first message sent at or after mIndexTime, then clears mIndexTime so later
     * list updates do not jump back. For example, with sent times 100, 200 and 300 and an index
     * time of 150, the list scrolls to position 1. If no message is late enough, the time is kept
     * and the next update tries again.
     */
    private void scrollToIndexMessage(List<UiMessage> uiMessages) {
        if (mIndexTime <= 0) {
            return;
        }
        for (int i = 0; i < uiMessages.size(); i++) {
            if (uiMessages.get(i).getSentTime() >= mIndexTime) {
                mViewBinding.rcMessageList.scrollToPosition(i);
                mIndexTime = 0;
                return;
            }
        }
    }

    /**
     * Handles refresh, scroll-to-end and toast events; any other PageEvent is ignored.
     */
    private void onPageEvent(PageEvent pageEvent) {
        if (pageEvent instanceof Event.RefreshEvent) {
            if (((Event.RefreshEvent) pageEvent).state == RefreshState.RefreshFinish) {
                // Only the RefreshFinish state stops the pull-to-refresh header.
                mViewBinding.rcRefresh.finishRefresh();
            }
        } else if (pageEvent instanceof ScrollToEndEvent) {
            // Guards the empty list, where position -1 would be invalid.
            if (mAdapter.getItemCount() > 0) {
                mViewBinding.rcMessageList.scrollToPosition(mAdapter.getItemCount() - 1);
            }
        } else if (pageEvent instanceof ToastEvent) {
            String message = ((ToastEvent) pageEvent).getMessage();
            if (!TextUtils.isEmpty(message)) {
                ToastUtil.getInstance().showLeftToast(message);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards the lifecycle so the view model can react when the page becomes visible.
        mViewModel.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with onResume so the view model knows when the page is no longer visible.
        mViewModel.onStop();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-down asks the view model for more messages; the header stops when a RefreshEvent in
        // the RefreshFinish state arrives.
        mViewModel.onRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The extension handles plugin results first; only results it does not consume go to the
        // default handling.
        if (!mViewBinding.rcExtension.onActivityPluginResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Passes the chosen mention ids and names on to the input extension.
     */
    public void onMentionResult(String userIds, String names) {
        mViewBinding.rcExtension.onMentionResult(userIds, names);
    }

    /**
     * Returns true when it consumed the back press by leaving edit mode; otherwise the host should
     * handle back as usual.
     */
    public boolean onBackPressed() {
        if (mViewModel.isEditMode()) {
            mViewModel.quitEditMode();
            return true;
        }
        return false;
    }

    // ---------------------------------------------------------------- list clicks

    @Override
    public void onViewClick(int clickType, UiMessage data) {
        // clickType -10 toggles selection, -5 opens the sender's info page when a sender id is
        // known, and -1 deletes the message from the list and sends a new one with the same
        // target, type and content.
        if (clickType == -10) {
            mViewModel.toggleSelected(data);
        } else if (clickType == -5 && data.getMessage().getSenderUserId() != null) {
            RouteUtils.routeToUserInfoActivity(requireContext(), mTargetId, data.getMessage().getSenderUserId());
        } else if (clickType == -1) {
            Message message = data.getMessage();
            mViewModel.deleteMessage(data);
            Message resend = Message.obtain(message.getTargetId(), message.getConversationType(), message.getContent());
            io.rong.imkit.IMCenter.getInstance().sendMessage(resend, null, null, null);
        }
    }

    @Override
    public boolean onViewLongClick(View view, int clickType, UiMessage data) {
        // Only clickType -4 outside edit mode shows actions, and never for a recall notice.
        // Returning false leaves the long press unconsumed.
        if (clickType != -4 || mViewModel.isEditMode() || data.getContent() instanceof RecallNotificationMessage) {
            return false;
        }
        showActions(view, data);
        return true;
    }

    @Override
    public void messageClick(UiMessage data, View view) {
    }

    /**
     * names and actions are appended in step, so the popup's index "which" picks the matching
     * label. Copy is offered only for text. Recall is offered only for the current user's own sent
     * messages younger than RECALL_LIMIT (2 minutes): sent 90 s ago, 90000 < 120000 shows it; sent
     * 3 minutes ago hides it.
     */
    private void showActions(View anchor, final UiMessage uiMessage) {
        Context context = requireContext();
        final List<String> names = new ArrayList<>();
        List<ActionPopupDialog.ActionModel> actions = new ArrayList<>();
        if (uiMessage.getContent() instanceof TextMessage) {
            names.add("复制");
            actions.add(new ActionPopupDialog.ActionModel("复制", ContextCompat.getDrawable(context, R.drawable.chat_ic_copy)));
        }
        names.add("转发");
        actions.add(new ActionPopupDialog.ActionModel("转发", ContextCompat.getDrawable(context, R.drawable.chat_ic_forward_single)));
        names.add("多选");
        actions.add(new ActionPopupDialog.ActionModel("多选", ContextCompat.getDrawable(context, R.drawable.chat_ic_forward_multi)));
        Message message = uiMessage.getMessage();
        if (message.getMessageDirection() == Message.MessageDirection.SEND
                && TextUtils.equals(message.getSenderUserId(), RongIM.getInstance().getCurrentUserId())
                && System.currentTimeMillis() - message.getSentTime() < RECALL_LIMIT) {
            names.add("撤回");
            actions.add(new ActionPopupDialog.ActionModel("撤回", ContextCompat.getDrawable(context, R.drawable.chat_ic_collect_multi)));
        }
        names.add("删除");
        actions.add(new ActionPopupDialog.ActionModel("删除", ContextCompat.getDrawable(context, R.drawable.ic_error_red)));
        ActionPopupDialog.newInstance(context, actions).setOptionsPopupDialogListener(new ActionPopupDialog.OnOptionsItemClickedListener() {
            @Override
            public void onOptionsItemClicked(int which) {
                onAction(names.get(which), uiMessage);
            }
        }).show(anchor);
    }

    /**
     * Switches on the popup label, so each case string must match the labels in showActions
     * exactly; an unknown label does nothing.
     */
    private void onAction(String action, UiMessage uiMessage) {
        switch (action) {
            case "复制":
                ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // The cast holds because "复制" is offered only when the content is a TextMessage.
                String text = ((TextMessage) uiMessage.getContent()).getContent();
                clipboard.setPrimaryClip(ClipData.newPlainText(text, text));
                ToastUtil.getInstance().showLeftToast("复制成功");
                break;
            case "转发":
                // Enters edit mode with this message so the single-forward action has a selection,
                // then leaves edit mode right after it runs.
                mViewModel.enterEditMode(uiMessage);
                new SingleForwardClickActions().onClick(this);
                mViewModel.quitEditMode();
                break;
            case "多选":
                // Leaves the page in edit mode starting from this message; back press or the view
                // model ends it.
                mViewModel.enterEditMode(uiMessage);
                break;
            case "撤回":
                // Recall and delete are left to the view model, which updates the message list.
                mViewModel.recallMessage(uiMessage);
                break;
            case "删除":
                mViewModel.deleteMessage(uiMessage);
                break;
            default:
                break;
        }
    }
}
