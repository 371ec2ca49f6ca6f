/*
 * Drives the group chat settings screen: it reads the target id and conversation type from the
 * launching intent, builds two view models from them, and binds their LiveData to the header,
 * announcement, member grid and switches. Each group info emission sets the owner-only controls
 * and re-registers the member list observer, which feeds the grid and a comma-joined id string for
 * the add-member picker. The announcement editor, nickname editor and member add/remove screens
 * share one result launcher, whose callback updates the cached announcement and nickname. Exit and
 * dissolve share the exitClear flag, which the exit-result observer reads to decide whether local
 * data is cleared and which event is posted before the screen closes.
 */
package com.zalvavo.module_chat.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalvavo.module_chat.R;
import com.zalvavo.module_chat.adapter.GridGroupMemberAdapter;
import com.zalvavo.module_chat.chat.ConversationSettingViewModel;
import com.zalvavo.module_chat.contract.NewPickOrganizationMemberListActivity;
import com.zalvavo.module_chat.databinding.ActivityChatGroupSettingBinding;
import com.zalvavo.module_chat.dialog.ChatClearRecordDialog;
import com.zalvavo.module_chat.dialog.DissolveGroupDialog;
import com.zalvavo.module_chat.dialog.ExitGroupDialog;
import com.zalvavo.module_chat.viewmodel.ChatGroupSettingViewModel;
import com.zalvavo.module_comm.base.CommVmActivity;
import com.zalvavo.module_comm.bean.ShortCutAppLocalBean;
import com.zalvavo.module_comm.constant.EventConstant;
import com.zalvavo.module_comm.constant.IntentExtra;
import com.zalvavo.module_comm.dbimkit.PointTask;
import com.zalvavo.module_comm.dbimkit.model.GroupEntity;
import com.zalvavo.module_comm.dbimkit.model.GroupMember;
import com.zalvavo.module_comm.dialog.CommDialog;
import com.zalvavo.module_comm.manager.UserManager;
import com.zalvavo.module_comm.model.SwitchStateBean;
import com.zalvavo.module_comm.utils.ToastUtil;
import com.zalvavo.module_lib.annotation.EventBus;
import com.zalvavo.module_lib.event.BaseEvent;
import com.zalvavo.module_lib.event.EventManager;
import com.zalvavo.module_lib.image.ImageEngine;
import com.zalvavo.module_lib.utils.LogUtil;
import com.zalvavo.module_lib.utils.StatusBarUtil;

import io.rong.imkit.IMCenter;
import io.rong.imkit.im.IMManager;
import io.rong.imkit.model.OperationResult;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;

import java.util.List;

/**
 * Keeps the last group state it received (owner flag, owner name, announcement, nickname, member
 * ids) in fields, so click handlers can pass it to child screens without querying again.
 */
@EventBus
public class ChatGroupSettingActivity extends CommVmActivity<ActivityChatGroupSettingBinding, ChatGroupSettingViewModel> {
    /**
     * Number of member cells the grid shows before the more entry. It starts at 5 for the adapter
     * constructor and is reset by updateGroupMemberList from member count and ownership.
     */
    private int SHOW_GROUP_MEMBER_LIMIT = 5;
    private String targetId;
    private Conversation.ConversationType conversationType;
    private GridGroupMemberAdapter memberAdapter;
    private String groupName, portraitUrl, name;
    /**
     * Comma-joined user ids of the current members, rebuilt on each non-empty member list emission
     * and handed to the add-member picker. It stays empty until the first such list arrives.
     */
    private String memberIds = "";
    /**
     * True only when group info reported getIsMaster() == 1. It stays false until the first group
     * info arrives, so early clicks behave as they would for a non-owner.
     */
    private boolean isMaster;
    private String masterName = "";
    private String bulletin;
    private ConversationSettingViewModel conversationSettingViewModel;
    private String nickName;
    private CommDialog dialog;
    /**
     * Tells the exit-result observer whether to clear local conversation data. The exit and
     * dissolve dialogs write it before sending their request.
     */
    private boolean exitClear;
    /**
     * Single launcher for every child screen started for a result. Its callback in initView
     * switches on the result code, so results from any launched screen go through the same
     * announcement and nickname handling.
     */
    private ActivityResultLauncher launcher;
    private String grouportraitUrl;


