/*
 * A vertical strip of three zoom choices inflated from camera_widget_zoom_view. Tapping an item
 * selects it and passes its zoom factor to the listener. A selected item shows its TextView
 * children and hides its other children, and unselected items do the reverse. Index 2, factor 1,
 * is the default, and reset returns to it without notifying.
 */
package com.zalvavo.module_camera_water.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalvavo.module_camera_water.R;

import java.util.ArrayList;
import java.util.List;

public class ZoomView extends LinearLayout {

    private OnZoomClickChangeListener changeListener;

    public interface OnZoomClickChangeListener{
        void zoomChange(float scale);
    }

    private final ConstraintLayout  item1,item2,item3;

    /**
     * Starts at 2, so the starting look comes from the layout, and changeItem(2, ...) before any
     * other choice does nothing.
     */
    private int currentIndex = 2;

    private final List<ConstraintLayout> list  =new ArrayList<>();

    public ZoomView(Context context) {
        this(context,null);
    }

    public ZoomView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ZoomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        LayoutInflater.from(context).inflate(R.layout.camera_widget_zoom_view,this);
        item1 = findViewById(R.id.item1);
        item2 = findViewById(R.id.item2);
        item3 = findViewById(R.id.item3);
        list.add(item1);
        list.add(item2);
        list.add(item3);
        item1.setOnClickListener(view -> changeItem(0,true));
        item2.setOnClickListener(view -> changeItem(1,true));
        item3.setOnClickListener(view -> changeItem(2,true));
    }

    public void setOnZoomClickChangeListener(OnZoomClickChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    /**
     * 切换选择
     */
    public void changeItem(int index,boolean changeNum){
        if (currentIndex == index)
            return;
        for (int i = 0; i < list.size(); i++) {
            changeVisible(list.get(i),index==i);
        }
        currentIndex = index;
        if (changeNum&&changeListener!=null)
            changeListener.zoomChange(getScale(index));
    }

    private void changeVisible(ViewGroup view, boolean select) {
        for (int i = 0; i < view.getChildCount(); i++) {
            View child = view.getChildAt(i);
            if (child instanceof TextView)
                child.setVisibility(select? VISIBLE:INVISIBLE);
            else
                child.setVisibility(select? INVISIBLE:VISIBLE);
        }
    }

    /**
     * 重置为默认选项
     */
    public void reset(){
        if (currentIndex == 2)
            return;
        for (int i = 0; i < list.size(); i++) {
            changeVisible(list.get(i),2==i);
        }
        currentIndex = 2;
    }

    /**
     * Index 0 gives 3x, 1 gives 2x, and any other index gives 1x.
     */
    private float getScale(int currentIndex){
        switch (currentIndex){
            case 0:
                return 3f;
            case 1:
                return 2f;
            default:
                return 1f;
        }
    }
}
