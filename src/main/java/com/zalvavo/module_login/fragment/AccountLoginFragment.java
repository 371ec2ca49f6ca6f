/*
 * Account and password login screen that shares the activity-scoped LoginViewModel with
 * LoginActivity. The login button is enabled only when both fields hold non-blank text. Logging in
 * also requires the privacy checkbox; otherwise a PrivacyDialog asks first, and confirming it
 * ticks the box and logs in. On success the account is saved and used to prefill the name field
 * next time, the IM user cache is written, the main screen opens, and the host activity finishes.
 * Other controls switch to phone login, open forgot-password with the typed account, open VPN
 * settings, or, after three quick logo taps, open the service init screen.
 */
package com.zalvavo.module_login.fragment;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.zalvavo.module_comm.MyApp;
import com.zalvavo.module_comm.base.CommVmFragment;
import com.zalvavo.module_comm.dbimkit.DBManager;
import com.zalvavo.module_comm.dialog.OnDialogClickListener;
import com.zalvavo.module_comm.im.OnEdTextChangeListener;
import com.zalvavo.module_comm.manager.UserManager;
import com.zalvavo.module_comm.model.UserResponse;
import com.zalvavo.module_comm.point.PointUtils;
import com.zalvavo.module_comm.utils.SpanUtils;
import com.zalvavo.module_lib.router.ARouterHelper;
import com.zalvavo.module_lib.sp.SpManager;
import com.zalvavo.module_login.LoginActivity;
import com.zalvavo.module_login.LoginViewModel;
import com.zalvavo.module_login.databinding.FragmentAccountLoginBinding;
import com.zalvavo.module_login.dialog.PrivacyDialog;

import io.rong.imkit.model.UserCacheInfo;
import io.rong.imkit.sp.UserCache;

import java.util.HashMap;
import java.util.Map;

public class AccountLoginFragment extends CommVmFragment<FragmentAccountLoginBinding, LoginViewModel> {
    /**
     * Number of quick consecutive logo taps needed to open the service init screen.
     */
    private final int CONTINUE_CLICK_COUNT = 3;
    /**
     * 0 进入距离初始化底座界面需要连续点击 3次
     */
    private int stepInServiceInitActivityCount = 3;
    /**
     * 上次点击 logo的时间
     */
    private long lastClickTime = 0;
    /**
     * Created on first need and reused; its listener is set again before every show.
     */
    private PrivacyDialog buttonDialog;

