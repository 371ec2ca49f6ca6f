/*
 * Draws a filled dot at the centre of the view, white when checked and grey otherwise, with a
 * radius of 10 px unless changed; each setter redraws the view.
 */
package com.zalvavo.module_camera_water.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

public class Circle extends View {

    private Paint paint;
    private float circleRadius = 10;

    private boolean checked = false;


    public Circle(Context context) {
        super(context);
        initViewSize();
    }

    public Circle(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViewSize();
    }

    public Circle(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViewSize();
    }

    private void initViewSize() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);

        // The size is 30 by 30 raw pixels, not dp, so the default radius of 10 fits inside the
        // half-size of 15.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(30, 30);
        setLayoutParams(params);

        // The dot only shows state and does not take clicks.
        setClickable(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The centre uses integer halves of the measured size, so a 30 px view draws at (15, 15).
        int x = this.getWidth()/2;
        int y = this.getHeight()/2;
        if(checked) {
            paint.setColor(Color.WHITE);
            canvas.drawCircle(x,y,circleRadius, paint);

        } else{
            paint.setColor(Color.rgb(146,146,146));
            canvas.drawCircle(x,y,circleRadius, paint);
        }
    }


    /**
     * invalidate is needed so the new radius or state appears on the next draw.
     */
    public void setCircleRadius(float radius){
        this.circleRadius = radius;
        invalidate();
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }
}
