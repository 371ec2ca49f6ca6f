/*
 * A plain FrameLayout with only the two standard view constructors and no playback logic of its
 * own.
 */
package io.rong.imkit.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 小视频播放区域
 */
public class EasyVideoPlayer extends FrameLayout {

    public EasyVideoPlayer(Context context) {
        super(context);
    }

    public EasyVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
