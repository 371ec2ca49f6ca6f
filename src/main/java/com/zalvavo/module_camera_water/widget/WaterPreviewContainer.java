/*
 * Shows a captured photo, rotated back by its stored angle, with a watermark panel the user can
 * drag on top of it, and keeps the position and height fields of WaterCameraData in step with that
 * panel. setData finds the child views by id on its first call, caches their portrait sizes, then
 * changeLayout picks the portrait or landscape image and sizes and places the panel. Touch events
 * move the panel by changing its start and bottom margins, kept inside the image. Layout and
 * text-change callbacks record the panel's height and call BitmapMergeUtil.saveWaterImage to
 * re-render it, and the layout listener is re-registered around attach and detach.
 */
package com.zalvavo.module_camera_water.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.Rotate;
import com.zalvavo.module_camera_water.R;
import com.zalvavo.module_camera_water.data.WaterCameraData;
import com.zalvavo.module_camera_water.utils.BitmapMergeUtil;
import com.zalvavo.module_lib.utils.DensityUtil;
import com.zalvavo.module_lib.utils.LogUtil;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class WaterPreviewContainer extends ConstraintLayout implements ViewTreeObserver.OnGlobalLayoutListener, TextWatcher {

    private final String TAG = WaterPreviewContainer.class.getSimpleName();

    private ImageView mIm, mHorIm;
    private ConstraintLayout mWater;
    private TextView mTitle, mContent;
    /**
     * Portrait sizes read once in setData; landscape multiplies these cached values by scale and
     * portrait restores them as they are, so repeated changeLayout calls never compound the
     * scaling.
     */
    private float mTitleTextSize, mContentTextSize;
    private int mTitleHeight;
    private int[] mContentPadding;

    private ConstraintLayout.LayoutParams childLayoutParams;

    //是否横拍
    private boolean isHor = false;
    /**
     * Panel margins in view pixels, taken when a drag starts so each move is measured from the
     * start position rather than added up; changeLayout also seeds them from data.
     */
    private int currentLeft, currentBottom;
    /**
     * Minimum gap kept between the panel and the image edges, 10dp, multiplied by scale in
     * landscape.
     */
    private int leftMargin, topMargin;
    private float startX, startY;
    /**
     * isDrag is set only when the down event lands inside the panel; isMove becomes true once the
     * finger passes the slop and then suppresses the click on release.
     */
    private boolean isDrag = false;
    private boolean isMove;

    private final int touchSlop;

    private WaterCameraData data;
    /**
     * Last panel height seen by onGlobalLayout; 0 means no layout has been seen yet.
     */
    private int tempHeight;
    /**
     * Ratio from stored data units to view pixels: 1 in portrait, previewWidth / previewHeight in
     * landscape, e.g. 1080 / 1920 = 0.5625, so a stored left of 200 becomes a margin of 112.
     */
    private float scale;

    public WaterPreviewContainer(Context context) {
        this(context, null);
    }

    public WaterPreviewContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaterPreviewContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        leftMargin = UIUtil.dip2px(context, 10);
        topMargin = UIUtil.dip2px(context, 10);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mWater != null && ev.getAction() == MotionEvent.ACTION_DOWN) {
            isMove = false;
            startX = ev.getX();
            startY = ev.getY();
            if (startX > mWater.getLeft() && startX < mWater.getRight() && startY > mWater.getTop() && startY < mWater.getBottom()) {
                isDrag = true;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mWater == null || childLayoutParams == null)
            return super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            isMove = false;
            startX = event.getX();
            startY = event.getY();
            if (startX > mWater.getLeft() && startX < mWater.getRight() && startY > mWater.getTop() && startY < mWater.getBottom()) {
                isDrag = true;
                // Margins captured here are the base for every later move in this gesture.
                currentLeft = childLayoutParams.getMarginStart();
                currentBottom = childLayoutParams.bottomMargin;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float moveX = event.getX() - startX;
            float moveY = event.getY() - startY;
            // Movement within the slop is ignored, so a small jitter still ends as a click.
            if (isDrag && (Math.abs(moveX) > touchSlop || Math.abs(moveY) > touchSlop)) {
                //防拖出范围
                if (currentLeft + moveX < leftMargin) {
                    childLayoutParams.setMarginStart(leftMargin);
                } else if (currentLeft + moveX > getWidth() - leftMargin - mWater.getWidth()) {
                    childLayoutParams.setMarginStart(getWidth() - leftMargin - mWater.getWidth());
                } else {
                    childLayoutParams.setMarginStart((int) (currentLeft + moveX));
                }
                // Vertical position changes only when the panel plus two gaps fits in the visible
                // image's height; moveY is subtracted because the bottom margin grows as the
                // finger moves up.
                if (mWater.getHeight() + topMargin * 2 < (isHor ? mHorIm.getHeight() : this.getHeight())) {
                    if (currentBottom - moveY < topMargin) {
                        childLayoutParams.bottomMargin = topMargin;
                    } else if (currentBottom - moveY > (isHor ? mHorIm.getHeight() : this.getHeight()) - mWater.getHeight() - topMargin) {
                        childLayoutParams.bottomMargin = (isHor ? mHorIm.getHeight() : this.getHeight()) - mWater.getHeight() - topMargin;
                    } else {
                        childLayoutParams.bottomMargin = (int) (currentBottom - moveY);
                    }
                }
                // Positions are stored back in data units, so a margin of 112 at scale 0.5625
                // becomes 199 after truncation.
                data.setLeft((int) (childLayoutParams.getMarginStart() * 1f / scale));
                data.setBottom((int) (childLayoutParams.bottomMargin * 1f / scale));
                // Top is taken from the last completed layout, relative to whichever image is
                // showing, and is divided by scale only in landscape.
                if (data.getAngel() == 0 || data.getAngel() == 180) {
                    data.setTop(mWater.getTop() - mIm.getTop());
                } else {
                    data.setTop((int) ((mWater.getTop() - mHorIm.getTop()) * 1f / scale));
                }

                mWater.setLayoutParams(childLayoutParams);
                isMove = true;
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // The parent may intercept again. A drag is consumed without a click, and only an
            // ACTION_UP without movement clicks the panel.
            getParent().requestDisallowInterceptTouchEvent(false);
            isDrag = false;
            if (isMove)
                return true;
            if (event.getAction() == MotionEvent.ACTION_UP)
                mWater.performClick();
        }
        return super.onTouchEvent(event);
    }

    public void setData(WaterCameraData data) {
        // Needs child views with the ids im, water_mark, im_hor, top and waterTv.
        // childLayoutParams is the panel's own params object, so later changes to it take effect
        // through setLayoutParams.
        if (mIm == null) {
            mIm = findViewById(R.id.im);
            mWater = findViewById(R.id.water_mark);
            mHorIm = findViewById(R.id.im_hor);
            mTitle = findViewById(R.id.top);
            mContent = findViewById(R.id.waterTv);
            childLayoutParams = (ConstraintLayout.LayoutParams) mWater.getLayoutParams();
            mContent.addTextChangedListener(this);
            mTitleTextSize = mTitle.getTextSize();
            mContentTextSize = mContent.getTextSize();
            mTitleHeight = mTitle.getLayoutParams().height;
            mContentPadding = new int[]{mContent.getPaddingLeft(), mContent.getPaddingTop(),
                    mContent.getPaddingRight(), mContent.getPaddingBottom()};
        }
        if (mWater != null) {
            // Removing first keeps repeated setData calls from registering the listener twice.
            getViewTreeObserver().removeOnGlobalLayoutListener(this);
            getViewTreeObserver().addOnGlobalLayoutListener(this);
        }
        this.data = data;
        changeLayout();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A page shown again without a new setData gets back the listener that detaching removed.
        if (mWater != null) {
            getViewTreeObserver().removeOnGlobalLayoutListener(this);
            getViewTreeObserver().addOnGlobalLayoutListener(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The children are already detached here, so the window's observer is reached through
        // this container.
        if (mWater != null)
            getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    private void changeLayout() {
        // 90 and 270 degrees use the landscape image. Glide rotates by 360 - angle, e.g. 90 turns
        // by 270.
        isHor = data.getAngel() == 90 || data.getAngel() == 270;
        mIm.setVisibility(isHor ? GONE : VISIBLE);
        mHorIm.setVisibility(isHor ? VISIBLE : GONE);
        Glide.with(getContext()).load(data.getImageUrls()).transform(new Rotate(360 - data.getAngel())).into(isHor ? mHorIm : mIm);
        if (isHor) {
            scale = (data.getPreviewWidth() * 1.0f / data.getPreviewHeight());
            currentLeft = (int) (data.getLeft() * scale);
            currentBottom = (int) (data.getBottom() * scale);
            leftMargin = (int)(UIUtil.dip2px(getContext(), 10)*scale);
            topMargin = (int)(UIUtil.dip2px(getContext(), 10)*scale);
            ViewGroup.LayoutParams params = mTitle.getLayoutParams();
            // The title height is rebuilt from 42dp times scale, not from the cached height.
            params.height = (int) (DensityUtil.dip2px(42) * scale);
            mTitle.setLayoutParams(params);
            // Cached pixel text sizes are scaled and converted to sp, because setTextSize(float)
            // takes sp.
            mTitle.setTextSize(DensityUtil.px2sp(getContext(), mTitleTextSize * scale));
            mContent.setPadding((int) (mContentPadding[0] * scale),
                    (int) (mContentPadding[1] * scale),
                    (int) (mContentPadding[2] * scale),
                    (int) (mContentPadding[3] * scale));
            mContent.setTextSize(DensityUtil.px2sp(getContext(), mContentTextSize * scale));
        } else {
            scale = 1;
            currentLeft = (int) (data.getLeft() * scale);
            currentBottom = (int) (data.getBottom() * scale);
            leftMargin = UIUtil.dip2px(getContext(), 10);
            topMargin = UIUtil.dip2px(getContext(), 10);
            ViewGroup.LayoutParams titleParams = mTitle.getLayoutParams();
            titleParams.height = mTitleHeight;
            mTitle.setLayoutParams(titleParams);
            mTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTitleTextSize);
            mContent.setPadding(mContentPadding[0], mContentPadding[1], mContentPadding[2], mContentPadding[3]);
            mContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContentTextSize);
        }
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mWater.getLayoutParams();
        // Anchoring the panel to the visible image's start and bottom makes the margins offsets
        // from that image's bottom-left corner.
        params.startToStart = isHor ? R.id.im_hor : R.id.im;
        params.bottomToBottom = isHor ? R.id.im_hor : R.id.im;
        params.width = (int) (data.getWaterWidth() * scale);
        params.setMarginStart(currentLeft);
        params.bottomMargin = currentBottom;
        mWater.setLayoutParams(params);
    }

    @Override
    public void onGlobalLayout() {
        if (mWater != null) {
            int height = mWater.getHeight();
            if (height != tempHeight) {
                data.setWaterHeight(height);

                if (childLayoutParams.bottomMargin + height + topMargin > (isHor ? mHorIm : mIm).getHeight()) {
                    childLayoutParams.bottomMargin = (isHor ? mHorIm.getHeight() : mIm.getHeight()) - topMargin - height;
                    if (childLayoutParams.bottomMargin < topMargin) {
                        childLayoutParams.bottomMargin = topMargin;
                    }
                    data.setBottom((int) (childLayoutParams.bottomMargin * 1f / scale));
                    mWater.setLayoutParams(childLayoutParams);
                }
                if (data.getAngel() == 0 || data.getAngel() == 180) {
                    data.setTop(mWater.getTop() - mIm.getTop());
                } else {
                    data.setTop((int) ((mWater.getTop() - mHorIm.getTop()) * 1f / scale));
                }
                LogUtil.D(TAG, "高度改变");
                // The first measured height is only recorded; later height changes re-render the
                // watermark.
                if (tempHeight != 0)//首次不保存
                    BitmapMergeUtil.saveWaterImage(data, mWater,scale);
                tempHeight = height;
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        LogUtil.D(TAG, "文本变化");
        if (mWater.getWidth() > 0)
            BitmapMergeUtil.saveWaterImage(data, mWater,scale);
    }
}
