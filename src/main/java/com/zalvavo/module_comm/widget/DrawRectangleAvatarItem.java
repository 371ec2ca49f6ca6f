/*
 * Arranges one to nine avatar items on the canvas in centred rows instead of cropping; every
 * bitmap is passed with CLIP_TYPE_NO_, so it is stretched into its cell, and on a square canvas
 * the cells come out roughly square. draw() chooses a layout from itemCount. drawItem maps each
 * position code to a Rect built from halves, thirds, quarters or sixths of width and height.
 * setDividerLocation writes the lines that separate the cells of the same layout. Layouts with few
 * items sit in a band and leave the rest of the canvas as it was, and counts above nine draw
 * nothing.
 */
package com.zalvavo.module_comm.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.List;

public class DrawRectangleAvatarItem extends DrawAvatarItem {


    public DrawRectangleAvatarItem(Canvas canvas, Paint paint, int width, int height,
                                   List<Object> headObjList, int dividerWidth, int textBg,
                                   int textSize, int textColor) {
        super(canvas, paint, width, height, headObjList, dividerWidth, textBg, textSize, textColor);
    }

    //================= 以下为各种不同Item 样式以及对应的组合样式============================
    @Override
    protected void draw() {
        // The worked figures below assume a 120x120 canvas with dividerWidth 4.
        switch (itemCount) {
            case 0:
                break;
            case 1: {
                drawItem(ItemType.ITEM_TYPE_NORMAL, headObjList.get(0), DrawAvatarItem.ClipType.CLIP_TYPE_NO_);
                break;
            }
            // Two items sit side by side in the middle band from height/4 to 3*height/4:
            // (0,30,58,90) and (62,30,120,90).
            case 2:{
                drawItem(ItemType.ITEM_TYPE_LEFT, headObjList.get(0), DrawAvatarItem.ClipType.CLIP_TYPE_NO_);
                drawItem(ItemType.ITEM_TYPE_RIGHT, headObjList.get(1), DrawAvatarItem.ClipType.CLIP_TYPE_NO_);
                break;
            }
            // Three items: one centred on top at (30,0,90,60), and two below at (0,62,58,120) and
            // (62,62,120,120).
            case 3: {
                drawItem(ItemType.ITEM_TYPE_TOP_CENTER, headObjList.get(0), DrawAvatarItem.ClipType.CLIP_TYPE_NO_);
                drawItem(ItemType.ITEM_TYPE_LEFT_BOTTOM, headObjList.get(1), DrawAvatarItem.ClipType.CLIP_TYPE_NO_);
                drawItem(ItemType.ITEM_TYPE_RIGHT_BOTTOM, headObjList.get(2), DrawAvatarItem.ClipType.CLIP_TYPE_NO_);
                break;
            }
            // Four items form a 2x2 grid, each cell a quarter of the canvas minus half the divider
            // width on its inner sides.
            case 4: {
                drawItem(ItemType.ITEM_TYPE_LEFT_TOP, headObjList.get(0), DrawAvatarItem.ClipType.CLIP_TYPE_NO_);
                drawItem(ItemType.ITEM_TYPE_LEFT_BOTTOM, headObjList.get(1), DrawAvatarItem.ClipType.CLIP_TYPE_NO_);
                drawItem(ItemType.ITEM_TYPE_RIGHT_TOP, headObjList.get(2), DrawAvatarItem.ClipType.CLIP_TYPE_NO_);
                drawItem(ItemType.ITEM_TYPE_RIGHT_BOTTOM, headObjList.get(3), DrawAvatarItem.ClipType.CLIP_TYPE_NO_);
                break;
            }
            // Five items: two centred cells on top at (20,20,58,60) and (62,20,100,60), and three
            // cells across below from 60 to 100, all inside the band from height/6 to 5*height/6.
            case 5: {
                drawItem(ItemType.ITEM_TYPE_MIDDLE_LEFT, headObjList.get(0), DrawAvatarItem.ClipType.CLIP_TYPE_NO_);
                drawItem(ItemType.ITEM_TYPE_MIDDLE_RIGHT, headObjList.get(1), DrawAvatarItem.ClipType.CLIP_TYPE_NO_);
                drawItem(ItemType.ITEM_TYPE_MIDDDLE_BOTTOME_LEFT, headObjList.get(2), DrawAvatarItem.ClipType.CLIP_TYPE_NO_);
                drawItem(ItemType.ITEM_TYPE_MIDDDLE_BOTTOME_CENTER, headObjList.get(3), DrawAvatarItem.ClipType.CLIP_TYPE_NO_);
                drawItem(ItemType.ITEM_TYPE_MIDDDLE_BOTTOME_RIGHT, headObjList.get(4), DrawAvatarItem.ClipType.CLIP_TYPE_NO_);
                break;
            }
            // Six items: two rows of three that fill the width, the top row from 20 to 60 and the
            // bottom row from 60 to 100.
            case 6: {
                drawItem(ItemType.ITEM_TYPE_MIDDLE_TOP_LEFT, headObjList.get(0), DrawAvatarItem.ClipType.CLIP_TYPE_NO_);
                drawItem(ItemType.ITEM_TYPE_MIDDLE_TOP_CENTER, headObjList.get(1), DrawAvatarItem.ClipType.CLIP_TYPE_NO_);
                drawItem(ItemType.ITEM_TYPE_MIDDLE_TOP_RIGHT, headObjList.get(2), DrawAvatarItem.ClipType.CLIP_TYPE_NO_);
                drawItem(ItemType.ITEM_TYPE_MIDDDLE_BOTTOME_LEFT, headObjList.get(3), DrawAvatarItem.ClipType.CLIP_TYPE_NO_);
                drawItem(ItemType.ITEM_TYPE_MIDDDLE_BOTTOME_CENTER, headObjList.get(4), DrawAvatarItem.ClipType.CLIP_TYPE_NO_);
                drawItem(ItemType.ITEM_TYPE_MIDDDLE_BOTTOME_RIGHT, headObjList.get(5), DrawAvatarItem.ClipType.CLIP_TYPE_NO_);
                break;
            }
            // Seven items use the 3x3 grid with the top corners left empty, so only the top centre
            // cell (42,0,78,38) sits in the first row.
            case 7: {
                drawItem(ItemType.ITEM_TYPE_GRID_TOP_CENTER, headObjList.get(0), DrawAvatarItem.ClipType.CLIP_TYPE_NO_);
                drawItem(ItemType.ITEM_TYPE_GRID_MIDDLE_LEFT, headObjList.get(1), DrawAvatarItem.ClipType.CLIP_TYPE_NO_);
                drawItem(ItemType.ITEM_TYPE_GRID_MIDDLE_CENTER, headObjList.get(2), DrawAvatarItem.ClipType.CLIP_TYPE_NO_);
                drawItem(ItemType.ITEM_TYPE_GRID_MIDDLE_RIGHT, headObjList.get(3), DrawAvatarItem.ClipType.CLIP_TYPE_NO_);
                drawItem(ItemType.ITEM_TYPE_GRID_BOTTOME_LEFT, headObjList.get(4), DrawAvatarItem.ClipType.CLIP_TYPE_NO_);
                drawItem(ItemType.ITEM_TYPE_GRID_BOTTOME_CENTER, headObjList.get(5), DrawAvatarItem.ClipType.CLIP_TYPE_NO_);
                drawItem(ItemType.ITEM_TYPE_GRID_BOTTOME_RIGHT, headObjList.get(6), DrawAvatarItem.ClipType.CLIP_TYPE_NO_);
                break;
            }
            // Eight items: the top pair is shifted by width/6 so it centres over the grid, at
            // (20,0,58,40) and (62,0,100,40), above two full rows of three.
            case 8: {
                drawItem(ItemType.ITEM_TYPE_GRID_TOP_CENTER_LEFT, headObjList.get(0), DrawAvatarItem.ClipType.CLIP_TYPE_NO_);
                drawItem(ItemType.ITEM_TYPE_GRID_TOP_CENTER_RIGHT, headObjList.get(1), DrawAvatarItem.ClipType.CLIP_TYPE_NO_);
                drawItem(ItemType.ITEM_TYPE_GRID_MIDDLE_LEFT, headObjList.get(2), DrawAvatarItem.ClipType.CLIP_TYPE_NO_);
                drawItem(ItemType.ITEM_TYPE_GRID_MIDDLE_CENTER, headObjList.get(3), DrawAvatarItem.ClipType.CLIP_TYPE_NO_);
                drawItem(ItemType.ITEM_TYPE_GRID_MIDDLE_RIGHT, headObjList.get(4), DrawAvatarItem.ClipType.CLIP_TYPE_NO_);
                drawItem(ItemType.ITEM_TYPE_GRID_BOTTOME_LEFT, headObjList.get(5), DrawAvatarItem.ClipType.CLIP_TYPE_NO_);
                drawItem(ItemType.ITEM_TYPE_GRID_BOTTOME_CENTER, headObjList.get(6), DrawAvatarItem.ClipType.CLIP_TYPE_NO_);
                drawItem(ItemType.ITEM_TYPE_GRID_BOTTOME_RIGHT, headObjList.get(7), DrawAvatarItem.ClipType.CLIP_TYPE_NO_);
                break;
            }
            // Nine items fill the 3x3 grid in row order.
            case 9: {
                drawItem(ItemType.ITEM_TYPE_GRID_TOP_LEFT, headObjList.get(0), DrawAvatarItem.ClipType.CLIP_TYPE_NO_);
                drawItem(ItemType.ITEM_TYPE_GRID_TOP_CENTER, headObjList.get(1), DrawAvatarItem.ClipType.CLIP_TYPE_NO_);
                drawItem(ItemType.ITEM_TYPE_GRID_TOP_RIGHT, headObjList.get(2), DrawAvatarItem.ClipType.CLIP_TYPE_NO_);
                drawItem(ItemType.ITEM_TYPE_GRID_MIDDLE_LEFT, headObjList.get(3), DrawAvatarItem.ClipType.CLIP_TYPE_NO_);
                drawItem(ItemType.ITEM_TYPE_GRID_MIDDLE_CENTER, headObjList.get(4), DrawAvatarItem.ClipType.CLIP_TYPE_NO_);
                drawItem(ItemType.ITEM_TYPE_GRID_MIDDLE_RIGHT, headObjList.get(5), DrawAvatarItem.ClipType.CLIP_TYPE_NO_);
                drawItem(ItemType.ITEM_TYPE_GRID_BOTTOME_LEFT, headObjList.get(6), DrawAvatarItem.ClipType.CLIP_TYPE_NO_);
                drawItem(ItemType.ITEM_TYPE_GRID_BOTTOME_CENTER, headObjList.get(7), DrawAvatarItem.ClipType.CLIP_TYPE_NO_);
                drawItem(ItemType.ITEM_TYPE_GRID_BOTTOME_RIGHT, headObjList.get(8), DrawAvatarItem.ClipType.CLIP_TYPE_NO_);
                break;
            }
        }
    }

