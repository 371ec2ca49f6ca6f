/*
 * Shows scanned plain text from the param_content extra inside a WebView, under an action bar
 * whose back action finishes the activity.
 */
package com.zalvavo.module_comm.base;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalvavo.module_base.BaseActivity;
import com.zalvavo.module_comm.databinding.ActivityCommWebBinding;

/**
 * 显示扫码得到的普通文本（非网址）
 */
@Route(path = "/module_comm/CommWebActivity")
public class CommWebActivity extends BaseActivity<ActivityCommWebBinding> {

    @Override
    protected ActivityCommWebBinding initViewBinging() {
        return ActivityCommWebBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        super.initView();
        mViewBinding.actionBar.initView("扫描结果", this::finish);
        String content = getIntent().getStringExtra("param_content");
        // The text is HTML-escaped, so input such as <b>x</b> shows literally instead of as
        // markup; null gives an empty page, and break-all wraps long unbroken strings.
        String html = "<div style=\"word-break:break-all;padding:12px;\">"
                + TextUtils.htmlEncode(content == null ? "" : content) + "</div>";
        mViewBinding.web.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }
}
