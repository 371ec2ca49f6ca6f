package com.zalvavo.module_comm.widget.refresh;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;

import com.zalvavo.module_comm.databinding.ChatRefreshFooterBinding;

/**
 * 列表的上拉加载更多脚，加载时转动进度图，没有更多数据时显示提示
 */
public class ChatFootHeader extends FrameLayout {

    private final ChatRefreshFooterBinding mBinding;

    public ChatFootHeader(Context context) {
        super(context);
        mBinding = ChatRefreshFooterBinding.inflate(LayoutInflater.from(context), this, true);
    }

    void onLoading() {
        mBinding.ivRefreshProgress.setVisibility(View.VISIBLE);
        mBinding.tvLoadMoreMessage.setText("正在加载...");
        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(800);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        mBinding.ivRefreshProgress.startAnimation(rotate);
    }

    void setNoMoreData(boolean noMoreData) {
        mBinding.ivRefreshProgress.clearAnimation();
        mBinding.ivRefreshProgress.setVisibility(noMoreData ? View.GONE : View.VISIBLE);
        mBinding.tvLoadMoreMessage.setText(noMoreData ? "没有更多数据了" : "上拉加载更多");
    }
}
