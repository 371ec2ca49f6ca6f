/*
 * Plain holder for one watermark position: a left offset and a distance up from the bottom edge.
 */
package com.zalvavo.module_camera_water.data;

/**
 * 水印在某个方向下的位置：距左边与距底边的距离
 */
public class WaterLocation {
    private int left;
    private int bottom;

    /**
     * Both values are stored as given, with no range check.
     */
    public WaterLocation(int left, int bottom) {
        this.left = left;
        this.bottom = bottom;
    }

    public int getLeft() {
        return left;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public int getBottom() {
        return bottom;
    }

    public void setBottom(int bottom) {
        this.bottom = bottom;
    }
}
