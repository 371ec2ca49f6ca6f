/*
 * A RecyclerView item decoration holding a divider drawable. The constructor reads the theme's
 * listDivider attribute, then replaces that drawable with one loaded from the colorGray4 color
 * resource.
 */
package com.zalvavo.pms.activity.singlepawn;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvavo.module_web.R;

public class ItemLine extends RecyclerView.ItemDecoration {

    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private Drawable mDivider;

    public ItemLine(Context context) {
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        mDivider = AppCompatResources.getDrawable(context, R.color.colorGray4);
        // The TypedArray is recycled only after its last read, because it must not be used after
        // recycle.
        a.recycle();
    }

}
