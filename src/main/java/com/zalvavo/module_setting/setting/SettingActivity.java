/*
 * Settings screen that shows the app version and cache size, opens the about, account,
 * notification and VPN pages, and runs update checks, cache clearing and logout. The activity only
 * renders and reacts: the cache size arrives through the view model's LiveData, and clearing the
 * cache and logging out of IM are handed to SettingViewModel. Logout is a chain of nested
 * callbacks. The stored user data is wiped, the login page opened and this screen finished only in
 * the innermost callback. isInForeground is set in onResume and cleared in onPause, and it decides
 * whether an update result may still open a dialog.
 */
package com.zalvavo.module_setting.setting;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.zalvavo.module_comm.MyApp;
import com.zalvavo.module_comm.base.CommVmActivity;
import com.zalvavo.module_comm.dbimkit.PointTask;
import com.zalvavo.module_comm.dialog.CustomDialog;
import com.zalvavo.module_comm.dialog.OnDialogClickListener;
import com.zalvavo.module_comm.dialog.TipTitleDescTwoButtonDialog;
import com.zalvavo.module_comm.dialog.UpdateDialog;
import com.zalvavo.module_comm.manager.UserManager;
import com.zalvavo.module_comm.tab.TabUtil;
import com.zalvavo.module_comm.update.UpdateMa;
import com.zalvavo.module_comm.utils.BadgeNumberManager;
import com.zalvavo.module_comm.utils.MessageUtil;
import com.zalvavo.module_lib.event.EventManager;
import com.zalvavo.module_lib.router.ARouterHelper;
import com.zalvavo.module_lib.update.OnUpgradeListener;
import com.zalvavo.module_lib.update.UpgradeClient;
import com.zalvavo.module_lib.update.model.bean.Upgrade;
import com.zalvavo.module_lib.utils.AppInfoUtil;
import com.zalvavo.module_lib.utils.StatusBarUtil;
import com.zalvavo.module_setting.R;
import com.zalvavo.module_setting.about.AboutActivity;
import com.zalvavo.module_setting.databinding.ActivitySettingBinding;
import com.zalvavo.module_setting.notification.NotificationNewActivity;
import com.zalvavo.module_setting.safe.AccountSafeActivity;
import com.zalvavo.module_setting.vpn.VpnSettingActivity;
import com.zalvavo.module_comm.constant.EventConstant;

import io.rong.imkit.feature.resend.ResendManager;
import io.rong.imkit.notification.NotificationUtil;

