/*
 * Draws an emoji image inline in text. The image is scaled to a fixed height with its aspect ratio
 * kept, a bgColor rectangle is painted behind it, and it is centred on the text line. getSize
 * reports the image width but copies the paint's own font metrics, so the span does not change the
 * line height. The drawable is loaded once by getDrawable and kept in mDrawable. getSize and draw
 * both reach it through getCachedDrawable, whose weak reference is rebuilt from that same object
 * when needed.
 */
package com.zalvavo.module_comm.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

import java.lang.ref.WeakReference;

public class EmotionSpan extends DynamicDrawableSpan {
    private final Context mContext;
    private final int mResourceId;
    private final int mSize;

    private Drawable mDrawable;

    /**
     * This weak reference is the lookup used by getSize and draw. The strong mDrawable field keeps
     * the object it points to alive.
     */
    private WeakReference<Drawable> mDrawableRef;

    /**
     * Colour of the rectangle painted behind the image. Until it is set it is 0, which draws fully
     * transparent.
     */
    public int bgColor;


    private int mWidth;
    private int mHeight;
    private final int mTextSize;
    private int mTop;
    /**
     * Extra vertical offset in pixels added in draw; a positive value moves the image down.
     */
    private int mTranslateY = 0;

    /**
     * 表情
     *
     * @param cx         context
     * @param resourceId 表情图像ID
     * @param size       表情图像大小
     */
    public EmotionSpan(Context cx, int resourceId, int size, int textSize) {
        super(ALIGN_BASELINE);
        mContext = cx;
        mResourceId = resourceId;
        mSize = size;
        mHeight = size;
        mWidth = size;
        mTextSize = textSize;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start,
                       int end,
                       Paint.FontMetricsInt fontMetrics) {
        // The returned width is the right edge of the bounds, which is the scaled mWidth. Copying
        // the paint metrics keeps the line as tall as the text.
        Drawable d = getCachedDrawable();
        Rect rect = d.getBounds();
        if (fontMetrics != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            fontMetrics.ascent = fmPaint.ascent;
            fontMetrics.descent = fmPaint.descent;
            fontMetrics.top = fmPaint.top;
            fontMetrics.bottom = fmPaint.bottom;
        }
        return rect.right;
    }

    @Override
    public Drawable getDrawable() {
        if (mDrawable == null) {
            try {
                Context appContext = mContext;
                Drawable d = appContext.getResources().getDrawable(mResourceId);
                mDrawable = d;
                if (d != null) {
                    mHeight = mSize;
                    // The width is scaled to keep the aspect ratio. With size 48 and an intrinsic
                    // 64×32 image, mWidth is 96. mTop centres the image on mTextSize: a textSize
                    // of 40 gives (40 − 48) / 2 = −4, so the bounds are (0, −4, 96, 44).
                    mWidth = mSize * mDrawable.getIntrinsicWidth() / mDrawable.getIntrinsicHeight();
                    mTop = (mTextSize - mHeight) / 2;
                    mDrawable.setBounds(0, mTop, mWidth, mTop + mHeight);
                }
            } catch (Exception e) {
                //Survive a missing resource
            }
        }
        return mDrawable;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {

        Drawable b = getCachedDrawable();

        int save = canvas.save();

        // 绘制表情背景
        paint.setColor(bgColor);
        canvas.drawRect(x, top, x + b.getBounds().right, bottom, paint);

        // 修改表情居中显示
        int fontTop = y + paint.getFontMetricsInt().top;
        int fontBottom = fontTop + (paint.getFontMetricsInt().bottom - paint.getFontMetricsInt().top);
        y = fontTop + (fontBottom - fontTop) / 2;
        int transY = y - (b.getBounds().bottom - b.getBounds().top) / 2 - mTop + mTranslateY;

        canvas.translate(x, transY);

        b.draw(canvas);
        // Restoring the saved count undoes the translate, so text drawn after this span is not
        // shifted.
        canvas.restoreToCount(save);
    }


    public Drawable getCachedDrawable() {
        WeakReference<Drawable> wr = mDrawableRef;
        Drawable d = null;

        if (wr != null) {
            d = wr.get();
        }

        if (d == null) {
            // getDrawable returns the already-loaded mDrawable when one exists, so a rebuilt
            // reference points at the same object rather than a new load.
            d = getDrawable();
            mDrawableRef = new WeakReference<>(d);
        }

        return d;
    }

    public void setTranslateY(int translateY) {
        this.mTranslateY = translateY;
    }
}
