/*
 * Marks one detected code with a clickable icon when several codes are found, and carries that
 * code's MPScanResult for the click handler. The icon starts invisible with fixed square layout
 * params; show() centres it on the code's centre point, clamps it inside the parent, and then
 * makes it visible.
 */
package com.zalvavo.module_scan.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alipay.android.phone.scancode.export.adapter.MPScanResult;
import com.zalvavo.module_scan.R;

/**
 * 用于多码识别情况下，展示于码Icon之上，接收点击事件
 */
@SuppressLint("AppCompatCustomView")
public class MyIconView extends ImageView {
    /**
     * getLayoutParams always returns this object, so the parent lays the icon out at this fixed
     * size.
     */
    private final RelativeLayout.LayoutParams layoutParams;
    private MPScanResult result;
    private boolean selected;
    private ViewGroup parent;

    public MyIconView(Context context, ViewGroup parent, MPScanResult result) {
        super(context);
        this.parent = parent;
        this.result = result;
        // The icon stays hidden until show() positions it.
        setVisibility(View.INVISIBLE);
        setImageResource(R.drawable.module_scan_icon_enter);
        int size = context.getResources().getDimensionPixelSize(R.dimen.module_scan_multi_codes_icon_widths);
        layoutParams = new RelativeLayout.LayoutParams(size, size);
    }

    @Override
    public RelativeLayout.LayoutParams getLayoutParams() {
        return layoutParams;
    }


    public MPScanResult getResult() {
        return result;
    }

    /**
     * Only the field changes; super is not called, so View's selected state is left as it was.
     */
    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    /**
     * 根据码的位置，设置自己显示的位置，并显示
     */
    public void show() {
        Point centerPoint = result.getCenterPoint();
        // A code with no centre point leaves the icon hidden.
        if (centerPoint == null) return;
        int px = centerPoint.x;
        int py = centerPoint.y;
        // Both values are 0 before layout, so show() then places the icon's corner on the centre
        // point.
        int width = getWidth();
        int height = getHeight();
        //不能超出父布局范围
        int startx = Math.max(px - width / 2, 0);
        // For example, with a parent width of 1000 and an icon width of 100, px 20 gives max(-30,
        // 0) = 0, and the right clamp applies only when startx + 50 exceeds 1000.
        startx = startx + width / 2 > parent.getWidth() ? parent.getWidth() - width / 2 : startx;
        int starty = Math.max(py - height / 2, 0);
        starty = starty + height / 2 > parent.getHeight() ? parent.getHeight() - height / 2 : starty;
        setX(startx);
        setY(starty);
        setVisibility(View.VISIBLE);
    }
}
