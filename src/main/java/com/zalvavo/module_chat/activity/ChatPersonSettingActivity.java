/*
 * Drives the settings screen of a one-to-one chat. It shows either the peer's avatar and name or,
 * when the target is the current user, the user's own. It binds the pin, do-not-disturb and
 * shortcut switches to two view models, opens message, media and file search, and starts group
 * creation, feedback and history clearing. Intent values are copied into fields and feed the view
 * model factories and every route. LiveData observers refresh the header and switches, while click
 * and touch listeners send the user's changes back to the view models.
 */
package com.zalvavo.module_chat.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalvavo.module_chat.chat.ConversationSettingViewModel;
import com.zalvavo.module_chat.contract.NewPickOrganizationMemberListActivity;
import com.zalvavo.module_chat.databinding.ActivityChatPersonSettingBinding;
import com.zalvavo.module_chat.dialog.ChatClearRecordDialog;
import com.zalvavo.module_chat.viewmodel.ChatPersonSettingViewModel;
import com.zalvavo.module_comm.base.CommVmActivity;
import com.zalvavo.module_comm.bean.ShortCutAppLocalBean;
import com.zalvavo.module_comm.constant.EventConstant;
import com.zalvavo.module_comm.dbimkit.model.UserInfo;
import com.zalvavo.module_comm.manager.UserManager;
import com.zalvavo.module_comm.model.SwitchStateBean;
import com.zalvavo.module_comm.model.UserResponse;
import com.zalvavo.module_comm.utils.ToastUtil;
import com.zalvavo.module_lib.annotation.EventBus;
import com.zalvavo.module_lib.event.BaseEvent;
import com.zalvavo.module_lib.event.EventManager;
import com.zalvavo.module_lib.image.ImageEngine;
import com.zalvavo.module_lib.utils.StatusBarUtil;

import io.rong.imkit.model.OperationResult;
import io.rong.imkit.notification.RongNotificationManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.utils.ToastUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 聊天页面配置信息
@EventBus
public class ChatPersonSettingActivity extends CommVmActivity<ActivityChatPersonSettingBinding, ChatPersonSettingViewModel> {

  /**
   * Conversation id and type read from the intent; the view model factories, search routes and
   * feedback route all use them.
   */
  private String targetId;
  private Conversation.ConversationType conversationType;

  /**
   * Id of the person shown in the header. It stays null until the own-profile branch or the
   * friend-info observer fills it, and the avatar click checks for that null.
   */
  private String userId;
  private String name;

  private String portraitUrl;

  private ConversationSettingViewModel conversationSettingViewModel;

  @Override protected ActivityChatPersonSettingBinding initViewBinging() {
    return ActivityChatPersonSettingBinding.inflate(getLayoutInflater());
  }

  /**
   * Both factories capture conversationType and targetId as they are at this call, so these fields
   * must already hold the intent values by then.
   */
  @Override protected ChatPersonSettingViewModel initViewModel() {
    conversationSettingViewModel = new ViewModelProvider(this, new ConversationSettingViewModel.Factory(conversationType, targetId))
        .get(ConversationSettingViewModel.class);
    return new ViewModelProvider(this, new ChatPersonSettingViewModel.Factory(conversationType,
        targetId)).get(ChatPersonSettingViewModel.class);
  }

