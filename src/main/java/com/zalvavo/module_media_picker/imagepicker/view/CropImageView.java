/*
 * Turns the zoomable image view into a square cropper. A frame 80% of the view's shorter side is
 * centred in the view and recomputed from the current size on each call. The frame sets the
 * minimum zoom, so the picture can never become smaller than it. It also becomes the drag bound,
 * so the picture keeps covering it, and it is drawn as a shaded mask with a border. getCropBitmap
 * maps the frame back through the inverted draw matrix to cut the matching pixels out of the
 * source bitmap.
 */
package com.zalvavo.module_media_picker.imagepicker.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.zalvavo.module_media_picker.imagepicker.view.photoview.PhotoView;

/**
 * 裁剪用的图片控件：在可缩放的图片上画一个居中的正方形裁剪框，框外半透明遮住
 */
public class CropImageView extends PhotoView {

    private final Paint mMaskPaint = new Paint();
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mFocusRect = new RectF();
    private final Path mMaskPath = new Path();

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMaskPaint.setColor(0xAA000000);
        mBorderPaint.setColor(0xFFFFFFFF);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        // The border is 2 dp, converted to pixels with this context's density.
        mBorderPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * 裁剪框：控件短边的八成，居中
     */
    public RectF getFocusRect() {
        // For example, a 1080 x 1920 view gives side 864, left 108 and top 528.
        float side = Math.min(getWidth(), getHeight()) * 0.8f;
        float left = (getWidth() - side) / 2;
        float top = (getHeight() - side) / 2;
        // The same RectF is overwritten on every call, so callers that keep it (getBoundRect,
        // getCropBitmap) copy it first.
        mFocusRect.set(left, top, left + side, top + side);
        return mFocusRect;
    }

    /**
     * 图片至少要盖住裁剪框
     */
    @Override
    protected float getMinScale() {
        RectF base = getBaseDisplayRect();
        RectF focus = getFocusRect();
        // The larger ratio makes the picture cover both sides of the frame, and the result never
        // drops below 1. For example, a landscape picture fitted to 1080 x 608 with an 864 frame
        // gives max(0.8, 1.42), so the minimum zoom is 1.42.
        return Math.max(1f, Math.max(focus.width() / base.width(), focus.height() / base.height()));
    }

    @Override
    protected RectF getBoundRect() {
        return new RectF(getFocusRect());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF focus = getFocusRect();
        mMaskPath.reset();
        // With EVEN_ODD filling, the area inside both rectangles is left out, so only the part of
        // the view outside the frame is darkened.
        mMaskPath.setFillType(Path.FillType.EVEN_ODD);
        mMaskPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        mMaskPath.addRect(focus, Path.Direction.CW);
        canvas.drawPath(mMaskPath, mMaskPaint);
        canvas.drawRect(focus, mBorderPaint);
    }

    /**
     * 取出裁剪框内的那部分原图
     */
    public Bitmap getCropBitmap() {
        Drawable d = getDrawable();
        if (!(d instanceof BitmapDrawable)) return null;
        Bitmap bitmap = ((BitmapDrawable) d).getBitmap();
        Matrix inverse = new Matrix();
        // The inverse maps view coordinates back into the drawable's own coordinates, giving the
        // frame's area in the source bitmap.
        getDrawMatrix().invert(inverse);
        RectF src = new RectF(getFocusRect());
        inverse.mapRect(src);
        // Rounding and clamping keep the region inside the bitmap when the frame reaches past the
        // picture's edge.
        int left = Math.max(0, Math.round(src.left));
        int top = Math.max(0, Math.round(src.top));
        int right = Math.min(bitmap.getWidth(), Math.round(src.right));
        int bottom = Math.min(bitmap.getHeight(), Math.round(src.bottom));
        // Returns null when the frame and the bitmap do not overlap at all.
        if (right <= left || bottom <= top) return null;
        return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
    }
}
