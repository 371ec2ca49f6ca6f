package com.zalvavo.module_login.fragment;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.zalvavo.module_comm.base.CommVmFragment;
import com.zalvavo.module_comm.dialog.OnDialogClickListener;
import com.zalvavo.module_comm.utils.SpanUtils;
import com.zalvavo.module_lib.router.ARouterHelper;
import com.zalvavo.module_lib.sp.SpManager;
import com.zalvavo.module_login.LoginActivity;
import com.zalvavo.module_login.LoginViewModel;
import com.zalvavo.module_login.databinding.FragmentPhoneLoginBinding;
import com.zalvavo.module_login.dialog.PrivacyDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 手机号登录：发送验证码后进入验证码页（类型 10001 为登录）
 */
public class PhoneLoginFragment extends CommVmFragment<FragmentPhoneLoginBinding, LoginViewModel> {

    private PrivacyDialog buttonDialog;
    /**
     * 发送验证码的手机号
     */
    private String mPhone;

    @Override
    protected FragmentPhoneLoginBinding initViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentPhoneLoginBinding.inflate(getLayoutInflater());
    }

    @Override
    protected LoginViewModel initViewModel() {
        return new ViewModelProvider(requireActivity()).get(LoginViewModel.class);
    }

    @Override
    protected void initObserver() {
        mViewModel.sendCodeLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                Map<String, Object> params = new HashMap<>();
                params.put("param_code_phone", mPhone);
                params.put("param_code_type", "10001");
                ARouterHelper.startActivity("/module_login/CodeCheckActivity", params);
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        mViewBinding.privacy.setHighlightColor(Color.TRANSPARENT);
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
                    }
                })
                .create();
        // 上次手机号登录的号码
        mViewBinding.phoneNum.setText(SpManager.getInstance().getStringValue("login_phone", ""));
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

        mViewBinding.btnAccountLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((LoginActivity) requireActivity()).switchFragment(1);
            }
        });

        mViewBinding.btnPhoneLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mViewBinding.cb.isChecked()) {
                    sendCode();
                } else {
                    showTipDialog();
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

    private void sendCode() {
        mPhone = mViewBinding.phoneNum.getText().trim();
        mViewModel.sendCode(mPhone);
    }

    private void showTipDialog() {
        if (buttonDialog == null) {
            buttonDialog = new PrivacyDialog(requireActivity());
        }
        buttonDialog.setListener(new OnDialogClickListener() {
            @Override
            public void onDialogRightClick() {
                mViewBinding.cb.setChecked(true);
                sendCode();
            }
        });
        buttonDialog.show();
    }
}
