package com.zalvavo.module_media_picker.imageedit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片涂鸦：图片居中显示，手指画出的线按图片像素坐标记下，可撤销，最后合成到图片上
 */
public class IMGView extends AppCompatImageView {

    private final List<Path> mPaths = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix mInverse = new Matrix();
    private Bitmap mBitmap;
    private Path mCurrent;

    public IMGView(Context context) {
        this(context, null);
    }

    public IMGView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        mPaint.setColor(0xFFE53935);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setImageBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        // 线宽按图片大小定，合成后粗细一致
        mPaint.setStrokeWidth(Math.max(bitmap.getWidth(), bitmap.getHeight()) / 120f + 1);
        super.setImageBitmap(bitmap);
    }

    public int getPathCount() {
        return mPaths.size();
    }

    public void undo() {
        if (!mPaths.isEmpty()) {
            mPaths.remove(mPaths.size() - 1);
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mBitmap == null) return false;
        getImageMatrix().invert(mInverse);
        float[] p = {event.getX() - getPaddingLeft(), event.getY() - getPaddingTop()};
        mInverse.mapPoints(p);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mCurrent = new Path();
                mCurrent.moveTo(p[0], p[1]);
                mPaths.add(mCurrent);
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (mCurrent != null) mCurrent.lineTo(p[0], p[1]);
                if (event.getActionMasked() == MotionEvent.ACTION_UP) mCurrent = null;
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int save = canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        canvas.concat(getImageMatrix());
        for (Path path : mPaths) {
            canvas.drawPath(path, mPaint);
        }
        canvas.restoreToCount(save);
    }

    /**
     * 原图加上涂鸦
     */
    public Bitmap saveBitmap() {
        Bitmap out = mBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(out);
        for (Path path : mPaths) {
            canvas.drawPath(path, mPaint);
        }
        return out;
    }
}
