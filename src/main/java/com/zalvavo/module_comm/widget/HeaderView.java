/*
 * Inflates a layout holding a text view and a CircleImageView, shows a one-character label in the
 * text view and loads an avatar image into the circle. setHeaderText stores the url, trims the
 * label, and then calls resetHeader, which does the loading through ImageEngine.
 */
package com.zalvavo.module_comm.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalvavo.module_comm.R;
import com.zalvavo.module_comm.manager.UserManager;
import com.zalvavo.module_lib.image.ImageEngine;

import de.hdodenhof.circleimageview.CircleImageView;

public class HeaderView extends ConstraintLayout {

    private AppCompatTextView mTextView;
    private CircleImageView mCircleImageView;
    /**
     * Both fields stay null until setHeaderText runs, so calling resetHeader before that takes the
     * fallback path.
     */
    private String url, tvValue;

    public HeaderView(Context context) {
        this(context, null);
    }

    public HeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.comm_layout_head_view, this);
        mTextView = findViewById(R.id.tv_head);
        mCircleImageView = findViewById(R.id.image_head);
    }

    public void setHeaderText(String tvValue, String url) {
        this.url = url;
        // tvValue must not be null; a longer string keeps only its first char, so "Team" shows
        // "T", while an empty string is shown as it is.
        if (tvValue.length() > 1) {
            this.tvValue = tvValue.substring(0, 1);
        } else {
            this.tvValue = tvValue;
        }
        mTextView.setText(this.tvValue);
        resetHeader();
    }

    public void resetHeader() {
        // Loads the avatar url given to setHeaderText into the circle image, or the current
        // user's avatar from UserManager when none was given.
        String avatar = url != null ? url : UserManager.getInstance().getUserInfo().getAvatar();
        ImageEngine.getInstance().loadAvatar(getContext(), avatar, mCircleImageView);
    }

}
