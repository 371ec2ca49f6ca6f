/*
 * Shows one conversation. It reads the target id and conversation type from the launching intent
 * and hosts a ConversationFragment in fl_container. For groups it adds a tab bar that swaps
 * between messages and a TaskFragment created on first use, plus a filter dialog for tasks. The
 * title starts from the intent extra or cached names, then is replaced by names the view model
 * delivers. Back presses and forward or mention results go to the message fragment first.
 */
package io.rong.imkit.activity;

import android.os.Bundle;
import android.text.TextUtils;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalvavo.module_comm.base.CommVmActivity;
import com.zalvavo.module_comm.dialog.TaskFilterDialog;

import io.rong.imkit.R;
import io.rong.imkit.conversation.ConversationFragment;
import io.rong.imkit.conversation.TaskFragment;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.databinding.ConversationActivityConversationBinding;
import io.rong.imkit.feedback.ChatRecordViewModel;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 会话页：标题为对方或群的名称，右上角进入会话设置，内容为 ConversationFragment。
 * 会话类型由 ConversationType（小写名称，如 "group"）给出
 */
public class ConversationActivity extends CommVmActivity<ConversationActivityConversationBinding, ChatRecordViewModel> {

    private Conversation.ConversationType mConversationType;
    private String mTargetId;
    private ConversationFragment mFragment;
    private TaskFragment mTaskFragment;
    private TaskFilterDialog mFilterDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // An empty or absent target id makes initView finish the screen without adding any
        // fragment.
        mTargetId = getIntent().getStringExtra(RouteUtils.TARGET_ID);
        String type = getIntent().getStringExtra(RouteUtils.CONVERSATION_TYPE);
        // The type is read from a second extra key when the RouteUtils key is missing or empty.
        if (TextUtils.isEmpty(type)) {
            type = getIntent().getStringExtra("conversation_type_value");
        }
        // The fields are set before super.onCreate, so base-class setup that reaches the init
        // hooks during creation already sees them.
        mConversationType = parseType(type);
        super.onCreate(savedInstanceState);
    }

    /**
     * Matches names case-insensitively, e.g. "group" becomes GROUP. Null, empty or unknown names
     * such as "chat" fall back to PRIVATE. Locale.US keeps uppercasing stable under locales like
     * Turkish, where "private" would not match PRIVATE.
     */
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
    protected ChatRecordViewModel initViewModel() {
        return new ViewModelProvider(this).get(ChatRecordViewModel.class);
    }

    /**
     * 标题先用已缓存的名称，再换成服务端的对方或群名称
     */
    @Override
    protected void initObserver() {
        // The conversation is bound before the title is observed and requested.
        mViewModel.bindConversation(mConversationType, mTargetId);
        mViewModel.getTitleStr().observe(this, name -> {
            TextView title = findViewById(com.zalvavo.module_lib.R.id.tv_title);
            // Empty names are ignored so the title already shown stays, and a layout without
            // tv_title is skipped.
            if (!TextUtils.isEmpty(name) && title != null) {
                title.setText(name);
            }
        });
        // The intent's title is passed on as the starting value.
        mViewModel.getTitleByConversation(mTargetId, mConversationType, getIntent().getStringExtra("title"));
    }

    @Override
    protected String initTitle() {
        // The fallback order is intent title, then the cached group or user name, then the raw
        // target id; a group with no cached info shows its id.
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
        // Groups open the group settings route and every other type opens the person settings
        // route.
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
        // After recreation the fragment manager already holds the restored fragments, so they are
        // reused rather than added again.
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof ConversationFragment) {
                mFragment = (ConversationFragment) f;
            } else if (f instanceof TaskFragment) {
                mTaskFragment = (TaskFragment) f;
            }
        }
        if (mFragment == null) {
            // indexTime defaults to 0 when the intent lacks it.
            mFragment = ConversationFragment.newInstance(mConversationType, mTargetId, getIntent().getLongExtra("indexTime", 0));
            // commitNow attaches the fragment synchronously, so the showTab call below can hide or
            // show it in the same pass.
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, mFragment).commitNow();
        }
        // 群聊可切换到“任务”标签
        if (mConversationType == Conversation.ConversationType.GROUP) {
            mViewBinding.clTop.setVisibility(View.VISIBLE);
            mViewBinding.tvMessage.setOnClickListener(v -> showTab(false));
            mViewBinding.tvTask.setOnClickListener(v -> showTab(true));
            mViewBinding.tvFilter.setOnClickListener(v -> showFilter());
            showTab(false);
        }
    }

    /**
     * The task fragment is only created on the first switch to the task tab. Until then, switching
     * to messages commits an empty transaction and only updates the tab styling.
     */
    private void showTab(boolean task) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (task && mTaskFragment == null) {
            mTaskFragment = TaskFragment.newInstance(mConversationType, mTargetId);
            transaction.add(R.id.fl_container, mTaskFragment);
        }
        if (mTaskFragment != null) {
            if (task) {
                transaction.hide(mFragment).show(mTaskFragment);
            } else {
                transaction.hide(mTaskFragment).show(mFragment);
            }
        }
        transaction.commitNow();
        int selected = ContextCompat.getColor(this, R.color.main_color);
        mViewBinding.tvMessage.setTextColor(task ? 0xFF666666 : selected);
        mViewBinding.tvTask.setTextColor(task ? selected : 0xFF666666);
        // The filter button appears only on the task tab, so the filter listener runs only after
        // the task fragment exists.
        mViewBinding.tvFilter.setVisibility(task ? View.VISIBLE : View.GONE);
        // The count badge is hidden on every tab switch; it reappears only after the next
        // confirmed filter.
        mViewBinding.rlFilterCount.setVisibility(View.INVISIBLE);
    }

    private void showFilter() {
        // The dialog and its listener are created once and reused on later taps.
        if (mFilterDialog == null) {
            mFilterDialog = new TaskFilterDialog();
            mFilterDialog.setOnTaskFilterOptionSelectListener(new TaskFilterDialog.OnTaskFilterOptionSelectListener() {
                @Override
                public void onPositiveAction(Map<String, List<String>> options) {
                    // The badge shows the total number of selected values across all keys, e.g.
                    // {type:[a,b], status:[c]} gives 3; a total of 0 hides it.
                    int count = 0;
                    for (List<String> values : options.values()) {
                        count += values.size();
                    }
                    mViewBinding.rlFilterCount.setVisibility(count == 0 ? View.INVISIBLE : View.VISIBLE);
                    mViewBinding.tvFilterCount.setText(String.valueOf(count));
                    mTaskFragment.filter(options);
                }

                @Override
                public void onNegativeAction() {
                    mViewBinding.rlFilterCount.setVisibility(View.INVISIBLE);
                    // Clearing sends empty lists under "type" and "status" rather than an empty
                    // map.
                    Map<String, List<String>> none = new HashMap<>();
                    none.put("type", new ArrayList<String>());
                    none.put("status", new ArrayList<String>());
                    mTaskFragment.filter(none);
                }
            });
        }
        mFilterDialog.show(getSupportFragmentManager(), "filter");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any forward result, whatever its resultCode, is handed to the fragment's back handling.
        if (requestCode == RouteUtils.REQUEST_CODE_FORWARD && mFragment != null) {
            mFragment.onBackPressed();
        } else if (requestCode == RongExtension.REQUEST_MENTION && resultCode == 200 && data != null && mFragment != null) {
            mFragment.onMentionResult(data.getStringExtra("userId"), data.getStringExtra("name"));
        }
    }

    @Override
    public void onBackPressed() {
        // The fragment gets the back press first; the activity closes only when it returns false.
        if (mFragment != null && mFragment.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
