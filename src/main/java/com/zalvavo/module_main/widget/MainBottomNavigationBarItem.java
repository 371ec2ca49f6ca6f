/*
 * One tab of the bottom bar: inflates tab_item_layout and holds its icon, label and badge views.
 * Icons come either from resource ids or from URLs loaded through ImageEngine with the tab_project
 * images as placeholders. active() recolors the label and picks the active or inactive icon, using
 * URL mode only when an active URL is set. The badge's text also stores the count, which
 * getMessage reads back for the bar's badge total.
 */
package com.zalvavo.module_main.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalvavo.module_lib.image.ImageEngine;
import com.zalvavo.module_main.R;

public class MainBottomNavigationBarItem extends ConstraintLayout {
    private String tabCode;
    private final ImageView mIcon;
    private final TextView mName;
    private final TextView mMsg;
    private int unActiveIconRes;
    private int activeIconRes;
    private String unActiveIconUrl;
    private String activeIconUrl;
    private ColorStateList itemColorStateList;
    public MainBottomNavigationBarItem(Context context) {
        this(context, null);
    }
    public MainBottomNavigationBarItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public MainBottomNavigationBarItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.tab_item_layout, this);
        mIcon = findViewById(R.id.icon);
        mName = findViewById(R.id.name);
        mMsg = findViewById(R.id.message);
    }

    public void active(boolean active){
        if(active){
            // Uses the list's checked-state color, or its default color when no checked state is
            // defined. setItemColorStateList must have run first.
            mName.setTextColor(itemColorStateList.getColorForState(new int[]{android.R.attr.state_checked}, itemColorStateList.getDefaultColor()));
        } else{
            mName.setTextColor(itemColorStateList.getDefaultColor());
        }
        // URL mode applies only when an active URL is set; otherwise the resource ids are used,
        // and they are 0 if setData(int) never ran.
        if(TextUtils.isEmpty(activeIconUrl)){
            mIcon.setImageResource(active ? activeIconRes : unActiveIconRes);
        }else{
            ImageEngine.getInstance().loadImage(getContext(), active ? R.mipmap.tab_project_active : R.mipmap.tab_project,
                    active ? activeIconUrl : unActiveIconUrl, mIcon);
        }
    }

    public void setData(String name,String iconActive, String icon) {
        mName.setText(name);
        this.activeIconUrl = iconActive;
        this.unActiveIconUrl = icon;
        // Only the inactive icon is shown until active() runs.
        ImageEngine.getInstance().loadImage(getContext(),R.mipmap.tab_project,icon,mIcon);
    }

    public void setData(String name,int iconActive,int icon){
        mName.setText(name);
        this.activeIconRes = iconActive;
        this.unActiveIconRes = icon;
        // Starts with the inactive icon; active() swaps it later.
        mIcon.setImageResource(icon);
    }

    public void setItemColorStateList(ColorStateList itemColorStateList) {
        this.itemColorStateList = itemColorStateList;
    }

    /**
     * Example: 0 or less is kept as hidden "0", 42 shows "42", and 150 shows "99+".
     */
    public void setMessage(int num){
        if(num <= 0){
            mMsg.setText("0");
            mMsg.setVisibility(View.INVISIBLE);
        }else if(num < 100){
            mMsg.setText(String.valueOf(num));
            mMsg.setVisibility(View.VISIBLE);
        }else{
            mMsg.setText("99+");
            mMsg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Parses the badge text back into a number. "99+" reads as 100, so a count of 150 comes back
     * as 100, and text that does not parse gives 0.
     */
    public int getMessage(){
        String content = mMsg.getText().toString();
        if(content.isEmpty() || "".equals(content)){
            return 0;
        }
        if("99+".equals(content)){
            return 100;
        }
        try {
            return Integer.parseInt(content);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getTabCode() {
        return tabCode;
    }

    public void setTabCode(String tabCode) {
        this.tabCode = tabCode;
    }
}
