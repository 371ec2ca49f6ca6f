/*
 * Draws a progress ring: a faint white full circle with a solid white arc over it. The arc starts
 * at the top and sweeps clockwise in proportion to a progress of 0 to 100.
 */
package io.rong.imkit.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形进度（图片、小视频的上传下载）
 */
public class CircleProgressView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private int mProgress;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stroke width is 3dp, converted to pixels.
        mPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public int getProgress() {
        return mProgress;
    }

    /**
     * @param progress 0-100
     */
    public void setProgress(int progress, boolean invalidate) {
        // The value is clamped, so 130 is stored as 100 and -5 as 0. Passing false for invalidate
        // stores the value without redrawing, leaving the redraw to the caller.
        mProgress = Math.max(0, Math.min(100, progress));
        if (invalidate) {
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = mPaint.getStrokeWidth();
        // Insetting by the full stroke width keeps the half of the stroke that lies outside the
        // oval inside the view.
        mOval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(0x66FFFFFF);
        canvas.drawOval(mOval, mPaint);
        mPaint.setColor(0xFFFFFFFF);
        // -90 degrees is twelve o'clock. Progress 25 sweeps 90 degrees, to three o'clock.
        canvas.drawArc(mOval, -90, 360f * mProgress / 100, false, mPaint);
    }
}
