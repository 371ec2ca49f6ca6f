/*
 * A scan screen built on the scan SDK's custom view. It adds a full-size layer for code icons, a
 * back button at the top start, a gallery button at the bottom end and a centred tip. Camera and
 * scan events are forwarded to a single Callback, which may be null. One code is reported at once.
 * With several codes, an icon is placed for each code on the layer and the tip asks the user to
 * choose. Tapping an icon reports that code. removeAllIconViews clears the icons; scanFromPath
 * decodes a picture.
 */
package com.zalvavo.module_scan.widget;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.android.phone.scancode.export.adapter.MPScan;
import com.alipay.android.phone.scancode.export.adapter.MPScanError;
import com.alipay.android.phone.scancode.export.adapter.MPScanResult;
import com.alipay.mobile.scansdk.ui2.MPCustomScanView;

import java.util.ArrayList;
import java.util.List;

/**
 * 扫码页面：返回、相册按钮，多码时在每个码上显示可点击的图标
 */
public class MyScanView extends MPCustomScanView {

    public interface Callback {
        void onBackClicked(View v);

        void onGalleryClicked(View v);

        void onMaIconClicked(View v, MPScanResult result);

        void onScanFailed(MPScanError error);

        void onCameraOpenFailed();
    }

    private Callback mCallback;
    private final RelativeLayout mIconLayout;
    private final TextView mTipView;
    private final List<MyIconView> mIconViews = new ArrayList<>();

    public MyScanView(Context context) {
        super(context);
        mIconLayout = new RelativeLayout(context);
        // Added first, so the buttons and tip added later are drawn above the icon layer.
        addView(mIconLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        TextView back = createButton(context, "返回");
        LayoutParams backParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
        addView(back, backParams);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.onBackClicked(v);
                }
            }
        });

        TextView gallery = createButton(context, "相册");
        LayoutParams galleryParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
        addView(gallery, galleryParams);
        gallery.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.onGalleryClicked(v);
                }
            }
        });

        mTipView = new TextView(context);
        mTipView.setTextColor(Color.WHITE);
        mTipView.setText("将二维码放入框内，即可自动扫描");
        addView(mTipView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    private TextView createButton(Context context, String text) {
        TextView button = new TextView(context);
        // 16 dp of padding on each side enlarges the touch area around the short label.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        button.setTextColor(Color.WHITE);
        button.setText(text);
        return button;
    }

    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }

    /**
     * 识别图片中的码（在子线程调用）
     *
     * @param uri 图片的 content uri
     * @return 识别结果，没有码时为 null
     */
    public List<MPScanResult> scanFromPath(String uri) {
        // Decoding runs synchronously in the calling thread, which is why a background thread is
        // expected.
        return MPScan.scanFromUri(Uri.parse(uri));
    }

    @Override
    public void onCameraOpenFailed() {
        if (mCallback != null) {
            mCallback.onCameraOpenFailed();
        }
    }

    @Override
    public void onScanResult(List<MPScanResult> results) {
        // An empty list goes to the multi-code branch: old icons are cleared and the tip changes,
        // but no icon is added.
        if (results.size() == 1) {
            if (mCallback != null) {
                // A single code is reported with this view itself as the clicked view.
                mCallback.onMaIconClicked(this, results.get(0));
            }
            return;
        }
        // 多码：在每个码上显示图标，由用户选择
        removeAllIconViews();
        mTipView.setText("请点击选择要识别的二维码");
        for (MPScanResult result : results) {
            final MyIconView iconView = new MyIconView(getContext(), mIconLayout, result);
            iconView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The icon is marked selected before the callback runs.
                    iconView.setSelected(true);
                    if (mCallback != null) {
                        mCallback.onMaIconClicked(v, iconView.getResult());
                    }
                }
            });
            mIconLayout.addView(iconView);
            mIconViews.add(iconView);
            // show runs after this call returns, once the icon has been added to the layer.
            iconView.post(new Runnable() {
                @Override
                public void run() {
                    iconView.show();
                }
            });
        }
    }

    @Override
    public void onScanFailed(MPScanError error) {
        if (mCallback != null) {
            mCallback.onScanFailed(error);
        }
    }

    public void removeAllIconViews() {
        for (MyIconView iconView : mIconViews) {
            // Removes only the tracked icons, so any other child of the layer stays.
            mIconLayout.removeView(iconView);
        }
        mIconViews.clear();
    }
}
