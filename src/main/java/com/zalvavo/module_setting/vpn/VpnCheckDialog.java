/*
 * Dialog that shows either a loading view or a one-line VPN check result, switched by showLoading
 * and showResult. It is 80% of the screen width on a transparent window background, and its single
 * button only dismisses it.
 */
package com.zalvavo.module_setting.vpn;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvavo.module_lib.utils.ScreenUtils;
import com.zalvavo.module_setting.R;

public class VpnCheckDialog extends Dialog {
        private final TextView mBtn;
        private LinearLayout loadingView;
        private LinearLayout resultView;
        private TextView resultTv;
        public VpnCheckDialog(Context context) {
            // The content view must be set before the findViewById calls below can find the child
            // views.
            super(context);
            setContentView(R.layout.dialog_vpn_check);
            mBtn = (TextView) findViewById(R.id.rightBtn);
            loadingView = (LinearLayout) findViewById(R.id.checking);
            resultView = (LinearLayout) findViewById(R.id.result);
            resultTv = (TextView) findViewById(R.id.desc);



            mBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            Window window = getWindow();
            if (null != window) {
                WindowManager.LayoutParams lp = window.getAttributes();
                // For example, a screen 1080 px wide gives a dialog 864 px wide.
                lp.width = (int) (ScreenUtils.getScreenWidth(context) * 0.8f);
                window.setAttributes(lp);
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }


        }

    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
        resultView.setVisibility(View.GONE);
    }

    public void showResult(boolean can) {
        // The loading and result views are never visible together; can picks the success or
        // failure text.
        loadingView.setVisibility(View.GONE);
        resultView.setVisibility(View.VISIBLE);
        resultTv.setText(can ? "VPN连接正常，开启后可正常使用":"VPN连接异常");
    }


}
