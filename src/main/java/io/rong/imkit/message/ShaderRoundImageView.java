package io.rong.imkit.message;

import android.content.Context;
import android.util.AttributeSet;

import io.rong.imkit.widget.SelectableRoundedImageView;

/**
 * 圆角头像、卡片图片
 */
public class ShaderRoundImageView extends SelectableRoundedImageView {

    public ShaderRoundImageView(Context context) {
        super(context);
    }

    public ShaderRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
