package com.zalvavo.module_chat.activity;

import android.graphics.Color;

import com.zalvavo.module_base.BaseActivity;
import com.zalvavo.module_chat.databinding.ActivityChatFeedBackBinding;
import com.zalvavo.module_lib.utils.StatusBarUtil;

public class ChatFeedBackActivity extends BaseActivity<ActivityChatFeedBackBinding> {
    @Override
    protected ActivityChatFeedBackBinding initViewBinging() {
        return ActivityChatFeedBackBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        super.initView();

    }

    @Override
    protected void initClick() {
        super.initClick();

    }

    @Override
    protected void initStatusBar() {
        // super is not called, so only the plain white status bar set here applies.
        StatusBarUtil.setColor(this, Color.WHITE);
    }
}
