/*
 * Collects VPN credentials, or an SMS code when the gateway asks for one, and passes them to
 * VpnLoginViewModel. The view model's loginResult and secondAuth LiveData drive the screen: true
 * closes it, and state 1 swaps the account fields for the code field. Both success and skip post
 * EVENT_TYPE_VPN_SUCCESS so SplashActivity can continue; skipping also turns VPN off for later
 * launches. Back is swallowed, so these are the only exits.
 */
package com.zalvavo.module_splash;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.zalvavo.module_comm.base.CommVmActivity;
import com.zalvavo.module_comm.im.OnEdTextChangeListener;
import com.zalvavo.module_lib.event.EventManager;
import com.zalvavo.module_lib.sp.SpManager;
import com.zalvavo.module_lib.utils.StatusBarUtil;
import com.zalvavo.module_splash.databinding.ActivityVpnLoginBinding;
import com.zalvavo.module_splash.dialog.VpnSkipDialog;
import com.zalvavo.module_comm.constant.EventConstant;

public class VpnLoginActivity
        extends CommVmActivity<ActivityVpnLoginBinding, VpnLoginViewModel> {
    private VpnSkipDialog mSkipDialog;

    @Override
    protected ActivityVpnLoginBinding initViewBinging() {
        return ActivityVpnLoginBinding.inflate(getLayoutInflater());
    }

    @Override
    protected VpnLoginViewModel initViewModel() {
        return new ViewModelProvider(this).get(VpnLoginViewModel.class);
    }

    @Override
    protected void initView() {
        super.initView();
        mViewBinding.pwdEd.setHintText(getString(R.string.login_please_input_pwd));
    }

    @Override
    protected void initObserver() {
        // Registers the view model as the SDK's auth listener; this must happen before any login
        // click, or results would never reach the LiveData.
        mViewModel.init();

        mViewModel
                .loginResult()
                .observe(
                        this,
                        new Observer<Boolean>() {
                            @Override
                            public void onChanged(Boolean aBoolean) {
                                // finish runs before the post; SplashActivity, which stayed open
                                // underneath, receives the event in acceptEvent.
                                if (aBoolean) {
                                    finish();
                                    // 开启了VPN
                                    EventManager.getInstance().post(EventConstant.EVENT_TYPE_VPN_SUCCESS);
                                }
                            }
                        });
        mViewModel.secondAuth().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer state) {
                // State 1 is posted only after the SMS code was sent. With skip hidden and Back
                // swallowed, the code field is the only way forward.
                if (state == 1) {
                    mViewBinding.skip.setVisibility(View.GONE);
                    mViewBinding.accountContainer.setVisibility(View.GONE);
                    mViewBinding.sms.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void initClick() {
        super.initClick();
        mViewBinding.skip.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is built once and reused, and its listener is set again on
                        // each click.
                        if (mSkipDialog == null) {
                            mSkipDialog = new VpnSkipDialog(VpnLoginActivity.this);
                        }
                        mSkipDialog.setListener(
                                new VpnSkipDialog.OnSkipListener() {
                                    @Override
                                    public void onSkip() {
                                        // SplashActivity reads this key with a default of true;
                                        // once it is false, later launches go straight to
                                        // checkUser without a VPN step.
                                        SpManager.getInstance().putBooleanValue("key_vpn_open", false);
                                        finish();
                                        EventManager.getInstance().post(EventConstant.EVENT_TYPE_VPN_SUCCESS);
                                    }
                                });
                        mSkipDialog.show();
                    }
                });
        mViewBinding.userName.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(
                            CharSequence charSequence, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(
                            CharSequence charSequence, int start, int before, int count) {
                        // Login is enabled only while both fields are non-blank after trimming.
                        changeBtnEnable();
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                    }
                });

        mViewBinding.pwdEd.setOnEdTextChangeListener(
                new OnEdTextChangeListener() {
                    @Override
                    public void onEdTextChange(String text) {
                        changeBtnEnable();
                    }
                });

        mViewBinding.btnAccountLogin.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewModel.login(
                                mViewBinding.userName.getText().toString(),
                                mViewBinding.pwdEd.getText());
                    }
                });
        mViewBinding.codeEd.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(
                            CharSequence charSequence, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(
                            CharSequence charSequence, int start, int before, int count) {
                        // A code made only of whitespace keeps the send button disabled.
                        mViewBinding.btnCode.setEnabled(
                                !TextUtils.isEmpty(mViewBinding.codeEd.getText().toString().trim()));
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                    }
                });

        mViewBinding.btnCode.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewModel.sms(mViewBinding.codeEd.getText().toString().trim());
                    }
                });

        // Runs after the watchers are attached, so the user-name watcher re-evaluates the login
        // button for the prefilled text. The stored password is blank after any successful login
        // because the view model clears it.
        mViewBinding.userName.setText(SpManager.getInstance().getStringValue("vpn_user", ""));
        mViewBinding.pwdEd.setText(SpManager.getInstance().getStringValue("vpn_pwd", ""));
    }

    private void changeBtnEnable() {
        mViewBinding.btnAccountLogin.setEnabled(
                !TextUtils.isEmpty(mViewBinding.userName.getText().toString().trim())
                        && !TextUtils.isEmpty(mViewBinding.pwdEd.getText().toString().trim()));
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setTransparentForWindow(this);
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 点击回退按钮,屏蔽掉
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes Back, so the screen closes only through login success or
            // skip.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
