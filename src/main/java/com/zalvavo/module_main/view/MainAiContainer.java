/*
 * Lets the user drag the child view with id `ai` up and down inside this ConstraintLayout by
 * changing its bottom margin, and treats a touch without movement as a click on it. After the
 * first global layout, the constructor's listener caches that child and its layout params; until
 * then both touch methods fall back to the default behaviour. A down inside the child's bounds is
 * claimed in onInterceptTouchEvent, or in onTouchEvent if it reaches there, and the parent is
 * asked not to intercept. Moves past the touch slop then shift the child. On up, the child's click
 * fires only if it never moved.
 */
package com.zalvavo.module_main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalvavo.module_lib.utils.LogUtil;
import com.zalvavo.module_main.R;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class MainAiContainer extends ConstraintLayout {
    private final String TAG = MainAiContainer.class.getSimpleName();
    private ImageView mAi;
    /**
     * Down position in this container's coordinates; each move's offset is measured from it, not
     * from the previous move.
     */
    private float startX;
    private float startY;
    /**
     * True only while a gesture that began on the child is in progress, so moves that start
     * elsewhere never shift it.
     */
    private boolean isDrag = false;
    private ConstraintLayout.LayoutParams childLayoutParams;
    /**
     * Bottom margin at the moment of the down, used as the base that the vertical offset is
     * subtracted from.
     */
    private int currentBottom;
    private final int touchSlop;
    /**
     * Set once a move passes the slop; on release it decides between a drag, which eats the up,
     * and a click.
     */
    private boolean isMove;
    /**
     * Gap in pixels, from 30dp, kept between the child's top and the container's top at the
     * highest drag position.
     */
    private final int margin;

    public MainAiContainer(Context context) {
        this(context, null);
    }

    public MainAiContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainAiContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Offsets below this on both axes leave the child in place, so a small jitter during a tap
        // still counts as a click.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        margin = UIUtil.dip2px(context, 30);
        // The child only exists after inflation and layout, so the lookup is deferred and the
        // listener removes itself after the first pass.
        this.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mAi = findViewById(R.id.ai);
                childLayoutParams = (LayoutParams) mAi.getLayoutParams();
                MainAiContainer.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mAi != null && childLayoutParams != null && ev.getAction() == MotionEvent.ACTION_DOWN) {
            isMove = false;
            startX = ev.getX();
            startY = ev.getY();
            // The child's edges are in this container's coordinates, the same space as ev.getX()
            // and ev.getY(), so a direct comparison works.
            if (startX > mAi.getLeft() && startX < mAi.getRight() && startY > mAi.getTop() && startY < mAi.getBottom()) {
                LogUtil.D(TAG, "按在了入口上");
                isDrag = true;
                currentBottom = childLayoutParams.bottomMargin;
                // Keeps ancestors such as a scrolling parent from taking over the gesture once a
                // drag may start.
                getParent().requestDisallowInterceptTouchEvent(true);
                // Returning true on the down sends the rest of the gesture to this view's
                // onTouchEvent instead of to the child.
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mAi != null && childLayoutParams != null) {
            // Same setup as in onInterceptTouchEvent, for a down that reaches this view without
            // being intercepted.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                startX = event.getX();
                startY = event.getY();
                isMove = false;
                if (startX > mAi.getLeft() && startX < mAi.getRight() && startY > mAi.getTop() && startY < mAi.getBottom()) {
                    LogUtil.D(TAG, "按在了入口上");
                    isDrag = true;
                    currentBottom = childLayoutParams.bottomMargin;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                float offsetX = event.getX() - startX;
                float offsetY = event.getY() - startY;
                // Horizontal movement counts toward the slop even though only the vertical offset
                // moves the child.
                if (isDrag && (Math.abs(offsetX) > touchSlop || Math.abs(offsetY) > touchSlop)) {
                    // Finger moving up gives a negative offsetY, which raises the margin. Example:
                    // container 1000px, child 100px, margin 90px gives a cap of 810. With
                    // currentBottom 200 and offsetY -700, the margin would be 900, so it is
                    // clamped to 810.
                    if (currentBottom - offsetY < 0) {
                        childLayoutParams.bottomMargin = 0;
                    } else if (currentBottom - offsetY > this.getHeight() - mAi.getHeight() - margin) {
                        childLayoutParams.bottomMargin = this.getHeight() - mAi.getHeight() - margin;
                    } else {
                        childLayoutParams.bottomMargin = (int) (currentBottom - offsetY);
                    }
                    // Reassigning the params makes the child lay out again at the new margin.
                    mAi.setLayoutParams(childLayoutParams);
                    isMove = true;
                }
            } else if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                // Up or cancel ends the gesture and releases the parent's intercept lock.
                getParent().requestDisallowInterceptTouchEvent(false);
                isDrag = false;
                // A drag or a cancel consumes the release, so no click fires.
                if (isMove || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                    return true;
                }
                // Fires the child's own click listener, because the down was consumed here and the
                // child never saw the gesture.
                mAi.performClick();
            }
        }
        return super.onTouchEvent(event);
    }
}
