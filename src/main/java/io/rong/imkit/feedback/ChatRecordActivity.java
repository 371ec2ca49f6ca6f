/*
 * Lets the user pick messages from one conversation and hand a summary of the selection back to
 * another screen. The target id and conversation type come from the intent, and the view model is
 * bound to them. The view model pushes message lists and page events through LiveData, which the
 * observers apply to the list and the pull-to-refresh layout. Item taps go to the view model and
 * update the confirm button. Confirming posts a JSON result as a select-chat-record event on
 * EventManager, then closes the page.
 */
package io.rong.imkit.feedback;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvavo.module_base.BaseVmActivity;
import com.zalvavo.module_comm.utils.ToastUtil;
import com.zalvavo.module_comm.widget.refresh.ChatRefreshHeader;
import com.zalvavo.module_comm.widget.refresh.api.RefreshLayout;
import com.zalvavo.module_comm.widget.refresh.constant.RefreshState;
import com.zalvavo.module_comm.widget.refresh.listener.OnRefreshListener;
import com.zalvavo.module_lib.event.BaseEvent;
import com.zalvavo.module_lib.event.EventManager;
import com.zalvavo.module_comm.constant.EventConstant;

import io.rong.imkit.conversation.MessageListAdapter;
import io.rong.imkit.databinding.ActivityChatRecordBinding;
import io.rong.imkit.event.Event;
import io.rong.imkit.event.uievent.PageEvent;
import io.rong.imkit.event.uievent.ScrollToEndEvent;
import io.rong.imkit.event.uievent.ToastEvent;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.utils.StatusBarUtil;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imlib.model.Conversation;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatRecordActivity extends BaseVmActivity<ActivityChatRecordBinding, ChatRecordViewModel> implements IViewProviderListener<UiMessage>, OnRefreshListener {
    protected MessageListAdapter mAdapter;
    private String mTargetId;
    private Conversation.ConversationType mConversationType;
    private String title = "";
    private boolean delayRefresh;

    /**
     * A null or empty list shows the empty view. Any other list marks loading as done and goes
     * through refreshList, which may hold it back until scrolling stops.
     */
    Observer<List<UiMessage>> mListObserver = new Observer<List<UiMessage>>() {
        @Override
        public void onChanged(List<UiMessage> uiMessages) {
            if (uiMessages == null || uiMessages.isEmpty()) {
                showEmptyView();
            } else {
                loadSuccess();
                refreshList(uiMessages);
            }
        }
    };
    private void refreshList(List<UiMessage> data) {
        // Updates arriving while the list is laying out or scrolling are held back; the scroll
        // listener applies the latest list when scrolling next stops.
        if (mViewBinding != null && !mViewBinding.rvMessageList.isComputingLayout() && mViewBinding.rvMessageList.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
            mAdapter.setDataCollection(data);
        } else {
            delayRefresh = true;
        }
    }
    /**
     * Handles page events by type. Refresh events stop either the pull-down header or the
     * load-more footer. Toast events show their message only when it is non-empty. Scroll-to-end
     * events jump to the last adapter item.
     */
    Observer<PageEvent> mPageObserver = new Observer<PageEvent>() {
        @Override
        public void onChanged(PageEvent pageEvent) {
            if (pageEvent instanceof Event.RefreshEvent) {
                Event.RefreshEvent event = (Event.RefreshEvent) pageEvent;
                if (event.state.equals(RefreshState.RefreshFinish)) {
                    mViewBinding.srlRefresh.finishRefresh();
                } else if (event.state.equals(RefreshState.LoadFinish)) {
                    mViewBinding.srlRefresh.finishLoadMore();
                }
            } else if (pageEvent instanceof ToastEvent) {
                String message = ((ToastEvent) pageEvent).getMessage();
                if (!TextUtils.isEmpty(message)) {
                    ToastUtil.getInstance().showLeftToast(message);
                }
            } else if (pageEvent instanceof ScrollToEndEvent) {
                if (mViewBinding == null) {
                    return;
                }
                // The last index is the item count minus one, so with 20 items the list scrolls to
                // position 19.
                mViewBinding.rvMessageList.scrollToPosition(mAdapter.getItemCount() - 1);
            }
        }
    };
    @Override
    protected ActivityChatRecordBinding initViewBinging() {
        return ActivityChatRecordBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        super.initView();
        if (getIntent() == null) {
            finish();
            return;
        }
        mTargetId = getIntent().getStringExtra("targetId");
        // When the intent has no conversationType extra, 1 is passed to setValue.
        mConversationType = Conversation.ConversationType.setValue(getIntent().getIntExtra("conversationType", 1));
        mViewBinding.rvMessageList.setLayoutManager(new LinearLayoutManager(this));
        // Removing the item animator means replacing the data set does not play change animations.
        mViewBinding.rvMessageList.setItemAnimator(null);
        mAdapter = new MessageListAdapter(this);
        mViewBinding.rvMessageList.setAdapter(mAdapter);
        // Works with refreshList. When scrolling settles with an update pending, the flag is
        // cleared and the view model's current list is applied again. If a layout pass is still
        // running, refreshList defers it once more.
        mViewBinding.rvMessageList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && delayRefresh) {
                    delayRefresh = false;
                    refreshList(mViewModel.getUiMessageLiveData().getValue());
                }
            }
        });
        mViewBinding.srlRefresh.setNestedScrollingEnabled(false);
        mViewBinding.srlRefresh.setRefreshHeader(new ChatRefreshHeader(this));
        mViewBinding.srlRefresh.setEnableRefresh(true);
        mViewBinding.srlRefresh.setOnRefreshListener(this);
        mViewBinding.tvTitle.setText("选择聊天记录");
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setStatusBarColor(this, Color.WHITE);
    }

    @Override
    protected ChatRecordViewModel initViewModel() {
        ChatRecordViewModel viewModel = new ViewModelProvider(this).get(ChatRecordViewModel.class);
        // Binds the fields filled in initView. If this ran before initView, the view model would
        // be bound to null values.
        viewModel.bindConversation(mConversationType, mTargetId);
        return viewModel;
    }
    /**
     * The title is not returned here. The view model delivers it through its getTitleStr LiveData,
     * which initObserver stores in title.
     */
    private void getTitleStr(String targetId, Conversation.ConversationType contype, String title) {
        if(mViewModel != null){
            mViewModel.getTitleByConversation(targetId, contype, title);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The title is requested again every time the page resumes, with an empty title argument.
        getTitleStr(mTargetId, mConversationType, "");
    }

    @Override
    protected void initObserver() {
        // Loading is started before the observers are attached. The two observeForever
        // registrations ignore this page's lifecycle, so onDestroy must remove them. The title
        // observer is tied to the page's lifecycle and needs no removal.
        mViewModel.getLocalMessage();
        mViewModel.getPageEventLiveData().observeForever(mPageObserver);
        mViewModel.getUiMessageLiveData().observeForever(mListObserver);
        mViewModel.enterEditState();
        mViewModel.getTitleStr().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                title = s;
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The view model outlives a page recreated on a configuration change, so the observers
        // registered forever are removed here.
        mViewModel.getPageEventLiveData().removeObserver(mPageObserver);
        mViewModel.getUiMessageLiveData().removeObserver(mListObserver);
        super.onDestroy();
    }

    @Override
    public void messageClick(UiMessage data, View view) {

    }

    @Override
    public boolean onViewLongClick(View view, int clickType, UiMessage data) {
        return false;
    }

    /**
     * The view model updates the selection first, and the button then reflects the new count. For
     * example, 3 selected messages enable the button with the text 确定（3） on white. A count of 0
     * disables it and turns it grey.
     */
    @Override
    public void onViewClick(int clickType, UiMessage data) {
        mViewModel.onViewClick(clickType, data);
        int count = mViewModel.getSelectedUiMessages().size();
        if (count > 0) {
            mViewBinding.tvSure.setEnabled(true);
            mViewBinding.tvSure.setText("确定（" + count + "）");
            mViewBinding.tvSure.setBackgroundColor(Color.WHITE);
        } else {
            mViewBinding.tvSure.setText("确定");
            mViewBinding.tvSure.setEnabled(false);
            mViewBinding.tvSure.setBackgroundColor(Color.parseColor("#BCBEC5"));
        }
    }

    @Override
    protected void initClick() {
        mViewBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mViewBinding.tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The payload holds the last title received (an empty string if none has arrived
                // yet), the number of selected messages and the view model's combined message
                // JSON. If building it throws a JSONException, the trace is printed, no event is
                // posted and the page stays open.
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("name", title);
                    jsonObject.put("num", mViewModel.getSelectedUiMessages().size());
                    jsonObject.put("message", mViewModel.getCombineMessageJson());
                    sendData(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Posts the result to EventManager under the select-chat-record event type, then closes the
     * page.
     */
    public void sendData(JSONObject result) {
        BaseEvent event = new BaseEvent(EventConstant.EVENT_TYPE_SELECT_CHAT_RECORD, result);
        EventManager.getInstance().post(event);
        finish();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mViewModel.onRefresh();
    }
}