public class SettingActivity extends CommVmActivity<ActivitySettingBinding, SettingViewModel> {
    /**
     * Logout confirmation dialog, built on first use and reused on later clicks.
     */
    private TipTitleDescTwoButtonDialog quitDialog;
    /**
     * Created on the first click of the version row and kept for later checks.
     */
    private UpdateMa mUpdateMa;
    private UpdateDialog updateDialog;
    /**
     * True only between onResume and onPause; read by the update-check callback.
     */
    private boolean isInForeground = false;
    @Override
    protected ActivitySettingBinding initViewBinging() {
        return ActivitySettingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected SettingViewModel initViewModel() {
        return new ViewModelProvider(this).get(SettingViewModel.class);
    }

    @Override
    protected void initView() {
        super.initView();
        mViewBinding.titleBar.initView(getString(R.string.setting_setting), this::finish);
        // Fills the version row with both the version name and the version code, formatted by the
        // shared version_desc string.
        mViewBinding.versionValue.setText(getString(com.zalvavo.module_comm.R.string.version_desc, AppInfoUtil.getVersionName(this), AppInfoUtil.getVersionCode(this)));

    }

    @Override
    protected void onResume() {
        super.onResume();
        isInForeground = true;
        // Checked again on every resume. The notification row below can send the user to the
        // system settings, so when they come back with notifications on, the hint and button
        // disappear.
        if(NotificationUtil.getInstance().isNotificationEnabled(getApplicationContext())){
            mViewBinding.tvSetNotificationTips.setVisibility(View.GONE);
            mViewBinding.tvSetNotification.setVisibility(View.GONE);
        } else {
            mViewBinding.tvSetNotificationTips.setVisibility(View.VISIBLE);
            mViewBinding.tvSetNotification.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isInForeground = false;
    }

    @Override
    protected void initObserver() {
        // The view model pushes the cache size text. Observing first and then requesting means the
        // first value reaches an active observer.
        mViewModel.cacheSize().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String cacheSize) {
                mViewBinding.cacheSize.setText(cacheSize);
            }
        });
        mViewModel.getCacheSize();
    }

    @Override
    protected void initClick() {
        super.initClick();
        // 关于
        mViewBinding.about.setOnClickListener(v -> startActivity(new Intent(this, AboutActivity.class)));
        // 账户与安全
        mViewBinding.accountSafe.setOnClickListener(v -> startActivity(new Intent(this, AccountSafeActivity.class)));
        // With notifications enabled this opens the in-app notification settings; otherwise it
        // sends the user to the system screen to turn them on first.
        mViewBinding.notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(NotificationUtil.getInstance().isNotificationEnabled(getApplicationContext())){
                    startActivity(new Intent(SettingActivity.this, NotificationNewActivity.class));
                } else {
                    NotificationUtil.getInstance().gotoSetNotification(SettingActivity.this.getApplicationContext());
                }
            }
        });
        mViewBinding.btnQuitLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTipDialog();
            }
        });

        //检查更新
        mViewBinding.version.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One UpdateMa is reused across clicks; the false flag is passed to check as
                // given.
                if (mUpdateMa == null) {
                    mUpdateMa = new UpdateMa(SettingActivity.this);
                }
                mUpdateMa.check(new OnUpgradeListener() {
                    @Override
                    public void onUpdateAvailable(UpgradeClient client, Upgrade upgrade) {
                        // The result can arrive after the user has left the screen; in that case
                        // no dialog is shown.
                        if (!isInForeground) {
                            return;
                        }
                        // One dialog instance is filled with the latest client and upgrade each
                        // time and shown again.
                        if (updateDialog == null) {
                            updateDialog = new UpdateDialog(SettingActivity.this);
                        }
                        updateDialog.setData(client, upgrade);
                        updateDialog.show();
                    }

                    @Override
                    public void onNoNeedUpdate(Upgrade upgrade) {

                    }
                }, false);
            }
        });
        //清除缓存
        mViewBinding.cache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing needs an explicit confirmation. Only the right button starts it, and
                // the progress dialog appears as the view model begins deleting.
                new CustomDialog.Builder()
                        .setTitle("提示")
                        .setContent("你确定要清除离线缓存吗?此过程不可逆")
                        .setLeft("取消", Color.parseColor("#141414"))
                        .setRight("确定", Color.parseColor("#3c6be3"))
                        .setListener(new CustomDialog.OnCustomDialogClickListener() {
                            @Override
                            public void onRightClickListener() {
                                mViewModel.clearCache();
                                showProgressDia();
                            }

                            @Override
                            public void onLeftClickListener() {
                                super.onLeftClickListener();
                            }
                        })
                        .build(SettingActivity.this).show();
            }
        });
        //vpn
        mViewBinding.vpnSafe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingActivity.this, VpnSettingActivity.class));
            }
        });
    }

    /**
     * The dialog's texts and listener are set again before every show; only the right button leads
     * to quit.
     */
    private void showTipDialog() {

        if (quitDialog == null) {
            quitDialog = new TipTitleDescTwoButtonDialog(this);
        }
        quitDialog.setContent("提示", "确定要退出登录吗?", "取消",
                "确定", new OnDialogClickListener() {
                    @Override
                    public void onDialogRightClick() {
                        quit();
                    }
                });
        quitDialog.show();
    }

    /**
     * Logs out in a fixed order. The progress dialog and tab reset come first, then app point
     * insertion, the point start-time reset and the point task. Only in that last callback are the
     * token reset, IM closed, user data cleared, the badge set to 0, the login page opened, the
     * logout event posted and this activity finished. Because hideProgressDia sits in the
     * innermost callback, the progress dialog stays up until both callbacks have returned.
     */
    private void quit() {
        showProgressDia();
        TabUtil.resetTab();
        (MyApp.getCommApplication()).insertAppPoint(() -> {
            (MyApp.getCommApplication()).resetPointStartTime();
            PointTask.getInstance().pointInsert(() -> {
                hideProgressDia();
                MessageUtil.reSetToken();
                closeIM();
                UserManager.getInstance().clearAllUserData();
                BadgeNumberManager.setAppBadgeNumber(this, 0);
                ARouterHelper.startActivity("/module_login/LoginActivity");
                EventManager.getInstance().post(EventConstant.EVENT_TYPE_LOGIN_OUT);
                finish();
            });
        });
    }

    /**
     * Drops all pending IM resend messages, then has the view model log out of IM and the user
     * task.
     */
    private void closeIM() {
        ResendManager.getInstance().removeAllResendMessage();
        mViewModel.logout();
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // Same light grey status bar as the VPN screen, with setDarkMode applied after the color.
        StatusBarUtil.setColor(this, Color.parseColor("#F1F2F4"));
        StatusBarUtil.setDarkMode(this);
    }
}