  @Override protected void initObserver() {
    UserResponse userInfo = UserManager.getInstance().getUserInfo();
    // When the target id equals the logged-in user's id, the screen shows the user's own data
    // without any request and hides feedback. Otherwise the header waits for the friend-info
    // request and the feedback entry is shown.
    if (TextUtils.equals(userInfo.getUserId(), targetId)) {
      //自己资料
      userId = userInfo.getUserId();
      name = userInfo.getUserName();
      ImageEngine.getInstance().loadAvatar(this, userInfo.getAvatar(), mViewBinding.cvHead);
      mViewBinding.tvName.setText(name);
      portraitUrl = userInfo.getAvatar();

      mViewBinding.feedBack.setVisibility(View.GONE);
    } else {
      mViewModel.requestFriendInfo();
      mViewBinding.feedBack.setVisibility(View.VISIBLE);
    }

    // Stored state is pushed to the switches through the without-event setter, while user taps
    // reach the view model through the listeners set in initClick.
    conversationSettingViewModel.getNotificationStatus().observe(this,
        status -> mViewBinding.svUserNotification.setCheckedImmediatelyWithOutEvent(status.equals(Conversation.ConversationNotificationStatus.DO_NOT_DISTURB)));
    conversationSettingViewModel.getTopStatus().observe(this,
        isTop -> mViewBinding.svChatPinned.setCheckedImmediatelyWithOutEvent(isTop));
    // Only clearing reports success to the user. For example, a failed clear shows "清空失败", and any
    // other failed action shows the generic "设置失败".
    conversationSettingViewModel.getOperationResult().observe(this, result -> {
      if (result.mResultCode == OperationResult.SUCCESS) {
        if (result.mAction.equals(OperationResult.Action.CLEAR_CONVERSATION_MESSAGES)) {
          showSettingToast("已清空");
        }
      } else {
        if (result.mAction.equals(OperationResult.Action.CLEAR_CONVERSATION_MESSAGES)) {
          showSettingToast("清空失败");
        } else {
          showSettingToast("设置失败");
        }
      }
    });

    mViewModel.getFriendShipInfoLiveData().observe(this, userInfoResource -> {
      UserInfo data = userInfoResource.data;
      // A resource without data is ignored, leaving whatever the header already shows.
      if (data == null) {
        return;
      }

      userId = data.getId();
      name = data.getName();
      ImageEngine.getInstance().loadAvatar(this, data.getPortraitUri(), mViewBinding.cvHead);
      portraitUrl = data.getPortraitUri();
      mViewBinding.tvName.setText(name);
    });

    mViewModel.getSetShortCutSwitchResult().observe(this, new Observer<Boolean>() {
      @Override public void onChanged(Boolean aBoolean) {
        // After a successful shortcut change, the switch's current checked state is broadcast so
        // other screens can refresh their shortcut state.
        if (aBoolean) {
          EventManager.getInstance().post(EventConstant.EVENT_TYPE_REFRESH_SHORT_CUT_APP_SWITCH_STATE, mViewBinding.svShortCut.isChecked());
        }
      }
    });

    mViewModel.getSwitchStateBeanMutableLiveData().observe(this, new Observer<SwitchStateBean>() {
      @Override public void onChanged(SwitchStateBean switchStateBean) {
        // An isSet value of 1 means the shortcut is on; any other value turns the switch off.
        mViewBinding.svShortCut.setCheckedImmediately(switchStateBean.getIsSet() == 1);
      }
    });

    // Seeds the shortcut switch from the locally cached entry for this user and post, so it shows
    // a value before the remote state from getShortCutSwitchState arrives. A missing entry leaves
    // the switch unchanged.
    ShortCutAppLocalBean shortCutAppLocalBeanById = UserManager.getInstance().
        getShortCutAppLocalBeanById(UserManager.getInstance().getUserInfo().getUserId(), UserManager.getInstance().getCurrentUserPost().getPostId());
    if(shortCutAppLocalBeanById != null){
      mViewBinding.svShortCut.setCheckedImmediately(shortCutAppLocalBeanById.getIsSet() == 1);
    }

    mViewModel.getShortCutSwitchState();
  }

  @Override protected void initView() {
    super.initView();
    //获取传入的参数
    initIntentExtra();
    /**获取免打扰状态*/
    updateUserNotification();
  }