    @Override
    protected void initClick() {
        super.initClick();
        // 群信息
        mViewBinding.llBaseMsg.setOnClickListener(view -> {
            // Passes the owner flag and owner name cached from the last group info update.
            ARouter.getInstance().build("/module_chat/ChatGroupInfoActivity")
                    .withString("target_id", targetId)
                    .withBoolean("group_is_master",isMaster)
                    .withString("group_master_name",masterName)
                    .withSerializable("conversation_type", Conversation.ConversationType.GROUP).navigation();
        });
        //群聊公告
        mViewBinding.tvGroupAnnouncement.setOnClickListener(view -> {
            PointTask.getInstance().addCommonPoint("qggxqll", "qggqsz");
            // Non-owners may only view an existing announcement: when the shown text is empty,
            // they get the tip dialog naming the owner instead of the editor. Owners always reach
            // the editor.
            if (!isMaster && TextUtils.isEmpty(mViewBinding.tvAnnouncement.getText().toString())){
                showTipDialog();
                return;
            }
            Intent intent = new Intent(this, ChatModifyGroupNameActivity.class);
            // The same editor screen serves both edits: "3" selects announcement mode here and "4"
            // selects nickname mode below. Edits come back through launcher with the matching
            // result code.
            intent.putExtra("group_name_des", "3");
            intent.putExtra("group_info_content", bulletin);
            intent.putExtra("target_id", targetId);
            intent.putExtra("group_is_master",isMaster);
            intent.putExtra("group_master_name",masterName);
            intent.putExtra("conversation_type", conversationType);
            launcher.launch(intent);
        });

        //群昵称
        mViewBinding.tvGroupNick.setOnClickListener(view -> {
            Intent intent = new Intent(this, ChatModifyGroupNameActivity.class);
            intent.putExtra("group_name_des", "4");
            intent.putExtra("group_info_content", nickName);
            intent.putExtra("target_id", targetId);
            intent.putExtra("group_master_name",masterName);
            intent.putExtra("conversation_type", conversationType);
            launcher.launch(intent);
        });

        mViewBinding.tvGroupManage.setOnClickListener(view -> {
            Intent intent = new Intent(this, GroupManageActivity.class);
            intent.putExtra("target_id", targetId);
            intent.putExtra("conversation_type", conversationType);
            startActivity(intent);
        });

        mViewBinding.tvExitGroup.setOnClickListener(view -> showExitGroupDialog());

        mViewBinding.tvDisband.setOnClickListener(view -> showDissolveGroupDialog());

        // Chat record and the message entry both open the search screen in "msg" mode. The entries
        // below differ only in the search type string.
        mViewBinding.tvChatRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/module_chat/ChatSearchActivity")
                        .withString("target_id", targetId)
                        .withString("chat_search_type", "msg")
                        .withSerializable("conversation_type", conversationType).navigation();
            }
        });
        mViewBinding.tvMsg.setOnClickListener(view -> {
            ARouter.getInstance().build("/module_chat/ChatSearchActivity")
                    .withString("target_id", targetId)
                    .withString("chat_search_type", "msg")
                    .withSerializable("conversation_type", conversationType).navigation();
        });
        mViewBinding.tvPicVideo.setOnClickListener(view -> {
            ARouter.getInstance().build("/module_chat/ChatSearchActivity")
                    .withString("target_id", targetId)
                    .withString("chat_search_type", "picVideo")
                    .withSerializable("conversation_type", conversationType).navigation();
        });
        mViewBinding.tvFile.setOnClickListener(view -> {
            ARouter.getInstance().build("/module_chat/ChatSearchActivity")
                    .withString("target_id", targetId)
                    .withString("chat_search_type", "file")
                    .withSerializable("conversation_type", conversationType).navigation();
        });
        mViewBinding.tvLink.setOnClickListener(view -> {
            ARouter.getInstance().build("/module_chat/ChatSearchActivity")
                    .withString("target_id", targetId)
                    .withString("chat_search_type", "link")
                    .withSerializable("conversation_type", conversationType).navigation();
        });
        // Each toggle goes straight to the view model, and the top-status observer later writes
        // the stored value back into this switch.
        mViewBinding.svChatPinned.setSwitchCheckListener((buttonView, isChecked) -> {
            conversationSettingViewModel.setConversationTop(isChecked,false);
        });

        mViewBinding.svUserNotification.setSwitchCheckListener((buttonView, isChecked) -> {
            // Checked means do-not-disturb and unchecked means notify. The notification-status
            // observer uses the same mapping when it sets the switch.
            conversationSettingViewModel.setNotificationStatus(isChecked ? Conversation.ConversationNotificationStatus.DO_NOT_DISTURB : Conversation.ConversationNotificationStatus.NOTIFY);
        });


        mViewBinding.tvGroupClear.setOnClickListener(view -> showClearRecordDialog());

        mViewBinding.tvGroupMember.setOnClickListener(view -> {
            Intent intent = new Intent(this, GroupMemberActivity.class);
            intent.putExtra("target_id", targetId);
            intent.putExtra("conversation_type", conversationType);
            intent.putExtra("group_memeber_edit", false);
            startActivity(intent);
        });
        mViewBinding.feedBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouteUtils.routeToFeedbackActivity(ChatGroupSettingActivity.this, conversationType.getValue(), targetId);
            }
        });
        mViewBinding.svShortCut.setSwitchTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The request is sent on finger lift and asks for the opposite of the state shown
                // at that moment. Returning false leaves the touch unconsumed, so the switch still
                // processes it itself.
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    LogUtil.E("wz", "mViewBinding.svShortCut.isChecked() = " + mViewBinding.svShortCut.isChecked());
                    // 请求切换为与当前相反的状态
                    mViewModel.setShortCutSwitch(!mViewBinding.svShortCut.isChecked());
                }
                return false;
            }
        });
    }

    @Override
    protected void initObserver() {
        // A resource whose data is null is ignored, so the screen keeps its last group info.
        mViewModel.getGroupInfo().observe(this, groupResourResource -> {
            if (groupResourResource.data != null) {
                updateGroupInfoView(groupResourResource.data);
            }
        });
        conversationSettingViewModel.getNotificationStatus().observe(this, new Observer<Conversation.ConversationNotificationStatus>() {
            @Override
            public void onChanged(Conversation.ConversationNotificationStatus notificationStatus) {
                mViewBinding.svUserNotification.setChecked(notificationStatus.equals(Conversation.ConversationNotificationStatus.DO_NOT_DISTURB));
            }
        });
        conversationSettingViewModel.getTopStatus().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                mViewBinding.svChatPinned.setChecked(aBoolean);
            }
        });
        // Only a successful clear-messages operation gives feedback, as a toast. Other actions
        // show nothing here.
        conversationSettingViewModel.getOperationResult().observe(this, new Observer<OperationResult>() {
            @Override
            public void onChanged(OperationResult result) {
                if (result.mResultCode != OperationResult.SUCCESS) {
                    result.mAction.equals(OperationResult.Action.CLEAR_CONVERSATION_MESSAGES);
                } else if (result.mAction.equals(OperationResult.Action.CLEAR_CONVERSATION_MESSAGES)) {
                    showSettingToast("已清空");
                }
            }
        });

        // The lambda does not inspect the payload, so any emission ends the screen. With exitClear
        // set, the group's conversation and messages are cleared through IMManager and a finish
        // event is posted; otherwise an exit-without-clear event is posted. The event is posted
        // before finish() runs.
        mViewModel.getExitGroupResult().observe(this, booleanResource -> {
            BaseEvent event;
            if (exitClear) {
                IMManager.getInstance().clearConversationAndMessageAndDB(targetId);
                event = new BaseEvent(EventConstant.EVENT_TYPE_FINISH);
            } else {
                event = new BaseEvent(EventConstant.EVENT_TYPE_EXIT_GROUP_UNCLEAR);
            }
            EventManager.getInstance().post(event);
            finish();
        });
        mViewModel.getSetShortCutSwitchResult().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // On success, posts the switch's checked state as it stands at that time, boxed as
                // a Boolean.
                if (aBoolean) {//开关设置成功
                    EventManager.getInstance().post(EventConstant.EVENT_TYPE_REFRESH_SHORT_CUT_APP_SWITCH_STATE, Boolean.valueOf(mViewBinding.svShortCut.isChecked()));
                }
            }
        });
        mViewModel.getSwitchStateBeanMutableLiveData().observe(this, new Observer<SwitchStateBean>() {
            @Override
            public void onChanged(SwitchStateBean switchStateBean) {
                // An isSet of 1 means on; any other value means off. This stored state replaces
                // the cached value applied below.
                mViewBinding.svShortCut.setCheckedImmediately(switchStateBean.getIsSet() == 1 ? true : false);
            }
        });
        // Shows the locally cached shortcut state first, keyed by user id and current post id. It
        // then asks the view model for the stored state, whose emission overrides it through the
        // observer above. If no cached bean exists, the switch keeps its layout state.
        ShortCutAppLocalBean shortCutAppLocalBean = UserManager.getInstance().getShortCutAppLocalBeanById(UserManager.getInstance().getUserInfo().getUserId(), UserManager.getInstance().getCurrentUserPost().getPostId());
        if (shortCutAppLocalBean != null) {
            mViewBinding.svShortCut.setCheckedImmediately(shortCutAppLocalBean.getIsSet() == 1 ? true : false);
        }
        mViewModel.getShortCutSwitchState();
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setColor(this, Color.parseColor("#F1F2F4"));
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    protected ActivityChatGroupSettingBinding initViewBinging() {
        return ActivityChatGroupSettingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected ChatGroupSettingViewModel initViewModel() {
        // Both factories read conversationType and targetId, so initIntentExtra must have filled
        // them before this runs. Otherwise the view models are built for null values.
        // conversationSettingViewModel is assigned here as a side effect and is used later by
        // initObserver and the click handlers.
        conversationSettingViewModel = new ViewModelProvider(this, new ConversationSettingViewModel.Factory(conversationType, targetId)).get(ConversationSettingViewModel.class);
        return new ViewModelProvider(this, new ChatGroupSettingViewModel.Factory(getApplication(), conversationType, targetId)).get(ChatGroupSettingViewModel.class);
    }

    @Override
    protected void initView() {
        super.initView();
        // Must come before anything that reads targetId or conversationType.
        initIntentExtra();
        // The result API requires registerForActivityResult to be called before the activity is
        // started, which is why it happens during view setup.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            switch (result.getResultCode()) {
                // The returned announcement replaces the cached bulletin. Newlines are flattened
                // to spaces for the one-line preview, so "a\nb" shows as "a b", and an empty
                // announcement swaps in the no-announcement label.
                case IntentExtra.RESULT_CODE_CHAT_GROUP_INFO_ANNOUNCE:
                    if (result.getData() != null && result.getData().getExtras() != null) {
                        String tempGroupAnnouncement = result.getData().getExtras().getString("group_announce");
                        bulletin = tempGroupAnnouncement;
                        if (!tempGroupAnnouncement.isEmpty()) {
                            mViewBinding.tvAnnouncement.setVisibility(View.VISIBLE);
                            mViewBinding.tvAnnouncement.setText(TextUtils.isEmpty(tempGroupAnnouncement) ? "" : tempGroupAnnouncement.replaceAll("\n", " "));
                            mViewBinding.tvAnnouncementNo.setVisibility(View.GONE);

                        } else {
                            mViewBinding.tvAnnouncement.setVisibility(View.GONE);
                            mViewBinding.tvAnnouncementNo.setVisibility(View.VISIBLE);
                        }
                    }
                    break;

                case IntentExtra.RESULT_CODE_CHAT_GROUP_NICK_NAME:
                    if (result.getData() != null && result.getData().getExtras() != null) {
                        String tempNickName = result.getData().getExtras().getString("group_nick_name");
                        // An empty nickname leaves the previously cached value in place.
                        if (!tempNickName.isEmpty()) {
                            nickName = tempNickName;
                        }
                    }
                    break;

                // Any other result code is ignored.
                default:
                    break;
            }
        });

        // The grid starts with adding allowed and a limit of 5. updateGroupMemberList resets both
        // once members load.
        memberAdapter = new GridGroupMemberAdapter(this, SHOW_GROUP_MEMBER_LIMIT);
        memberAdapter.setAllowAddMember(true);
        mViewBinding.profileGvGroupMember.setAdapter(memberAdapter);
        memberAdapter.setOnItemClickedListener(new GridGroupMemberAdapter.OnItemClickedListener() {
            @Override
            public void onAddOrDeleteMemberClicked(boolean isAddOrDelete) {
                // The add cell sends the current comma-joined member ids to the picker. The delete
                // cell opens the removal screen for this group.
                if (isAddOrDelete) { // add member
                    Intent intent = new Intent(ChatGroupSettingActivity.this, NewPickOrganizationMemberListActivity.class);
                    intent.putExtra("group_add_member_ids", memberIds);
                    intent.putExtra("target_id", targetId);
                    intent.putExtra("contact_select_type", "add_group");
                    launcher.launch(intent);
                } else {
                    Intent intent = new Intent(ChatGroupSettingActivity.this, ChatGroupRemoveActivity.class);
                    intent.putExtra("target_id", targetId);
                    intent.putExtra("conversation_type", conversationType);
                    launcher.launch(intent);
                }

            }

            @Override
            public void onMemberClicked(GroupMember member) {
                // Opens the member's profile, passing this group's id along with the member's user
                // id.
                RouteUtils.routeToUserInfoActivity(ChatGroupSettingActivity.this, targetId, member.getUserId());
            }

            @Override
            public void onMoreClicked() {
                // Opens the full member list with the edit flag false, the same as the member
                // entry row.
                Intent intent = new Intent(ChatGroupSettingActivity.this, GroupMemberActivity.class);
                intent.putExtra("target_id", targetId);
                intent.putExtra("conversation_type", conversationType);
                intent.putExtra("group_memeber_edit", false);
                startActivity(intent);
            }
        });

    }

    @Override
    protected String initTitle() {
        return "设置";
    }

    private void showClearRecordDialog() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ChatClearRecordDialog dialog = new ChatClearRecordDialog();
        dialog.setOnClearClickListener(() -> {
            // Passes true to clearMessages. The outcome comes back through the operation-result
            // observer, which shows a toast on success.
            clearRecod(true);
        });
        dialog.show(ft, "clear");
    }

    private void removeConversation() {
        IMCenter.getInstance().removeConversation(conversationType, targetId, null);
    }

    private void clearRecod(boolean checked) {
        conversationSettingViewModel.clearMessages(checked);
    }

    private void showSettingToast(String message) {
        ToastUtil.getInstance().showLeftToast(message);
    }

    private void updateGroupMemberList(List<GroupMember> groupMembers) {
        // At 500 members or more the add cell is disabled; owners always get a delete cell. The
        // limit is 6 minus the number of enabled action cells: 4 with add and delete, 5 with one
        // of them, 6 with none. For example, an owner of a 10-member group gets limit 4, and a
        // non-owner of a 600-member group gets limit 6. isMaster must already be set, which
        // updateGroupInfoView does before it registers the member observer.
        if (groupMembers.size() >= 500) {
            memberAdapter.setAllowAddMember(false);
            if (isMaster) {
                memberAdapter.setAllowDeleteMember(true);
                SHOW_GROUP_MEMBER_LIMIT = 5;
            } else {
                memberAdapter.setAllowDeleteMember(false);
                SHOW_GROUP_MEMBER_LIMIT = 6;
            }
        } else {
            memberAdapter.setAllowAddMember(true);
            if (isMaster) {
                memberAdapter.setAllowDeleteMember(true);
                SHOW_GROUP_MEMBER_LIMIT = 4;
            } else {
                memberAdapter.setAllowDeleteMember(false);
                SHOW_GROUP_MEMBER_LIMIT = 5;
            }
        }

        // hasMore compares against the limit chosen above, so these calls must follow the branch.
        // With 5 members and limit 4, for example, the more entry appears.
        memberAdapter.setHasMore(groupMembers.size() > SHOW_GROUP_MEMBER_LIMIT);
        memberAdapter.setShowMemberLimit(SHOW_GROUP_MEMBER_LIMIT);
        memberAdapter.updateListView(groupMembers);
    }

    private void updateGroupInfoView(GroupEntity groupInfo) {
        this.isMaster = groupInfo.getIsMaster() == 1;
        masterName = groupInfo.getCreatorName();
        // Owners see disband, group management and the announcement divider, with exit hidden.
        // Non-owners see the reverse.
        if (this.isMaster) {
            mViewBinding.vLine.setVisibility(View.VISIBLE);
            // 群主
            mViewBinding.tvDisband.setVisibility(View.VISIBLE);
            mViewBinding.ivAnnouncementLine.setVisibility(View.VISIBLE);
            mViewBinding.tvGroupManage.setVisibility(View.VISIBLE);
            mViewBinding.tvManage.setVisibility(View.VISIBLE);
            mViewBinding.iv2.setVisibility(View.VISIBLE);
            mViewBinding.tvExitGroup.setVisibility(View.GONE);
        } else {
            // 非群主
            mViewBinding.vLine.setVisibility(View.GONE);
            mViewBinding.tvDisband.setVisibility(View.GONE);
            mViewBinding.ivAnnouncementLine.setVisibility(View.GONE);
            mViewBinding.tvGroupManage.setVisibility(View.GONE);
            mViewBinding.tvManage.setVisibility(View.GONE);
            mViewBinding.vLine.setVisibility(View.GONE);
            mViewBinding.tvExitGroup.setVisibility(View.VISIBLE);
            mViewBinding.iv2.setVisibility(View.GONE);
        }
        grouportraitUrl = groupInfo.getPortraitUri();
        LogUtil.E("izh", "grouportraitUrl = " + grouportraitUrl);
        ImageEngine.getInstance().loadAvatarNoHolder(this, groupInfo.getPortraitUri(), mViewBinding.civGroupHead);
        groupName = groupInfo.getName();
        mViewBinding.tvGroupName.setText(groupInfo.getName());
        // A null or empty bulletin yields empty preview text, which the check below turns into the
        // no-announcement label. Any other bulletin is shown on one line, with newlines as spaces.
        bulletin = groupInfo.getBulletin();
        if (TextUtils.isEmpty(bulletin)){
            mViewBinding.tvAnnouncement.setVisibility(View.GONE);

        }else {
            mViewBinding.tvAnnouncement.setVisibility(View.VISIBLE);

        }
        mViewBinding.tvAnnouncement.setText(TextUtils.isEmpty(bulletin) ? "" : bulletin.replaceAll("\n", " "));

        if (TextUtils.isEmpty(mViewBinding.tvAnnouncement.getText().toString())){
            mViewBinding.tvAnnouncementNo.setVisibility(View.VISIBLE);
        }else {
            mViewBinding.tvAnnouncementNo.setVisibility(View.GONE);
        }
        nickName = groupInfo.getNickName();
        // Each group info emission re-registers the member observer. Removing the old one first
        // keeps a single observer; without it, every refresh would add another and the grid would
        // be rebuilt once per registration.
        mViewModel.getGroupMemberList().removeObservers(this);
        mViewModel.getGroupMemberList().observe(this, list -> {
            // Null or empty lists are skipped, leaving the previous grid and memberIds untouched.
            // Otherwise memberIds is rebuilt from scratch, so users a, b, c give "a,b,c".
            if (list != null && list.size() > 0){
                memberIds = "";
                for (GroupMember groupMember : list) {
                    if (TextUtils.isEmpty(memberIds)) {
                        memberIds = groupMember.getUserId();
                    } else {
                        memberIds = String.format("%s,%s", memberIds, groupMember.getUserId());
                    }
                }
                updateGroupMemberList(list);
            }

        });

    }

    private void showDissolveGroupDialog() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        DissolveGroupDialog dialog = new DissolveGroupDialog();
        dialog.setOnDissolveClickListener(new DissolveGroupDialog.OnDissolveClickListener() {
            @Override
            public void onDissolveClick() {
                // Set before the request because the exit-result observer reads this flag to
                // decide whether to clear local data.
                exitClear = true;
                mViewModel.dismissGroup();
            }
        });
        dialog.show(ft, null);
    }

    private void showExitGroupDialog() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ExitGroupDialog dialog = new ExitGroupDialog();
        dialog.setOnExitClickListener(exitClear -> {
            // Stores the dialog's choice for the result observer and sends it as 1 for clear or 0
            // for keep.
            this.exitClear = exitClear;
            mViewModel.exitGroup(exitClear ? 1 : 0);
        });
        dialog.show(ft, null);
    }

    private void showTipDialog() {
        // Kept in a field so the button listeners can dismiss it. The message is formatted with
        // the owner name, and both buttons only dismiss the dialog.
        dialog = new CommDialog.Builder()
                .setContentMessage(getString(R.string.notice_edit_no_tip,masterName))
                .setButtonText(R.string.dialog_tip_know, R.string.dialog_tip_know)
                .setIsOnlyConfirm(true)
                .setDialogButtonClickListener(new CommDialog.OnDialogButtonClickListener() {
                    @Override
                    public void onPositiveClick(View view, Bundle bundle) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegativeClick(View view, Bundle bundle) {
                        dialog.dismiss();
                    }
                }).build();
        dialog.show(getSupportFragmentManager(), null);
    }


    // 接收前一个页面传递过来的数据
    public void initIntentExtra() {
        // 获取数据
        Intent intentGet = getIntent();
        // Without an intent the activity finishes, and targetId and conversationType stay null.
        if (intentGet == null) {
            finish();
            return;
        }
        targetId = intentGet.getStringExtra("target_id");
        conversationType = (Conversation.ConversationType) intentGet.getSerializableExtra("conversation_type");
    }

    @Override
    protected void acceptEvent(BaseEvent event) {
        super.acceptEvent(event);
        // A group refresh reloads both group info and the member list. The resulting info emission
        // also re-registers the member observer in updateGroupInfoView.
        if (event.getType() == EventConstant.EVENT_TYPE_REFRESH_GROUP) {
            mViewModel.refreshGroupInfo();
            mViewModel.refreshGroupMemberList();
        }
    }
}
