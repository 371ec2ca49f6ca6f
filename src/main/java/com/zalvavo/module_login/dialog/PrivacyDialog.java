/*
 * A privacy-consent dialog built on the shared two-button tip dialog. setListener fills in a fixed
 * title and button labels, and the setContent override then rewrites the description as a prompt
 * ending in a clickable agreement link. Clicking the link routes to the HTML page activity with a
 * header title and a page address.
 */
package com.zalvavo.module_login.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.zalvavo.module_comm.dialog.OnDialogClickListener;
import com.zalvavo.module_comm.dialog.TipTitleDescTwoButtonDialog;
import com.zalvavo.module_comm.utils.SpanUtils;
import com.zalvavo.module_lib.router.ARouterHelper;

import java.util.HashMap;
import java.util.Map;

public class PrivacyDialog extends TipTitleDescTwoButtonDialog {


    public PrivacyDialog(@NonNull Context context) {
        super(context);
    }

    public void setListener(OnDialogClickListener listener) {
        // desc is empty because the override below writes its own description text into mDesc.
        setContent("提示","", "取消", "同意", listener);
    }

    @Override
    public void setContent(String title, String desc, String leftContent, String rightContent, OnDialogClickListener listener) {
        // super runs first, so the base dialog's setup is done before the span text is built on
        // mDesc.
        super.setContent(title, desc, leftContent, rightContent, listener);
        SpanUtils.with(mDesc)
                .append("请先同意")
                .append("用户隐私协议")
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        // Overrides the default link styling applied by super: a fixed blue, no
                        // underline and no shadow.
                        ds.setColor(Color.parseColor("#3C6BE3"));
                        ds.setUnderlineText(false);
                        ds.clearShadowLayer();
                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("url_default_header_name", "用户隐私协议");
                        map.put("url_html", "https://cloud.app.example/applet/iconstruction/privacyAgreement/AndroidprivacyAgreement.html");
                        // Opens the shared HTML activity by its route path, passing the map above.
                        ARouterHelper.startActivity("/module_comm/HtmlActivity", map);
                    }
                })
                .create();
    }

}
