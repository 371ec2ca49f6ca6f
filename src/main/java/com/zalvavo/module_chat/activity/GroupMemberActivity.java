/*
 * Lists a group's members with a debounced search, in one of two modes chosen by the
 * "group_memeber_edit" extra, which defaults to true. In edit mode, tapping a member asks to
 * transfer ownership. Otherwise a tap opens that member's profile, and add/remove controls are
 * shown. Each unfiltered load also rebuilds the comma-joined memberIds and may set isMaster.
 * Search edits pass through a Handler: the runnable sends a message, and handleMessage calls
 * dealSearch, which refreshes the controls and re-requests the list. A successful transfer posts a
 * group-refresh event, sets result 103 and finishes.
 */
package com.zalvavo.module_chat.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvavo.module_chat.R;
import com.zalvavo.module_chat.chat.GroupMemberAdapter;
import com.zalvavo.module_chat.contract.NewPickOrganizationMemberListActivity;
import com.zalvavo.module_chat.databinding.ActivityGroupMemberBinding;
import com.zalvavo.module_chat.viewmodel.GroupMemberViewModel;
import com.zalvavo.module_comm.base.CommVmActivity;
import com.zalvavo.module_comm.constant.EventConstant;
import com.zalvavo.module_comm.dbimkit.model.GroupMember;
import com.zalvavo.module_comm.dialog.CommDialog;
import com.zalvavo.module_comm.manager.UserManager;
import com.zalvavo.module_lib.annotation.EventBus;
import com.zalvavo.module_lib.annotation.StateView;
import com.zalvavo.module_lib.event.EventManager;
import com.zalvavo.module_lib.utils.StatusBarUtil;

import io.rong.imkit.model.Resource;
import io.rong.imkit.model.Status;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

@EventBus
@StateView
public class GroupMemberActivity extends CommVmActivity<ActivityGroupMemberBinding, GroupMemberViewModel> {

    private GroupMemberAdapter adapter;
    private boolean isMaster;
    private Conversation.ConversationType conversationType;
    private ActivityResultLauncher launcher;

    private String targetId;
    private boolean isEdit;
    /**
     * Debounce delay in milliseconds between the last keystroke and the search request.
     */
    private final int delayTime = 1000;
    private SearchHandler handler;

    /**
     * Mirrors the list last shown, so adapter click positions index into it.
     */
    private List<GroupMember> datas = new ArrayList<>();
    /**
     * Comma-joined ids from the last unfiltered load, passed to the member picker as the group's
     * existing members.
     */
    private String memberIds = "";

    private CommDialog dialog;

    @Override
    protected ActivityGroupMemberBinding initViewBinging() {
        return ActivityGroupMemberBinding.inflate(getLayoutInflater());
    }

    @Override
    protected GroupMemberViewModel initViewModel() {
        return new ViewModelProvider(this, new GroupMemberViewModel.Factory(conversationType,targetId,isEdit)).get(GroupMemberViewModel.class);
    }

    @Override
    protected void initObserver() {
        initSate(R.drawable.chat_record_search_init,R.drawable.chat_record_search_empty,R.drawable.chat_record_search_empty,"搜索会话中的消息","暂无数据","","数据获取失败数据");
        showInitView();
        // The first request uses the current search text, which is normally empty, so the first
        // load is unfiltered.
        mViewModel.requestGroupMemberList(mViewBinding.etSearch.getText().toString());

        mViewModel.getGroupMemberList().observe(this, new Observer<List<GroupMember>>() {
            @Override
            public void onChanged(List<GroupMember> groupMembers) {
                if (groupMembers != null){
                    loadSuccess();
                    //未搜索时更新群成员ID
                    if (TextUtils.isEmpty(mViewBinding.etSearch.getText().toString())){
                        memberIds = "";
                        for (GroupMember member : groupMembers){
                            if (TextUtils.isEmpty(memberIds)){
                                memberIds = member.getUserId();
                            }else {
                                // Ids "u1" then "u2" build "u1,u2"; the first id is taken without
                                // a leading comma.
                                memberIds = String.format("%s,%s",memberIds,member.getUserId());
                            }
                            //判断是管理员
                            if (member.getRole() != 1 && TextUtils.equals(member.getUserId(), UserManager.getInstance().getUserInfo().getUserId())){
                                isMaster = true;
                            }
                        }
                        showMemberManage();
                    }
                    // datas is refreshed before the adapter, so click positions match the rows
                    // shown.
                    datas.clear();
                    datas.addAll(groupMembers);
                    adapter.setDatas(groupMembers);
                    adapter.notifyDataSetChanged();

                    // The empty view is shown only for a search with no hits; an empty unfiltered
                    // list keeps the success state.
                    if (groupMembers.size() == 0 && !mViewBinding.etSearch.getText().toString().isEmpty()){
                        showEmptyView();
                    }
                }else {
                    // A null list with search text shows the empty view; a null list without
                    // search text changes nothing.
                    if (!mViewBinding.etSearch.getText().toString().isEmpty()) {
                        showEmptyView();
                    }
                }

            }
        });


        //转让群主
        mViewModel.getTransferResult().observe(this, new Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> voidResource) {
                // Statuses other than SUCCESS and ERROR, such as loading, are ignored.
                if (voidResource.status == Status.SUCCESS) {
                    showToast("转让成功");
                    EventManager.getInstance().post(EventConstant.EVENT_TYPE_REFRESH_GROUP);
                    setResult(103);
                    finish();
                } else if (voidResource.status == Status.ERROR) {
                    showToast("转让失败");
                }
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        initIntentExtra();
        // The callback is empty, so returning from the add or remove screens does not reload the
        // list here.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {

        });
        // The no-argument Handler binds to the looper of the thread that runs initView.
        handler = new SearchHandler();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mViewBinding.rvContent.setLayoutManager(layoutManager);

