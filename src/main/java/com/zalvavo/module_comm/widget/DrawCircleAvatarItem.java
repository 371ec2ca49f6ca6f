/*
 * Arranges one to four avatar items in halves and quarters of the canvas, cropping each bitmap to
 * the middle part that matches its cell's shape. draw() picks the layout from itemCount and calls
 * drawItem with a position code for each item. drawItem converts that code into a Rect inset by
 * half the divider width and hands it to the base class. setDividerLocation writes the matching
 * line endpoints into dividers for drawDividers. No more than four items are ever shown.
 */
package com.zalvavo.module_comm.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.List;

public class DrawCircleAvatarItem extends DrawAvatarItem {


    public DrawCircleAvatarItem(Canvas canvas, Paint paint, int width, int height,
                                List<Object> headObjList, int dividerWidth, int textBg, int textSize,
                                int textColor) {
        super(canvas, paint, width, height, headObjList, dividerWidth, textBg, textSize, textColor);
    }

    //================= 以下为各种不同Item 样式以及对应的组合样式============================
    @Override
    protected void draw() {
        // Zero items draw nothing; a single item fills the whole canvas uncropped.
        switch (itemCount) {
            case 0:
                break;
            case 1:
                drawItem(ItemType.ITEM_TYPE_NORMAL, headObjList.get(0), DrawAvatarItem.ClipType.CLIP_TYPE_NO_);
                break;
            // Two items split the canvas left and right; the HALF_CENTER crop keeps the central
            // half-width strip, so a cell about half as wide as it is tall is not squashed.
            case 2:
                drawItem(ItemType.ITEM_TYPE_LEFT, headObjList.get(0), DrawAvatarItem.ClipType.CLIP_TYPE_HALF_CENTER);
                drawItem(ItemType.ITEM_TYPE_RIGHT, headObjList.get(1), DrawAvatarItem.ClipType.CLIP_TYPE_HALF_CENTER);
                break;
            // Three items: the first takes the left half, and the other two stack in the right
            // half as quarter-size cells, each showing the centre quarter of its bitmap.
            case 3: {
                drawItem(ItemType.ITEM_TYPE_LEFT, headObjList.get(0), DrawAvatarItem.ClipType.CLIP_TYPE_HALF_CENTER);
                drawItem(ItemType.ITEM_TYPE_RIGHT_TOP, headObjList.get(1), DrawAvatarItem.ClipType.CLIP_TYPE_ONE_QUARTER);
                drawItem(ItemType.ITEM_TYPE_RIGHT_BOTTOM, headObjList.get(2), DrawAvatarItem.ClipType.CLIP_TYPE_ONE_QUARTER);

                break;
            }
            case 4: {
                drawItem(ItemType.ITEM_TYPE_LEFT_TOP, headObjList.get(0), DrawAvatarItem.ClipType.CLIP_TYPE_ONE_QUARTER);
                drawItem(ItemType.ITEM_TYPE_LEFT_BOTTOM, headObjList.get(1), DrawAvatarItem.ClipType.CLIP_TYPE_ONE_QUARTER);
                drawItem(ItemType.ITEM_TYPE_RIGHT_TOP, headObjList.get(2), DrawAvatarItem.ClipType.CLIP_TYPE_ONE_QUARTER);
                drawItem(ItemType.ITEM_TYPE_RIGHT_BOTTOM, headObjList.get(3), DrawAvatarItem.ClipType.CLIP_TYPE_ONE_QUARTER);
                break;
            }
        }

        // Counts above four fall outside the switch and repeat the four-item grid, so items after
        // the fourth are not drawn.
        if (itemCount > 4) {
            drawItem(ItemType.ITEM_TYPE_LEFT_TOP, headObjList.get(0), DrawAvatarItem.ClipType.CLIP_TYPE_ONE_QUARTER);
            drawItem(ItemType.ITEM_TYPE_LEFT_BOTTOM, headObjList.get(1), DrawAvatarItem.ClipType.CLIP_TYPE_ONE_QUARTER);
            drawItem(ItemType.ITEM_TYPE_RIGHT_TOP, headObjList.get(2), DrawAvatarItem.ClipType.CLIP_TYPE_ONE_QUARTER);
            drawItem(ItemType.ITEM_TYPE_RIGHT_BOTTOM, headObjList.get(3), DrawAvatarItem.ClipType.CLIP_TYPE_ONE_QUARTER);
        }
    }


