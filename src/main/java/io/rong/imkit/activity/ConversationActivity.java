package io.rong.imkit.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalvavo.module_base.BaseViewModel;
import com.zalvavo.module_comm.base.CommVmActivity;

import io.rong.imkit.R;
import io.rong.imkit.conversation.ConversationFragment;
import io.rong.imkit.databinding.ConversationActivityConversationBinding;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.Locale;

/**
 * 会话页：标题为对方或群的名称，右上角进入会话设置，内容为 ConversationFragment。
 * 会话类型由 ConversationType（小写名称，如 "group"）给出
 */
public class ConversationActivity extends CommVmActivity<ConversationActivityConversationBinding, BaseViewModel> {

    private Conversation.ConversationType mConversationType;
    private String mTargetId;
    private ConversationFragment mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mTargetId = getIntent().getStringExtra(RouteUtils.TARGET_ID);
        String type = getIntent().getStringExtra(RouteUtils.CONVERSATION_TYPE);
        if (TextUtils.isEmpty(type)) {
            type = getIntent().getStringExtra("conversation_type_value");
        }
        mConversationType = parseType(type);
        super.onCreate(savedInstanceState);
    }

    static Conversation.ConversationType parseType(String type) {
        if (TextUtils.isEmpty(type)) {
            return Conversation.ConversationType.PRIVATE;
        }
        try {
            return Conversation.ConversationType.valueOf(type.toUpperCase(Locale.US));
        } catch (IllegalArgumentException e) {
            return Conversation.ConversationType.PRIVATE;
        }
    }

    @Override
    protected ConversationActivityConversationBinding initViewBinging() {
        return ConversationActivityConversationBinding.inflate(getLayoutInflater());
    }

    @Override
    protected BaseViewModel initViewModel() {
        return new ViewModelProvider(this).get(BaseViewModel.class);
    }

    @Override
    protected String initTitle() {
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            return title;
        }
        if (mConversationType == Conversation.ConversationType.GROUP) {
            Group group = RongUserInfoManager.getInstance().getGroupInfo(mTargetId);
            return group == null || TextUtils.isEmpty(group.getName()) ? mTargetId : group.getName();
        }
        UserInfo user = RongUserInfoManager.getInstance().getUserInfo(mTargetId);
        return user == null || TextUtils.isEmpty(user.getName()) ? mTargetId : user.getName();
    }

    @Override
    protected String initRightTitle() {
        return "···";
    }

    @Override
    protected void initTvRightClick() {
        ARouter.getInstance().build(mConversationType == Conversation.ConversationType.GROUP
                        ? "/module_chat/ChatGroupSettingActivity" : "/module_chat/ChatPersonSettingActivity")
                .withString("target_id", mTargetId)
                .withSerializable("conversation_type", mConversationType)
                .navigation(this);
    }

    @Override
    protected void initView() {
        super.initView();
        if (TextUtils.isEmpty(mTargetId)) {
            finish();
            return;
        }
        mFragment = (ConversationFragment) getSupportFragmentManager().findFragmentById(R.id.fl_container);
        if (mFragment == null) {
            mFragment = ConversationFragment.newInstance(mConversationType, mTargetId, getIntent().getLongExtra("indexTime", 0));
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, mFragment).commitNow();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RouteUtils.REQUEST_CODE_FORWARD && mFragment != null) {
            mFragment.onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        if (mFragment != null && mFragment.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