        adapter = new GroupMemberAdapter(this);
        adapter.setOnItemClickListener(new GroupMemberAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                    if (isEdit){
                        //转让群主
                        String name = datas.get(pos).getName();
                        // The group nickname is preferred over the account name when it is set.
                        if (!TextUtils.isEmpty(datas.get(pos).getGroupNickName())){
                            name = datas.get(pos).getGroupNickName();
                        }
                        showTransferDialog(name,datas.get(pos).getUserId());
                    }else {
                        //个人信息
                        String userId = datas.get(pos).getUserId();
                        RouteUtils.routeToUserInfoActivity(GroupMemberActivity.this,userId,userId);
                    }
            }
        });
        mViewBinding.rvContent.setAdapter(adapter);
    }

    @Override
    protected void initClick() {
        super.initClick();
        mViewBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit cancels the pending search, so only the last one within delayTime
                // runs. For example, "a" at 0 ms is scheduled for 1000 ms, and "b" at 300 ms
                // replaces it with 1300 ms. Clearing the box searches at once.
                handler.removeCallbacks(runnable);
                if (TextUtils.isEmpty(mViewBinding.etSearch.getText().toString())) {
                    handler.post(runnable);
                } else {
                    handler.postDelayed(runnable, delayTime);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mViewBinding.ivMemberAdd.setOnClickListener(v -> {
            // memberIds lets the picker know who is already in the group; "add_group" selects its
            // add-to-group mode.
            Intent intent = new Intent(this, NewPickOrganizationMemberListActivity.class);
            intent.putExtra("group_add_member_ids",memberIds);
            intent.putExtra("target_id",targetId);
            intent.putExtra("contact_select_type","add_group");
            launcher.launch(intent);
        });

        mViewBinding.ivMemberRemove.setOnClickListener(v -> {
            Intent intent = new Intent(this, ChatGroupRemoveActivity.class);
            intent.putExtra("target_id",targetId);
            intent.putExtra("conversation_type",conversationType);
            launcher.launch(intent);
        });
    }

    /**
     * Rather than calling dealSearch directly, this sends message 0 to the same handler, whose
     * handleMessage performs the search.
     */
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            handler.sendEmptyMessage(0);
        }
    };

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setColor(this, Color.parseColor("#F1F2F4"));
        StatusBarUtil.setDarkMode(this);
    }

    private class SearchHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            dealSearch();
        }
    }

    /**
     * Edit mode always hides the add/remove row. Otherwise the row is shown only while the search
     * box is empty, and the remove button only for a master.
     */
    private void showMemberManage(){
        if (isEdit){
            mViewBinding.llMemberManage.setVisibility(View.GONE);
        }else {
            if (TextUtils.isEmpty(mViewBinding.etSearch.getText().toString())){
                mViewBinding.llMemberManage.setVisibility(View.VISIBLE);
                if (!isMaster){
                    mViewBinding.ivMemberRemove.setVisibility(View.GONE);
                }else {
                    mViewBinding.ivMemberRemove.setVisibility(View.VISIBLE);
                }
            }else {
                mViewBinding.llMemberManage.setVisibility(View.GONE);
            }
        }
    }
    /**
     * The controls are updated before the request, so they already match the new search text when
     * results arrive.
     */
    private void dealSearch() {
        showMemberManage();

        mViewModel.requestGroupMemberList(mViewBinding.etSearch.getText().toString());
    }

    private void showTransferDialog(String userName,String userId) {
        dialog = new CommDialog.Builder()
                .setTitleText(com.zalvavo.module_comm.R.string.transfer_group)
                .setContentMessage(getString(com.zalvavo.module_comm.R.string.transfer_group_content,userName))
                .setDialogButtonClickListener(new CommDialog.OnDialogButtonClickListener() {
                    @Override
                    public void onPositiveClick(View view, Bundle bundle) {
                        // Confirming starts the transfer; its outcome arrives through the
                        // getTransferResult observer.
                        mViewModel.transferGroupOwner(userId,userName);
                    }

                    @Override
                    public void onNegativeClick(View view, Bundle bundle) {

                    }
                }).build();
        dialog.show(getSupportFragmentManager(),null);
    }

    public void initIntentExtra(){
        Intent intent = getIntent();
        if (intent == null){
            finish();
            return;
        }
        // Defaults to true, so callers that omit the extra get the ownership-transfer mode.
        isEdit = intent.getBooleanExtra("group_memeber_edit",true);
        targetId = intent.getStringExtra("target_id");
        conversationType = (Conversation.ConversationType) intent.getSerializableExtra("conversation_type");
    }

    @Override
    protected void onDestroy() {
        // Dropping pending runnables and messages stops a delayed search from running after the
        // screen is destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    protected String initTitle() {
        return "群成员";
    }
}
