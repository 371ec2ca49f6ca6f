/*
 * Shows the settings about screen: a title bar whose back action closes it, the app name, a
 * version line built from the installed version name and code, and a privacy-policy link. Tapping
 * the link opens the in-app HTML page through the router with a header title and a page address;
 * tapping the app name calls addIndex on the shared LocationEngine.
 */
package com.zalvavo.module_setting.about;

import android.graphics.Color;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.zalvavo.module_comm.base.CommVmActivity;
import com.zalvavo.module_comm.location.LocationEngine;
import com.zalvavo.module_lib.router.ARouterHelper;
import com.zalvavo.module_lib.utils.AppInfoUtil;
import com.zalvavo.module_lib.utils.StatusBarUtil;
import com.zalvavo.module_setting.R;
import com.zalvavo.module_setting.databinding.SettingActivityAboutBinding;

import java.util.HashMap;
import java.util.Map;

public class AboutActivity extends CommVmActivity<SettingActivityAboutBinding, AboutViewModel> {
    @Override
    protected SettingActivityAboutBinding initViewBinging() {
        return SettingActivityAboutBinding.inflate(getLayoutInflater());
    }

    @Override
    protected AboutViewModel initViewModel() {
        return new ViewModelProvider(this).get(AboutViewModel.class);
    }

    @Override
    protected void initView() {
        super.initView();

        mViewBinding.titleBar.initView(getString(R.string.setting_about),()->{
            finish();
        });

        mViewBinding.name.setText(getString(com.zalvavo.module_comm.R.string.name));
        // version_desc is a format string that takes the version name as its first argument and
        // the version code as its second.
        mViewBinding.version.setText(getString(com.zalvavo.module_comm.R.string.version_desc,
                AppInfoUtil.getVersionName(this),
                AppInfoUtil.getVersionCode(this)));

        mViewBinding.privacy.setText("《用户隐私政策》");
    }

    @Override
    protected void initObserver() {}

    @Override
    protected void initClick() {
        super.initClick();
        mViewBinding.privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Extras are handed to the HTML page route by key: one names the header text, the
                // other the page to load.
                Map<String,Object> extral = new HashMap<>();
                extral.put("url_default_header_name", "用户隐私协议");
                extral.put("url_html", "https://portal.example/privacy/AndroidprivacyAgreement.html");
                ARouterHelper.startActivity("/module_comm/HtmlActivity", extral);
            }
        });
        mViewBinding.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocationEngine.getInstance().addIndex();
            }
        });
    }


    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // A light grey status bar is paired with dark status-bar icons so the icons remain visible
        // on it.
        StatusBarUtil.setColor(this, Color.parseColor("#F1F2F4"));
        StatusBarUtil.setDarkMode(this);
    }
}
