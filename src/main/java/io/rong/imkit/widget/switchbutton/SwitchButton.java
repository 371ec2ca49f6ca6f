/*
 * A CompoundButton drawn by hand as a pill-shaped track with a white circular knob, 48x28dp by
 * default. It keeps its own copy of the checked listener so that setCheckedImmediatelyNoEvent can
 * detach and reattach it around a state change.
 */
package io.rong.imkit.widget.switchbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * 开关：选中时轨道为主色、滑块在右
 */
public class SwitchButton extends CompoundButton {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    /**
     * Mirrors the listener given to the superclass, so it can be put back after a silent change.
     */
    private OnCheckedChangeListener mListener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        // Removes the default check drawable, so only the drawing in onDraw shows.
        setButtonDrawable(null);
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mListener = listener;
        super.setOnCheckedChangeListener(listener);
    }

    public void setCheckedImmediately(boolean checked) {
        // This is the same as setChecked.
        setChecked(checked);
    }

    /**
     * 改变状态但不通知监听
     */
    public void setCheckedImmediatelyNoEvent(boolean checked) {
        // Detaching, changing and then restoring the listener keeps it from being called for this
        // change.
        super.setOnCheckedChangeListener(null);
        setChecked(checked);
        super.setOnCheckedChangeListener(mListener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        // resolveSize respects the parent's exact size or upper limit; at density 2 the default is
        // 96x56px.
        setMeasuredDimension(resolveSize((int) (48 * d), widthMeasureSpec), resolveSize((int) (28 * d), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float w = getWidth();
        mRect.set(0, 0, w, h);
        mPaint.setColor(isChecked() ? 0xFF3C6BE3 : 0xFFCCCCCC);
        // A corner radius of h/2 makes the ends full semicircles.
        canvas.drawRoundRect(mRect, h / 2, h / 2, mPaint);
        mPaint.setColor(0xFFFFFFFF);
        // The knob is inset 2dp from the track edge; for example, h = 56 at density 2 gives r =
        // 24.
        float r = h / 2 - 2 * getResources().getDisplayMetrics().density;
        // The knob's centre sits h/2 in from the right end when checked, or from the left end when
        // not.
        canvas.drawCircle(isChecked() ? w - h / 2 : h / 2, h / 2, r, mPaint);
    }
}
