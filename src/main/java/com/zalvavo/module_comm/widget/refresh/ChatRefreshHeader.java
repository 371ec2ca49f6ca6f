package com.zalvavo.module_comm.widget.refresh;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;

import com.zalvavo.module_comm.databinding.ChatRefreshHeaderBinding;

/**
 * 聊天列表的下拉刷新头，刷新时转动进度图
 */
public class ChatRefreshHeader extends FrameLayout {

    private final ChatRefreshHeaderBinding mBinding;

    public ChatRefreshHeader(Context context) {
        super(context);
        mBinding = ChatRefreshHeaderBinding.inflate(LayoutInflater.from(context), this, true);
    }

    void onRefreshing() {
        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(800);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        mBinding.ivRefreshProgress.startAnimation(rotate);
    }

    void onFinish() {
        mBinding.ivRefreshProgress.clearAnimation();
    }
}
