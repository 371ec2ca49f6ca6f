/*
 * Shows a four-digit PIN lock screen for the current user, with optional fingerprint unlock.
 * Keypad taps from LockNumAdapter fill mNumBuilder, LockNumView mirrors its length as dots, and a
 * full entry is checked against the PIN stored under the user's code. A match or a recognised
 * fingerprint finishes the activity. Five wrong entries, or confirming the forgotten-PIN dialog,
 * lead to quit, which resets the user's lock settings, logs out of IM through LockNumViewModel and
 * opens the login screen. Back is swallowed, so the lock cannot be dismissed that way.
 */
package com.zalvavo.module_setting.lock;

import android.content.Context;
import android.graphics.Color;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalvavo.module_comm.base.CommVmActivity;
import com.zalvavo.module_comm.dialog.CommDialog;
import com.zalvavo.module_comm.dialog.CustomDialog;
import com.zalvavo.module_comm.manager.UserManager;
import com.zalvavo.module_lib.event.EventManager;
import com.zalvavo.module_lib.router.ARouterHelper;
import com.zalvavo.module_lib.sp.SpManager;
import com.zalvavo.module_lib.utils.LogUtil;
import com.zalvavo.module_lib.utils.StatusBarUtil;
import com.zalvavo.module_setting.R;
import com.zalvavo.module_setting.databinding.ActivityLockNumBinding;
import com.zalvavo.module_comm.constant.EventConstant;

import io.rong.imkit.feature.resend.ResendManager;

import java.util.ArrayList;
import java.util.List;

public class LockNumActivity extends CommVmActivity<ActivityLockNumBinding, LockNumViewModel> {

    /**
     * Twelve keypad cells in grid order; the click handler reads models.get(position), so this
     * order must match the adapter's cells.
     */
    private final List<LockNumModel> models = new ArrayList<>();
    private LockNumAdapter mLockNumAdapter;
    /**
     * Digits typed so far, kept to at most four and cleared after a wrong entry.
     */
    private StringBuilder mNumBuilder = new StringBuilder();
    /**
     * Replaced on every showFinger call; cancelling it stops the running fingerprint scan.
     */
    private CancellationSignal cancellationSignal;
    private FingerprintManager fingerprintManager;
    /**
     * Count of wrong four-digit entries since initView; the fifth forces a re-login.
     */
    private int errorIndex = 0;

    @Override
    protected ActivityLockNumBinding initViewBinging() {
        return ActivityLockNumBinding.inflate(getLayoutInflater());
    }

    @Override
    protected LockNumViewModel initViewModel() {
        return new ViewModelProvider(this).get(LockNumViewModel.class);
    }

    @Override
    protected void initView() {
        super.initView();
        errorIndex = 0;
        // Three columns turn the twelve cells into four rows: 1-3, 4-6, 7-9, then blank, 0 and
        // backspace.
        mViewBinding.rv.setLayoutManager(new GridLayoutManager(this, 3));
        // initNum must fill models before the adapter is built from that list.
        initNum();
        mLockNumAdapter = new LockNumAdapter(models);
        mViewBinding.rv.setAdapter(mLockNumAdapter);
    }

