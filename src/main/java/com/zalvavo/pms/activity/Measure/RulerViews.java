/*
 * Draws a millimetre scale whose step is one physical millimetre as the display metrics report it,
 * plus a vertical indicator line that can be dragged. Touch events move mLineX, and each move
 * reports the whole number of millimetres from the zero mark and redraws. mPadding is shared by
 * all three parts: it is the x of the zero mark, the left and right limit of the line, and half
 * the grab distance on ACTION_DOWN. The drag is relative: each ACTION_MOVE adds the finger's
 * travel since the last event, so the line never jumps to the finger.
 */
package com.zalvavo.pms.activity.Measure;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 说明:厘米直尺，刻度从左边 0 开始画在上沿，拖动指示线量长度，长度(毫米)经 Listener.changeCmLenth 报出
 */
public class RulerViews extends View {
    /** 每毫米的像素数 */
    private final float mUnitMm;
    /** 尺高度 */
    private final float mRuleHeight;
    /** 字体尺寸，一半用作两端留白 */
    private final float mFontSize;
    /**
     * x of the zero mark and of the leftmost position of the line; twice this is the grab
     * tolerance in onTouchEvent.
     */
    private final float mPadding;
    private final Paint mPaint = new Paint();
    private final Paint mLinePaint = new Paint();
    private final Paint mFontPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** 指示线位置 */
    private float mLineX;
    /**
     * Finger x at the previous touch event; ACTION_MOVE adds only the difference since then.
     */
    private float mStartX;
    /**
     * True only while a gesture that began near the line is in progress; every action other than
     * DOWN and MOVE clears it.
     */
    private boolean mUnlockLine;
    /**
     * Optional; while null, lengths are simply not reported.
     */
    private InchRulerView.Listener mListener;

    public RulerViews(Context context, AttributeSet attrs) {
        super(context, attrs);
        // COMPLEX_UNIT_MM converts with the display's xdpi divided by 25.4, so the mark spacing
        // depends on the density the device reports.
        mUnitMm = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 1, getResources().getDisplayMetrics());
        mRuleHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics());
        mFontSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        mPadding = mFontSize / 2;
        mPaint.setColor(0xff1eb8f8);
        mLinePaint.setColor(0xff1eb8f8);
        mLinePaint.setStrokeWidth(4);
        mFontPaint.setColor(0xff1eb8f8);
        mFontPaint.setTextSize(mFontSize);
        // The line starts on the zero mark, so getLength() is 0 until the first drag.
        mLineX = mPadding;
    }

    public void setListener(InchRulerView.Listener listener) {
        mListener = listener;
    }

    /** 指示线到 0 刻度的毫米数 */
    private int getLength() {
        // Rounds to the nearest mark, e.g. mUnitMm 15.7 px, mPadding 30, line at 187: (187 - 30) /
        // 15.7 = 10, so 10 mm.
        return Math.round((mLineX - mPadding) / mUnitMm);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int markCount = 0;
        // markCount counts millimetres from zero, so the mark at 20 is the 2 cm mark; marks stop
        // before the right margin, and x accumulates float steps.
        for (float x = mPadding; x < getWidth() - mPadding; x += mUnitMm) {
            // 每 10 毫米整高并标厘米数，每 5 毫米 3/4 高，其余半高
            float scale = markCount % 10 == 0 ? 1f : markCount % 5 == 0 ? .75f : .5f;
            // Each mark is 2 px wide, centred on x, and hangs down from the top edge.
            canvas.drawRect(x - 1, 0, x + 1, mRuleHeight * scale, mPaint);
            if (markCount % 10 == 0) {
                String cm = String.valueOf(markCount / 10);
                // The label is centred under its full-height mark, with its baseline one font size
                // below the ruler's height.
                canvas.drawText(cm, x - mFontPaint.measureText(cm) / 2, mRuleHeight + mFontSize, mFontPaint);
            }
            markCount++;
        }
        // The indicator spans the whole view height, not just the ruler.
        canvas.drawLine(mLineX, 0, mLineX, getHeight(), mLinePaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 只有按在指示线附近才能拖动
                mUnlockLine = Math.abs(x - mLineX) <= mPadding * 2;
                mStartX = x;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mUnlockLine) {
                    // Clamped to [mPadding, width - mPadding], e.g. width 1000, mPadding 30: a
                    // move that would reach 1010 stops at 970; mStartX still takes the finger x,
                    // so moving back moves the line back at once.
                    mLineX = Math.max(mPadding, Math.min(getWidth() - mPadding, mLineX + x - mStartX));
                    mStartX = x;
                    if (mListener != null) {
                        // Reported on every move, even when the rounded length has not changed.
                        mListener.changeCmLenth(getLength());
                    }
                    invalidate();
                }
                break;
            default:
                mUnlockLine = false;
                break;
        }
        // Consuming every action, also for gestures that start away from the line, keeps the rest
        // of each gesture coming to this view.
        return true;
    }
}
