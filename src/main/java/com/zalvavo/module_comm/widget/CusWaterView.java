/*
 * Draws the current user's code and name as a faint, tilted text pattern repeated across the view.
 * The text is built and measured once in the constructor; if no user info exists then, onDraw
 * draws nothing.
 */
package com.zalvavo.module_comm.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.zalvavo.module_comm.manager.UserManager;

/**
 * Describe:绘制文字水印的视图
 */
public class CusWaterView extends View {
    /**
     * An empty value means nothing is drawn.
     */
    private String text = "";
    private Rect rect = new Rect();
    private int index = 0;
    private final Paint mPaint;

    public CusWaterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setTextSize(50);
        // An ARGB color with an alpha of 0x19, that is black at about a tenth opacity.
        mPaint.setColor(Color.parseColor("#19000000"));
        setBackgroundColor(Color.TRANSPARENT);

        // Read only at construction, so a later change of user does not update an existing view.
        if (UserManager.getInstance().getUserInfo() != null) {
            text = UserManager.getInstance().getUserInfo().getUserCodeNew() + " " + UserManager.getInstance().getUserInfo().getUserName();
            // Measured once here; the width and height set the spacing between copies and rows.
            mPaint.getTextBounds(text, 0, text.length(), rect);
        }
    }

    public CusWaterView(Context context) {
        this(context, null);
    }

    public CusWaterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (!TextUtils.isEmpty(text)) {
            //用于判断奇偶行
            index = 0;
            //视图的宽高
            int w = getWidth();
            int h = getHeight();

            //x轴开始绘制位置
            float xNum = 0 - w / 2f;
            Math.atan2(w, h);

            //逆时针旋转度
            float jiaodu = -25;
            //绘制逆时针
            canvas.rotate(jiaodu);
            // After the rotation, the canvas is shifted left by half the width and each row starts
            // at another half width to the left. Rows therefore begin well outside the view, which
            // covers the corners the tilt leaves uncovered.
            canvas.translate(-w / 2, 0);
            //y轴开始绘制位置
            float yNum = 0;

            //逐行绘制水印
            while (yNum + rect.height() < h * 1.4f) {

                // Each pass either draws one copy and steps right by the text width plus 250, or,
                // once x reaches 1.5 times the width, moves down a row. For example, with w = 1000
                // and a text width of 400, copies land at -500, 150, 800 and 1450; then 2100 ends
                // the row.
                if (xNum < w * 1.5f) {
                    canvas.drawText(text, xNum, yNum, mPaint);//水印文字
                    xNum += rect.width() + 250;//绘制间隔
                } else {
                    ++index;
                    yNum += rect.height() + 300;//行间距
                    // Odd rows start 80 px further right, which staggers the pattern; the next row
                    // in the example starts at -420.
                    xNum = (index % 2 == 1) ? 80 : 0;
                    xNum += -w / 2f;
                }
            }
        }

    }
}
