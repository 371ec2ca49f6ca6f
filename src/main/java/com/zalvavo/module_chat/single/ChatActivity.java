/*
 * Reads a target id and a conversation type name from the launching intent, then shows a title bar
 * whose title is the group or user name looked up through RongUserInfoManager. If the lookup
 * returns nothing, the raw target id is used instead. setCenterTitle depends on the two fields
 * that initView fills first, so it must run after them. Back, whether from the title bar or the
 * hardware key, finishes the screen.
 */
package com.zalvavo.module_chat.single;

import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.lifecycle.ViewModelProvider;

import com.zalvavo.module_chat.databinding.ActivityChatBinding;
import com.zalvavo.module_comm.base.CommVmActivity;
import com.zalvavo.module_lib.router.ARouterHelper;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.widget.TitleBar;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.Locale;

public class ChatActivity extends CommVmActivity<ActivityChatBinding, ChatViewModel> {

    protected Conversation.ConversationType mConversationType;
    protected String mTargetId;
    private TitleBar mTitleBar;

    @Override
    protected ChatViewModel initViewModel() {
        return new ViewModelProvider(this).get(ChatViewModel.class);
    }

    @Override
    protected ActivityChatBinding initViewBinging() {
        return ActivityChatBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initStatusBar() {
    }

    @Override
    protected void initObserver() {
    }

    @Override
    protected void initView() {
        super.initView();
        ARouterHelper.inject(this);
        if (getIntent() != null) {
            mTargetId = getIntent().getStringExtra("targetId");
            String conversationType = getIntent().getStringExtra("ConversationType");
            // A missing or empty type returns here. That happens before mTitleBar is assigned, so
            // in that case no title and no back listener are set.
            if (TextUtils.isEmpty(conversationType)) {
                return;
            }
            // valueOf needs the exact constant name, so the text is upper-cased first; for
            // example, "group" becomes GROUP. Text that matches no constant makes valueOf throw
            // IllegalArgumentException.
            mConversationType = Conversation.ConversationType.valueOf(conversationType.toUpperCase(Locale.US));
        }

        mTitleBar = mViewBinding.tbTopBar;

        setCenterTitle();

        mTitleBar.setOnBackClickListener(new TitleBar.OnBackClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    private void setCenterTitle() {
        String title;
        // Only a group conversation with a non-empty id uses group info. Every other case,
        // including an empty id, goes through the user lookup.
        if (!TextUtils.isEmpty(mTargetId) && Conversation.ConversationType.GROUP.equals(mConversationType)) {
            Group groupInfo = RongUserInfoManager.getInstance().getGroupInfo(mTargetId);
            title = groupInfo == null ? mTargetId : groupInfo.getName();
        } else {
            UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(mTargetId);
            title = userInfo == null ? mTargetId : userInfo.getName();
        }
        mTitleBar.setTitle(title);
        // Customer-service and chatroom conversations hide the right side of the title bar. Every
        // other type leaves it as it is.
        if (Conversation.ConversationType.CUSTOMER_SERVICE.equals(mConversationType) || Conversation.ConversationType.CHATROOM.equals(mConversationType)) {
            mTitleBar.setRightVisible(false);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This checks the event's own key code, not the keyCode parameter. The method returns
        // false for every key, including back after finish has been called.
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
            finish();
        }
        return false;
    }
}