    /**
     * Inner edges are pulled in by dividerWidth / 2 so that each divider line, drawn with that
     * stroke width on the exact boundary, covers the gap; outer edges stay on the canvas border or
     * the band edge. Thirds use width / 3 * 2 rather than 2 * width / 3, so rounding falls on the
     * first third: width 100 gives boundaries 33 and 66, and with dividerWidth 4 the columns are
     * 31, 29 and 32 wide.
     */
    @Override
    protected void drawItem(int position, Object object, @DrawAvatarItem.ClipType int typeCut) {
        Rect rect = null;
        switch (position) {
            case ItemType.ITEM_TYPE_NORMAL: {
                rect = new Rect(0, 0, width, height);
                break;
            }
            // The band's top and bottom are height/4 and height - height/4, so an odd quarter
            // still leaves the band symmetric: height 102 gives 25 to 77.
            case ItemType.ITEM_TYPE_LEFT: {
                rect = new Rect(0, (height / 4), (width / 2) - (dividerWidth / 2), height - (height / 4));
                break;
            }
            case ItemType.ITEM_TYPE_RIGHT: {
                rect = new Rect((width / 2) + (dividerWidth / 2), (height / 4), width, height - (height / 4));
                break;
            }
            // A left edge at width/6 and a right edge at width/6 + width/3 centre this pair over
            // the canvas, with the gap falling on the vertical divider at width/2.
            case ItemType.ITEM_TYPE_MIDDLE_LEFT: {
                rect = new Rect(width / 6, (height / 6), (width / 6) + (width / 3) - (dividerWidth / 2), (height / 6) + (height / 3));
                break;
            }
            case ItemType.ITEM_TYPE_MIDDLE_RIGHT: {
                rect = new Rect((width / 3) + (width / 6) + (dividerWidth / 2), (height / 6), width - (width / 6), (height / 6) + (height / 3));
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
            // This cell has no divider inset; its bottom edge meets height/2 exactly, and the
            // divider stroke centred there overlaps it.
            case ItemType.ITEM_TYPE_TOP_CENTER: {
                rect = new Rect((width / 4), 0, width - (width / 4), (height / 2));
                break;
            }
            // The middle rows share the band from height/6 to height - height/6 and split at
            // height/6 + height/3, which equals height/2 when height divides by 6 (120 gives 60);
            // with no vertical inset, the horizontal divider overlaps both rows.
            case ItemType.ITEM_TYPE_MIDDLE_TOP_LEFT: {
                rect = new Rect(0, (height / 6), (width / 3) - (dividerWidth / 2), (height / 6) + (height / 3));
                break;
            }
            case ItemType.ITEM_TYPE_MIDDLE_TOP_CENTER: {
                rect = new Rect((width / 3) + (dividerWidth / 2), (height / 6), (width / 3 * 2) - (dividerWidth / 2), (height / 6) + (height / 3));
                break;
            }
            case ItemType.ITEM_TYPE_MIDDLE_TOP_RIGHT: {
                rect = new Rect((width / 3 * 2) + (dividerWidth / 2), (height / 6), (width), (height / 6) + (height / 3));
                break;
            }
            case ItemType.ITEM_TYPE_MIDDDLE_BOTTOME_LEFT: {
                rect = new Rect(0, (height / 6) + (height / 3), (width / 3) - (dividerWidth / 2), height - (height / 6));
                break;
            }
            case ItemType.ITEM_TYPE_MIDDDLE_BOTTOME_CENTER: {
                rect = new Rect((width / 3) + (dividerWidth / 2), (height / 6) + (height / 3), (width / 3 * 2) - (dividerWidth / 2), height - (height / 6));
                break;
            }
            case ItemType.ITEM_TYPE_MIDDDLE_BOTTOME_RIGHT: {
                rect = new Rect((width / 3 * 2) + (dividerWidth / 2), (height / 6) + (height / 3), (width), height - (height / 6));
                break;
            }
            // The 3x3 cells are inset on every inner side; for example, the middle cell on 120x120
            // is (42,42,78,78).
            case ItemType.ITEM_TYPE_GRID_TOP_LEFT: {
                rect = new Rect(0, 0, (width / 3) - (dividerWidth / 2), (height / 3) - (dividerWidth / 2));
                break;
            }
            case ItemType.ITEM_TYPE_GRID_TOP_CENTER: {
                rect = new Rect((width / 3) + (dividerWidth / 2), 0, (width / 3 * 2) - (dividerWidth / 2), (height / 3) - (dividerWidth / 2));
                break;
            }
            case ItemType.ITEM_TYPE_GRID_TOP_RIGHT: {
                rect = new Rect((width / 3 * 2) + (dividerWidth / 2), 0, (width), (height / 3) - (dividerWidth / 2));
                break;
            }
            case ItemType.ITEM_TYPE_GRID_MIDDLE_LEFT: {
                rect = new Rect(0, (height / 3) + (dividerWidth / 2), (width / 3) - (dividerWidth / 2), (height / 3 * 2) - (dividerWidth / 2));
                break;
            }
            case ItemType.ITEM_TYPE_GRID_MIDDLE_CENTER: {
                rect = new Rect((width / 3) + (dividerWidth / 2), (height / 3) + (dividerWidth / 2), (width / 3 * 2) - (dividerWidth / 2), (height / 3 * 2) - (dividerWidth / 2));
                break;
            }
            case ItemType.ITEM_TYPE_GRID_MIDDLE_RIGHT: {
                rect = new Rect((width / 3 * 2) + (dividerWidth / 2), (height / 3) + (dividerWidth / 2), (width), (height / 3 * 2) - (dividerWidth / 2));
                break;
            }
            case ItemType.ITEM_TYPE_GRID_BOTTOME_LEFT: {
                rect = new Rect(0, (height / 3 * 2) + (dividerWidth / 2), (width / 3) - (dividerWidth / 2), (height));
                break;
            }
            case ItemType.ITEM_TYPE_GRID_BOTTOME_CENTER: {
                rect = new Rect((width / 3) + (dividerWidth / 2), (height / 3 * 2) + (dividerWidth / 2), (width / 3 * 2) - (dividerWidth / 2), (height));
                break;
            }
            case ItemType.ITEM_TYPE_GRID_BOTTOME_RIGHT: {
                rect = new Rect((width / 3 * 2) + (dividerWidth / 2), (height / 3 * 2) + (dividerWidth / 2), (width), (height));
                break;
            }
            // The two top cells of the eight-item layout end at height/3 with no inset, so the
            // horizontal divider at height/3 overlaps them, and the vertical divider at width/2
            // falls in the gap between them.
            case ItemType.ITEM_TYPE_GRID_TOP_CENTER_LEFT: {
                rect = new Rect((width / 6), 0, (width / 6) + (width / 3) - (dividerWidth / 2), (height / 3));
                break;
            }
            case ItemType.ITEM_TYPE_GRID_TOP_CENTER_RIGHT: {
                rect = new Rect((width / 6) + (width / 3) + (dividerWidth / 2), 0, (width) - (width / 6), (height / 3));
                break;
            }
        }
        drawItem(object, rect, typeCut);
    }

    /**
     * Line endpoints follow the cell edges of each layout, each line as four floats x0,y0,x1,y1
     * for drawLines. Counts of 0, 1 and above 9 leave dividers unchanged. The figures below use a
     * 120x120 canvas.
     */
    @Override
    protected void setDividerLocation() {
        switch (itemCount) {
            // One vertical line, (60,30)-(60,90), only as tall as the two-item band.
            case 2: {
                this.dividers = new float[4];
                this.dividers[0] = width / 2;
                this.dividers[1] = height / 4;
                this.dividers[2] = width / 2;
                this.dividers[3] = (height / 2) + (height / 4);
                break;
            }
            // A full-width horizontal line at 60, plus a vertical (60,60)-(60,120) between the two
            // bottom cells only.
            case 3: {
                this.dividers = new float[8];
                this.dividers[0] = 0;
                this.dividers[1] = height / 2;
                this.dividers[2] = width;
                this.dividers[3] = height / 2;
                this.dividers[4] = width / 2;
                this.dividers[5] = height / 2;
                this.dividers[6] = width / 2;
                this.dividers[7] = height;
                break;
            }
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
            // Five items: a short vertical (60,20)-(60,60) between the top pair, a full-width line
            // at 60, and verticals at 40 and 80 from 60 to 100; height/2 + height/3 equals the
            // band bottom, height - height/6, when height divides by 6.
            case 5: {
                this.dividers = new float[16];
                this.dividers[0] = width / 2;
                this.dividers[1] = height / 6;
                this.dividers[2] = width / 2;
                this.dividers[3] = (height / 6) + (height / 3);
                this.dividers[4] = 0;
                this.dividers[5] = height / 2;
                this.dividers[6] = width;
                this.dividers[7] = height / 2;
                this.dividers[8] = width / 3;
                this.dividers[9] = height / 2;
                this.dividers[10] = width / 3;
                this.dividers[11] = (height / 2) + (height / 3);
                this.dividers[12] = (width / 3 * 2);
                this.dividers[13] = height / 2;
                this.dividers[14] = (width / 3 * 2);
                this.dividers[15] = (height / 2) + (height / 3);
                break;
            }
            // Six items: the line at height/2, plus two verticals at 40 and 80 running through the
            // whole band from 20 to 100.
            case 6: {
                this.dividers = new float[12];
                this.dividers[0] = 0;
                this.dividers[1] = height / 2;
                this.dividers[2] = width;
                this.dividers[3] = height / 2;
                this.dividers[4] = width / 3;
                this.dividers[5] = height / 6;
                this.dividers[6] = width / 3;
                this.dividers[7] = height - (height / 6);
                this.dividers[8] = (width / 3 * 2);
                this.dividers[9] = height / 6;
                this.dividers[10] = width / 3 * 2;
                this.dividers[11] = height - (height / 6);
                break;
            }
            // Seven items: the verticals start at height/3 (40) because the top row holds only its
            // centre cell and has nothing to separate; the horizontals at 40 and 80 run the full
            // width.
            case 7: {
                this.dividers = new float[16];
                this.dividers[0] = width / 3;
                this.dividers[1] = height / 3;
                this.dividers[2] = width / 3;
                this.dividers[3] = height;
                this.dividers[4] = width / 3 * 2;
                this.dividers[5] = height / 3;
                this.dividers[6] = width / 3 * 2;
                this.dividers[7] = height;
                this.dividers[8] = 0;
                this.dividers[9] = height / 3;
                this.dividers[10] = width;
                this.dividers[11] = height / 3;
                this.dividers[12] = 0;
                this.dividers[13] = height / 3 * 2;
                this.dividers[14] = width;
                this.dividers[15] = height / 3 * 2;
                break;
            }
            // Eight items: a vertical at width/2 between the top pair only (0 to 40), verticals at
            // 40 and 80 below it, and two full-width horizontals.
            case 8: {
                this.dividers = new float[20];
                this.dividers[0] = width / 2;
                this.dividers[1] = 0;
                this.dividers[2] = width / 2;
                this.dividers[3] = height / 3;
                this.dividers[4] = width / 3;
                this.dividers[5] = height / 3;
                this.dividers[6] = width / 3;
                this.dividers[7] = height;
                this.dividers[8] = width / 3 * 2;
                this.dividers[9] = height / 3;
                this.dividers[10] = width / 3 * 2;
                this.dividers[11] = height;
                this.dividers[12] = 0;
                this.dividers[13] = height / 3;
                this.dividers[14] = width;
                this.dividers[15] = height / 3;
                this.dividers[16] = 0;
                this.dividers[17] = height / 3 * 2;
                this.dividers[18] = width;
                this.dividers[19] = height / 3 * 2;
                break;
            }
            // Nine items: two full-length verticals and two full-length horizontals at the thirds.
            case 9: {
                this.dividers = new float[16];
                this.dividers[0] = width / 3;
                this.dividers[1] = 0;
                this.dividers[2] = width / 3;
                this.dividers[3] = height;
                this.dividers[4] = width / 3 * 2;
                this.dividers[5] = 0;
                this.dividers[6] = width / 3 * 2;
                this.dividers[7] = height;
                this.dividers[8] = 0;
                this.dividers[9] = height / 3;
                this.dividers[10] = width;
                this.dividers[11] = height / 3;
                this.dividers[12] = 0;
                this.dividers[13] = height / 3 * 2;
                this.dividers[14] = width;
                this.dividers[15] = height / 3 * 2;
                break;
            }
        }
    }

    /**
     * Adds codes 7 to 26 for the extra layouts; Java rejects duplicate case labels in drawItem's
     * switch, so a new code must not reuse 0 to 6 or any other code here.
     */
    public class ItemType extends DrawAvatarItem.ItemType {

        public static final int ITEM_TYPE_GRID_TOP_LEFT = 16;
        public static final int ITEM_TYPE_GRID_TOP_CENTER = 17;
        public static final int ITEM_TYPE_GRID_TOP_RIGHT = 18;
        public static final int ITEM_TYPE_GRID_MIDDLE_LEFT = 19;
        public static final int ITEM_TYPE_GRID_MIDDLE_CENTER = 20;
        public static final int ITEM_TYPE_GRID_MIDDLE_RIGHT = 21;
        public static final int ITEM_TYPE_GRID_BOTTOME_LEFT = 22;
        public static final int ITEM_TYPE_GRID_BOTTOME_CENTER = 23;
        public static final int ITEM_TYPE_GRID_BOTTOME_RIGHT = 24;
        public static final int ITEM_TYPE_GRID_TOP_CENTER_LEFT = 25;
        public static final int ITEM_TYPE_GRID_TOP_CENTER_RIGHT = 26;
        public static final int ITEM_TYPE_TOP_CENTER = 7;
        public static final int ITEM_TYPE_MIDDLE_LEFT = 8;
        public static final int ITEM_TYPE_MIDDLE_RIGHT = 9;
        public static final int ITEM_TYPE_MIDDLE_TOP_LEFT = 10;
        public static final int ITEM_TYPE_MIDDLE_TOP_CENTER = 11;
        public static final int ITEM_TYPE_MIDDLE_TOP_RIGHT = 12;
        public static final int ITEM_TYPE_MIDDDLE_BOTTOME_LEFT = 13;
        public static final int ITEM_TYPE_MIDDDLE_BOTTOME_CENTER = 14;
        public static final int ITEM_TYPE_MIDDDLE_BOTTOME_RIGHT = 15;
    }
}
