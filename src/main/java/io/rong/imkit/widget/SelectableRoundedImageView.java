/*
 * Draws the image clipped to a rounded rectangle that covers the whole view, with a fixed corner
 * radius of 6dp. The path and rectangle are reused on every draw.
 */
package io.rong.imkit.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆角图片
 */
public class SelectableRoundedImageView extends AppCompatImageView {

    /**
     * Reused across draws so that onDraw allocates nothing.
     */
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    private float mRadius;

    public SelectableRoundedImageView(Context context) {
        this(context, null);
    }

    public SelectableRoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 6dp in pixels; at density 2 the radius is 12px.
        mRadius = 6 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPath.reset();
        // Rebuilt on each draw so that a size change is picked up.
        mRect.set(0, 0, getWidth(), getHeight());
        mPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
        // Saving and restoring limits the clip to the image drawing alone.
        canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
