package com.zalvavo.module_login.forget;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.zalvavo.module_comm.base.CommVmActivity;
import com.zalvavo.module_comm.model.SendPwdCodeResponse;
import com.zalvavo.module_lib.router.ARouterHelper;
import com.zalvavo.module_lib.utils.StatusBarUtil;
import com.zalvavo.module_login.R;
import com.zalvavo.module_login.databinding.LoginActivityForgetPwdVerifyPhoneBinding;

import java.util.HashMap;
import java.util.Map;

/**
 * 找回密码：验证账号绑定的手机号，发送验证码后进入重置密码页
 */
public class ForgetPwdVerifyPhoneActivity extends CommVmActivity<LoginActivityForgetPwdVerifyPhoneBinding, ForgetPwdViewModel> {

    private String userCode;
    private String phoneNum;

    @Override
    protected LoginActivityForgetPwdVerifyPhoneBinding initViewBinging() {
        return LoginActivityForgetPwdVerifyPhoneBinding.inflate(getLayoutInflater());
    }

    @Override
    protected ForgetPwdViewModel initViewModel() {
        return new ViewModelProvider(this).get(ForgetPwdViewModel.class);
    }

    @Override
    protected void initView() {
        super.initView();
        userCode = getIntent().getStringExtra("params_user_code");
        mViewBinding.actionBar.initView("找回密码", this::finish);
        mViewBinding.tvInputAccountBindPhoneTips.setText(getString(R.string.forget_pwd_user_code, userCode));
    }

    @Override
    protected void initObserver() {
        mViewModel.sendCodeState().observe(this, new Observer<SendPwdCodeResponse>() {
            @Override
            public void onChanged(SendPwdCodeResponse data) {
                Map<String, Object> params = new HashMap<>();
                params.put("params_user_code", userCode);
                params.put("params_phone", phoneNum);
                ARouterHelper.startActivity("/module_login/ForgetPwdActivity", params);
                finish();
            }
        });
    }

    @Override
    protected void initClick() {
        super.initClick();
        mViewBinding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phoneNum = mViewBinding.llPhoneNum.getText().trim();
                if (TextUtils.isEmpty(phoneNum)) {
                    showToast("手机号不能为空");
                    return;
                }
                showProgressDia();
                mViewModel.sendPwdCode(userCode, phoneNum);
            }
        });
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setTransparentForWindow(this);
        StatusBarUtil.setDarkMode(this);
    }
}
