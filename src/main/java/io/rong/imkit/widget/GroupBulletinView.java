/*
 * Shows a group bulletin as a one-line strip with a content area and a delete icon, inflated from
 * a layout. Taps on the content area call the listener's onClick, and taps on the delete icon call
 * onClose. Both taps are ignored while no listener is set. Callers fill the text through
 * setBulletinContent, which turns newlines into spaces.
 */
package io.rong.imkit.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.rong.imkit.R;

public class GroupBulletinView extends RelativeLayout {

     private TextView mContent;
    private ImageView mDelete;
    private OnBulletinCloseListener onBulletinCloseListener;

    public void setOnBulletinCloseListener(OnBulletinCloseListener onBulletinCloseListener) {
        this.onBulletinCloseListener = onBulletinCloseListener;
    }

    public GroupBulletinView(Context context) {
        super(context);
        initView(context);
    }

    public GroupBulletinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GroupBulletinView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Every constructor ends here, so the click handlers are attached whichever constructor the
     * framework uses. The listener field is read only at click time, so it can be set after
     * construction.
     */
    private void initView(Context context) {
        View view = inflate(getContext(), io.rong.imkit.R.layout.chat_view_group_bulletin, this);
        mContent = view.findViewById(io.rong.imkit.R.id.tv_bulletin_content);
        mDelete = view.findViewById(io.rong.imkit.R.id.iv_bulletin_delete);
        // The whole content container is the click target, not only the text view inside it.
        view.findViewById(io.rong.imkit.R.id.cl_content).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBulletinCloseListener != null) {
                    onBulletinCloseListener.onClick();
                }
            }
        });

        mDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBulletinCloseListener != null) {
                    onBulletinCloseListener.onClose();
                }
            }
        });
    }

    /**
     * Null or empty text clears the view. Otherwise each newline becomes a space, so
     * "Line1\nLine2" shows as "Line1 Line2".
     */
    public void setBulletinContent(String text) {
        if (mContent != null) {
            if (TextUtils.isEmpty(text)) {
                mContent.setText("");
            } else {
                mContent.setText(text.replaceAll("\n", " "));
            }
        }
    }

    /**
     * onClose is fired by the delete icon, and onClick by the content area.
     */
    public interface OnBulletinCloseListener {
        void onClose();
        void onClick();
    }
}
