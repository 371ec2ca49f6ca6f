/*
 * Shows a chat contact's profile screen. The intent extras supply the user id, and the view model,
 * built with that id, publishes the contact's UserInfo through LiveData. Each non-null emission
 * fills the avatar, phone, name, department, post and job-number views. It also decides which
 * action buttons appear, rebuilds the secondary-post list, and broadcasts the contact's avatar
 * over the event bus. Click handlers read the cached UserInfo to dial, copy, open chat, open a
 * remark editor or open web pages. acceptEvent reloads the avatar when the signed-in user changes
 * their own picture.
 */
package com.zalvavo.module_chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvavo.module_chat.R;
import com.zalvavo.module_chat.chat.ChatSecondPostAdapter;
import com.zalvavo.module_chat.databinding.ActivityChatUserInfoBinding;
import com.zalvavo.module_chat.viewmodel.ChatUserInfoViewModel;
import com.zalvavo.module_comm.base.CommVmActivity;
import com.zalvavo.module_comm.config.UrlConfig;
import com.zalvavo.module_comm.constant.EventConstant;
import com.zalvavo.module_comm.constant.IntentExtra;
import com.zalvavo.module_comm.dbimkit.PointTask;
import com.zalvavo.module_comm.dbimkit.model.UserInfo;
import com.zalvavo.module_comm.dialog.CopyDialog;
import com.zalvavo.module_comm.manager.UserManager;
import com.zalvavo.module_comm.model.UserInfoDetail;
import com.zalvavo.module_comm.utils.CommUtils;
import com.zalvavo.module_comm.utils.GsonUtil;
import com.zalvavo.module_lib.annotation.EventBus;
import com.zalvavo.module_lib.event.BaseEvent;
import com.zalvavo.module_lib.event.EventManager;
import com.zalvavo.module_lib.image.ImageEngine;
import com.zalvavo.module_lib.router.ARouterHelper;
import com.zalvavo.module_lib.utils.CallUtil;
import com.zalvavo.module_lib.utils.StatusBarUtil;
import com.zalvavo.module_permission.PermissionRequestCallback;
import com.zalvavo.module_permission.PermissionRequestManagerUtils;

import io.rong.imkit.model.Resource;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.widget.dialog.BottomSelectDialog;
import io.rong.imlib.model.Conversation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@EventBus
public class ChatUserInfoActivity extends CommVmActivity<ActivityChatUserInfoBinding, ChatUserInfoViewModel> {
    private String targetId;
    /**
     * Passed as the second argument to every PointTask.addCommonPoint call in this class, so each
     * tracked tap carries the entry source.
     */
    private String entryType;//入口编码
    /**
     * Feeds the view model factory and is the conversation target when opening a private chat.
     */
    private String userId;//privateChat需要
    /**
     * Stays null until the first emission with non-null data; each later emission replaces it.
     */
    private UserInfo userInfoDetail;//用户详情
    /**
     * Registered in initView and launched by the add-remark tap.
     */
    private ActivityResultLauncher launcher;

