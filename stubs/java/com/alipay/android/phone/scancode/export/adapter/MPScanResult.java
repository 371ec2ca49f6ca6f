/*
 * Stand-in for the Alipay mPaaS scan SDK (not served): one decoded code, its text and its centre
 * on the screen.
 */
package com.alipay.android.phone.scancode.export.adapter;

import android.graphics.Point;

public class MPScanResult {

    private final String text;
    private final Point centerPoint;

    public MPScanResult(String text, Point centerPoint) {
        this.text = text;
        this.centerPoint = centerPoint;
    }

    public String getText() {
        return text;
    }

    public Point getCenterPoint() {
        return centerPoint;
    }
}
