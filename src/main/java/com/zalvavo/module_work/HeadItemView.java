/*
 * A compound view that inflates item_head into itself and exposes setters for an icon, a name and
 * a count badge. The icon comes either from a string loaded through ImageEngine or from a drawable
 * resource. Both badge setters hide the badge for counts at or below zero and cap the text at
 * "99+". The path-based setter also reads the count from MessageUtil and picks the dot drawable
 * depending on whether MessageUtil reports the count as having grown.
 */
package com.zalvavo.module_work;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalvavo.module_comm.utils.MessageUtil;
import com.zalvavo.module_lib.image.ImageEngine;

public class HeadItemView extends ConstraintLayout {

    private ImageView ivHead;
    private TextView tvName;
    private TextView tvBadge;

    public HeadItemView(Context context) {
        this(context, null);
    }

    public HeadItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors end here, so the child views are looked up only after item_head
     * has been inflated with this view as its parent.
     */
    public HeadItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.item_head, this, true);
        ivHead = findViewById(R.id.iv_icon);
        tvName = findViewById(R.id.tv_title);
        tvBadge = findViewById(R.id.tv_badge);
    }

    public void setHeadIcon(String icon){
        ImageEngine.getInstance().loadImage(getContext(),icon,ivHead);
    }

    public void setHeadIcon(int icon){
        ivHead.setImageResource(icon);
    }

    public void setHeadName(String name){
        tvName.setText(name);
    }

    /**
     * Example: 0 or -3 hides the badge, 42 shows "42", and 150 shows "99+".
     */
    public void setHeadBadge(int badge){
        if (badge <= 0)
            tvBadge.setVisibility(GONE);
        else {
            tvBadge.setVisibility(VISIBLE);
            if (badge > 99)
                tvBadge.setText("99+");
            else
                tvBadge.setText(badge + "");
        }
    }

    /**
     * The background is set before the visibility check, so even a hidden badge carries the latest
     * colour when it next appears.
     */
    public void setHeadBadge(String  path){
        int messageCount = MessageUtil.getMessageCount(path);
        if(MessageUtil.isMessageCountAdd(path)){//有新消息,变成红色
            tvBadge.setBackgroundResource(R.drawable.shape_head_dot);
        }else {
            tvBadge.setBackgroundResource(R.drawable.shape_head_dot_gray);
        }
        if (messageCount <= 0)
            tvBadge.setVisibility(GONE);
        else {
            tvBadge.setVisibility(VISIBLE);
            if (messageCount > 99)
                tvBadge.setText("99+");
            else
                tvBadge.setText(messageCount + "");
        }
    }


}
