/*
 * Draws a two-label selector whose selected label sits centred and bold at 14sp while the other
 * label sits beside it at 12sp. Tapping the unselected label runs a 300 ms animation that slides
 * both labels sideways, growing the new selection and shrinking the old one. When the animation
 * ends, index is updated and the listener is notified. Label resting positions come from
 * onSizeChanged, and onDraw reads the animated offset and sizes on every frame. Taps are ignored
 * while an animation is running.
 */
package com.zalvavo.module_camera_water.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.zalvavo.module_lib.utils.DensityUtil;
import com.zalvavo.module_lib.utils.LogUtil;

public class SegmentView extends View {

    public void setOnSelectChangeListener(OnSelectChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    /**
     * Receives the new index, 0 for the first label and 1 for the second, after the switch
     * animation ends.
     */
    public interface OnSelectChangeListener {
        void onSelectChange(int index);
    }

    private OnSelectChangeListener changeListener;

    private final String TAG = SegmentView.class.getSimpleName();
    /**
     * The two label texts; the first is selected when index is 0.
     */
    private final String singleText = "拍摄单张";
    private final String moreText = "拍摄多张";

    private int width;
    private int height;
    /**
     * center is the view's horizontal middle; leftCenter is where the first label rests while the
     * second is selected, and rightCenter is where the second rests while the first is selected.
     */
    private float center = 0;

    private float leftCenter = 0;
    private float rightCenter = 0;
    private final int tempSize = 2;
    /**
     * Current text sizes in sp for the first and second label, moving between 12 and 14 during a
     * switch.
     */
    private int leftSize = 14;
    private int rightSize = 12;
    /**
     * Text bounds for each label, measured here at their starting sizes and re-measured in every
     * onDraw at the current sizes, so hit tests use the last drawn widths.
     */
    private final Rect mSingleRect;
    private final Rect mMoreRect;
    private final Paint mPaint;

    private float top1;
    private float top2;
    private LinearGradient linearGradient;


    private ValueAnimator valueAnimator;
    /**
     * animationValue is the current x centre of the first label; the second label is drawn at the
     * same offset from rightCenter.
     */
    private float animationValue;
    private int index = 0;

    public SegmentView(Context context) {
        this(context, null);
    }

    public SegmentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SegmentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setTextSize(DensityUtil.sp2px(14));

        mSingleRect = new Rect();
        mPaint.getTextBounds(singleText, 0, singleText.length(), mSingleRect);


        mPaint.setTextSize(DensityUtil.sp2px(12));
        mMoreRect = new Rect();
        mPaint.getTextBounds(moreText, 0, moreText.length(), mMoreRect);


    }


