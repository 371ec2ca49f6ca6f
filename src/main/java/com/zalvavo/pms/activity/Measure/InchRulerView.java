/*
 * Draws a millimetre ruler on a SurfaceView, with a vertical indicator line the user can drag
 * along it. init converts dp and mm sizes to pixels and registers the view as its own surface
 * callback. draw paints ticks from the right edge leftward, then the line at lineX. Touch events
 * grab the line near lineX, move it within [PADDING, lastX], convert its position to whole
 * millimetres in kedu, and report that to mListener. draw runs on a background thread when the
 * surface is created, and on the calling thread for touches and setters.
 */
package com.zalvavo.pms.activity.Measure;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

/**
 * 说明:英寸米尺
 *
 */
public class InchRulerView extends SurfaceView implements SurfaceHolder.Callback {
    /**
     * Set in init; draw locks and posts this holder's canvas.
     */
    private SurfaceHolder holder;
    /**
     * 屏幕宽高
     */
    public int SCREEN_W, SCREEN_H;
    /**
     * 大红点半径
     */
    public float RADIUS_BIG;
    /**
     * 中红点半径
     */
    public float RADIUS_MEDIUM;
    /**
     * 小红点半径
     */
    public float RADIUS_SMALL;
    /**
     * 环长
     */
    public float CYCLE_WIDTH;
    /**
     * 大显示屏尺寸
     */
    public float DISPLAY_SIZE_BIG;
    /**
     * 小显示屏尺寸
     */
    public float DISPLAY_SIZE_SMALL;

    /**
     * 每毫米的像素数
     */
    public float UNIT_MM;
    /**
     * 尺高度
     */
    public float RULE_HEIGHT;
    /**
     * 缩放比例
     */
    public float RULE_SCALE;
    /**
     * 字体尺寸
     */
    public float FONT_SIZE;
    /**
     * 文字缩进长度
     */
    public float PADDING;
    /**
     * 坐标基准点
     */
    float startX;
    /**
     * 坐标差值
     */
    float lineOffset;
    /**
     * 刻度画笔
     */
    Paint paint;
    /**
     * 指示线画笔
     */
    Paint linePaint;
    /**
     * 刻度数字画笔
     */
    Paint fontPaint;
    /**
     * 刻度指示线X位置-格
     */
    float lineX;

    /**
     * 数字类型
     */
    int kedu;


    /**
     * 指示线是否可拖动
     */
    boolean unlockLineCanvas = false;

    public int getKedu() {
        return kedu;
    }

    /**
     * Changing the value redraws at once, on the thread that calls the setter.
     */
    public void setKedu(int kedu) {
        this.kedu = kedu;
        draw();
    }

    public float getLineX() {
        return lineX;
    }

    /**
     * Moves the indicator and redraws; the value is not clamped here, unlike during a drag.
     */
    public void setLineX(float lineX) {
        this.lineX = lineX;
        draw();
    }

    /**
     * A drag starts only if the finger lands within PADDING * 2 (equal to FONT_SIZE, 20 dp) of the
     * line. Otherwise unlockLineCanvas stays false and move events are ignored.
     */
    private void onTouchBegain(float x, float y) {
        lineOffset = Math.abs(x - lineX);
        if (lineOffset <= PADDING * 2) {
            startX = x;
            unlockLineCanvas = true;
        }
    }

    public interface Listener {
        void changeLenth(int kedu);

        void changeCmLenth(int kedu);
    }

    /**
     * Right limit for dragging, set to the zero tick at SCREEN_W - 30 by each draw().
     */
    float lastX;
    private void onTouchMove(float x, float y) {
        if (unlockLineCanvas) {
            // Moves the line by the finger's movement since the last event, not to the absolute
            // touch x, so the offset between finger and line is kept.
            lineX += x - startX;

            // Clamps the line between PADDING on the left and the zero tick on the right.
            if (lineX < PADDING){
                lineX = PADDING;
            } else if (lineX > lastX){
                lineX = lastX;
            }
            //剩余的像素正好被取整: the 0 mark stands at SCREEN_W - 30, where draw() starts the ticks
            kedu = Math.round((SCREEN_W - 30 - lineX) / UNIT_MM);
            // Requires mListener; only the Context/Listener constructor assigns it. Example: with
            // SCREEN_W 1080 and UNIT_MM 15.75, the zero mark is at 1050, so lineX 735 gives
            // round(315 / 15.75) = 20 mm.
            changeLenth(kedu);

            // Resetting the reference point makes the next move add only the new movement.
            startX = x;
            draw();
        }
    }
    /**
     * Releasing or cancelling ends the drag, so the next touch must land near the line again.
     */
    private void onTouchDone(float x, float y){
        unlockLineCanvas = false;
        startX = -1;
        draw();
    }

