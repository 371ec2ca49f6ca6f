/*
 * Shows and edits the current user's screen-lock settings, kept in SpManager under keys that start
 * with the user code: an on/off flag, a fingerprint flag and a background time in milliseconds.
 * initView reads the flag and passes it to changeBottom, which fills the rows under the main
 * switch and writes the flag back. If the switch is turned on with no saved password,
 * LockPwdActivity opens and the switch goes back to off. acceptEvent turns the switch on after a
 * password success event, and it refreshes the time texts when LockTimeChangeActivity posts a
 * change.
 */
package com.zalvavo.module_setting.lock;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.lifecycle.ViewModelProvider;

import com.zalvavo.module_comm.base.CommVmActivity;
import com.zalvavo.module_comm.manager.UserManager;
import com.zalvavo.module_lib.annotation.EventBus;
import com.zalvavo.module_lib.event.BaseEvent;
import com.zalvavo.module_lib.sp.SpManager;
import com.zalvavo.module_lib.utils.StatusBarUtil;
import com.zalvavo.module_setting.databinding.ActivityLockSettingBinding;
import com.zalvavo.module_comm.constant.EventConstant;

@EventBus
public class LockSettingActivity extends CommVmActivity<ActivityLockSettingBinding, LockSettingViewModel> {


    /**
     * Created on the first click on the version view and reused on later clicks.
     */
    private LockNumChangeDialog numChangeDialog;

    @Override
    protected ActivityLockSettingBinding initViewBinging() {
        return ActivityLockSettingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected LockSettingViewModel initViewModel() {
        return new ViewModelProvider(this).get(LockSettingViewModel.class);
    }

    @Override
    protected void initView() {
        super.initView();
        mViewBinding.actionBar.initView("锁屏保护", () -> {
            finish();
        });
        // Adding the user code to the key gives each account its own lock state; with nothing
        // saved, the lock counts as off.
        boolean enabled = SpManager.getInstance().getBooleanValue(UserManager.getInstance().getUserInfo().getUserCode() + "_key_lock_enable", false);
        mViewBinding.swicth.setChecked(enabled);
        changeBottom(enabled);
    }

    /**
     * initView and the switch listener both call this, so the listener stores a toggle here. It
     * fills the number and fingerprint rows from storage and then saves the given flag.
     */
    private void changeBottom(boolean enabled) {
        mViewBinding.numValue.setText(enabled ? "已设置" : "");
        // With no time saved, this defaults to 60000 ms, which matches the one-minute option.
        long pwdTime = SpManager.getInstance().getLongValue(UserManager.getInstance().getUserInfo().getUserCode() + "_key_lock_pwd_time", 60000L);
        mViewBinding.time.setText(getTimeText(pwdTime));
        mViewBinding.numberTip.setText(getNumTip(pwdTime));
        mViewBinding.numContainer.setVisibility(enabled ? View.VISIBLE : View.GONE);
        mViewBinding.numberTip.setVisibility(enabled ? View.VISIBLE : View.GONE);
        // The fingerprint row shows only when the device reports usable fingerprints and the lock
        // is on. Its switch is set from the saved finger flag.
        if (LockUtil.isFingerAvailable(this) && enabled) {
            mViewBinding.lockFinger.setVisibility(View.VISIBLE);
            mViewBinding.fingerTip.setVisibility(View.VISIBLE);
            mViewBinding.fingerSwicth.setChecked(SpManager.getInstance().getBooleanValue(UserManager.getInstance().getUserInfo().getUserCode() + "_key_lock_finger_enable", false));
        } else {
            mViewBinding.lockFinger.setVisibility(View.GONE);
            mViewBinding.fingerTip.setVisibility(View.GONE);
        }
        SpManager.getInstance().putBooleanValue(UserManager.getInstance().getUserInfo().getUserCode() + "_key_lock_enable", enabled);

    }

    @Override
    protected void initObserver() {

    }

    @Override
    protected void initClick() {
        super.initClick();
        mViewBinding.swicth.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Turning the lock on needs a saved password. Without one, the password screen
                // opens and setChecked(false) runs this listener again with false, which calls
                // changeBottom(false).
                if (isChecked) {
                    String pwd = SpManager.getInstance().getStringValue(UserManager.getInstance().getUserInfo().getUserCode() + "_key_lock_pwd", "");
                    if (TextUtils.isEmpty(pwd)) {
                        startActivity(new Intent(LockSettingActivity.this, LockPwdActivity.class));
                        mViewBinding.swicth.setChecked(false);
                    } else {
                        changeBottom(isChecked);
                    }
                } else {
                    changeBottom(isChecked);
                }

            }
        });

        // This only saves the fingerprint choice; changeBottom hides the row when fingerprints are
        // not usable.
        mViewBinding.fingerSwicth.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SpManager.getInstance().putBooleanValue(UserManager.getInstance().getUserInfo().getUserCode() + "_key_lock_finger_enable", isChecked);
            }
        });

        mViewBinding.version.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (numChangeDialog == null)
                    numChangeDialog = new LockNumChangeDialog(LockSettingActivity.this);
                numChangeDialog.show();
            }
        });

        mViewBinding.cache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LockSettingActivity.this, LockTimeChangeActivity.class));
            }
        });


    }

    @Override
    protected void acceptEvent(BaseEvent event) {
        super.acceptEvent(event);
        // If the switch was off, setChecked(true) runs the switch listener with true. Once a
        // password is stored, that path calls changeBottom(true), which shows and saves the
        // enabled state.
        if (event.getType() == EventConstant.EVENT_LOCK_PWD_SETTING_SUCCESS) {
            mViewBinding.swicth.setChecked(true);
            showToast("锁屏保护已开启");
        } else if (event.getType() == EventConstant.EVENT_LOCK_PWD_CHANGE_SUCCESS) {
            showToast("已修改数字密码");
        } else if (event.getType() == EventConstant.EVENT_LOCK_PWD_TIME_CHANGE) {
            // Refreshes only the time texts, from the value LockTimeChangeActivity saves just
            // before posting EVENT_LOCK_PWD_TIME_CHANGE.
            long pwdTime = SpManager.getInstance().getLongValue(UserManager.getInstance().getUserInfo().getUserCode() + "_key_lock_pwd_time", 60000L);
            mViewBinding.time.setText(getTimeText(pwdTime));
            mViewBinding.numberTip.setText(getNumTip(pwdTime));
        }
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setColor(this, Color.WHITE);
        StatusBarUtil.setDarkMode(this);
    }

    /**
     * Builds the tip text from the stored time. Only the five values that LockTimeChangeActivity
     * offers have text, and any other value gives an empty string. For example, 300000 ms gives
     * the five-minute tip.
     */
    private String getNumTip(long time) {
        if (time == 0) {
            return "每次从后台唤起系统时均需要解锁";
        } else if (time == 60000L) {
            return "系统在后台运行超过1分钟,打开时需要解锁";
        } else if (time == 300000L) {
            return "系统在后台运行超过5分钟,打开时需要解锁";
        } else if (time == 600000L) {
            return "系统在后台运行超过10分钟,打开时需要解锁";
        } else if (time == 900000L) {
            return "系统在后台运行超过15分钟,打开时需要解锁";
        }
        return "";
    }

    /**
     * Any value other than the four minute options gives the immediate label, so both 0 and
     * unexpected values show as immediate.
     */
    private String getTimeText(long time) {
        if (time == 60000L) {
            return "1分钟";
        } else if (time == 300000L) {
            return "5分钟";
        } else if (time == 600000L) {
            return "10分钟";
        } else if (time == 900000L) {
            return "15分钟";
        }
        return "立即";
    }
}