    @Override
    protected ActivityChatUserInfoBinding initViewBinging() {
        return ActivityChatUserInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    protected ChatUserInfoViewModel initViewModel() {
        // ViewModelProvider reuses an existing ChatUserInfoViewModel for this owner, so the
        // factory, and the userId it receives, only matters on first creation.
        return new ViewModelProvider(this, new ChatUserInfoViewModel.Factory(userId)).get(ChatUserInfoViewModel.class);
    }

    @Override
    protected void initObserver() {
        mViewModel.getFriendShipInfoLiveData().observe(this, new Observer<Resource<UserInfo>>() {
            @Override
            public void onChanged(Resource<UserInfo> userInfoResource) {
                // Skips any Resource without data, leaving all views as the previous emission set
                // them.
                if (userInfoResource.data == null)
                    return;

                userInfoDetail = userInfoResource.data;

                // Job status 0 and 2 show a state label and hide the chat button, 1 and 3 show the
                // chat button, and any other value hides both. For example, status 2 shows "已离职"
                // with no chat entry.
                switch (userInfoDetail.getJobStatus()) {
                    case 0//停用
                            : {
                        mViewBinding.tvState.setVisibility(View.VISIBLE);
                        mViewBinding.flChat.setVisibility(View.GONE);
                        mViewBinding.tvState.setText("已停用");
                        break;
                    }
                    case 1: {
                        mViewBinding.flChat.setVisibility(View.VISIBLE);
                        mViewBinding.tvState.setVisibility(View.GONE);
                        break;
                    }
                    case 2//离职
                            : {
                        mViewBinding.tvState.setVisibility(View.VISIBLE);
                        mViewBinding.flChat.setVisibility(View.GONE);
                        mViewBinding.tvState.setText("已离职");
                        break;
                    }
                    case 3: {
                        mViewBinding.flChat.setVisibility(View.VISIBLE);
                        mViewBinding.tvState.setVisibility(View.GONE);
                        break;
                    }
                    default: {
                        mViewBinding.tvState.setVisibility(View.GONE);
                        mViewBinding.flChat.setVisibility(View.GONE);
                    }
                }

                // For a relative user only tvHcm is hidden; llPostCalendar keeps whatever
                // visibility it already had from the layout or an earlier emission.
                if (UserManager.getInstance().isRelativeUser()) {//亲友
                    mViewBinding.tvHcm.setVisibility(View.GONE);
                } else if ( userInfoDetail.getJobStatus() == 1
                        || userInfoDetail.getJobStatus() == 3){
                    // tvHcm is hidden when isHideResume() returns true.
                    mViewBinding.tvHcm.setVisibility(userInfoDetail.isHideResume() ?
                                    View.GONE : View.VISIBLE);
                    mViewBinding.llPostCalendar.setVisibility(userInfoDetail.isShowPostCalendar() ? View.VISIBLE : View.GONE);
                } else {
                    mViewBinding.tvHcm.setVisibility(View.GONE);
                    mViewBinding.llPostCalendar.setVisibility(View.GONE);//岗位日程
                }

                ImageEngine.getInstance().loadAvatarNoHolder(ChatUserInfoActivity.this, userInfoDetail.getPortraitUri(), mViewBinding.civAvatar);
                // An empty phone hides the copy icon but leaves tvPhone's text as it was.
                if ((!TextUtils.isEmpty(userInfoDetail.getPhoneNumber()))) {
                    mViewBinding.tvPhone.setText(userInfoDetail.getPhoneNumber());
                    mViewBinding.ivCopy.setVisibility(View.VISIBLE);
                } else {
                    mViewBinding.ivCopy.setVisibility(View.GONE);
                }

                // Each text view is only overwritten when the new value is non-empty, so an empty
                // field keeps the previous text.
                if (!TextUtils.isEmpty(userInfoDetail.getName())) {
                    mViewBinding.tvName.setText(userInfoDetail.getName());
                }
                if (!TextUtils.isEmpty(userInfoDetail.getDeptName())) {
                    mViewBinding.tvDepartMain.setText(userInfoDetail.getDeptName());
                }
                if (!TextUtils.isEmpty(userInfoDetail.getPostName())) {
                    mViewBinding.tvPostMain.setText(userInfoDetail.getPostName());
                }
                //工号
                if ((!TextUtils.isEmpty(userInfoDetail.getUserCodeNew()))) {
                    mViewBinding.tvJobNum.setText(userInfoDetail.getUserCodeNew());
                }

                //长按复制
                setOnLongClickListener(mViewBinding.tvJobNum,userInfoDetail.getUserCodeNew());
                // Empty values get no listener because setOnLongClickListener returns early, and a
                // listener attached by an earlier emission is not removed.
                setOnLongClickListener(mViewBinding.tvPhone,userInfoDetail.getPhoneNumber());
                setOnLongClickListener(mViewBinding.tvDepartMain,userInfoDetail.getDeptName());
                setOnLongClickListener(mViewBinding.tvPostMain,userInfoDetail.getPostName());

                // Must run after userInfoDetail is assigned, since it reads the concurrent post
                // list from it.
                initSendPost();//判断是否是多岗

                //通知外层刷新该用户的头像
                Map<String, Object> map = new HashMap<>();
                // Sent on every emission with data, even if the avatar has not changed.
                map.put("userId", userInfoDetail.getId());
                map.put("avatar",  userInfoDetail.getPortraitUri());
                BaseEvent baseEvent = new BaseEvent(EventConstant.EVENT_TYPE_UPDATE_CONTRACT_USER_AVATAR, map);
                EventManager.getInstance().post(baseEvent);

                // Has to come after the tvHcm and llPostCalendar visibility updates above. The
                // button row hides only when both are GONE.
                if (mViewBinding.tvHcm.getVisibility() == View.GONE && mViewBinding.llPostCalendar.getVisibility() == View.GONE) {
                    mViewBinding.llBtn.setVisibility(View.GONE);
                } else {
                    mViewBinding.llBtn.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();

        // Fills userId, targetId and entryType from the intent, or finishes the activity when
        // there is no intent.
        initIntentExtra();

        // AndroidX requires result launchers to be registered before the activity is started,
        // which is why this happens during setup rather than inside the click handler.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // Reacts only to RESULT_CODE_CHAT_REMARK with extras present; an empty remark leaves
            // the label unchanged.
            if (result.getData() != null && result.getData().getExtras() != null) {
                int resultCode = result.getResultCode();
                if (resultCode == IntentExtra.RESULT_CODE_CHAT_REMARK) {
                    String chatRemark = result.getData().getExtras().getString("chat_remark");
                    if (!chatRemark.isEmpty()) {
                        mViewBinding.tvAddRemark.setText(chatRemark);
                    }
                }
            }
        });
    }

    @Override
    protected void initClick() {
        super.initClick();

        //添加备注
        mViewBinding.tvAddRemark.setOnClickListener(v -> {
            Intent intent = new Intent(ChatUserInfoActivity.this, ChatRemarkActivity.class);
            launcher.launch(intent);
        });

        //跳到聊天
        mViewBinding.flChat.setOnClickListener(v -> {
            PointTask.getInstance().addCommonPoint("grxxymsy", entryType, "lt");

            Bundle bundle = new Bundle();
            bundle.putString("point_page", "grxx");
            // Opens a private conversation with userId; the bundle tags the source page as "grxx".
            RouteUtils.routeToConversationActivity(
                    ChatUserInfoActivity.this,
                    Conversation.ConversationType.PRIVATE,
                    userId,
                    bundle
            );
        });

        mViewBinding.llSecondPost.setOnClickListener(v -> {//多岗打开collapse
            // Acts as a toggle: expanding rotates the arrow to 180 degrees and collapsing back to
            // 0, each over 200 ms linearly. Only the expand path logs a tracking point.
            if (mViewBinding.rvSecondPost.getVisibility() == View.VISIBLE) {
                mViewBinding.ivPostMore.animate().rotation(0f).setDuration(200).setInterpolator(new LinearInterpolator());
                mViewBinding.rvSecondPost.setVisibility(View.GONE);
            } else {
                PointTask.getInstance().addCommonPoint("grxxymsy",entryType, "ckjz");

                mViewBinding.rvSecondPost.setVisibility(View.VISIBLE);
                mViewBinding.ivPostMore.animate().rotation(180f).setDuration(200).setInterpolator(new LinearInterpolator());
            }
        });

        mViewBinding.tvPhone.setOnClickListener(v -> {
            // The tap is logged before the null and empty check, so it is recorded even when there
            // is no number to call.
            PointTask.getInstance().addCommonPoint("grxxymsy",entryType,"ddh");

            if (userInfoDetail != null && !TextUtils.isEmpty(userInfoDetail.getPhoneNumber())) {
                call(userInfoDetail.getPhoneNumber());
            }
        });
        mViewBinding.ivCopy.setOnClickListener(v -> {
            if (userInfoDetail != null && !TextUtils.isEmpty(userInfoDetail.getPhoneNumber())) {
                CommUtils.copyToClipboard(ChatUserInfoActivity.this, userInfoDetail.getPhoneNumber());
            }
        });

        mViewBinding.civAvatar.setOnClickListener(v -> {
            PointTask.getInstance().addCommonPoint("grxxymsy",entryType,"cktx");

            if (userInfoDetail == null) return;
            // For the signed-in user's own profile the avatar screen opens without a URL. For
            // others it gets the portrait URL, and a null portrait opens nothing.
            if (TextUtils.equals(userInfoDetail.getId() ,UserManager.getInstance().getUserInfo().getUserId())) {
                ARouterHelper.startActivity("/module_setting/HeadImageActivity");
            } else {
                String portraitUri = userInfoDetail.getPortraitUri();
                if (portraitUri != null)
                   ARouterHelper.startActivity("/module_setting/HeadImageActivity", "params_avatar_url", portraitUri);
            }
        });

        mViewBinding.tvHcm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the HCM page from userCode, userCodeNew and userId. It opens in
                // HtmlActivity with the header flag true, while the post calendar below uses
                // false.
                String url = UrlConfig.getHCMInfoUrl(userInfoDetail.getUserCode(), userInfoDetail.getUserCodeNew(), userInfoDetail.getUserId());
                Map<String, Object> params = new HashMap<>();
                params.put("url_html", url);
                params.put("url_is_need_header", true);
                ARouterHelper.startActivity("/module_comm/HtmlActivity", params);
            }
        });

        mViewBinding.llPostCalendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = UrlConfig.getSubUserPostCalendarUrl(userInfoDetail.getName(), userInfoDetail.getUserId());
                Map<String, Object> params = new HashMap<>();
                params.put("url_html", url);
                params.put("url_is_need_header", false);
                ARouterHelper.startActivity("/module_comm/HtmlActivity", params);
            }
        });
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // Applied after the base status bar setup so the transparent window setting takes effect
        // last.
        StatusBarUtil.setTransparentForWindow(this);
    }


    /**
     * Parses the JSON list of concurrent posts and shows the expandable row only when it holds at
     * least one entry; a null list hides the row. Every call builds a fresh layout manager and
     * adapter, and long-pressing a department or post in the list opens the copy dialog for that
     * text.
     */
    private void initSendPost() {
        if (userInfoDetail != null && userInfoDetail.getPostConcurrentlyList() != null) {
            List<UserInfoDetail.PostConcurrentlyListBean> listBeans = GsonUtil.fromJson(userInfoDetail.getPostConcurrentlyList(), GsonUtil.getListType(UserInfoDetail.PostConcurrentlyListBean.class));
            if (listBeans.size() > 0) {
                mViewBinding.llSecondPost.setVisibility(View.VISIBLE);
            } else {
                mViewBinding.llSecondPost.setVisibility(View.GONE);
            }
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            mViewBinding.rvSecondPost.setLayoutManager(layoutManager);
            ChatSecondPostAdapter adapter = new ChatSecondPostAdapter();
            adapter.setOnItemLongClickListener(new ChatSecondPostAdapter.OnItemLongClickListener() {
                @Override
                public void departLongClick(String depart) {
                    showCopyDialog(depart);
                }

                @Override
                public void postLongClick(String post) {
                    showCopyDialog(post);
                }
            });
            adapter.setDatas(listBeans);
            mViewBinding.rvSecondPost.setAdapter(adapter);
        } else {
            mViewBinding.llSecondPost.setVisibility(View.GONE);
        }
    }

    private void call(String phone) {
        // The dialog offers a single option titled "呼叫" plus the number. On selection,
        // substring(2) strips that two-character prefix to recover the number; for example
        // "呼叫12345" yields "12345".
        String[] titles = {"呼叫" + phone};
        // One colour resource per title, matching the single selection.
        int[] colors = new int[]{R.color.main_color};
        BottomSelectDialog.Builder builder = new BottomSelectDialog.Builder();
        builder.setSelectionsColor(colors);
        builder.setSelections(titles);

        BottomSelectDialog dialog = builder.build();
        dialog.setOnSelectListener(new BottomSelectDialog.OnSelectListener() {
            @Override
            public void onSelect(int position) {
                // The CALL_PHONE permission is asked for only after the user picks the option. The
                // call is placed only if it is granted, and a denial does nothing.
                PermissionRequestManagerUtils.getInstance().requestRuntimePermission(ChatUserInfoActivity.this, "android.permission.CALL_PHONE", new PermissionRequestCallback() {
                    @Override
                    public void onPermissionRequestSuccess(List<String> list) {
                        CallUtil.callDirect(ChatUserInfoActivity.this, titles[position].substring(2));
                    }

                    @Override
                    public void onPermissionRequestFail(List<String> list) {

                    }
                });
            }
        });
        // The phone number doubles as the fragment tag.
        dialog.show(getSupportFragmentManager(), phone);
    }

    public void initIntentExtra() {
        Intent intent = getIntent();
        // With no intent the screen closes, and userId, targetId and entryType stay null.
        if (intent == null) {
            finish();
            return;
        }
        userId = intent.getStringExtra("user_id");
        targetId = intent.getStringExtra("target_id");
        entryType = intent.getStringExtra("entryType");

    }

    private void setOnLongClickListener(View view, String content) {
        // Null views or empty content get no long-press handler at all.
        if (view == null || TextUtils.isEmpty(content)) return;
        view.setOnLongClickListener(v -> {
            showCopyDialog(content);
            // Returning true consumes the long press, so the view's click listener does not
            // fire when the finger lifts.
            return true;
        });
    }

    private void showCopyDialog(String content) {
        CopyDialog copyDialog = CopyDialog.newInstance(content);
        copyDialog.show(getSupportFragmentManager(), null);
    }

    @Override
    protected void acceptEvent(BaseEvent baseEvent) {
        // The base class handles the event first. The avatar is reloaded from UserManager's data,
        // not from userInfoDetail, and only when the profile shown is the signed-in user's.
        super.acceptEvent(baseEvent);
        // This reloads the signed-in user's own avatar, only when this screen shows the
        // signed-in user.
        if (baseEvent.getType() == EventConstant.EVENT_TYPE_RELOAD_HEAD && userInfoDetail != null
                && TextUtils.equals(userInfoDetail.getId(), UserManager.getInstance().getUserInfo().getUserId())) {
            //头像更新后，及时更新
            ImageEngine.getInstance().loadAvatar(this, UserManager.getInstance().getUserInfo().getAvatar(),
                    mViewBinding.civAvatar);
        }
    }
}
