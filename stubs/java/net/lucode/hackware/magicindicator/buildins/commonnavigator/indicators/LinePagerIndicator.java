/*
 * Stand-in for MagicIndicator's LinePagerIndicator (library not served): a line under the
 * selected tab that slides while the pages scroll.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {

    /** the line spans the whole title */
    public static final int MODE_MATCH_EDGE = 0;
    /** the line spans the title's text */
    public static final int MODE_WRAP_CONTENT = 1;

    private int mMode = MODE_MATCH_EDGE;
    private float mLineHeight;
    private float mXOffset;
    private float mRoundRadius;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLineRect = new RectF();
    private List<float[]> mPositions;
    private int mPosition;
    private float mOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        mLineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        mMode = mode;
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
    }

    public void setXOffset(float xOffset) {
        mXOffset = xOffset;
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
    }

    /**
     * Only one colour is taken. The library's setColors takes several colours and blends between
     * the current and next title's colours while scrolling.
     */
    public void setColors(int color) {
        mPaint.setColor(color);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<float[]> dataList) {
        mPositions = dataList;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPositions == null || mPositions.isEmpty()) {
            return;
        }
        // An out-of-range position is clamped to the first or last title. The library instead
        // extrapolates an imaginary title beyond the ends, so the line can slide off the row.
        float[] current = mPositions.get(Math.min(Math.max(mPosition, 0), mPositions.size() - 1));
        float[] next = mPositions.get(Math.min(Math.max(mPosition + 1, 0), mPositions.size() - 1));
        int i = mMode == MODE_WRAP_CONTENT ? 2 : 0;
        float left = current[i] + (next[i] - current[i]) * mOffset;
        float right = current[i + 1] + (next[i + 1] - current[i + 1]) * mOffset;
        if (mMode == MODE_WRAP_CONTENT) {
            left -= mXOffset;
            right += mXOffset;
        } else {
            left += mXOffset;
            right -= mXOffset;
        }
        mLineRect.set(left, getHeight() - mLineHeight, right, getHeight());
        canvas.drawRoundRect(mLineRect, mRoundRadius, mRoundRadius, mPaint);
    }
}
