/*
 * Draws four slots in a horizontal row and marks how many PIN digits have been entered.
 */
package com.zalvavo.module_setting.lock;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.zalvavo.module_setting.R;

import java.util.ArrayList;
import java.util.List;

public class LockNumView extends LinearLayout {

    /**
     * Slots in left-to-right order; setValue indexes them by position.
     */
    private final List<View> views = new ArrayList<>();

    private View mView1, mView2, mView3, mView4;

    public LockNumView(Context context) {
        this(context, null);
    }

    public LockNumView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LockNumView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setGravity(Gravity.CENTER);
        setOrientation(HORIZONTAL);

        LayoutInflater.from(context).inflate(R.layout.view_lock_num_view, this);

        mView1 = findViewById(R.id.view1);
        mView2 = findViewById(R.id.view2);
        mView3 = findViewById(R.id.view3);
        mView4 = findViewById(R.id.view4);

        views.add(mView1);
        views.add(mView2);
        views.add(mView3);
        views.add(mView4);
    }

    /**
     * Gives the first value.length() slots the selected background and the rest the normal one.
     * For example, "12" marks slots one and two, and a value of four or more characters marks all
     * four. Only the length is read, never the digits.
     */
    public void setValue(String value) {
        for (int i = 0; i < views.size(); i++) {
            if (i < value.length()) {
                views.get(i).setBackgroundResource(R.drawable.shape_lock_view_sel);
            } else {
                views.get(i).setBackgroundResource(R.drawable.shape_lock_view_normal);
            }
        }
    }
}
