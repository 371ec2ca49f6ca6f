/*
 * Every touch goes to a ScaleGestureDetector and a GestureDetector. Pinches and double taps both
 * go through zoom, which keeps the scale between 1 and 4. On the first zoom, zoom copies the
 * current image matrix and switches to MATRIX, and it returns to FIT_CENTER once the scale is back
 * at 1. Drags move the image only while it is zoomed in, and a confirmed single tap calls
 * performClick. mScale is the scale relative to the fit-centered image.
 */
package io.rong.imkit.picture.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可缩放的图片：双指缩放、双击在 1 倍和 2 倍之间切换、放大后可拖动；单击交给 OnClickListener
 */
public class PhotoView extends AppCompatImageView {

    private static final float MAX_SCALE = 4f;
    private final Matrix mMatrix = new Matrix();
    private float mScale = 1f;
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // When zoomed in, factor 1/mScale brings the target back to 1; at scale 1, factor
                // 2 doubles it.
                zoom(mScale > 1f ? 1f / mScale : 2f, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (mScale > 1f) {
                    mMatrix.postTranslate(-dx, -dy);
                    setImageMatrix(mMatrix);
                }
                return true;
            }
        });
    }

    public float getScale() {
        return mScale;
    }

    private void zoom(float factor, float x, float y) {
        // For example, at mScale 3 a factor of 2 gives 6, which is clamped to 4; the matrix is
        // then scaled by 4/3 about the focus point.
        float target = Math.max(1f, Math.min(MAX_SCALE, mScale * factor));
        if (getScaleType() != ScaleType.MATRIX) {
            // Copying the fit-centered matrix keeps the image in place when the view switches to
            // matrix mode.
            mMatrix.set(getImageMatrix());
            setScaleType(ScaleType.MATRIX);
        }
        mMatrix.postScale(target / mScale, target / mScale, x, y);
        mScale = target;
        if (mScale == 1f) {
            setScaleType(ScaleType.FIT_CENTER);
            // Since the scale type is no longer MATRIX, the next zoom copies the fit-centered
            // matrix afresh.
            mMatrix.reset();
        } else {
            setImageMatrix(mMatrix);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        // Always consumed, so both detectors see the whole gesture.
        return true;
    }
}
