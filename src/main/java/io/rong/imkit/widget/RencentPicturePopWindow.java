/*
 * A small floating preview of a recent picture, pinned to the bottom of the screen. The caller
 * builds it with an Activity, sets the picture with setIvPicture, and then calls showPopupWindow.
 * Tapping the preview opens ImagePreviewActivity for a result, passing the stored URI as the "url"
 * extra, and then closes the popup.
 */
package io.rong.imkit.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.core.text.TextUtilsCompat;

import io.rong.imkit.R;
import io.rong.imkit.activity.ImagePreviewActivity;

import java.util.Locale;

public class RencentPicturePopWindow extends PopupWindow implements View.OnClickListener {
    private final Activity activity;
    private final View contentView;
    private final ImageView ivPicture;
    private String mUri;
    /**
     * The request code given to startActivityForResult, so the host Activity receives the
     * preview's result under this value.
     */
    public static final int REQUEST_PICTURE = 35073;

    public RencentPicturePopWindow(final Activity context) {
        activity = context;

        // 设置View
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.recent_picture_popup, null);
        // Lets the background drawable mirror itself in right-to-left layouts.
        if (contentView.getBackground() != null) {
            contentView.getBackground().setAutoMirrored(true);
        }
        contentView.setOnClickListener(this);
        ivPicture = contentView.findViewById(R.id.iv_picture);
        setContentView(contentView);
        // 设置宽和高
        setWidth(dp2px(100));
        // The popup has a fixed size of 100 by 143 dp, converted to pixels by dp2px.
        setHeight(dp2px(143));

        // 设置popupwindow
        setFocusable(true);
        // Focusable, with outside touches enabled, so a tap outside the preview closes it.
        setOutsideTouchable(true);
        update();
        // A fully transparent background, so only the layout's own drawing is visible.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);
        // 动画
        setAnimationStyle(R.style.AnimationMainTitleMore);
    }

    /**
     * Keeps the string for the later tap, then shows it center-cropped. The string is parsed as a
     * URI.
     */
    public void setIvPicture(String uri) {
        mUri = uri;
        ivPicture.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ivPicture.setImageURI(Uri.parse(uri));
    }

    /**
     * With BOTTOM gravity, the y offset counts up from the bottom edge. At density 2 with rawY
     * 100, the popup sits 108 px above the bottom and 16 px in from the side edge.
     */
    public void showPopupWindow(int rawY) {
        // 底部，RTL 时靠起始边，否则靠末尾边
        final int gravity = Gravity.BOTTOM |
                ((TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) ?
                        Gravity.START : Gravity.END);
        showAtLocation(contentView, gravity, dp2px(8), rawY + dp2px(4));

    }

    /**
     * Rounds to the nearest pixel. At density 2.75, 143 dp is 393.25 + 0.5, which truncates to
     * 393.
     */
    private int dp2px(int dp) {
        return (int) (dp * activity.getResources().getDisplayMetrics().density  + 0.5f);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ImagePreviewActivity.class);
        intent.putExtra("url", mUri);
        intent.putExtra("image_preview_type", 4642);
        activity.startActivityForResult(intent, REQUEST_PICTURE);
        dismiss();
    }
}
