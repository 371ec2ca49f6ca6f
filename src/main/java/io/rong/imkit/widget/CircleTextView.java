/*
 * A centred white label drawn over a filled blue circle.
 */
package io.rong.imkit.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 圆形底色的文字（如头像位置的名字）
 */
public class CircleTextView extends AppCompatTextView {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleTextView(Context context) {
        this(context, null);
    }

    public CircleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(0xFF3C6BE3);
        setGravity(android.view.Gravity.CENTER);
        setTextColor(0xFFFFFFFF);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The circle is drawn before super.onDraw so the text lies on top. Its radius is half the
        // shorter side, so a non-square view gets a centred circle, not an oval.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, mPaint);
        super.onDraw(canvas);
    }
}
