/*
 * Stand-in for the BabelStar video SDK (net.babelstar.common.play.VideoView), not served: the view a
 * RealPlay shows its channel in. With no stream it shows the channel's state as text.
 */
package net.babelstar.common.play;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class VideoView extends AppCompatTextView {

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
    }
}
