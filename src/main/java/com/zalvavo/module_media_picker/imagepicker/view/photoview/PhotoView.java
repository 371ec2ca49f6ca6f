/*
 * An image view that draws its drawable through two matrices. A base matrix fits the picture,
 * centred, inside the padded view. A supplementary matrix holds the user's zoom and pan. Pinch and
 * double tap change the zoom between getMinScale (1 here, raised by subclasses) and 4, drags pan,
 * and confirmed single taps become performClick. After each gesture, applyMatrix shifts the
 * picture so it covers, or is centred in, getBoundRect, then sets base followed by supplementary
 * as the image matrix. A new drawable or a frame change rebuilds both matrices.
 */
package com.zalvavo.module_media_picker.imagepicker.view.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可缩放的图片：图片先居中完整显示，双指缩放（1~4倍）、拖动、双击放大/还原，单击按普通点击处理
 */
public class PhotoView extends AppCompatImageView {

    private static final float MAX_SCALE = 4f;

    private final Matrix mBaseMatrix = new Matrix();
    /**
     * Only ever receives uniform scales and translations, which is why getScale can read the zoom
     * from MSCALE_X alone.
     */
    private final Matrix mSuppMatrix = new Matrix();
    /**
     * Reused by getDrawMatrix, which overwrites it on every call.
     */
    private final Matrix mDrawMatrix = new Matrix();
    private final RectF mDisplayRect = new RectF();
    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mGestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Calls the superclass directly because this class's own setScaleType override ignores
        // every call.
        super.setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float scale = getScale();
                // Clamps the step so the zoom stays within bounds; for example, scale 3.5 with
                // factor 1.3 would reach 4.55, so factor becomes 4/3.5 ≈ 1.14. The minimum is
                // checked second, so it wins if it is above 4.
                if (scale * factor > MAX_SCALE) factor = MAX_SCALE / scale;
                if (scale * factor < getMinScale()) factor = getMinScale() / scale;
                mSuppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // Scroll distances are the previous position minus the current one, so they are
                // negated to make the picture follow the finger.
                mSuppMatrix.postTranslate(-dx, -dy);
                applyMatrix();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // A single tap is confirmed only after the double-tap timeout, so a double tap
                // never also fires a click.
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float min = getMinScale();
                // The 1% margin treats a zoom at or just above the minimum as not zoomed. With min
                // 1, scale 1.0 goes to 2, while scale 2.5 returns to 1.
                float target = getScale() > min * 1.01f ? min : min * 2;
                float factor = target / getScale();
                mSuppMatrix.postScale(factor, factor, e.getX(), e.getY());
                applyMatrix();
                return true;
            }
        });
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // 缩放由本类的矩阵完成
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetMatrix();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        // Only a real size or position change rebuilds the matrices, because the base fit depends
        // on the view size.
        if (changed) resetMatrix();
        return changed;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With a drawable set, every event is consumed so both detectors see whole gestures; the
        // gesture callbacks therefore only run while a drawable exists.
        if (getDrawable() == null) return super.onTouchEvent(event);
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        return true;
    }

    /**
     * 当前相对居中显示的放大倍数
     */
    public float getScale() {
        float[] values = new float[9];
        mSuppMatrix.getValues(values);
        // The scale is relative to the fitted base picture, so 1 means the picture fits the view.
        return values[Matrix.MSCALE_X];
    }

    /**
     * 图片在本控件中显示的区域
     */
    public RectF getDisplayRect() {
        Drawable d = getDrawable();
        if (d == null) return null;
        mDisplayRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        // Maps the drawable's intrinsic bounds through base and supplementary, giving where it
        // currently appears; null when no drawable is set.
        getDrawMatrix().mapRect(mDisplayRect);
        return mDisplayRect;
    }

    /**
     * 居中完整显示时图片所占的区域
     */
    protected RectF getBaseDisplayRect() {
        Drawable d = getDrawable();
        // Requires a drawable. In this code it is reached from resetMatrix's guarded branch and
        // from gestures, which only occur while a drawable is set.
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        mBaseMatrix.mapRect(rect);
        return rect;
    }

    /**
     * 最小放大倍数
     */
    protected float getMinScale() {
        return 1f;
    }

    /**
     * 拖动时图片须盖住（或居中于）的区域
     */
    protected RectF getBoundRect() {
        // By default the bound is the whole view, so a zoomed picture cannot reveal empty space
        // inside the view.
        return new RectF(0, 0, getWidth(), getHeight());
    }

    public Matrix getDrawMatrix() {
        // Base comes first and supplementary is post-concatenated, so zoom and pan act in view
        // coordinates on the already fitted picture.
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        return mDrawMatrix;
    }

    private void resetMatrix() {
        Drawable d = getDrawable();
        mSuppMatrix.reset();
        mBaseMatrix.reset();
        int vw = getWidth() - getPaddingLeft() - getPaddingRight();
        int vh = getHeight() - getPaddingTop() - getPaddingBottom();
        // If there is no drawable, the view is not laid out yet, or a size is zero, both matrices
        // stay identity.
        if (d != null && vw > 0 && vh > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            mBaseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, vw, vh), Matrix.ScaleToFit.CENTER);
            float min = getMinScale();
            // Starts at the minimum zoom about the view centre, so a subclass with a larger
            // minimum begins already covering its bound.
            mSuppMatrix.setScale(min, min, getWidth() / 2f, getHeight() / 2f);
        }
        setImageMatrix(getDrawMatrix());
    }

    /**
     * 限制拖动：图片比限定区域小时居中，比它大时不露出空白
     */
    private void applyMatrix() {
        RectF rect = getDisplayRect();
        if (rect != null) {
            RectF bound = getBoundRect();
            // Horizontal and vertical offsets are worked out separately and applied in one
            // translation.
            float dx = fit(rect.left, rect.right, bound.left, bound.right);
            float dy = fit(rect.top, rect.bottom, bound.top, bound.bottom);
            mSuppMatrix.postTranslate(dx, dy);
        }
        setImageMatrix(getDrawMatrix());
    }

    private static float fit(float start, float end, float boundStart, float boundEnd) {
        float length = end - start;
        // A picture that fits inside the bound is centred in it: a span 100..300 in bound 0..1080
        // moves by (0+1080-200)/2-100 = 340, to 440..640.
        if (length <= boundEnd - boundStart) return (boundStart + boundEnd - length) / 2 - start;
        // A larger picture with a gap on the start side moves back by the gap. For example, start
        // 50 against bound 0 moves it by -50.
        if (start > boundStart) return boundStart - start;
        if (end < boundEnd) return boundEnd - end;
        return 0;
    }
}