    public Listener mListener;
    public InchRulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public InchRulerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * The only constructor that sets a listener; the two XML constructors leave mListener null.
     */
    public InchRulerView(Context context, Listener listener) {
        super(context);
        init(context);
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event){

        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                onTouchBegain(event.getX(),event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                onTouchMove(event.getX(),event.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                onTouchDone(event.getX(), event.getY());
                break;
        }
        // Returning true for every action keeps MOVE and UP events coming to this view after DOWN.
        return true;
    }



    /**
     * All sizes are converted once from the default display's metrics, so a later size or density
     * change is not picked up.
     */
    private void init(Context ctx) {
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        RADIUS_BIG = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 46, dm);
        RADIUS_MEDIUM = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, dm);
        RADIUS_SMALL = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, dm);
        CYCLE_WIDTH = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, dm);
        DISPLAY_SIZE_BIG = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, dm);
        DISPLAY_SIZE_SMALL = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, dm);
        // COMPLEX_UNIT_MM uses the display's xdpi, giving pixels per physical millimetre (xdpi /
        // 25.4), so tick spacing matches real length.
        UNIT_MM = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 1, dm);
        RULE_HEIGHT = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, dm);


        FONT_SIZE = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, dm);
        // Half the font size, used as the left drag limit; the grab radius in onTouchBegain is
        // twice this value.
        PADDING = FONT_SIZE / 2;

        // Screen size in pixels, not view size; tick positions and the indicator height are based
        // on these.
        SCREEN_W = dm.widthPixels;
        SCREEN_H = dm.heightPixels;

        holder = getHolder();
        holder.addCallback(this);

        paint = new Paint();
        paint.setColor(0xff1eb8f8);

        linePaint = new Paint();
        linePaint.setColor(0xff1eb8f8);
        linePaint.setStrokeWidth(4);

        fontPaint = new Paint();
        fontPaint.setTextSize(FONT_SIZE);

        fontPaint.setAntiAlias(true);
        fontPaint.setColor(0xff1eb8f8);

        //从0开始
        lineX = PADDING;
        kedu = 0;
    }

    /**
     * Forwards to the listener without a null check.
     */
    public void changeLenth(int length) {
        mListener.changeLenth(length);
    }


    /**
     * 刷新显示屏
     *
     * @param canvas
     */
    private void drawDisplay(Canvas canvas) {
        //大的内容显示部分 开始绘制部分
        String big = String.valueOf(kedu / 10);
        String small = String.valueOf(kedu % 10);

        Paint paintBig = new Paint();
        paintBig.setAntiAlias(true);
        paintBig.setColor(0xff1eb8f8);
        paintBig.setTextSize(DISPLAY_SIZE_BIG);
        float bigTextLen = paintBig.measureText(big);
        Rect bigRect = new Rect();
        paintBig.getTextBounds(big, 0, big.length(), bigRect);
        //小尺寸的字
        Paint paintSmall = new Paint();
        paintSmall.setAntiAlias(true);
        paintSmall.setColor(0xff666666);
        paintSmall.setTextSize(DISPLAY_SIZE_SMALL);
        float smallTextLen = paintSmall.measureText(small);
        Rect smallRect = new Rect();
        paintSmall.getTextBounds(small, 0, small.length(), smallRect);

        // The indicator runs the full screen height at lineX and is drawn last, so it is painted
        // over the ticks.
        canvas.drawLine(lineX, 0, lineX, SCREEN_H, linePaint);
    }

    /**
     * 绘制mm数刻度
     */
    private void draw() {
        // If the surface is not ready, lockCanvas returns null; the exception from the next call
        // is caught, so nothing is drawn, and finally skips posting.
        Canvas canvas = null;
        try {
            canvas = holder.lockCanvas();
            canvas.drawColor(Color.WHITE);
            // markCount counts ticks from the zero mark on the right, one per millimetre; the loop
            // runs while i is above 30, leaving 30 px at each end for labels.
            int markCount = 0;

            /**
             *   从右向左画，这里是从由左换成右边开始。留出来两端的数字的空位
             */
            for (float i = SCREEN_W - 30; i > 30; i -= UNIT_MM) {

                RULE_SCALE = 0.5f;
                // Every tick is half height; each fifth tick is 0.75 height, and each tenth is
                // full height with a label. Example: count 0 is full with label "0", count 5 is
                // 0.75, and count 10 is full with label "1" (centimetres).
                if (((markCount % 5 == 0))) {
                    RULE_SCALE = ((markCount & 1) == 0) ? 1f : .75f;
                    if (RULE_SCALE == 1f) {
                        String angle = String.valueOf(markCount / 10);
                        Rect angleRect = new Rect();
                        float angleWidth = fontPaint.measureText(angle);
                        fontPaint.getTextBounds(angle, 0, angle.length(), angleRect);
                        // The label is centred on the tick and placed above the full tick height,
                        // with half the font size as a gap.
                        canvas.drawText(angle, i - angleWidth / 2, this.getHeight() - (RULE_HEIGHT + FONT_SIZE / 2 + angleRect.height()), fontPaint);
                    }
                }
                RectF rect = new RectF();
                // Each tick is 2 px wide, centred on i, and rises from the bottom edge of the
                // view.
                rect.left = i - 1;
                rect.top = this.getHeight();
                rect.right = 1 + i;
                rect.bottom = this.getHeight() - RULE_HEIGHT * RULE_SCALE;
                canvas.drawRect(rect, paint);
                markCount++;

            }

            // Stores the zero-mark position so onTouchMove can use it as its right-hand limit.
            lastX = SCREEN_W - 30;
            drawDisplay(canvas);
        } catch (Exception e) {

        } finally {
            // The canvas is posted only if one was locked, keeping lock and unlock paired.
            if (canvas != null)
                holder.unlockCanvasAndPost(canvas);
        }



    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The first draw runs off the UI thread once the surface exists; later draws come from
        // touch handling and setters.
        new Thread() {
            @Override
            public void run() {
                draw();
            }
        }.start();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

}
