/*
 * Draws a filled triangle of a fixed 14x7dp. Its direction is decided at draw time from the view's
 * place in its parent: as the first child it points up, otherwise down.
 */
package io.rong.imkit.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 弹窗的指示小三角：在父布局中排在内容之前时尖朝上，之后时尖朝下
 */
public class TriangleView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public TriangleView(Context context) {
        this(context, null);
    }

    public TriangleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A dark grey at about 90% opacity.
        mPaint.setColor(0xE6333333);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the measure specs. For example, at density 3 the view is always 42x21px.
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension((int) (14 * density), (int) (7 * density));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // With no ViewGroup parent, or at any index other than 0, the triangle points down.
        boolean up = getParent() instanceof ViewGroup && ((ViewGroup) getParent()).indexOfChild(this) == 0;
        mPath.reset();
        if (up) {
            // Up: the base runs along the bottom edge and the tip is at the top centre.
            mPath.moveTo(0, h);
            mPath.lineTo(w / 2f, 0);
            mPath.lineTo(w, h);
        } else {
            // Down: the base runs along the top edge and the tip is at the bottom centre.
            mPath.moveTo(0, 0);
            mPath.lineTo(w / 2f, h);
            mPath.lineTo(w, 0);
        }
        mPath.close();
        canvas.drawPath(mPath, mPaint);
    }
}
