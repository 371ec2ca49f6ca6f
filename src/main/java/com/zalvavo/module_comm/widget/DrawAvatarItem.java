/*
 * Composes several avatar items, each a String or a Bitmap, into one picture drawn on a shared
 * Canvas of the given width and height. Subclasses pick a layout from itemCount in draw(), turn
 * each position code into a Rect in drawItem(int, Object, int), and pass that Rect to
 * drawItem(Object, Rect, int), which fills text cells or scales and crops bitmaps into them.
 * drawDividers asks the subclass for line endpoints through setDividerLocation and strokes them
 * over whatever is already on the canvas, so calling it after draw() puts the lines on top of the
 * cells. The one Paint is shared, and each drawing step leaves its color, text size or stroke
 * settings on it.
 */
package com.zalvavo.module_comm.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;

import androidx.annotation.IntDef;

import java.util.List;

/**
 * 画组装Bitmap
 */
public abstract class DrawAvatarItem {
    public Canvas canvas;
    public Paint paint;
    public int width;
    public int height;
    public List<Object> headObjList;
    public int itemCount;
    //底色
    private final int textBg;
    //字体颜色
    private final int textColor;
    //文字大小
    private final int textSize;
    //分割线宽度
    public int dividerWidth;

    //分割线的位置
    public float[] dividers = new float[]{};

    public DrawAvatarItem(Canvas canvas, Paint paint, int width, int height, List<Object> headObjList,
                          int dividerWidth, int textBg, int textSize, int textColor) {
        this.canvas = canvas;
        this.paint = paint;
        this.width = width;
        this.height = height;
        this.headObjList = headObjList;
        // A null list counts as zero items, so every layout draws nothing; the count is fixed
        // here, and later changes to the list do not alter the layout the subclasses choose.
        this.itemCount = headObjList != null ? headObjList.size() : 0;
        this.dividerWidth = dividerWidth;
        this.textBg = textBg;
        this.textColor = textColor;
        this.textSize = textSize;
    }

    protected abstract void draw();

    /**
     * Passes -1, which matches no case in clipBitmap, so bitmaps are only scaled, the same result
     * as CLIP_TYPE_NO_.
     */
    public void drawItem(Object o, Rect rect) {
        drawItem(o, rect, -1);
    }

    protected abstract void drawItem(int position, Object o, @ClipType int typeCut);

    /**
     * Only String and Bitmap items are drawn; any other object, including null, leaves its cell
     * untouched.
     */
    public void drawItem(Object o, Rect rect, @ClipType int typeCut) {
        if (o instanceof String) {
            drawText((String) o, rect);
        } else if (o instanceof Bitmap) {
            drawImg((Bitmap) o, rect, typeCut);
        }
    }

    //文字
    public void drawText(String str, Rect rect) {
        // The cell is filled with textBg first, then paint is switched to the text color, so the
        // letter sits on a solid block.
        paint.setColor(textBg);
        canvas.drawRect(rect, paint);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(textSize);
        // The metrics come from a separate TextPaint that has the same size, not from paint
        // itself.
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        int xPos = (rect.left + rect.right) / 2;
        // Baseline is the vertical centre minus the midpoint of the font's top and bottom offsets;
        // for example, a cell from 0 to 100 with top -30 and bottom 8 gives 50 - (-11) = 61, which
        // centres the glyph box.
        int yPos = (int) (((rect.bottom + rect.top) / 2) - ((fontMetrics.top + fontMetrics.bottom) / 2));
        canvas.drawText(str, xPos, yPos, paint);
    }

    //图片
    public void drawImg(Bitmap bitmap, Rect rect, @ClipType int typeCut) {
        Bitmap clickHead = clipBitmap(bitmap, typeCut);
        Rect src = new Rect(0, 0, clickHead.getWidth(), clickHead.getHeight());
        // The cropped bitmap is scaled once more to fill rect.
        canvas.drawBitmap(clickHead, src, rect, paint);
    }

    //裁剪
    private Bitmap clipBitmap(Bitmap bitmap, @ClipType int typeCut) {
        // Every bitmap is first stretched to the whole canvas size, whatever its own aspect, so
        // the crops below are fractions of width by height; for example, 100x100 gives a 50x100
        // strip at x 25 for HALF_CENTER and a 50x50 square at (25,25) for ONE_QUARTER.
        Bitmap newBitmap = Bitmap.createScaledBitmap(bitmap, width, height, false); //拉伸Bitmap
        int widthBit = newBitmap.getWidth();
        int heightBit = newBitmap.getHeight();
        switch (typeCut) {
            case ClipType.CLIP_TYPE_HALF_CENTER: { // 横向取中间一半
                newBitmap = Bitmap.createBitmap(newBitmap, widthBit / 4, 0, widthBit / 2, heightBit);
                break;
            }
            case ClipType.CLIP_TYPE_ONE_QUARTER: { // 取中心四分之一区域
                newBitmap = Bitmap.createBitmap(newBitmap, widthBit / 4, heightBit / 4, widthBit / 2, heightBit / 2);
                break;
            }
            case ClipType.CLIP_TYPE_NO_: {
                break;
            }
        }
        return newBitmap;
    }

    /**
     * The stroke width comes from the argument, not the dividerWidth field. drawLines reads
     * dividers as x0,y0,x1,y1 groups, and nothing is drawn while the subclass leaves the array
     * empty for the current count.
     */
    public void drawDividers(int dividerWidth, int strokeColor) {
        setDividerLocation();
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(dividerWidth);
        paint.setColor(strokeColor);
        if (dividers.length > 0) {
            canvas.drawLines(dividers, paint);
        }
    }

    //分割线的位置
    protected abstract void setDividerLocation();

    /**
     * Lint-checked set of crop modes accepted by drawItem and clipBitmap.
     */
    @IntDef({
            DrawAvatarItem.ClipType.CLIP_TYPE_NO_,
            DrawAvatarItem.ClipType.CLIP_TYPE_HALF_CENTER,
            DrawAvatarItem.ClipType.CLIP_TYPE_ONE_QUARTER
    })
    public @interface ClipType {

        int CLIP_TYPE_NO_ = 0;
        int CLIP_TYPE_HALF_CENTER = 1;
        int CLIP_TYPE_ONE_QUARTER = 2;
    }

    /**
     * Position codes 0 to 6 shared by the subclasses; codes a subclass adds go into the same
     * switch and must avoid these values.
     */
    public class ItemType {
        public static final int ITEM_TYPE_NORMAL = 0;
        public static final int ITEM_TYPE_LEFT = 1;
        public static final int ITEM_TYPE_RIGHT = 2;
        public static final int ITEM_TYPE_LEFT_TOP = 3;
        public static final int ITEM_TYPE_LEFT_BOTTOM = 4;
        public static final int ITEM_TYPE_RIGHT_TOP = 5;
        public static final int ITEM_TYPE_RIGHT_BOTTOM = 6;
    }
}
