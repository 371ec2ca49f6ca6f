/*
 * Pull-to-refresh container driven by a single offset, mSpinner. A touch drag or a ValueAnimator
 * changes that offset, and each change triggers a layout that shifts the content by that amount,
 * with the header just above it and the footer just below. Releasing past the header or footer
 * height, or a RecyclerView reaching its end while scrolling, moves mState away from STATE_NONE
 * and calls the matching listener. While that state holds, no other refresh or load can start. The
 * finish methods of RefreshLayout reset the state and animate the offset back to 0.
 */
package com.zalvavo.module_comm.widget.refresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvavo.module_comm.widget.refresh.api.RefreshLayout;
import com.zalvavo.module_comm.widget.refresh.listener.OnLoadMoreListener;
import com.zalvavo.module_comm.widget.refresh.listener.OnRefreshListener;
import com.zalvavo.module_comm.widget.refresh.util.SmartUtil;

/**
 * 下拉刷新、上拉加载更多布局。包裹一个内容控件（布局里的子控件），拉动超过头/脚的高度松手后
 * 回调监听，直到页面调用 finishRefresh / finishLoadMore 才收起。列表滑到底部时自动加载更多。
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    /**
     * mState holds one of these, and canRefresh and canLoadMore only pass while it is STATE_NONE.
     */
    private static final int STATE_NONE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;

    private View mContentView;
    private ChatRefreshHeader mHeader;
    private ChatFootHeader mFooter;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    private boolean mFooterNoMoreData = false;
    private boolean mEnableFooterFollowWhenNoMoreData = false;
    private int mState = STATE_NONE;
    /** 内容下移的距离，正数露出头部，负数露出脚部 */
    private int mSpinner;
    /**
     * Y of the last ACTION_DOWN; both the drag-start test and the drag distance are measured from
     * it.
     */
    private float mDownY;
    /**
     * Becomes true once a move passes shouldStartDrag and stays true until up, cancel or the next
     * down.
     */
    private boolean mDragging;
    /**
     * Kept so that a new offset animation can cancel the one still running.
     */
    private ValueAnimator mAnimator;
    private final int mTouchSlop;
    /**
     * These heights serve as the release thresholds and as the offset held while refreshing or
     * loading.
     */
    private final int mHeaderHeight = SmartUtil.dp2px(60);
    private final int mFooterHeight = SmartUtil.dp2px(50);

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Minimum finger travel before a move counts as a drag, so taps and small jitter still
        // reach the content.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Skips the header and footer if they are already attached and takes the first other child
        // as the content.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeader && child != mFooter) {
                mContentView = child;
                break;
            }
        }
        // Only a RecyclerView gets automatic load-more; any other content loads more only through
        // an upward drag.
        if (mContentView instanceof RecyclerView) {
            ((RecyclerView) mContentView).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // 滑到底部自动加载更多
                    if (dy > 0 && !recyclerView.canScrollVertically(1) && canLoadMore()) {
                        startLoadMore();
                    }
                }
            });
        }
    }

    public void setRefreshHeader(ChatRefreshHeader header) {
        // The old header is removed first so that only one stays attached; the new one always gets
        // the full width and a fixed height.
        if (mHeader != null) {
            removeView(mHeader);
        }
        mHeader = header;
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, mHeaderHeight));
    }

    public void setRefreshFooter(ChatFootHeader footer) {
        if (mFooter != null) {
            removeView(mFooter);
        }
        mFooter = footer;
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, mFooterHeight));
        // Pushes the current no-more-data flag, so a footer swapped in later shows the same state.
        footer.setNoMoreData(mFooterNoMoreData);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    /** 设置加载更多监听即开启加载更多 */
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        // This line can only turn load-more on: passing null keeps the flag as it was, so
        // setEnableLoadMore(false) is the way to switch it off.
        mEnableLoadMore = mEnableLoadMore || listener != null;
    }

    public void setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
    }

    /** 没有更多数据时脚部跟随内容显示提示 */
    public void setEnableFooterFollowWhenNoMoreData(boolean enabled) {
        mEnableFooterFollowWhenNoMoreData = enabled;
    }

    @Override
    public void finishRefresh() {
        // Does nothing unless a refresh is running, so extra or late calls have no effect.
        if (mState == STATE_REFRESHING) {
            mState = STATE_NONE;
            if (mHeader != null) {
                mHeader.onFinish();
            }
            animateSpinner(0);
        }
    }

    @Override
    public void finishLoadMore() {
        if (mState == STATE_LOADING) {
            mState = STATE_NONE;
            if (mFooter != null) {
                // The footer gets the stored flag, which finishLoadMoreWithNoMoreData has already
                // set to true before calling here.
                mFooter.setNoMoreData(mFooterNoMoreData);
            }
            animateSpinner(0);
        }
    }

    @Override
    public void finishLoadMoreWithNoMoreData() {
        // The flag is set before finishLoadMore so that the footer update there passes true; the
        // direct call below also updates the footer when no load was running and finishLoadMore
        // did nothing.
        mFooterNoMoreData = true;
        finishLoadMore();
        if (mFooter != null) {
            mFooter.setNoMoreData(true);
        }
    }

    public void resetNoMoreData() {
        // Clearing the flag lets canLoadMore, and with it automatic load-more, pass again.
        mFooterNoMoreData = false;
        if (mFooter != null) {
            mFooter.setNoMoreData(false);
        }
    }

    private boolean canRefresh() {
        // A listener is required because startRefresh calls it without a null check.
        return isEnabled() && mEnableRefresh && mState == STATE_NONE && mRefreshListener != null;
    }

    private boolean canLoadMore() {
        return isEnabled() && mEnableLoadMore && !mFooterNoMoreData && mState == STATE_NONE && mLoadMoreListener != null;
    }

    private void startRefresh() {
        // The state is set before the listener runs, so a listener that finishes at once still
        // finds STATE_REFRESHING, and its finishRefresh cancels this animation and returns to 0.
        mState = STATE_REFRESHING;
        if (mHeader != null) {
            mHeader.onRefreshing();
        }
        animateSpinner(mHeaderHeight);
        mRefreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        mState = STATE_LOADING;
        if (mFooter != null) {
            mFooter.onLoading();
        }
        // A negative target shifts the content up by the footer height so the footer shows beneath
        // it.
        animateSpinner(-mFooterHeight);
        mLoadMoreListener.onLoadMore(this);
    }

    private void animateSpinner(int target) {
        // Cancelling stops the old animation's updates, so it cannot keep moving the offset
        // against the new one.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // The animation starts from the current offset, so finishing mid-animation or after a
        // partial drag moves on smoothly from where the content is.
        mAnimator = ValueAnimator.ofInt(mSpinner, target);
        mAnimator.setDuration(250);
        mAnimator.addUpdateListener(animation -> moveSpinner((int) animation.getAnimatedValue()));
        mAnimator.start();
    }

    private void moveSpinner(int spinner) {
        mSpinner = spinner;
        // requestLayout makes onLayout place the children at the new offset; measuring does not
        // use mSpinner.
        requestLayout();
    }

    /** 下拉且内容已到顶部，或上拉且内容已到底部时开始拖动 */
    private boolean shouldStartDrag(float y) {
        float dy = y - mDownY;
        // Null content counts as being at both the top and the bottom, so a drag can still start.
        boolean atTop = mContentView == null || !mContentView.canScrollVertically(-1);
        boolean atBottom = mContentView == null || !mContentView.canScrollVertically(1);
        // Example: with a 24px slop, a move 30px below the down point, with the content at the top
        // and refresh allowed, starts a drag.
        if (dy > mTouchSlop && canRefresh() && atTop) {
            return true;
        }
        // An upward drag also starts when there is no more data and the footer may follow, so the
        // footer can be shown; on release canLoadMore fails and the offset returns to 0.
        return dy < -mTouchSlop && atBottom
                && (canLoadMore() || (mFooterNoMoreData && mEnableFooterFollowWhenNoMoreData && mFooter != null));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once true it stays true for the gesture; returning true takes the rest of the
                // events away from the content.
                mDragging = mDragging || shouldStartDrag(ev.getY());
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true on down keeps later events coming here when no child took the
                // touch.
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                mDragging = mDragging || shouldStartDrag(event.getY());
                if (mDragging) {
                    // Halving the finger distance adds resistance: 300px down gives an offset of
                    // 150.
                    int spinner = (int) ((event.getY() - mDownY) / 2);
                    // Clamped to twice the header or footer height; with a 180px header a drag
                    // never shifts the content more than 360px.
                    moveSpinner(spinner > 0 ? Math.min(spinner, mHeaderHeight * 2) : Math.max(spinner, -mFooterHeight * 2));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cancel is handled like up, so a cancelled drag can still start a refresh or a
                // load.
                if (mDragging) {
                    mDragging = false;
                    // Example with a 180px header: releasing at 200 starts a refresh and settles
                    // at 180, while releasing at 150 animates back to 0.
                    if (mSpinner >= mHeaderHeight && canRefresh()) {
                        startRefresh();
                    } else if (mSpinner <= -mFooterHeight && canLoadMore()) {
                        startLoadMore();
                    } else {
                        animateSpinner(0);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The header and footer are measured at the exact width and their fixed heights; the
        // layout's own height follows the tallest content child, resolved against the parent's
        // spec.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int contentHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mHeader || child == mFooter) {
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(child == mHeader ? mHeaderHeight : mFooterHeight, MeasureSpec.EXACTLY));
            } else {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                contentHeight = Math.max(contentHeight, child.getMeasuredHeight());
            }
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(contentHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Positions shift with mSpinner; at 0 the header sits just above the top edge and the
        // footer just below the bottom, both out of view.
        int width = r - l;
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mHeader) {
                child.layout(0, mSpinner - mHeaderHeight, width, mSpinner);
            } else if (child == mFooter) {
                child.layout(0, height + mSpinner, width, height + mSpinner + mFooterHeight);
            } else {
                // The content always gets this layout's full height rather than its own measured
                // height, and moves by mSpinner.
                child.layout(0, mSpinner, width, mSpinner + height);
            }
        }
    }
}