    @Override
    protected FragmentAccountLoginBinding initViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentAccountLoginBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initObserver() {
        mViewModel.LoginSuccess().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The saved account is read back in initView to prefill the name field on the next
                // visit.
                if (aBoolean) {
                    SpManager.getInstance().putIntValue("login_type", 1);
                    SpManager.getInstance().putStringValue("login_account", mViewBinding.userName.getText().toString().trim());

                    UserResponse userInfo = UserManager.getInstance().getUserInfo();
                    // The IM cache holds the stored user's id, token and mobile; its other three
                    // fields are left null.
                    UserCacheInfo userCacheInfo = new UserCacheInfo(userInfo.getUserId(), userInfo.getRongyunToken(), userInfo.getMobile(),
                            null, null, null);
                    new UserCache(getActivity()).saveUserCache(userCacheInfo);
                    ARouterHelper.startActivity("/module_main/MainActivity", "login_time", PointUtils.getCurrentTime());
                    requireActivity().finish();
                }
            }
        });
    }

    @Override
    protected LoginViewModel initViewModel() {
        // Scoped to the host activity, so this fragment and LoginActivity share one LoginViewModel
        // and its login result.
        return new ViewModelProvider(requireActivity()).get(LoginViewModel.class);
    }

    @Override
    protected void initView() {
        super.initView();
        // A transparent highlight stops the privacy text from showing a coloured background while
        // a span is pressed.
        mViewBinding.privacy.setHighlightColor(Color.TRANSPARENT);
        mViewBinding.pwdEd.setHintText("请输入您的密码");
        // The first span toggles the checkbox, like tapping its container. The second opens
        // HtmlActivity with a page title and page address.
        SpanUtils.with(mViewBinding.privacy)
                .append("阅读并同意")
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        mViewBinding.cb.setChecked(!mViewBinding.cb.isChecked());
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#141414"));
                        ds.setUnderlineText(false);
                        ds.clearShadowLayer();
                    }
                })
                .append("《用户隐私协议》")
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("url_default_header_name", "用户隐私协议");
                        map.put("url_html", "https://portal.example/applet/iconstruction/privacyAgreement/AndroidprivacyAgreement.html");
                        ARouterHelper.startActivity("/module_comm/HtmlActivity", map);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#3C6BE3"));
                        ds.setUnderlineText(false);
                        ds.clearShadowLayer();
                    }
                })
                .create();

        String account = SpManager.getInstance().getStringValue("login_account");
        // A saved non-empty account fills the name field and enables forgot-password without the
        // user typing.
        if (account != null && !"".equals(account)) {
            mViewBinding.userName.setText(account);
            mViewBinding.forgetPwd.setEnabled(true);
        }
    }

    @Override
    protected void initClick() {
        super.initClick();
        mViewBinding.cbContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewBinding.cb.setChecked(!mViewBinding.cb.isChecked());
            }
        });

        mViewBinding.btnPhoneLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((LoginActivity) requireActivity()).switchFragment(0);
            }
        });

        mViewBinding.btnAccountLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mViewBinding.cb.isChecked()) {
                    String userName = mViewBinding.userName.getText().toString().trim();
                    String pwd = mViewBinding.pwdEd.getText().toString().trim();
                    // The local database is closed before every login attempt; the dialog path
                    // does the same.
                    DBManager.getInstance(MyApp.getApplication()).closeDb();
                    mViewModel.login(userName, pwd);
                } else {
                    showTipDialog();
                }

            }
        });

        mViewBinding.userName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Forgot-password needs a non-blank account, since the account is passed on as the
                // user code.
                mViewBinding.forgetPwd.setEnabled(!mViewBinding.userName.getText().toString().trim().isEmpty());
                changeBtnEnable();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mViewBinding.pwdEd.setOnEdTextChangeListener(new OnEdTextChangeListener() {
            @Override
            public void onEdTextChange(String content) {
                changeBtnEnable();
            }
        });

        mViewBinding.forgetPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> hashMap = new HashMap<>();
                // The untrimmed account text is sent under params_user_code.
                hashMap.put("params_user_code", mViewBinding.userName.getText().toString());
                ARouterHelper.startActivity("/module_login/ForgetPwdVerifyPhoneActivity", hashMap);
            }
        });

        // Quick repeated taps on the logo open the service init screen
        mViewBinding.logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                long nowTime = System.currentTimeMillis();
                // A tap within 1000 ms of the previous one lowers the counter; a slower tap
                // restarts it at 2. For example, three taps 400 ms apart give 2, 1, 0. At 0 the
                // screen opens and the counter resets to 3. The first tap always restarts the
                // count because lastClickTime begins at 0.
                if (nowTime - lastClickTime < 1000) {
                    stepInServiceInitActivityCount--;
                } else {
                    stepInServiceInitActivityCount = CONTINUE_CLICK_COUNT - 1;
                }
                lastClickTime = nowTime;
                if (stepInServiceInitActivityCount == 0) {
                    ARouterHelper.startActivity("/module_login/InitServiceActivity");
                    stepInServiceInitActivityCount = CONTINUE_CLICK_COUNT;
                }
            }
        });

        mViewBinding.vpn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouterHelper.startActivity("/module_setting/VpnSettingActivity");
            }
        });
    }

    private void changeBtnEnable() {
        // Both fields are trimmed, so input made only of spaces keeps the button disabled.
        mViewBinding.btnAccountLogin.setEnabled(!TextUtils.isEmpty(mViewBinding.userName.getText().toString().trim()) && !TextUtils.isEmpty(mViewBinding.pwdEd.getText().toString().trim()));
    }

    private void showTipDialog() {
        if (buttonDialog == null) {
            buttonDialog = new PrivacyDialog(requireActivity());
        }
        // Confirming the dialog ticks the checkbox and runs the same login as the button, using
        // the fields as they are at that moment.
        buttonDialog.setListener(new OnDialogClickListener() {
            @Override
            public void onDialogRightClick() {
                mViewBinding.cb.setChecked(true);
                String userName = mViewBinding.userName.getText().toString().trim();
                String pwd = mViewBinding.pwdEd.getText().toString().trim();
                DBManager.getInstance(MyApp.getApplication()).closeDb();
                mViewModel.login(userName, pwd);
            }
        });
        buttonDialog.show();
    }

}