    @Override
    protected void initObserver() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops listening for fingerprints while the screen is not in front; onResume starts a new
        // scan.
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fingerprint unlock is a per-user setting keyed by the user code, and it is off unless
        // saved as true.
        boolean fingerEnable = SpManager.getInstance().getBooleanValue(UserManager.getInstance().getUserInfo().getUserCode() + "_key_lock_finger_enable", false);
        if (fingerEnable && LockUtil.isFingerAvailable(this)) {
            showFinger();
        }
        // INVISIBLE rather than GONE keeps the finger button's space in the layout.
        mViewBinding.finger.setVisibility(fingerEnable && LockUtil.isFingerAvailable(this) ? View.VISIBLE : View.INVISIBLE);
    }

    private void showFinger() {
        mViewBinding.preview.setVisibility(View.VISIBLE);
        // FingerprintManager exists only from API 23 (M).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            cancellationSignal = new CancellationSignal();
            fingerprintManager = (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);
            // With no crypto object and flags 0, the scan only checks for an enrolled finger, and
            // the callbacks below decide the outcome.
            fingerprintManager.authenticate(null, cancellationSignal, 0, new FingerprintManager.AuthenticationCallback() {
                @Override
                public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                    super.onAuthenticationSucceeded(result);
                    // A recognised finger unlocks by closing the lock screen, the same as a
                    // correct PIN.
                    finish();
                }

                @Override
                public void onAuthenticationError(int errorCode, CharSequence errString) {
                    super.onAuthenticationError(errorCode, errString);
                    LogUtil.D("指纹", errString.toString());
                    // An error ends the scan, so the preview is hidden; the finger button can
                    // start a new one.
                    mViewBinding.preview.setVisibility(View.GONE);
                    showToast(errString.toString());
                }

                @Override
                public void onAuthenticationFailed() {
                    super.onAuthenticationFailed();
                    // An unrecognised finger leaves the scan running, so only a message is shown.
                    showToast("识别失败,请重新尝试");
                }
            }, null);
        }
    }

    /**
     * The order sets each digit's grid cell; the no-argument entry is the bottom-left cell and the
     * backspace drawable the bottom-right.
     */
    private void initNum() {
        models.add(new LockNumModel("1"));
        models.add(new LockNumModel("2"));
        models.add(new LockNumModel("3"));
        models.add(new LockNumModel("4"));
        models.add(new LockNumModel("5"));
        models.add(new LockNumModel("6"));
        models.add(new LockNumModel("7"));
        models.add(new LockNumModel("8"));
        models.add(new LockNumModel("9"));
        models.add(new LockNumModel());
        models.add(new LockNumModel("0"));
        models.add(new LockNumModel(R.drawable.baseline_backspace_24));
    }

    @Override
    protected void initClick() {
        super.initClick();

        mViewBinding.cancelFinger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancels any running scan before hiding the preview.
                if (cancellationSignal != null) {
                    cancellationSignal.cancel();
                }
                mViewBinding.preview.setVisibility(View.GONE);
            }
        });

        // An empty listener makes the preview clickable, so taps on it are taken by it instead of
        // reaching views behind it.
        mViewBinding.preview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        mLockNumAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter registers clicks on tv for digit cells and on click_view for the
                // backspace cell; the blank cell has neither.
                if (view.getId() == R.id.tv) {
                    //数字的点击事件
                    if (mNumBuilder.length() >= 4) {
                        return;
                    }
                    LockNumModel model = models.get(position);
                    // The position matches the index in models, because the adapter was built from
                    // that list.
                    mNumBuilder.append(model.getNum());
                    mViewBinding.numView.setValue(mNumBuilder.toString().trim());
                    // Reaching four digits triggers the check at once; there is no confirm key.
                    if (mNumBuilder.length() == 4) {
                        //检查结果
                        checkRes();
                    }
                } else if (view.getId() == R.id.click_view) {
                    //删除的点击事件
                    if (mNumBuilder.length() == 0) {
                        // Backspace on an empty entry does nothing.
                        return;
                    }
                    mNumBuilder.deleteCharAt(mNumBuilder.length() - 1);
                    mViewBinding.numView.setValue(mNumBuilder.toString().trim());
                }
            }
        });

        mViewBinding.forgetNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the right button runs quit, the same reset that follows too many wrong
                // PINs.
                new CustomDialog.Builder()
                        .setTitle("忘记数字密码")
                        .setContent("忘记数字密码需要重新登录,登录后锁屏保护自动关闭")
                        .setLeft("取消", Color.parseColor("#141414"))
                        .setRight("重新登录", Color.parseColor("#3c6be3"))
                        .setListener(new CustomDialog.OnCustomDialogClickListener() {
                            @Override
                            public void onRightClickListener() {
                                quit();
                            }

                            @Override
                            public void onLeftClickListener() {
                                super.onLeftClickListener();
                            }
                        }).build(LockNumActivity.this).show();

            }
        });

        mViewBinding.finger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lets the user restart a scan after an error or a cancel.
                showFinger();
            }
        });
    }

    /**
     * Compares the four typed digits with the PIN stored under the user code plus "_key_lock_pwd".
     * For example, the first four wrong entries each show a toast and raise errorIndex to 4; the
     * fifth wrong entry opens the re-login dialog instead.
     */
    private void checkRes() {
        String pwd = SpManager.getInstance().getStringValue(UserManager.getInstance().getUserInfo().getUserCode() + "_key_lock_pwd");
        if (mNumBuilder.toString().equals(pwd)) {
            //密码正确，退出当前页面
            finish();
        } else {
            // A wrong entry is cleared and the dots emptied, so the next attempt starts fresh.
            mNumBuilder.delete(0, mNumBuilder.length());
            mViewBinding.numView.setValue(mNumBuilder.toString().trim());
            //密码错误
            errorIndex++;
            if (errorIndex >= 5) {
                // Either button runs quit.
                new CommDialog.Builder()
                        .setContentMessage("数字密码失败次数过多,需重新登录<br>登录后锁屏保护自动关闭")
                        .setButtonText(R.string.loogin_again, R.string.loogin_again)
                        .setTitleText(R.string.loogin_title)
                        .setIsOnlyConfirm(true)
                        .setDialogButtonClickListener(new CommDialog.OnDialogButtonClickListener() {
                            @Override
                            public void onPositiveClick(View view, Bundle bundle) {
                                quit();
                            }

                            @Override
                            public void onNegativeClick(View view, Bundle bundle) {
                                quit();
                            }
                        }).build().show(getSupportFragmentManager(), null);
            } else {
                showToast("输入数字密码错误");
            }
        }
    }

    /**
     * Leaves the lock for a new login. It writes fixed values over the user's lock PIN, enable
     * flag and time keys, logs out of IM, clears user data, posts the logout event and opens the
     * login screen. The keys are built from the current user code, so they are written before
     * clearAllUserData is called.
     */
    private void quit() {
        SpManager.getInstance().putStringValue(UserManager.getInstance().getUserInfo().getUserCode() + "_key_lock_pwd", "");
        SpManager.getInstance().putBooleanValue(UserManager.getInstance().getUserInfo().getUserCode() + "_key_lock_enable", false);
        SpManager.getInstance().putLongValue(UserManager.getInstance().getUserInfo().getUserCode() + "_key_lock_pwd_time", 60 * 1000L);
        closeIM();
        UserManager.getInstance().clearAllUserData();
        EventManager.getInstance().post(EventConstant.EVENT_TYPE_LOGIN_OUT);
        ARouterHelper.startActivity("/module_login/LoginActivity");
        finish();
    }

    private void closeIM() {
        // Drops queued resend messages before the IM logout.
        ResendManager.getInstance().removeAllResendMessage();
        mViewModel.logout();
    }


    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setTransparentForWindow(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed, so the lock can be left only by unlocking or by logging in again.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
