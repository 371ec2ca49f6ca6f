/*
 * Draws a round dial with a mark every 10 degrees, two arms from the centre at mAngle1 and
 * mAngle2, an arc in the smaller gap between them, and the size of that gap as text. A touch is
 * turned into a direction from the centre in 0..360; ACTION_DOWN picks the arm nearer to it by
 * circular distance, and that arm then follows the finger for the rest of the gesture. Angles use
 * the math convention, counter-clockwise positive with y up, so every conversion to canvas
 * coordinates negates y.
 */
package com.zalvavo.pms.activity.Measure.anglesquare;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.Locale;

/**
 * 量角器：以视图中心为顶点画刻度盘和两条边，拖动离手指较近的一条边，中间显示两边的夹角(0~180°)
 */
public class AngleView extends View {
    private final Paint mDialPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mArmPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** 两条边的方向，度，0 指向右边，逆时针为正 */
    private float mAngle1 = 0;
    private float mAngle2 = 90;
    /**
     * Which arm the current gesture moves: true for mAngle1, false for mAngle2; set only on
     * ACTION_DOWN.
     */
    private boolean mMoveFirst;

    public AngleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        mDialPaint.setColor(0xff1eb8f8);
        mDialPaint.setStyle(Paint.Style.STROKE);
        mDialPaint.setStrokeWidth(2 * dp);
        mArmPaint.setColor(0xffff5722);
        mArmPaint.setStrokeWidth(3 * dp);
        mTextPaint.setColor(0xffff5722);
        mTextPaint.setTextSize(28 * dp);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** 两条边的夹角 */
    private float getAngle() {
        // Folds the difference into 0..180, e.g. arms at 350 and 10: |340| % 360 = 340 > 180, so
        // 360 - 340 = 20; same rule as distance().
        float d = Math.abs(mAngle1 - mAngle2) % 360;
        return d > 180 ? 360 - d : d;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Radius is 90% of half the shorter side, so the dial fits inside the view with a margin.
        float r = Math.min(cx, cy) * 0.9f;
        canvas.drawCircle(cx, cy, r, mDialPaint);
        for (int deg = 0; deg < 360; deg += 10) {
            double rad = Math.toRadians(deg);
            // Marks at multiples of 30 start at 85% of the radius and are longer; the rest start
            // at 92%.
            float inner = r * (deg % 30 == 0 ? 0.85f : 0.92f);
            // y is cy minus the sine term, flipping the canvas's downward y so positive angles
            // turn counter-clockwise on screen.
            canvas.drawLine(cx + (float) Math.cos(rad) * inner, cy - (float) Math.sin(rad) * inner,
                    cx + (float) Math.cos(rad) * r, cy - (float) Math.sin(rad) * r, mDialPaint);
        }
        for (float angle : new float[]{mAngle1, mAngle2}) {
            double rad = Math.toRadians(angle);
            canvas.drawLine(cx, cy, cx + (float) Math.cos(rad) * r, cy - (float) Math.sin(rad) * r, mArmPaint);
        }
        // The arc sits on a circle of a quarter of the dial radius around the centre.
        RectF oval = new RectF(cx - r / 4, cy - r / 4, cx + r / 4, cy + r / 4);
        // 画布的角度顺时针为正，弧线画在较小的那个夹角里
        float lo = Math.min(mAngle1, mAngle2);
        float hi = Math.max(mAngle1, mAngle2);
        if (hi - lo <= 180) {
            // drawArc runs clockwise from its start, so starting at -hi and sweeping hi - lo ends
            // at -lo, e.g. arms at 30 and 120: start -120, sweep 90.
            canvas.drawArc(oval, -hi, hi - lo, false, mArmPaint);
        } else {
            // Here the smaller gap crosses 0, so the arc starts at -lo and sweeps the rest of the
            // circle, e.g. arms at 10 and 300: start -10, sweep 70, ending at the 300 arm.
            canvas.drawArc(oval, -lo, 360 - (hi - lo), false, mArmPaint);
        }
        // Locale.CHINA keeps '.' as the decimal point; the text is centred half a radius below the
        // centre.
        canvas.drawText(String.format(Locale.CHINA, "%.1f°", getAngle()), cx, cy + r / 2, mTextPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // atan2 of (cy - y, x - cx) gives the direction in -180..180 degrees in the same y-up
        // convention as the drawing.
        float angle = (float) Math.toDegrees(Math.atan2(getHeight() / 2f - event.getY(), event.getX() - getWidth() / 2f));
        // Shifts into 0..360 so stored angles stay in one range, e.g. -90 becomes 270.
        if (angle < 0) {
            angle += 360;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Ties go to mAngle1, e.g. at the start (0 and 90) a touch at 45 moves the first arm.
            mMoveFirst = distance(angle, mAngle1) <= distance(angle, mAngle2);
        }
        // Every action, ACTION_UP included, puts the chosen arm on the finger's direction.
        if (mMoveFirst) {
            mAngle1 = angle;
        } else {
            mAngle2 = angle;
        }
        invalidate();
        return true;
    }

    /**
     * Circular distance in 0..180 between two directions, e.g. 5 and 355 give 10.
     */
    private static float distance(float a, float b) {
        float d = Math.abs(a - b) % 360;
        return d > 180 ? 360 - d : d;
    }
}