    /**
     * Each cell stops dividerWidth / 2 short of the centre lines, leaving a gap that the divider
     * stroke covers; for example, width 100, height 100 and dividerWidth 4 give LEFT_TOP
     * (0,0,48,48) and RIGHT_BOTTOM (52,52,100,100), with the line at 50 spanning 48 to 52. An odd
     * dividerWidth loses a pixel to integer division: 3 leaves a gap of 2.
     */
    @Override
    protected void drawItem(int position, Object object, @DrawAvatarItem.ClipType int typeCut) {
        Rect rect = null;
        switch (position) {
            case ItemType.ITEM_TYPE_NORMAL: {
                rect = new Rect(0, 0, width, height);
                break;
            }
            case ItemType.ITEM_TYPE_LEFT: {
                rect = new Rect(0, 0, (width / 2) - (dividerWidth / 2), height);
                break;
            }
            case ItemType.ITEM_TYPE_RIGHT: {
                rect = new Rect((width / 2) + (dividerWidth / 2), 0, width, height);
                break;
            }
            case ItemType.ITEM_TYPE_LEFT_TOP: {
                rect = new Rect(0, 0, (width / 2) - (dividerWidth / 2), (height / 2) - (dividerWidth / 2));
                break;
            }
            case ItemType.ITEM_TYPE_LEFT_BOTTOM: {
                rect = new Rect(0, (height / 2) + (dividerWidth / 2), (width / 2) - (dividerWidth / 2), height);
                break;
            }
            case ItemType.ITEM_TYPE_RIGHT_TOP: {
                rect = new Rect((width / 2) + (dividerWidth / 2), 0, width, (height / 2) - (dividerWidth / 2));
                break;
            }
            case ItemType.ITEM_TYPE_RIGHT_BOTTOM: {
                rect = new Rect((width / 2) + (dividerWidth / 2), (height / 2) + (dividerWidth / 2), width, height);
                break;
            }
        }
        drawItem(object, rect, typeCut);
    }

    /**
     * Each line is four floats x0,y0,x1,y1; the halves are integer divisions, so width 101 puts
     * the centre line at 50.
     */
    @Override
    protected void setDividerLocation() {
        switch (itemCount) {
            case 2: {
                this.dividers = new float[4];
                this.dividers[0] = width / 2;
                this.dividers[1] = 0;
                this.dividers[2] = width / 2;
                this.dividers[3] = height;
                break;
            }
            // Three items: a full-height centre line plus a horizontal line across the right half
            // only; on a 100x100 canvas that is (50,0)-(50,100) and (50,50)-(100,50).
            case 3: {
                this.dividers = new float[8];
                this.dividers[0] = width / 2;
                this.dividers[1] = 0;
                this.dividers[2] = width / 2;
                this.dividers[3] = height;
                this.dividers[4] = width / 2;
                this.dividers[5] = height / 2;
                this.dividers[6] = width;
                this.dividers[7] = height / 2;
                break;
            }
            // Four items: a full cross through the centre.
            case 4: {
                this.dividers = new float[8];
                this.dividers[0] = width / 2;
                this.dividers[1] = 0;
                this.dividers[2] = width / 2;
                this.dividers[3] = height;
                this.dividers[4] = 0;
                this.dividers[5] = height / 2;
                this.dividers[6] = width;
                this.dividers[7] = height / 2;
                break;
            }

        }

        // More than four items reuse the four-item cross, matching draw(). For zero or one item,
        // dividers is left as it was, which is empty unless it was set earlier.
        if (itemCount > 4) {
            this.dividers = new float[8];
            this.dividers[0] = width / 2;
            this.dividers[1] = 0;
            this.dividers[2] = width / 2;
            this.dividers[3] = height;
            this.dividers[4] = 0;
            this.dividers[5] = height / 2;
            this.dividers[6] = width;
            this.dividers[7] = height / 2;
        }
    }
}
