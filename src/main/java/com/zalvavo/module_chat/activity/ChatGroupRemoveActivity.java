/*
 * Lets the user pick group members and remove them from the group. The view model supplies member
 * lists. Each new list replaces datas and is re-marked against selectDatas, so choices survive a
 * new search. Typing in the search box is debounced through a Handler and then requests a filtered
 * list. Confirm joins the selected user ids and asks the view model to remove them, and a result
 * re-enables the button. Cancel clears every selection. datas is the list the adapter shows;
 * selectDatas holds the chosen members across searches.
 */
package com.zalvavo.module_chat.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvavo.module_chat.R;
import com.zalvavo.module_chat.chat.ChatGroupRemoveAdapter;
import com.zalvavo.module_chat.databinding.ActivityChatGroupRemoveBinding;
import com.zalvavo.module_chat.viewmodel.ChatGroupRemoveViewModel;
import com.zalvavo.module_comm.base.CommVmActivity;
import com.zalvavo.module_comm.dbimkit.model.GroupMember;
import com.zalvavo.module_comm.utils.ToastUtil;
import com.zalvavo.module_lib.annotation.StateView;
import com.zalvavo.module_lib.utils.StatusBarUtil;

import io.rong.imkit.model.Resource;
import io.rong.imkit.model.Status;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

@StateView
public class ChatGroupRemoveActivity extends CommVmActivity<ActivityChatGroupRemoveBinding, ChatGroupRemoveViewModel> {
    private Conversation.ConversationType conversationType;
    private String targetId;
    private ChatGroupRemoveAdapter adapter;
    private SearchHandler handler;
    /**
     * Milliseconds of typing silence required before a search request is sent.
     */
    private final int delayTime = 1000;

    /**
     * Same list instance handed to the adapter. It is cleared and refilled in place rather than
     * replaced.
     */
    private List<GroupMember> datas = new ArrayList<>();
    /**
     * Kept across searches, so it can hold members that are not in the list currently shown.
     */
    private List<GroupMember> selectDatas = new ArrayList<>();

    @Override
    protected ActivityChatGroupRemoveBinding initViewBinging() {
        return ActivityChatGroupRemoveBinding.inflate(getLayoutInflater());
    }

    @Override
    protected ChatGroupRemoveViewModel initViewModel() {
        return new ViewModelProvider(this, new ChatGroupRemoveViewModel.Factory(conversationType, targetId))
                .get(ChatGroupRemoveViewModel.class);
    }

