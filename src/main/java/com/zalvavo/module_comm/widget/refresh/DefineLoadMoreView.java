package com.zalvavo.module_comm.widget.refresh;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;

import com.zalvavo.module_comm.databinding.CommViewFotterLoadmoreBinding;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * SwipeRecyclerView 的加载更多脚：加载中转动图标，加载完显示提示，等待加载时点击可加载更多
 */
public class DefineLoadMoreView extends LinearLayout implements SwipeRecyclerView.LoadMoreView, View.OnClickListener {

    private final CommViewFotterLoadmoreBinding mBinding;
    private SwipeRecyclerView.LoadMoreListener mLoadMoreListener;
    private boolean mNoMore;

    public DefineLoadMoreView(Context context) {
        super(context);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setGravity(Gravity.CENTER);
        mBinding = CommViewFotterLoadmoreBinding.inflate(LayoutInflater.from(context), this);
        setVisibility(GONE);
        setOnClickListener(this);
    }

    public void setmLoadMoreListener(SwipeRecyclerView.LoadMoreListener loadMoreListener) {
        mLoadMoreListener = loadMoreListener;
    }

    @Override
    public void onLoading() {
        setVisibility(VISIBLE);
        mBinding.loadingView.setVisibility(VISIBLE);
        mBinding.tvMessage.setText("正在加载...");
        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(800);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        mBinding.loadingView.startAnimation(rotate);
    }

    @Override
    public void onLoadFinish(boolean dataEmpty, boolean hasMore) {
        mBinding.loadingView.clearAnimation();
        mBinding.loadingView.setVisibility(GONE);
        mNoMore = !hasMore;
        if (!hasMore) {
            setVisibility(VISIBLE);
            mBinding.tvMessage.setText(dataEmpty ? "暂无数据" : "没有更多数据了");
        } else {
            setVisibility(INVISIBLE);
        }
    }

    @Override
    public void onWaitToLoadMore(SwipeRecyclerView.LoadMoreListener loadMoreListener) {
        setVisibility(VISIBLE);
        mBinding.loadingView.clearAnimation();
        mBinding.loadingView.setVisibility(GONE);
        mBinding.tvMessage.setText("点击加载更多");
    }

    @Override
    public void onLoadError(int errorCode, String errorMessage) {
        setVisibility(VISIBLE);
        mBinding.loadingView.clearAnimation();
        mBinding.loadingView.setVisibility(GONE);
        mBinding.tvMessage.setText(errorMessage);
    }

    @Override
    public void onClick(View v) {
        if (mLoadMoreListener != null && !mNoMore && mBinding.loadingView.getVisibility() != VISIBLE) {
            mLoadMoreListener.onLoadMore();
        }
    }
}
