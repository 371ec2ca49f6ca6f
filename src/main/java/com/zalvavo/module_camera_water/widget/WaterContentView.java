/*
 * A plain View that keeps a fixed content string set in its constructor. Its onDraw only calls
 * View's own drawing.
 */
package com.zalvavo.module_camera_water.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WaterContentView extends View {
    private final String contentSizeValue;

    public WaterContentView(@NonNull Context context) {
        this(context, null);
    }

    public WaterContentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public WaterContentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        contentSizeValue = "拍摄时间:2024-01-08 13:38:34";
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

    }


}
