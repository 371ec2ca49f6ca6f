/*
 * Shows a group's avatar, name and description and opens the editors for them. initView first
 * copies the target id, conversation type, owner flag and owner name from the intent, then
 * registers the result launcher. The view model is built from those fields, and its group-info
 * data fills the views and caches the values the click handlers pass on. The avatar, name and
 * description editors are started through the launcher. The QR-code screen is started without
 * expecting a result.
 */
package com.zalvavo.module_chat.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;

import com.zalvavo.module_chat.databinding.ActivityChatGroupInfoBinding;
import com.zalvavo.module_chat.viewmodel.ChatGroupInfoViewModel;
import com.zalvavo.module_comm.base.CommVmActivity;
import com.zalvavo.module_comm.dbimkit.model.GroupEntity;
import com.zalvavo.module_lib.image.ImageEngine;
import com.zalvavo.module_lib.utils.LogUtil;
import com.zalvavo.module_lib.utils.StatusBarUtil;

import io.rong.imlib.model.Conversation;

public class ChatGroupInfoActivity extends CommVmActivity<ActivityChatGroupInfoBinding, ChatGroupInfoViewModel> {

    private String targetId;
    /**
     * 群组名称
     */
    private String groupName;

    /**
     * 群组简介
     **/
    private String groupDes;

    /**
     * 群头像
     **/
    private String groupAvatar;
    private boolean isMaster;
    private String masterName;
    /**
     * Sent with the avatar URI to the avatar and QR-code screens. It is zero until the first group
     * info arrives.
     */
    private long avatarTimeStamp;

    /**
     * Id taken from the loaded group entity, kept apart from targetId. Only the QR-code screen
     * receives it.
     */
    private String id;

    private Conversation.ConversationType conversationType;

    @Override
    protected ActivityChatGroupInfoBinding initViewBinging() {
        return ActivityChatGroupInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    protected ChatGroupInfoViewModel initViewModel() {
        // The factory receives whatever conversationType and targetId hold at this call. Those
        // fields are filled by initIntentExtra, which runs from initView.
        return new ViewModelProvider(this, new ChatGroupInfoViewModel.Factory(conversationType, targetId)).get(ChatGroupInfoViewModel.class);
    }

    @Override
    protected void initObserver() {
        mViewModel.getGroupInfo().observe(this, resource -> {
            // Resources that carry no data yet are skipped, so the views keep their last values.
            if (resource.data != null) {
                updateGroupInfoView(resource.data);
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        // Runs first so the fields used by the view model and the click handlers hold intent
        // values.
        initIntentExtra();
        // registerForActivityResult must be called before the activity reaches the started state,
        // which is why the launcher is created here rather than inside a click handler.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // Results without an intent or without extras are dropped.
            if (result.getData() == null || result.getData().getExtras() == null) {
                return;
            }
            if (Activity.RESULT_OK == result.getResultCode()) {

            }
        });
    }


    /**
     * Besides updating the views, this caches every value the click handlers send. Until the first
     * data arrives, those handlers send null for name, description, avatar and id.
     */
    private void updateGroupInfoView(GroupEntity groupEntity) {
        avatarTimeStamp = groupEntity.getAvatarTimeStamp();
        LogUtil.E("izh", "groupInfo.getPortraitUri() = " + groupEntity.getPortraitUri());
        ImageEngine.getInstance().loadAvatarNoHolder(this,
                groupEntity.getPortraitUri(),
                mViewBinding.civHead);
        // A missing name or description becomes an empty string, so both the text views and the
        // editor extras get "" instead of null.
        groupName = groupEntity.getName() == null ? "" : groupEntity.getName();
        groupDes = groupEntity.getDescription() == null ? "" : groupEntity.getDescription();
        groupAvatar = groupEntity.getPortraitUri();
        mViewBinding.tvName.setText(groupName);
        mViewBinding.tvGroupDes.setText(groupDes);
        id = groupEntity.getId();
    }

    private ActivityResultLauncher launcher;

    @Override
    protected void initClick() {
        super.initClick();
        mViewBinding.llGroupHead.setOnClickListener(view -> {
            // 头像更改
            Intent intent = new Intent(ChatGroupInfoActivity.this, GroupAvatarActivity.class);
            intent.putExtra("group_name_avatar", groupAvatar);
            intent.putExtra("target_id", targetId);
            intent.putExtra("conversation_type", conversationType);
            intent.putExtra("group_name_avatar_time", avatarTimeStamp);
            intent.putExtra("group_is_master", isMaster);
            launcher.launch(intent);
        });
        // Name and description share one editor screen. The "group_name_des" extra selects the
        // mode: "1" for the name, "2" for the description.
        mViewBinding.llGroupName.setOnClickListener(view -> {
            // 群聊名称更改
            Intent intent = new Intent(ChatGroupInfoActivity.this, ChatModifyGroupNameActivity.class);
            intent.putExtra("group_name_des", "1");
            intent.putExtra("target_id", targetId);
            intent.putExtra("conversation_type", conversationType);
            intent.putExtra("group_info_content", groupName);
            intent.putExtra("group_is_master", isMaster);
            intent.putExtra("group_master_name", masterName);
            launcher.launch(intent);
        });
        mViewBinding.cslGroupDes.setOnClickListener(view -> {
            // 群简介
            Intent intent = new Intent(ChatGroupInfoActivity.this, ChatModifyGroupNameActivity.class);
            intent.putExtra("group_name_des", "2");
            intent.putExtra("target_id", targetId);
            intent.putExtra("conversation_type", conversationType);
            intent.putExtra("group_info_content", groupDes);
            intent.putExtra("group_is_master", isMaster);
            intent.putExtra("group_master_name", masterName);
            launcher.launch(intent);
        });
        // Uses startActivity rather than the launcher, so nothing comes back from the QR-code
        // screen.
        mViewBinding.tvGroupQrcode.setOnClickListener(view -> {
            // 二维码
            Intent intent = new Intent(ChatGroupInfoActivity.this, GroupQrCodeActivity.class);
            intent.putExtra("group_qr_id", id);
            intent.putExtra("group_name_avatar", groupAvatar);
            intent.putExtra("group_name_avatar_time", avatarTimeStamp);
            intent.putExtra("group_name", groupName);
            intent.putExtra("group_des", groupDes);
            startActivity(intent);
        });

    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setColor(this, Color.parseColor("#F1F2F4"));
        StatusBarUtil.setDarkMode(this);
    }

    /**
     * A missing intent finishes the activity and leaves every field unset.
     */
    public void initIntentExtra() {
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        targetId = intent.getStringExtra("target_id");
        isMaster = intent.getBooleanExtra("group_is_master", false);
        masterName = intent.getStringExtra("group_master_name");
        // The conversation type travels as a Serializable extra and is cast back to the enum. A
        // missing extra yields null.
        conversationType = (Conversation.ConversationType) intent.getSerializableExtra("conversation_type");
    }

    @Override
    protected String initTitle() {
        return "群信息";
    }
}
