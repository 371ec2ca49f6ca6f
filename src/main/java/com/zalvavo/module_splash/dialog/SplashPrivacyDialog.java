/*
 * Shows a privacy-consent dialog at 80% of the screen width, with clickable links that open the
 * privacy agreement page, and reports the user's choice through OnActionClickListener. The first
 * view offers agree and cancel. Cancel swaps to a second view, whose left button quits and whose
 * right button agrees. Agreeing on either view calls onNext and quitting calls onQuit, and each of
 * those three buttons then dismisses the dialog. The listener is read only at click time, so it
 * can be set after construction as long as that happens before the user taps.
 */
package com.zalvavo.module_splash.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalvavo.module_comm.utils.SpanUtils;
import com.zalvavo.module_lib.router.ARouterHelper;
import com.zalvavo.module_lib.utils.ScreenUtils;
import com.zalvavo.module_splash.R;

import java.util.HashMap;
import java.util.Map;

/**
 * The layout holds two sibling views, one_view and two_view, and the cancel button switches
 * between them by changing their visibility.
 */
public class SplashPrivacyDialog extends Dialog {

    /**
     * Optional. Each button checks it for null, so without a listener the buttons only dismiss the
     * dialog.
     */
    private OnActionClickListener mActionClickListener;

    public SplashPrivacyDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_splash_privacy);

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Width is 80% of the screen width; for example, 1080 px gives 864 px. The transparent
            // drawable replaces the default window background.
            params.width = (int) (ScreenUtils.getScreenWidth(context) * 0.8f);
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

        // Neither the back key nor a touch outside closes the dialog, so the user can leave it
        // only through its buttons.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        initView();
    }

    /**
     * 初始化控件
     */
    private void initView() {

        // 提示信息
        TextView all = findViewById(R.id.all);
        // A transparent highlight keeps the tapped link span from showing a colored press
        // background; both text views get it.
        all.setHighlightColor(Color.TRANSPARENT);

        TextView desc = findViewById(R.id.desc);
        desc.setHighlightColor(Color.TRANSPARENT);

        // 你可以查看完整版
        SpanUtils.with((TextView) findViewById(R.id.all))
                .append("你可以查看完整版")
                .append("用户隐私协议")
                .setClickSpan(new ClickableSpan() {
                    // Opens the shared HTML page through the router, passing the page title and
                    // URL as extras under the key names that route reads.
                    @Override
                    public void onClick(View widget) {
                        Map<String, Object> keys = new HashMap<>();
                        keys.put("url_default_header_name","用户隐私协议");
                        keys.put("url_html","https://cloud.company.example/applet/iconstruction/privacyAgreement/AndroidprivacyAgreement.html");
                        ARouterHelper.startActivity("/module_comm/HtmlActivity",keys);
                    }

                    // Calls super first so the base link settings are applied, then overrides
                    // them: fixed blue, no underline, no shadow.
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#3C6BE3"));
                        ds.setUnderlineText(false);
                        ds.clearShadowLayer();
                    }
                })
                .create();

        // 同意用户隐私协议后的说明文字
        SpanUtils.with((TextView) findViewById(R.id.desc))
                .append("同意")
                .append("用户隐私协议")
                .setClickSpan(new ClickableSpan() {
                    // Same link behaviour as the first text, here placed between the leading and
                    // trailing parts of the sentence.
                    @Override
                    public void onClick(View widget) {
                        Map<String, Object> keys = new HashMap<>();
                        keys.put("url_default_header_name","用户隐私协议");
                        keys.put("url_html","https://cloud.company.example/applet/iconstruction/privacyAgreement/AndroidprivacyAgreement.html");
                        ARouterHelper.startActivity("/module_comm/HtmlActivity",keys);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#3C6BE3"));
                        ds.setUnderlineText(false);
                        ds.clearShadowLayer();
                    }
                })
                .append("后,示例云才能为您提供协作服务")
                .create();

        // 同意
        findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Agree path: the listener is notified before dismiss, so it runs while the dialog
                // is still showing.
                if (mActionClickListener != null) {
                    mActionClickListener.onNext();
                }

                dismiss();
            }
        });

        // 取消，切换到第二个视图
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel does not close the dialog. It hides the first view and shows the second,
                // where the user must pick quit or agree.
                findViewById(R.id.one_view).setVisibility(View.GONE);
                findViewById(R.id.two_view).setVisibility(View.VISIBLE);
            }
        });

        // 左按钮
        findViewById(R.id.leftBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Quit path: onQuit is the only callback that reports a refusal.
                if (mActionClickListener != null) {
                    mActionClickListener.onQuit();
                }

                dismiss();
            }
        });

        // 右按钮
        findViewById(R.id.rightBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right button on the second view agrees in the same way as the next button on
                // the first view.
                if (mActionClickListener != null) {
                    mActionClickListener.onNext();
                }

                dismiss();
            }
        });
    }

    public void setOnActionClickListener(OnActionClickListener listener) {
        mActionClickListener = listener;
    }

    /**
     * onNext means the user accepted the agreement; onQuit means the user declined on the second
     * view.
     */
    public interface OnActionClickListener {
        void onNext();

        void onQuit();
    }

}
