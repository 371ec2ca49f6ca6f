/*
 * Runs the launch gate that decides which screen opens next. After injection, initObserver reads
 * the first-start flag, and checkPrivacy either shows the consent dialog or goes straight to
 * checkLogin; accepting consent first starts the map and IM SDKs. checkLogin sends a first start
 * to the guide screen; otherwise it may pass through VPN ticket login, and checkUser then uses
 * mHandler to schedule a delayed jump to the login or main screen. A VPN success event from the
 * VPN login screen resumes the flow at checkUser, and the conversation extras are forwarded on the
 * final navigation.
 */
package com.zalvavo.module_splash;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.baidu.mapapi.SDKInitializer;
import com.zalvavo.module_comm.base.CommVmActivity;
import com.zalvavo.module_comm.manager.UserManager;
import com.zalvavo.module_comm.provider.IRongInitProvider;
import com.zalvavo.module_comm.utils.MessageUtil;
import com.zalvavo.module_lib.annotation.EventBus;
import com.zalvavo.module_lib.event.BaseEvent;
import com.zalvavo.module_lib.router.ARouterHelper;
import com.zalvavo.module_lib.sp.SpManager;
import com.zalvavo.module_lib.utils.LogUtil;
import com.zalvavo.module_permission.PermissionRequestCallback;
import com.zalvavo.module_permission.PermissionRequestManagerUtils;
import com.zalvavo.module_permission.Permissions;
import com.zalvavo.module_scan.ScanActivity;
import com.zalvavo.module_splash.databinding.ActivitySplashBinding;
import com.zalvavo.module_splash.dialog.SplashPrivacyDialog;
import com.zalvavo.module_comm.constant.EventConstant;
import com.garsadex.sdk.SFUemSDK;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@EventBus
public class SplashActivity
        extends CommVmActivity<ActivitySplashBinding, SplashViewModel> {
    private final String TAG = SplashActivity.class.getSimpleName();

    /**
     * Message codes for mHandler: LOGIN opens the login screen, while MAIN first waits for the
     * auto-login result.
     */
    private final int MSG_WHAT_LOGIN = 1;
    private final int MSG_WHAT_MAIN = 2;

    private boolean isFirstStartApp = false;
    /**
     * Bound to the looper of the thread that constructs the activity, so the delayed messages run
     * on that thread; onDestroy clears and nulls it, and each sender checks it for null first.
     */
    private Handler mHandler =
            new Handler(Looper.myLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    switch (msg.what) {
                        case MSG_WHAT_LOGIN:
                            goLogin();
                            break;
                        case MSG_WHAT_MAIN:
                            // The main screen opens only once the view model reports a logged-in
                            // state, and false falls back to login; the observer is tied to this
                            // activity's lifecycle.
                            mViewModel
                                    .getAutoLoginResult()
                                    .observe(
                                            SplashActivity.this,
                                            new Observer<Boolean>() {
                                                @Override
                                                public void onChanged(Boolean loggedIn) {
                                                    if (loggedIn) {
                                                        goToMain();
                                                    } else {
                                                        goLogin();
                                                    }
                                                }
                                            });

                            break;
                    }
                }
            };
    private SplashPrivacyDialog mSplashPrivacyDialog;
    /**
     * Set by route injection in initView and may stay null, which is why onNext checks it before
     * starting IM.
     */
    IRongInitProvider mRongInitProvider;

    /**
     * Optional conversation extras from the launching intent, passed on to the login or main
     * screen when conversationType is non-empty.
     */
    String conversationType;
    String targetId;

    @Override
    protected ActivitySplashBinding initViewBinging() {
        return ActivitySplashBinding.inflate(getLayoutInflater());
    }

    @Override
    protected SplashViewModel initViewModel() {
        return new ViewModelProvider(this).get(SplashViewModel.class);
    }

    @Override
    protected void initView() {
        super.initView();

        // Must run before any navigation, so that conversationType, targetId and mRongInitProvider
        // already hold their intent and route values.
        ARouterHelper.inject(this);

        // Only a cached user has a token to refresh; with no user this is skipped, and checkUser
        // later sends the user to login.
        if (UserManager.getInstance().getUserInfo() != null) {
            MessageUtil.reSetToken();
        }
    }

    @Override
    protected void initObserver() {
        // Read before checkPrivacy because checkLogin branches on it; a missing key counts as a
        // first start.
        isFirstStartApp =
                SpManager.getInstance().getBooleanValue("is_first_start_app", true);
        checkPrivacy();
    }

    private void checkPrivacy() {
        // Defaults to true, so a fresh install sees the consent dialog; the flag is cleared only
        // in onNext.
        boolean isFirstOpen = SpManager.getInstance().getBooleanValue("key_first_open", true);
        if (isFirstOpen) {
            showPrivacyDialog();
        } else {
            checkLogin();
        }
    }

    private void showPrivacyDialog() {
        // Reuses an existing dialog, so a second call neither builds nor shows another one.
        if (null == mSplashPrivacyDialog) {
            mSplashPrivacyDialog = new SplashPrivacyDialog(SplashActivity.this);
            mSplashPrivacyDialog.setOnActionClickListener(
                    new SplashPrivacyDialog.OnActionClickListener() {
                        @Override
                        public void onQuit() {
                            finish();
                        }

                        @Override
                        public void onNext() {
                            // Saved before SDK setup, so later launches skip the dialog and go
                            // straight to checkLogin.
                            SpManager.getInstance().putBooleanValue("key_first_open", false);

                            // The map and IM SDKs are started here only after the user accepts.
                            SDKInitializer.initialize(getApplication());

                            if (mRongInitProvider != null) {
                                mRongInitProvider.getRongInit().init();
                            }

                            checkLogin();
                        }
                    });
            mSplashPrivacyDialog.show();
        }
    }

    private void checkLogin() {
        String topic = mViewModel.getCacheTopic();
        // An empty topic, including an outdated one that getCacheTopic turns into an empty string,
        // hides the label.
        if (TextUtils.isEmpty(topic)) {
            mViewBinding.tvTopic.setVisibility(View.GONE);
        } else {
            mViewBinding.tvTopic.setVisibility(View.VISIBLE);
            mViewBinding.tvTopic.setText(topic);
        }
        LogUtil.D("splash", "isFirstStartApp====" + isFirstStartApp);
        // A first start goes to the guide screen and stops here; no VPN or token check runs.
        if (isFirstStartApp) {
            ARouterHelper.startActivity("/module_login/WelcomeGuideActivity");
            finish();
        } else {
            // VPN defaults to on; only the skip action in VpnLoginActivity stores false.
            boolean vpnOpen = SpManager.getInstance().getBooleanValue("key_vpn_open", true);
            LogUtil.D("vpn_listener", "哈哈哈哈_vpnOpen" + vpnOpen);
            if (vpnOpen) {
                // A stored ticket lets the VPN session start without typing credentials. If it
                // fails, the VPN login screen opens and this activity stays open, waiting for its
                // success event in acceptEvent.
                boolean result = SFUemSDK.getInstance().startAutoTicket();
                if (result) {
                    LogUtil.D("vpn_listener", "哈哈哈哈_startAutoTicket");
                    checkUser();
                } else {
                    ARouterHelper.startActivity("/module_splash/VpnLoginActivity");
                }
            } else {
                checkUser();
            }
        }
    }

    private void checkUser() {
        // There are three outcomes, each after an 800 ms delay: no token goes to login; a token
        // without cached user info is cleared and goes to login; a token with user info goes to
        // the MAIN check.
        String token = SpManager.getInstance().getStringValue("key_token", "");
        // The handler is null after onDestroy, so a late VPN event cannot schedule navigation from
        // a destroyed activity.
        if (mHandler == null) return;
        if (TextUtils.isEmpty(token)) {
            // Removing any pending message first keeps repeated calls from queuing two
            // navigations.
            mHandler.removeMessages(MSG_WHAT_LOGIN);
            mHandler.sendEmptyMessageDelayed(MSG_WHAT_LOGIN, 800);
        } else {
            if (UserManager.getInstance().getUserInfo() == null) {
                // Clearing the orphaned token means the next launch takes the no-token path
                // directly.
                SpManager.getInstance().putStringValue("key_token", "");
                mHandler.removeMessages(MSG_WHAT_LOGIN);
                mHandler.sendEmptyMessageDelayed(MSG_WHAT_LOGIN, 800);
            } else {
                mHandler.removeMessages(MSG_WHAT_MAIN);
                mHandler.sendEmptyMessageDelayed(MSG_WHAT_MAIN, 800);
            }
        }
    }

    private final String[] permissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private void checkPermission() {
        PermissionRequestManagerUtils.getInstance()
                .requestRuntimePermission(
                        this,
                        Permissions.STORAGE,
                        new PermissionRequestCallback() {
                            @Override
                            public void onPermissionRequestSuccess(List<String> permissions) {
                                LogUtil.D(TAG, permissions.size() + "权限");
                                if (isFirstStartApp) {
                                    ARouterHelper.startActivity("/module_login/WelcomeGuideActivity");
                                    finish();
                                } else {
                                    String token =
                                            SpManager.getInstance()
                                                    .getStringValue("key_token", "");
                                    if (mHandler == null) return;
                                    if (TextUtils.isEmpty(token)) {
                                        mHandler.removeMessages(MSG_WHAT_LOGIN);
                                        mHandler.sendEmptyMessageDelayed(MSG_WHAT_LOGIN, 800);
                                    } else {
                                        if (UserManager.getInstance().getUserInfo() == null) {
                                            SpManager.getInstance()
                                                    .putStringValue("key_token", "");
                                            mHandler.removeMessages(MSG_WHAT_LOGIN);
                                            mHandler.sendEmptyMessageDelayed(MSG_WHAT_LOGIN, 800);
                                        } else {
                                            mHandler.removeMessages(MSG_WHAT_MAIN);
                                            mHandler.sendEmptyMessageDelayed(MSG_WHAT_MAIN, 800);
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onPermissionRequestFail(List<String> permissions) {
                                Toast.makeText(
                                                getApplicationContext(),
                                                PermissionRequestManagerUtils.getInstance()
                                                        .getPermissionToast(
                                                                SplashActivity.this,
                                                                permissions),
                                                Toast.LENGTH_SHORT)
                                        .show();
                                finish();
                            }
                        });
    }

    private void ScanQrcode() {
        ActivityResultLauncher<Intent> someActivityResultLauncher =
                registerForActivityResult(
                        new ActivityResultContracts.StartActivityForResult(),
                        new ActivityResultCallback<ActivityResult>() {
                            @Override
                            public void onActivityResult(ActivityResult result) {
                                if (result.getResultCode() == Activity.RESULT_OK) {
                                    Intent intent = result.getData();
                                    String codedContent = intent.getStringExtra("data");
                                }
                            }
                        });

        Intent scanIntent = new Intent(SplashActivity.this, ScanActivity.class);
        someActivityResultLauncher.launch(scanIntent);
    }

    private void goLogin() {
        Map<String, Object> params = new HashMap<>();
        // When conversationType is non-empty, targetId is forwarded with it whatever its value,
        // including null.
        if (!TextUtils.isEmpty(conversationType)) {
            params.put("ConversationType", conversationType);
            params.put("targetId", targetId);
        }
        ARouterHelper.startActivity("/module_login/LoginActivity", params);
        // Finishing takes the splash off the back stack, so Back from the next screen does not
        // return here.
        finish();
    }

    private void goToMain() {
        Map<String, Object> params = new HashMap<>();
        // Same forwarding rule as goLogin.
        if (!TextUtils.isEmpty(conversationType)) {
            params.put("ConversationType", conversationType);
            params.put("targetId", targetId);
        }
        ARouterHelper.startActivity("/module_main/MainActivity", params);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Drops any pending LOGIN or MAIN message so none fires after destruction; nulling the
            // field turns later checkUser calls into no-ops.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    @Override
    protected void acceptEvent(BaseEvent event) {
        super.acceptEvent(event);
        // VPN login finished or skipped
        if (event.getType() == EventConstant.EVENT_TYPE_VPN_SUCCESS) {
            // Resumes the flow that checkLogin paused when it opened the VPN login screen.
            checkUser();
        }
    }

}
