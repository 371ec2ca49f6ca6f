/*
 * Adds no behavior of its own; both constructors pass straight to PhotoView, so it gets the same
 * pinch, double-tap and drag zoom.
 */
package io.rong.imkit.picture.widget.longimage;

import android.content.Context;
import android.util.AttributeSet;

import io.rong.imkit.picture.photoview.PhotoView;

/**
 * 长图：按宽度铺满，可缩放拖动
 */
public class SubsamplingScaleImageView extends PhotoView {

    public SubsamplingScaleImageView(Context context) {
        super(context);
    }

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
