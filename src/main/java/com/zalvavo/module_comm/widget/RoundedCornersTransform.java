package com.zalvavo.module_comm.widget;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Glide 图片四个角分别设置圆角：左上、右上、右下、左下
 */
public class RoundedCornersTransform extends BitmapTransformation {

    private static final String ID = "com.zalvavo.module_comm.widget.RoundedCornersTransform";

    private final float mTopLeft;
    private final float mTopRight;
    private final float mBottomRight;
    private final float mBottomLeft;

    public RoundedCornersTransform(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        mTopLeft = topLeft;
        mTopRight = topRight;
        mBottomRight = bottomRight;
        mBottomLeft = bottomLeft;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, mTopLeft, mTopRight, mBottomRight, mBottomLeft);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RoundedCornersTransform)) {
            return false;
        }
        RoundedCornersTransform other = (RoundedCornersTransform) o;
        return mTopLeft == other.mTopLeft && mTopRight == other.mTopRight
                && mBottomRight == other.mBottomRight && mBottomLeft == other.mBottomLeft;
    }

    @Override
    public int hashCode() {
        int hash = ID.hashCode();
        hash = 31 * hash + Float.floatToIntBits(mTopLeft);
        hash = 31 * hash + Float.floatToIntBits(mTopRight);
        hash = 31 * hash + Float.floatToIntBits(mBottomRight);
        return 31 * hash + Float.floatToIntBits(mBottomLeft);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
        messageDigest.update(ByteBuffer.allocate(16).putFloat(mTopLeft).putFloat(mTopRight)
                .putFloat(mBottomRight).putFloat(mBottomLeft).array());
    }
}