    @Override
    protected void initObserver() {
        // Each new list replaces datas. A member whose user id matches any entry in selectDatas
        // gets its selected flag set, so a chosen user found again by a later search shows as
        // checked.
        mViewModel.getGroupMemberList().observe(this, new Observer<List<GroupMember>>() {
            @Override
            public void onChanged(List<GroupMember> groupMembers) {
                datas.clear();
                if (groupMembers != null && groupMembers.size() > 0) {
                    loadSuccess();
                    datas.addAll(groupMembers);
                    for (GroupMember d : datas) {
                        for (GroupMember s : selectDatas) {
                            if (TextUtils.equals(d.getUserId(), s.getUserId())) {
                                d.setSelected(true);
                                break;
                            }
                        }
                    }
                } else {
                    // A null or empty list shows the empty view, and the adapter still receives
                    // the now-empty datas.
                    showEmptyView();
                }
                adapter.setDatas(datas);
                adapter.notifyDataSetChanged();
            }
        });
        mViewModel.getRemoveGroupMemberResult().observe(this, new Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> voidResource) {
                // Re-enables the confirm button, which was blocked while the request ran, once a
                // result arrives. A success also resets the selection count.
                if (voidResource.status != Status.LOADING) {
                    mViewBinding.tvSure.setClickable(true);
                }
                if (voidResource.status == Status.SUCCESS) {
                    selectDatas.clear();
                    mViewBinding.tvSelect.setText("已选择0人");
                    ToastUtil.getInstance().showToast("已移除", -1, 0, 0, -1);
                }
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        initIntentExtra();
        initSate(R.drawable.chat_record_search_init, R.drawable.chat_record_search_init, R.drawable.chat_record_search_init,
                "", "暂无数据", "",
                "数据获取失败数据");
        handler = new SearchHandler();
        initRv();
    }

    @Override
    protected void initClick() {
        super.initClick();
        mViewBinding.tvSure.setOnClickListener(v -> {
            // With nothing chosen, only a toast is shown and no request is made.
            if (selectDatas.isEmpty()) {
                ToastUtil.getInstance().showToast("请选择联系人", -1, 0, 0, -1);
                return;
            }
            String selectUserIds = "";
            // Ids come from selectDatas, so a selected user missing from the current search
            // results is still included. The loop runs backwards, so selected a, b, c gives "c,b,a".
            for (int i = selectDatas.size() - 1; i >= 0; i--) {
                // Entries whose selected flag was cleared are skipped.
                if (selectDatas.get(i).isSelected()) {
                    if (selectUserIds.isEmpty()) {
                        selectUserIds = selectDatas.get(i).getUserId();
                    } else {
                        selectUserIds = String.format("%s,%s", selectUserIds, selectDatas.get(i).getUserId());
                    }

                }
            }
            // If no entry still had its flag set, the string stays empty and no request is sent.
            if (!selectUserIds.isEmpty()) {
                // Blocks repeat taps until a result makes the button clickable again.
                mViewBinding.tvSure.setClickable(false);
                mViewModel.removeGroupMember(selectUserIds);
            }
        });
        // Unchecks every visible member and drops all selections, including ones not visible in
        // the current search.
        mViewBinding.tvCancel.setOnClickListener(view -> {
            for (GroupMember d : datas) {
                d.setSelected(false);
            }
            selectDatas.clear();
            mViewBinding.tvSelect.setText("已选择0人");
            adapter.notifyDataSetChanged();
        });
        mViewBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each change cancels the pending search and schedules a new one. Typing "a" then
                // "ab" within a second therefore sends one request, for "ab", one second after the
                // last keystroke.
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, delayTime);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void initRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mViewBinding.rvContent.setLayoutManager(layoutManager);
        adapter = new ChatGroupRemoveAdapter(this);
        adapter.setDatas(datas);
        // The tapped member is removed from selectDatas only when its user id is already there and
        // the item now reports unselected. In every other case it is appended.
        adapter.setOnItemCheckChangeListener(position -> {
            GroupMember data = datas.get(position);
            boolean isRemove = false;
            int pos = -1;
            for (int i = 0; i < selectDatas.size(); i++) {
                if (TextUtils.equals(selectDatas.get(i).getUserId(), data.getUserId()) && !data.isSelected()) {
                    isRemove = true;
                    pos = i;
                    break;
                }
            }
            if (isRemove) {
                selectDatas.remove(pos);
            } else {
                selectDatas.add(data);
            }
            mViewBinding.tvSelect.setText(String.format("已选择%d人", selectDatas.size()));
            // Cancel is styled as active and enabled only while at least one member is chosen.
            if (selectDatas.size() > 0) {
                mViewBinding.tvCancel.setBackgroundResource(R.drawable.comm_sold_3c6be3_corner_3);
                mViewBinding.tvCancel.setTextColor(Color.parseColor("#ffffff"));
                mViewBinding.tvCancel.setEnabled(true);
            } else {
                mViewBinding.tvCancel.setBackgroundResource(R.drawable.comm_sold_e9_corner_3);
                mViewBinding.tvCancel.setTextColor(Color.parseColor("#141414"));
                mViewBinding.tvCancel.setEnabled(false);
            }
            // Redraws the whole list so the check marks match the item flags.
            adapter.notifyDataSetChanged();
        });
        mViewBinding.rvContent.setAdapter(adapter);
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setColor(this, Color.parseColor("#F1F2F4"));
        StatusBarUtil.setDarkMode(this);
    }

    private void dealSearch() {
        // Surrounding spaces are trimmed. A blank box sends an empty query.
        mViewModel.requestGroupMemberList(mViewBinding.etSearch.getText().toString().trim());
    }

    /**
     * Posts message 0 rather than searching directly. The handler's handleMessage then runs
     * dealSearch.
     */
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            handler.sendEmptyMessage(0);
        }
    };

    /**
     * Built with the no-argument Handler constructor in initView, so it is bound to the main
     * thread's looper and dealSearch runs there.
     */
    private class SearchHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            dealSearch();
        }
    }


    /**
     * A missing intent finishes the activity and leaves targetId and conversationType null. The
     * cast turns the Serializable extra back into the enum.
     */
    public void initIntentExtra() {
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        targetId = intent.getStringExtra("target_id");
        conversationType = (Conversation.ConversationType) intent.getSerializableExtra("conversation_type");
    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            // A null token removes every pending runnable and message, so no search fires after
            // the activity is gone.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    protected String initTitle() {
        return "选择联系人";
    }
}
