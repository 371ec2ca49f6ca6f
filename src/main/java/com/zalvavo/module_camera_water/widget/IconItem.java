/*
 * Inflates a layout holding an icon and a text label, stacks its content vertically and centred,
 * and fills both from the IconItem XML attributes. The setters update the stored value and the
 * shown view together.
 */
package com.zalvavo.module_camera_water.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvavo.module_camera_water.R;

public class IconItem extends LinearLayout {

    private ImageView mIcon;
    private TextView mTv;

    private int iconResId;
    private String desc;

    public IconItem(Context context) {
        this(context, null);
    }

    public IconItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.comm_item_icon_tv, this);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);

        mIcon = findViewById(R.id.icon);
        mTv = findViewById(R.id.tv);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IconItem);

        // When no icon attribute is set, the resource id falls back to -1.
        iconResId = typedArray.getResourceId(R.styleable.IconItem_icon_item_icon, -1);
        // When no text attribute is set, this is null, and TextView shows empty text.
        desc = typedArray.getString(R.styleable.IconItem_icon_item_text);

        // The values are copied into fields before recycle, because a TypedArray must not be read
        // after it is recycled.
        typedArray.recycle();


        mTv.setText(desc);
        mIcon.setImageResource(iconResId);
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
        mIcon.setImageResource(iconResId);
    }

    public void setDesc(String desc) {
        this.desc = desc;
        mTv.setText(desc);
    }
}
