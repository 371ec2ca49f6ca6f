/*
 * Hosts one child view that the user can drag around by touch, kept at least one margin inside the
 * container's edges, with its position held as the child's marginStart and bottomMargin. Device
 * orientation events rotate the whole container, swap its width and height for 90 and 270, and
 * restore the child position saved for that angle. A one-shot layout listener sizes the child to
 * 58% of the screen width and then watches the child's layout so that a taller child is pulled
 * back inside the top edge. The orientation listener runs only while the view is attached to a
 * window.
 */
package com.zalvavo.module_camera_water.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalvavo.module_camera_water.data.WaterLocation;
import com.zalvavo.module_camera_water.listener.DeviceOrientationEventListener;
import com.zalvavo.module_camera_water.listener.OnOrientationChangeListener;
import com.zalvavo.module_lib.utils.ScreenUtils;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class OrientationWaterContainer extends ConstraintLayout implements OnOrientationChangeListener, ViewTreeObserver.OnGlobalLayoutListener {

    private final String TAG = OrientationWaterContainer.class.getSimpleName();

    /**
     * isDrag is set when a DOWN lands inside the child and cleared on UP or CANCEL; isMove records
     * whether the gesture passed the touch slop, which decides between drag and click.
     */
    private boolean isDrag = false;
    private boolean isMove;
    private View childView;
    private LayoutParams childLayoutParams;
    private final int touchSlop;
    private float startX;
    private float startY;
    /**
     * Child margins at the start of a drag; each MOVE adds the total finger offset since DOWN to
     * these values rather than to the current margins.
     */
    private int currentLeft;
    private int currentBottom;
    /**
     * First non-zero container size, used as the portrait size when the dimensions are swapped on
     * rotation.
     */
    private int initWidth;
    private int initHeight;
    private int angel = 0;
    /**
     * Child height at the last handled layout pass, so onGlobalLayout only re-clamps when the
     * height actually changes.
     */
    private int tempHeight;
    private final DeviceOrientationEventListener mDeviceOrientationEventListener;
    private final int margin;
    /**
     * One stored position per right-angle orientation; currentLocation points at the entry for the
     * active angle and is updated in place during drags, so each orientation keeps its own spot.
     */
    private final SparseArray<WaterLocation> location;
    private WaterLocation currentLocation;
    private int waterWidth;

    public OrientationWaterContainer(Context context) {
        this(context, null);
    }

    public OrientationWaterContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrientationWaterContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        mDeviceOrientationEventListener = new DeviceOrientationEventListener(context, this);

        // 10dp gap kept between the child and every container edge.
        margin = UIUtil.dip2px(context, 10);

        location = new SparseArray<>();
        location.append(0, new WaterLocation(margin, margin));
        location.append(90, new WaterLocation(margin, margin));
        location.append(180, new WaterLocation(margin, margin));
        location.append(270, new WaterLocation(margin, margin));

        currentLocation = location.get(0);


        // Runs once, on the first layout, when the first child exists: its width becomes 58% of
        // the screen width (e.g. 1080 px gives 626), then the listener removes itself and watches
        // the child's layout for height changes instead.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                childView = getChildAt(0);
                childLayoutParams = (LayoutParams) childView.getLayoutParams();
                childLayoutParams.width = (int) ((float) ScreenUtils.getScreenWidth(context) * 0.58f);
                waterWidth = childLayoutParams.width;
                childView.setLayoutParams(childLayoutParams);
                getViewTreeObserver().removeOnGlobalLayoutListener(this);

                childView.getViewTreeObserver().addOnGlobalLayoutListener(OrientationWaterContainer.this);
            }
        });

    }


    /**
     * Takes over a DOWN that lands inside the child so the child never receives the gesture, and
     * tells the parent not to intercept; the same DOWN then reaches onTouchEvent, which re-records
     * the starting point from the layout margins.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (childView != null && childLayoutParams != null) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                isMove = false;
                startX = ev.getX();
                startY = ev.getY();
                if (startX > childView.getLeft() && startX < childView.getRight() && startY > childView.getTop() && startY < childView.getBottom()) {
                    isDrag = true;
                    currentLeft = childView.getLeft();
                    currentBottom = childView.getBottom();
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
            }
        }
        return super.onInterceptTouchEvent(ev);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (childView != null && childLayoutParams != null) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                isMove = false;
                startX = event.getX();
                startY = event.getY();
                if (startX > childView.getLeft() && startX < childView.getRight() && startY > childView.getTop() && startY < childView.getBottom()) {
                    isDrag = true;
                    // The drag starts from the margins rather than the view bounds because MOVE
                    // rewrites these margins.
                    currentLeft = childLayoutParams.getMarginStart();
                    currentBottom = childLayoutParams.bottomMargin;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                float x = event.getX();
                float y = event.getY();
                float dx = x - startX;
                float dy = y - startY;
                // Nothing moves until the finger passes the touch slop on either axis; after that
                // the full offset since DOWN is applied.
                if (isDrag && (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop)) {
                    // Clamps marginStart to [margin, width - margin - childWidth]; e.g. width
                    // 1080, margin 30, child 626: dragging from 30 by dx 500 gives 530, which is
                    // capped to 424.
                    if (currentLeft + dx < margin) {
                        childLayoutParams.setMarginStart(margin);
                    } else if (currentLeft + dx > getWidth() - margin - childView.getWidth()) {
                        childLayoutParams.setMarginStart(getWidth() - margin - childView.getWidth());
                    } else {
                        childLayoutParams.setMarginStart((int) (currentLeft + dx));
                    }
                    // The vertical drag applies only when the child plus two margins fits in the
                    // container height; moving the finger down (dy > 0) lowers the bottom margin.
                    if (childView.getHeight() + margin * 2 < getHeight()) {
                        if (currentBottom - dy < margin) {
                            childLayoutParams.bottomMargin = margin;
                        } else if (currentBottom - dy > getHeight() - childView.getHeight() - margin) {
                            childLayoutParams.bottomMargin = getHeight() - childView.getHeight() - margin;
                        } else {
                            childLayoutParams.bottomMargin = (int) (currentBottom - dy);
                        }
                    }
                    // Saves the new position for the current orientation so that rotating back to
                    // it later restores the spot.
                    currentLocation.setLeft(childLayoutParams.getMarginStart());
                    currentLocation.setBottom(childLayoutParams.bottomMargin);

                    childView.setLayoutParams(childLayoutParams);
                    isMove = true;
                }
            } else if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                getParent().requestDisallowInterceptTouchEvent(false);
                isDrag = false;
                // A gesture that never passed the slop counts as a tap and is forwarded to the
                // child as a click; a moved or cancelled one is consumed.
                if (isMove || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                    return true;
                } else {
                    childView.performClick();
                }
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only the first size is kept because onOrientationChange later swaps the layout
        // dimensions, which triggers further size changes.
        if (initWidth == 0) {
            initWidth = w;
            initHeight = h;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mDeviceOrientationEventListener != null)
            mDeviceOrientationEventListener.enable();

        // childView is still null on the first attach, so this re-registration only happens when
        // the view is attached again after its first layout.
        if (childView != null) {
            getViewTreeObserver().addOnGlobalLayoutListener(this);
        }

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mDeviceOrientationEventListener != null)
            mDeviceOrientationEventListener.disable();

        if (childView != null) {
            getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }

    }


    /**
     * Called by the orientation listener with the new angle and ignored when the container is
     * already rotated to it. For 90 and 270 the layout width and height are swapped (e.g.
     * 1080x1920 becomes 1920x1080) before rotating. The child then moves to the position stored
     * for that angle; entries exist only for 0, 90, 180 and 270.
     */
    @Override
    public void onOrientationChange(int angle) {
        if (getRotation() == angle) return;

        LayoutParams layoutParams = (LayoutParams) getLayoutParams();
        layoutParams.width = (angle == 0 || angle == 180) ? initWidth : initHeight;
        layoutParams.height = (angle == 0 || angle == 180) ? initHeight : initWidth;

        setLayoutParams(layoutParams);
        setRotation(angle);

        currentLocation = location.get(angle);
        childLayoutParams.setMarginStart(currentLocation.getLeft());
        childLayoutParams.bottomMargin = currentLocation.getBottom();

        childView.setLayoutParams(childLayoutParams);

        angel = angle;
    }


    /**
     * Puts the child back at the bottom-start corner, one margin from each of those edges.
     */
    public void reset() {
        childLayoutParams.setMarginStart(margin);
        childLayoutParams.bottomMargin = margin;
        childView.setLayoutParams(childLayoutParams);
    }


    /**
     * Last angle applied by onOrientationChange; 0 until the first change.
     */
    public int getAngel() {
        return angel;
    }

    /**
     * Set during the first layout pass; 0 before it.
     */
    public int getWaterWidth() {
        return waterWidth;
    }


    public int getWaterHeight() {
        return childView == null ? 0 : childView.getHeight();
    }


    /**
     * Listens to the child's layout. When the child's height changes and its top would come within
     * margin of the container top, the bottom margin is lowered to fit, never below margin, and
     * saved for the current angle; e.g. height 1920, margin 30, a 400 px child at bottomMargin
     * 1600 moves to 1490.
     */
    @Override
    public void onGlobalLayout() {
        if (childView != null) {
            if (childView.getHeight() != tempHeight) {
                tempHeight = childView.getHeight();
                if (childLayoutParams.bottomMargin + childView.getHeight() + margin > getHeight()) {
                    childLayoutParams.bottomMargin = getHeight() - margin - childView.getHeight();
                    if (childLayoutParams.bottomMargin < margin) {
                        childLayoutParams.bottomMargin = margin;
                    }

                    currentLocation.setBottom(childLayoutParams.bottomMargin);
                    childView.setLayoutParams(childLayoutParams);
                }
            }

        }
    }
}
