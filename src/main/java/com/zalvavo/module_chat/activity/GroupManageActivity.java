/*
 * Group management screen for one conversation. Its transfer entry opens GroupMemberActivity with
 * the target id and conversation type. It closes itself when that screen returns result code 103,
 * which GroupMemberActivity sets after a successful ownership transfer. The view model comes from
 * the default provider with no arguments, and no observers are registered.
 */
package com.zalvavo.module_chat.activity;

import android.content.Intent;
import android.graphics.Color;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;

import com.zalvavo.module_chat.databinding.ActivityGroupManageBinding;
import com.zalvavo.module_chat.viewmodel.GroupManageViewModel;
import com.zalvavo.module_comm.base.CommVmActivity;
import com.zalvavo.module_lib.utils.StatusBarUtil;

import io.rong.imlib.model.Conversation;

public class GroupManageActivity extends CommVmActivity<ActivityGroupManageBinding, GroupManageViewModel> {

    private String targetId;
    private Conversation.ConversationType conversationType;
    private ActivityResultLauncher launcher;

    @Override
    protected ActivityGroupManageBinding initViewBinging() {
        return ActivityGroupManageBinding.inflate(getLayoutInflater());
    }

    @Override
    protected GroupManageViewModel initViewModel() {
        return new ViewModelProvider(this).get(GroupManageViewModel.class);
    }

    @Override
    protected void initView() {
        super.initView();
        initIntentExtra();

        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // 103 is the code GroupMemberActivity sets after a successful transfer, so both
            // screens close together; any other result leaves this one open.
            if (result.getResultCode() == 103){
                finish();
            }
        });
    }

    @Override
    protected void initClick() {
        super.initClick();
        mViewBinding.tvTransfer.setOnClickListener(v ->{
            // No "group_memeber_edit" extra is sent, so the member screen uses its default of true
            // and a tap there offers to transfer ownership.
            Intent intent = new Intent(this, GroupMemberActivity.class);
            intent.putExtra("target_id",targetId);
            intent.putExtra("conversation_type",conversationType);
            launcher.launch(intent);
        });
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setColor(this,Color.parseColor("#F1F2F4"));
        StatusBarUtil.setDarkMode(this);
    }

    /**
     * A missing intent finishes the screen before the ids are read.
     */
    public void initIntentExtra(){
        Intent intent = getIntent();
        if (intent == null){
            finish();
            return;
        }
        targetId = intent.getStringExtra("target_id");
        conversationType = (Conversation.ConversationType) intent.getSerializableExtra("conversation_type");
    }
    @Override
    protected String initTitle() {
        return "群管理";
    }

    @Override
    protected void initObserver() {

    }
}
