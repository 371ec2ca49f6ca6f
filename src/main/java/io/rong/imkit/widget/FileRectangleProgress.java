/*
 * Shades the completed share of the view's width from the left with a translucent blue, for
 * progress from 0 to 100.
 */
package io.rong.imkit.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 文件消息上的矩形进度：已完成的部分盖一层半透明色
 */
public class FileRectangleProgress extends View {

    private final Paint mPaint = new Paint();
    private int mProgress;

    public FileRectangleProgress(Context context) {
        this(context, null);
    }

    public FileRectangleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(0x333C6BE3);
    }

    public int getProgress() {
        return mProgress;
    }

    /**
     * @param progress 0-100
     */
    public void setProgress(int progress) {
        // The value is clamped to 0-100, and unlike CircleProgressView this always redraws.
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Float division keeps partial widths: width 300 at progress 37 gives 111 pixels.
        canvas.drawRect(0, 0, getWidth() * mProgress / 100f, getHeight(), mPaint);
    }
}
