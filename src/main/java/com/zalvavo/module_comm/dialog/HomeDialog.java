/*
 * Shows a fixed-width, non-cancelable dialog with two ways out: a close icon that records a
 * preference flag, and a link that opens an in-app web page. Back presses and outside taps are
 * disabled, so only these two controls dismiss it.
 */
package com.zalvavo.module_comm.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvavo.module_comm.R;
import com.zalvavo.module_comm.net.HttpManager;
import com.zalvavo.module_lib.router.ARouterHelper;
import com.zalvavo.module_lib.sp.SpManager;
import com.zalvavo.module_lib.utils.ScreenUtils;

public class HomeDialog extends Dialog {

    private TextView title;

    private TextView content;

    private TextView jump;

    private ImageView cancel;

    public HomeDialog(Context context) {
        super(context);
        setContentView(R.layout.layout_home_dialog);
        title = findViewById(R.id.tv_title);
        content = findViewById(R.id.tv_content);
        jump = findViewById(R.id.tv_jump);
        cancel = findViewById(R.id.iv_cancel);
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams p = dialogWindow.getAttributes();
            // Width is 80% of the screen width, as in the other dialogs here.
            p.width = (int) (ScreenUtils.getScreenWidth(context) * 0.8f);
            dialogWindow.setAttributes(p);
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        }

        setCanceledOnTouchOutside(false);
        setCancelable(false);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing stores false under the is_first_show_dialog key before dismissing; the
                // link path does not write this flag.
                SpManager.getInstance().putBooleanValue("is_first_show_dialog", false);
                dismiss();
            }
        });
        jump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url;
                // The page address comes from a string resource chosen by whether HttpManager
                // reports the release service, so release and local settings open different pages.
                if (HttpManager.getInstance().isServiceRelease()) {
                    url = getContext().getResources().getString(R.string.home_detail_page_release);
                } else {
                    url = getContext().getResources().getString(R.string.home_detail_page_local);
                }
                // Routes to the HTML page activity, passing the address under the url_html extra,
                // then dismisses.
                ARouterHelper.startActivity("/module_comm/HtmlActivity", "url_html", url);
                dismiss();
            }
        });

    }
}
