/*
 * Runs the second step of password recovery: the user enters a six-digit code and a new password
 * twice, then submits. The user code and phone number arrive through the router injector. A
 * main-thread handler runs a 60-second resend countdown that starts as soon as the screen opens.
 * The countdown restarts each time the view model reports a new code. The change button stays
 * disabled until the code and both password fields are filled. A successful change closes the
 * screen.
 */
package com.zalvavo.module_login.forget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.zalvavo.module_comm.base.CommVmActivity;
import com.zalvavo.module_comm.model.SendPwdCodeResponse;
import com.zalvavo.module_comm.utils.PwdUtil;
import com.zalvavo.module_lib.router.ARouterHelper;
import com.zalvavo.module_lib.utils.StatusBarUtil;
import com.zalvavo.module_login.R;
import com.zalvavo.module_login.code.CodeView;
import com.zalvavo.module_login.databinding.LoginActivityForgetPwdBinding;

public class ForgetPwdActivity extends CommVmActivity<LoginActivityForgetPwdBinding, ForgetPwdViewModel> {
    String userCode;
    String phoneNum;
    private String code;
    /**
     * Message id shared by the countdown messages and the check in handleMessage.
     */
    private final int MSG_WHAT = 1001;
    /**
     * Seconds left before a resend is allowed; a value of 0 or less enables the resend link.
     */
    private int count = 60;
    // Counts down the resend timer once per second
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each message lowers count by one and, while count is above 0, schedules the next
            // one. From 60, the text shows 59, 58 and so on down to 1. When count reaches 0 the
            // chain stops and the resend text is shown.
            if (msg.what == MSG_WHAT) {
                count--;
                if (count > 0) {
                    mViewBinding.time.setTextColor(Color.parseColor("#141414"));
                    mViewBinding.time.setText(getString(R.string.code_time_show, count));
                    mHandler.sendEmptyMessageDelayed(MSG_WHAT, 1000);
                } else {
                    mViewBinding.time.setTextColor(Color.parseColor("#3C6BE3"));
                    mViewBinding.time.setText("重新获取");
                }
            }

        }
    };

    @Override
    protected LoginActivityForgetPwdBinding initViewBinging() {
        return LoginActivityForgetPwdBinding.inflate(getLayoutInflater());
    }

    @Override
    protected ForgetPwdViewModel initViewModel() {
        return new ViewModelProvider(this).get(ForgetPwdViewModel.class);
    }

    @Override
    protected void initObserver() {
        // A new code response resets the timer to 60 and restarts the countdown through
        // setReceiveCodeStatus.
        mViewModel.sendCodeState().observe(this, new Observer<SendPwdCodeResponse>() {
            @Override
            public void onChanged(SendPwdCodeResponse data) {
                count = 60;
                setReceiveCodeStatus();
            }
        });

        mViewModel.changePwdState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only a true result closes the screen; any other value leaves the user on the
                // form.
                if (aBoolean) {
                    showToast("修改成功");
                    finish();
                }
            }
        });
    }

    /**
     * Clears any typed code, shows the current count, and switches the phone line to its sent-code
     * wording. It then starts the one-per-second countdown. Calling it while messages are still
     * pending would run two chains, so it is only reached when count has reset.
     */
    private void setReceiveCodeStatus() {
        mViewBinding.code.clearText();
        mViewBinding.time.setTextColor(Color.parseColor("#141414"));
        mViewBinding.time.setText(getString(R.string.code_time_show, count));
        mViewBinding.phoneNum.setText(getString(R.string.forget_pwd_phone, phoneNum));
        mHandler.sendEmptyMessageDelayed(MSG_WHAT, 1000);
        // Focus and keyboard wait 300 ms so the code field is laid out first.
        mViewBinding.code.postDelayed(new Runnable() {
            @Override
            public void run() {
                mViewBinding.code.getEditText().requestFocus();
                InputMethodManager inputManager =
                        (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mViewBinding.code.getEditText(), InputMethodManager.SHOW_IMPLICIT);
            }
        }, 300);
    }

    @Override
    protected void initView() {
        super.initView();
        ARouterHelper.inject(this);
        mViewBinding.actionBar.initView("找回密码", () -> {
            finish();
        });
        // The user code and phone number must already be injected on the line above, or these
        // labels would format the fields' default values.
        mViewBinding.userCode.setText(getString(R.string.forget_pwd_user_code, userCode));
        mViewBinding.phoneNum.setText(getString(R.string.forget_pwd_phone_default, phoneNum));
        mViewBinding.pwdOne.setHintText(getString(R.string.pwd_please_input_pwd));
        mViewBinding.pwdTwo.setHintText(getString(R.string.pwd_please_input_pwd_again));
        // The countdown starts on open without a send request from this screen.
        setReceiveCodeStatus();
    }

    @Override
    protected void initClick() {
        super.initClick();

        mViewBinding.time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while the countdown runs. After it ends, a tap requests a new
                // code and shows a progress dialog until the response arrives.
                if (count <= 0) {
                    mViewModel.sendPwdCode(userCode, phoneNum);
                    showProgressDia();
                }
            }
        });

        mViewBinding.code.setOnCodeInputCompleteListener(new CodeView.OnCodeInputCompleteListener() {
            @Override
            public void onCodeInoutComplete(String code) {
                // Both callbacks store the latest code so checkBtnState and the change request see
                // the current input.
                ForgetPwdActivity.this.code = code;
                hideKeyBoard();
                checkBtnState();
            }

            @Override
            public void onCodeChange(String code) {
                ForgetPwdActivity.this.code = code;
                checkBtnState();
            }
        });

        mViewBinding.pwdOne.setOnEdTextChangeListener(s -> {
            checkBtnState();
        });
        mViewBinding.pwdTwo.setOnEdTextChangeListener(s -> {
            checkBtnState();
        });

        mViewBinding.btnChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two entries must match exactly, untrimmed. The rule check then runs on a
                // trimmed, lower-cased copy of the second entry. The untrimmed first entry is what
                // gets sent.
                if (mViewBinding.pwdOne.getText().equals(mViewBinding.pwdTwo.getText())) {
                    if (PwdUtil.isValid(mViewBinding.pwdTwo.getText().trim().toLowerCase())) {
                        showProgressDia();
                        mViewModel.changePwd(code, userCode, mViewBinding.pwdOne.getText(), phoneNum);
                    } else {
                        showToast("密码不符合规则");
                    }
                } else {
                    showToast("两次密码输入不一致");
                }
            }
        });
    }

    private void checkBtnState() {
        // Enabled only for a code of exactly six characters and two non-empty password fields. For
        // example, a five-digit code keeps the button disabled whatever the passwords are.
        boolean state = !TextUtils.isEmpty(code) && code.length() == 6;

        if (state) {
            state = !mViewBinding.pwdOne.getText().isEmpty() && !mViewBinding.pwdTwo.getText().isEmpty();
        }
        mViewBinding.btnChange.setEnabled(state);
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setTransparentForWindow(this);
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping pending countdown messages stops handleMessage from touching the view binding
        // after the activity is destroyed.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }
}