  @Override protected void initClick() {
    super.initClick();

    mViewBinding.tvClearHistory.setOnClickListener(v -> {
      showClearRecordDialog();
    });

    mViewBinding.cvHead.setOnClickListener(v -> {
      // The header is not clickable until a user id is known.
      if (userId == null) {
        return;
      }
      RouteUtils.routeToUserInfoActivity(this, targetId, userId);
    });

    mViewBinding.ivAdd.setOnClickListener(v -> {
      Intent intent = new Intent(ChatPersonSettingActivity.this, NewPickOrganizationMemberListActivity.class);
      // The peer is preselected as a member only when it is someone other than the current user;
      // from the user's own chat, no one is preselected.
      if (!TextUtils.equals(userId, UserManager.getInstance().getUserInfo().getUserId())) {
        intent.putExtra("group_add_member_ids", userId);
        intent.putExtra("group_add_member_names", name);
      }
      intent.putExtra("target_id", targetId);
      intent.putExtra("contact_select_type", "create_group");
      startActivity(intent);
    });

    //设置是否置顶
    mViewBinding.svChatPinned.setSwitchCheckListener((button, isChecked) -> conversationSettingViewModel.setConversationTop(isChecked, true));
    //设置消息免打扰
    mViewBinding.svUserNotification.setSwitchCheckListener((button, isChecked) -> conversationSettingViewModel.setNotificationStatus(
        isChecked ? Conversation.ConversationNotificationStatus.DO_NOT_DISTURB : Conversation.ConversationNotificationStatus.NOTIFY));

    // Opens the same message search as tvMsg below.
    mViewBinding.tvChatRecord.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        ARouter.getInstance()
            .build("/module_chat/ChatSearchActivity")
            .withString("target_id",
                targetId)
            .withString("chat_search_type",
                "msg")
            .withSerializable("conversation_type",
                conversationType).navigation();
      }
    });

    mViewBinding.tvMsg.setOnClickListener(v -> {
      ARouter.getInstance().build("/module_chat/ChatSearchActivity").withString("target_id", targetId)
          .withString("chat_search_type", "msg")
          .withSerializable("conversation_type", conversationType)
          .navigation();
    });

    mViewBinding.tvPicVideo.setOnClickListener(v -> {
      ARouter.getInstance().build("/module_chat/ChatSearchActivity").withString("target_id", targetId).withString("chat_search_type",
          "picVideo").withSerializable("conversation_type", conversationType).navigation();
    });

    mViewBinding.tvFile.setOnClickListener(v -> {
      ARouter.getInstance().build("/module_chat/ChatSearchActivity").withString("target_id", targetId).withString("chat_search_type",
          "file").withSerializable("conversation_type", conversationType).navigation();
    });

    mViewBinding.tvLink.setOnClickListener(v -> {
    });

    mViewBinding.feedBack.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        RouteUtils.routeToFeedbackActivity(ChatPersonSettingActivity.this, conversationType.getValue(), ChatPersonSettingActivity.this.targetId);
      }
    });

    // The view model is asked to store the opposite of the current checked state when the finger
    // lifts. For example, an unchecked switch requests 1, that is on. Returning false lets the
    // switch still handle the touch itself.
    mViewBinding.svShortCut.setSwitchTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
          mViewModel.setShortCutSwitch(!mViewBinding.svShortCut.isChecked());
        }
        return false;
      }
    });
  }

  @Override protected void initStatusBar() {
    super.initStatusBar();
    StatusBarUtil.setColor(this, Color.parseColor("#F1F2F4"));
    StatusBarUtil.setDarkMode(this);
  }

  @Override protected String initTitle() {
    return "设置";
  }

  /**
   * Reads the do-not-disturb status for a private conversation with targetId. The callback is
   * moved to the UI thread before touching views; on error it only shows a toast with the error
   * code.
   */
  private void updateUserNotification() {
    RongNotificationManager.getInstance().getConversationNotificationStatus(Conversation.ConversationType.PRIVATE, targetId,
        new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
          @Override public void onSuccess(final Conversation.ConversationNotificationStatus conversationNotificationStatus) {
            runOnUiThread(new Runnable() {
              @Override public void run() {
                mViewBinding.svUserNotification.setCheckedImmediatelyWithOutEvent(conversationNotificationStatus.equals(
                    Conversation.ConversationNotificationStatus.DO_NOT_DISTURB));
              }
            });
          }

          @Override public void onError(final RongIMClient.ErrorCode coreErrorCode) {
            runOnUiThread(new Runnable() {
              @Override public void run() {
                ToastUtils.showToast("获取失败-" + coreErrorCode.code);
              }
            });
          }
        });
  }

  private void showClearRecordDialog() {
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    ChatClearRecordDialog clearRecordDialog = new ChatClearRecordDialog();
    // Clearing runs only when the dialog's clear action is chosen, not when the dialog is opened.
    clearRecordDialog.setOnClearClickListener(() -> {
      clearRecod();
    });
    clearRecordDialog.show(transaction, "clear");
  }

  private void clearRecod() {
    // The observer in initObserver reports the outcome of this clear through the
    // CLEAR_CONVERSATION_MESSAGES action.
    conversationSettingViewModel.clearMessages(0L, false);
  }

  private void showSettingToast(String tip) {
    ToastUtil.getInstance().showLeftToast(tip);
  }

  /**
   * 初始化intent传值
   */
  public void initIntentExtra() {
    Intent intent = getIntent();
    // Without an intent the screen closes and the fields stay null.
    if (intent == null) {
      finish();
      return;
    }
    //获取传值和传值类型
    targetId = intent.getStringExtra("target_id");
    // The type arrives as a Serializable extra and must be a Conversation.ConversationType, or the
    // cast throws.
    conversationType = (Conversation.ConversationType) intent.getSerializableExtra("conversation_type");
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  @Override public void onEvent(BaseEvent event) {
    // Types not listed are ignored. EVENT_TYPE_RELOAD_HEAD reloads the logged-in user's avatar
    // from UserManager into the header.
    switch (event.getType()) {
    case EventConstant.EVENT_TYPE_FINISH:
      finish();
      break;
    case EventConstant.EVENT_TYPE_RELOAD_HEAD:
      ImageEngine.getInstance().loadAvatar(this, UserManager.getInstance().getUserInfo().getAvatar(), mViewBinding.cvHead);
      break;

    }
  }
}