    /**
     * Only DOWN is handled. With the first label selected, a tap within half the second label's
     * width of rightCenter starts the switch; with the second selected, a tap around leftCenter
     * switches back. A handled tap returns true.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            LogUtil.D(TAG, event.getX() + "  " + event.getY());
            if (valueAnimator == null || !valueAnimator.isRunning()) {
                if (index == 0) {
                    //点击后面
                    if (event.getX() >= rightCenter - mMoreRect.width() * 1f / 2 && event.getX() <= rightCenter + mMoreRect.width() * 1f / 2) {
                        LogUtil.D(TAG, "点击了后面");
                        // Moves the first label from center to leftCenter, while the second label,
                        // drawn at rightCenter - (center - animationValue), ends at center; e.g.
                        // width 400 and a 56 px label give center 200, leftCenter 124, rightCenter
                        // 276, and the second label ends at 276 - 76 = 200.
                        valueAnimator = ValueAnimator.ofFloat(center, leftCenter);
                        valueAnimator.setDuration(300);
                        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                animationValue = (float) animation.getAnimatedValue();
                                animatedFraction = animation.getAnimatedFraction();

                                // Sizes follow the fraction linearly and are truncated to int, so
                                // fraction 0.3 gives 13.4 → 13 and 12.6 → 12; the end listener
                                // then sets the exact final sizes.
                                leftSize = (int) (animatedFraction * (-2) + 14);
                                rightSize = (int) (animatedFraction * 2 + 12);

                                LogUtil.D(TAG, "leftSize=" + leftSize + "   rightSize=" + rightSize);
                                postInvalidate();
                            }
                        });
                        valueAnimator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                // index changes only after the animation ends, so onDraw keeps the
                                // old bold label until then and the listener receives the new
                                // value.
                                index = 1;
                                leftSize = 12;
                                rightSize = 14;

                                postInvalidate();

                                if (changeListener != null)
                                    changeListener.onSelectChange(index);
                            }
                        });
                        valueAnimator.start();
                        return true;
                    }
                } else if (index == 1) {
                    //点击前面
                    if (event.getX() >= leftCenter - mSingleRect.width() * 1f / 2 && event.getX() <= leftCenter + mSingleRect.width() * 1f / 2) {
                        LogUtil.D(TAG, "点击了前面");
                        // Reverses the switch above: the first label returns to center and the
                        // second goes back to rightCenter.
                        valueAnimator = ValueAnimator.ofFloat(leftCenter, center);
                        valueAnimator.setDuration(300);
                        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                animationValue = (float) animation.getAnimatedValue();

                                animatedFraction = animation.getAnimatedFraction();

                                leftSize = (int) (animatedFraction * 2 + 12);
                                rightSize = (int) (animatedFraction * (-2) + 14);

                                postInvalidate();
                            }
                        });
                        valueAnimator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                index = 0;
                                leftSize = 14;
                                rightSize = 12;

                                postInvalidate();

                                if (changeListener != null)
                                    changeListener.onSelectChange(index);
                            }
                        });
                        valueAnimator.start();
                        return true;
                    }
                }
            } else {
                LogUtil.D(TAG, "动画正在运行");
            }

        }
        return super.onTouchEvent(event);
    }

    /**
     * Fraction reported by the running animator, from 0 to 1, used for the size interpolation.
     */
    private float animatedFraction = 0;

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        // Resting positions sit the first label's measured width plus 20 px on either side of the
        // centre.
        center = 1f * width / 2;
        animationValue = center;
        rightCenter = center + mSingleRect.width() + 20;
        leftCenter = center - mSingleRect.width() - 20;
        top1 = height * 1f / 2 + mSingleRect.height() * 1f / 2;
        top2 = height * 1f / 2 + mMoreRect.height() * 1f / 2;


        // Gradient from black at both ends to transparent over the span of the centred first
        // label; the stop offsets are fractions of the width, while the gradient line runs from
        // corner to corner.
        linearGradient = new LinearGradient(0, 0, width, height,
                new int[]{Color.BLACK, Color.TRANSPARENT, Color.TRANSPARENT, Color.BLACK},
                new float[]{0, (center - mSingleRect.width() * 1f / 2) / width, (center + mSingleRect.width() * 1f / 2) / width, 1},
                Shader.TileMode.CLAMP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //draw text
        mPaint.setShader(null);
        mPaint.setColor(Color.WHITE);
        mPaint.setTextSize(DensityUtil.sp2px(leftSize));
        mPaint.setTypeface(index == 0 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        mPaint.getTextBounds(singleText, 0, singleText.length(), mSingleRect);
        // Each label is centred horizontally on its x value and vertically on the view's middle,
        // using its measured height.
        canvas.drawText(singleText, animationValue - mSingleRect.width() * 1f / 2, height * 1f / 2 + mSingleRect.height() * 1f / 2, mPaint);

        mPaint.setTextSize(DensityUtil.sp2px(rightSize));
        mPaint.setTypeface(index == 1 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);

        mPaint.getTextBounds(moreText, 0, moreText.length(), mMoreRect);
        canvas.drawText(moreText, rightCenter - (center - animationValue) - mMoreRect.width() * 1f / 2, height * 1f / 2 + mMoreRect.height() * 1f / 2, mPaint);
        // Small dot at the bottom centre under the selected position, drawn with the same white
        // paint as the text.
        canvas.drawCircle(1f * width / 2, height - 10, 8, mPaint);
        //draw shader
        mPaint.setShader(linearGradient);
        canvas.drawRect(0, 0, width, height, mPaint);

    }


}
