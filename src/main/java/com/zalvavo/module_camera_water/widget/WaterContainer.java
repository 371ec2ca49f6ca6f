/*
 * A ConstraintLayout that finds its watermark child after its own first layout, scales and caps
 * that child to the container's size, and lets the user drag it inside a fixed pixel margin. A
 * one-shot layout listener in the constructor runs setChildView. That method registers this class
 * as a layout listener on the mark, which keeps the mark inside the bottom edge when its height
 * changes. Drags rewrite the mark's start and top margins. After a drag the final margins go to
 * the OnLocationChangeListener, and an up without a drag clicks the mark.
 */
package com.zalvavo.module_camera_water.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalvavo.module_camera_water.R;
import com.zalvavo.module_lib.utils.LogUtil;
import com.zalvavo.module_lib.utils.ScreenUtils;

public class WaterContainer extends ConstraintLayout implements ViewTreeObserver.OnGlobalLayoutListener {
    private final String TAG = WaterContainer.class.getSimpleName();
    private View waterView;
    private float startX, startY;
    private TextView contentView;
    private LayoutParams layoutParams;
    private boolean isDrag = false;
    /**
     * Text size and line spacing extra read from the content view in setChildView.
     */
    private float maxTextSize;
    private float maxLineSpace;
    /**
     * Gap in raw pixels, not converted from dp, kept between the mark and each container edge.
     */
    private int margin = 20;
    //控件滑动的最小距离
    private final int touchSlop;
    /**
     * Mark position taken at the down event and used as the base margins for each move step.
     */
    private int currentLeft, currentTop;
    private boolean isMove;
    /**
     * Mark height at the last handled layout; starts at 0.
     */
    private int tempHeight;
    /**
     * Main-thread handler for the delayed width update; its callbacks are cleared on detach.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public WaterContainer(@NonNull Context context) {
        this(context, null);
    }

    public WaterContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaterContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The container's size is only known after layout, so the child setup waits for the first
        // pass and then unregisters the listener so that it runs once.
        getViewTreeObserver().addOnGlobalLayoutListener(new OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                LogUtil.D(TAG, "完成了:" + getWidth() + "   " + getHeight());
                setChildView();
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    private void setChildView() {
        // waterView is set only once. If the id does not resolve, the fields stay null and touch
        // handling is skipped.
        if (waterView == null) {
            waterView = findViewById(R.id.water_mark);
            if (waterView != null) {
                contentView = waterView.findViewById(R.id.waterTv);
                maxTextSize = contentView.getTextSize();
                maxLineSpace = contentView.getLineSpacingExtra();
                LogUtil.D(TAG, "最大高度:" + getHeight());
                ((ConstraintLayout) waterView).setMaxHeight(getHeight() - margin * 2);
                layoutParams = (LayoutParams) waterView.getLayoutParams();
                // The exact float compare means only a width/height of exactly 0.75 skips the
                // resize. For example 1080x1440 skips it, and 1080x1920 goes on.
                if (getWidth() * 1.0f / getHeight() != 0.75) {
                    //区域不是3：4时，按屏幕宽度调整水印宽度比例
                    int standardWidth = ScreenUtils.getScreenWidth(getContext());
                    // Height a 3:4 area would have at screen width; for 1080 this is 1440.
                    int realHeight = (int) ((float) standardWidth * 4 / 3f);
                    if (getWidth() == standardWidth) {
                        // The width percent scales 0.58 with the container height relative to that
                        // 3:4 height, with 0.3 as the floor. For 1080x1920 this gives
                        // 0.58*1920/1440, about 0.773. For 1080x600 it gives about 0.242, which is
                        // raised to 0.3. This only applies when the container is exactly as wide
                        // as the screen.
                        float ratio = 0.58f * (float) getHeight() / (float) realHeight;
                        float constraintRatio = Math.max(ratio, 0.3f);
                        layoutParams.matchConstraintPercentWidth = constraintRatio;
                        // The new percent is written to layoutParams at once but applied 200ms
                        // later through setLayoutParams. Detaching first removes the pending
                        // update.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                waterView.setLayoutParams(layoutParams);
                            }
                        }, 200);
                    }
                }
                // The listener goes on the mark's tree observer, so onGlobalLayout runs only once
                // layoutParams is set.
                waterView.getViewTreeObserver().addOnGlobalLayoutListener(this);
            }
        }
    }

    private OnLocationChangeListener locationChangeListener;

    public void setOnLocationChangeListener(OnLocationChangeListener locationChangeListener) {
        this.locationChangeListener = locationChangeListener;
    }

    /**
     * Reports the mark's start and top margins, in pixels, after a drag ends.
     */
    public interface OnLocationChangeListener {
        void onLocationChange(int left, int top);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // When the view is reattached after setup, the layout listener is registered again.
        if (waterView != null) {
            getViewTreeObserver().addOnGlobalLayoutListener(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (waterView != null) {
            getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true on a down inside the mark takes the gesture from the children. The same
        // down then reaches onTouchEvent, and the drag base comes from the mark's current left and
        // top.
        if (waterView != null && layoutParams != null)
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    isMove = false;
                    startX = ev.getX();
                    startY = ev.getY();
                    // Touch point and mark edges are both in this container's coordinates; the
                    // comparisons are strict.
                    if (startX > waterView.getLeft() && startX < waterView.getRight()
                            && startY > waterView.getTop() && startY < waterView.getBottom()) {
                        isDrag = true;
                        currentLeft = waterView.getLeft();
                        currentTop = waterView.getTop();
                        getParent().requestDisallowInterceptTouchEvent(true);
                        return true;
                    }
                    break;
            }
        return super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (waterView != null && layoutParams != null) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    isMove = false;
                    startX = event.getX();
                    startY = event.getY();
                    if (startX > waterView.getLeft() && startX < waterView.getRight()
                            && startY > waterView.getTop() && startY < waterView.getBottom()) {
                        isDrag = true;
                        currentLeft = waterView.getLeft();
                        currentTop = waterView.getTop();
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    float moveX = event.getX() - startX;
                    float moveY = event.getY() - startY;
                    // Nothing moves until either axis passes the touch slop, so a short press
                    // still ends as a click.
                    if (isDrag && (Math.abs(moveX) > touchSlop || Math.abs(moveY) > touchSlop)) {
                        // The start margin is clamped to [margin, width - margin - markWidth].
                        // With a 1080 width and a 400 wide mark the range is 20 to 660. If the
                        // mark is too wide, this first branch wins.
                        if (((float) currentLeft + moveX) < margin) {
                            layoutParams.setMarginStart(margin);
                        } else if (((float) currentLeft + moveX) > this.getWidth() - margin - waterView.getWidth()) {
                            layoutParams.setMarginStart(this.getWidth() - margin - waterView.getWidth());
                        } else {
                            layoutParams.setMarginStart((int) ((float) currentLeft + moveX));
                        }
                        // The top margin changes only when the mark plus two margins fits the
                        // height. With a 1000 height and a 300 mark it is clamped to 20 to 680.
                        if (waterView.getHeight() + margin * 2 < this.getHeight()) {
                            if (((float) currentTop + moveY) < margin) {
                                layoutParams.topMargin = margin;
                            } else if (((float) currentTop + moveY) > this.getHeight() - margin - waterView.getHeight()) {
                                layoutParams.topMargin = this.getHeight() - margin - waterView.getHeight();
                            } else {
                                layoutParams.topMargin = (int) (currentTop + moveY);
                            }
                        }
                        waterView.setLayoutParams(layoutParams);
                        isMove = true;
                    }
                    break;
                // Up or cancel ends the gesture. After a drag the new margins are reported and
                // the event is consumed; otherwise an up fires the mark's click.
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    getParent().requestDisallowInterceptTouchEvent(false);
                    isDrag = false;
                    if (isMove) {
                        if (locationChangeListener != null) {
                            locationChangeListener.onLocationChange(layoutParams.getMarginStart(), layoutParams.topMargin);
                        }
                        return true;
                    }
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        waterView.performClick();
                    }
                    break;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Runs on layout passes of the mark's tree; only a change in the mark's height goes past the
     * check below.
     */
    @Override
    public void onGlobalLayout() {
        LogUtil.D(TAG, "waterview 高度发生变化");
        int h = waterView.getHeight();
        LogUtil.D(TAG, "waterView 当前高度:" + h);
        LogUtil.D(TAG, "waterView tempHeight:" + tempHeight);

        if (h != tempHeight) {
            tempHeight = h;
            // When the bottom edge plus the margin passes the container height, the mark moves up
            // by the overflow, but never above the margin. With a 1000 height, top 600 and height
            // 400 the sum is 1020, so diff is 20 and the top becomes 580.
            if ((layoutParams.topMargin + h + margin) > this.getHeight()) {
                int diff = (layoutParams.topMargin + h + margin) - this.getHeight();
                //水印超出底部，需要上移
                if (layoutParams.topMargin - diff < margin) {
                    layoutParams.topMargin = margin;
                } else {
                    layoutParams.topMargin = layoutParams.topMargin - diff;
                }
                waterView.setLayoutParams(layoutParams);
            }
        }
    }
}
