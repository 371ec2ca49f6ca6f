/*
 * Application class that sets up storage, logging and routing, initializes the location, map and
 * IM SDKs once privacy consent has been given, and serves as an app-wide ViewModelStoreOwner. Its
 * activity lifecycle callbacks keep a list of live activities for clearAll, record the top
 * activity, and count started activities to detect when the app goes to the background and
 * returns; returning triggers the screen lock check. It also keeps the start time used for the
 * usage-duration tracking point.
 */
package com.zalvavo.module_comm;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.SDKInitializer;
import com.tencent.mmkv.MMKV;
import com.zalvavo.module_comm.constant.SpConstant;
import com.zalvavo.module_comm.dbimkit.PointTask;
import com.zalvavo.module_comm.manager.TopActivityManager;
import com.zalvavo.module_comm.manager.UserManager;
import com.zalvavo.module_comm.point.PointCallBack;
import com.zalvavo.module_comm.provider.IRongInitProvider;
import com.zalvavo.module_comm.route.RouteUrl;
import com.zalvavo.module_lib.router.ARouterHelper;
import com.zalvavo.module_lib.sp.SpManager;
import com.zalvavo.module_lib.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.SealApp;

/**
 * 应用入口
 */
public class MyApp extends SealApp implements ViewModelStoreOwner {

    /**
     * Set at the start of onCreate; both static getters return it, and they return null before
     * then.
     */
    private static MyApp sInstance;

    private final ViewModelStore mViewModelStore = new ViewModelStore();
    /**
     * Activities that have been created and not yet destroyed, maintained by ActivityCallbacks.
     */
    private final List<Activity> mActivities = new ArrayList<>();
    /**
     * 本次使用时长的起始时间（埋点 hysc）
     */
    private long mPointStartTime;

    public static MyApp getApplication() {
        return sInstance;
    }

    public static MyApp getCommApplication() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        // Set first so that code run during the rest of setup can reach the instance through the
        // getters.
        sInstance = this;
        // 设置存储需在其他初始化之前
        MMKV.initialize(this);
        super.onCreate();
        LogUtil.setIsLogDebug(BuildConfig.DEBUG);
        ARouterHelper.init(this, BuildConfig.DEBUG);
        registerActivityLifecycleCallbacks(new ActivityCallbacks());
        mPointStartTime = System.currentTimeMillis();

        // 已同意隐私协议（非首次启动）：与隐私弹框同意后相同的 SDK 初始化
        if (!SpManager.getInstance().getBooleanValue("key_first_open", true)) {
            LocationClient.setAgreePrivacy(true);
            SDKInitializer.initialize(this);
            IRongInitProvider rongInitProvider = (IRongInitProvider) ARouter.getInstance().build("/imkit/rongInit").navigation();
            if (rongInitProvider != null) {
                rongInitProvider.getRongInit().init();
            }
        }
        // The view model is scoped to the application's store, so it lives as long as the process.
        new ViewModelProvider(this).get(ApplicationViewModel.class).loadGlobalData();
        // 上传上次未上传的埋点
        if (!TextUtils.isEmpty(SpManager.getInstance().getStringValue("key_token", ""))) {
            PointTask.getInstance().pointInsert();
        }
    }

    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        return mViewModelStore;
    }

    /**
     * 记录本次使用时长（从启动或上次 resetPointStartTime 起）
     */
    public void insertAppPoint(PointCallBack pointCallBack) {
        long now = System.currentTimeMillis();
        // Duration is now minus the start, e.g. a start at 1,000 ms and now at 61,000 ms records
        // 60,000 ms along with the start time.
        PointTask.getInstance().addCommonPoint(PointTask.POINT_BUSINESS_TYPE_LIVE_TIME, null,
                now - mPointStartTime, mPointStartTime, pointCallBack);
    }

    public void resetPointStartTime() {
        mPointStartTime = System.currentTimeMillis();
    }

    /**
     * 关闭所有页面（退出登录时调用）
     */
    public static void clearAll() {
        if (sInstance == null) {
            return;
        }
        // Iterates over a copy because onActivityDestroyed removes entries from mActivities.
        for (Activity activity : new ArrayList<>(sInstance.mActivities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 锁屏保护：开启后，应用在后台超过设定时间再回到前台时打开数字密码页
     */
    private void checkLock(Activity activity, long backgroundTime) {
        // Skips the check when logged out, or when the lock page itself is coming to the front,
        // which would otherwise open it again on top of itself.
        if (!UserManager.getInstance().isLogin() || "LockNumActivity".equals(activity.getClass().getSimpleName())) {
            return;
        }
        // Lock settings are stored per user by prefixing each key with the user code and an
        // underscore.
        String userCode = UserManager.getInstance().getUserInfo().getUserCode() + "_";
        SpManager sp = SpManager.getInstance();
        // The default timeout is 60000 ms; e.g. going to the background at elapsed time 100000 and
        // returning at 170000 gives 70000, which opens the lock page.
        if (sp.getBooleanValue(userCode + SpConstant.KEY_LOCK_ENABLE, false)
                && !TextUtils.isEmpty(sp.getStringValue(userCode + SpConstant.KEY_LOCK_PWD, ""))
                && SystemClock.elapsedRealtime() - backgroundTime >= sp.getLongValue(userCode + SpConstant.KEY_LOCK_PWD_TIME, 60000L)) {
            ARouterHelper.startActivity(RouteUrl.URL_LOCK_NUM_ACTIVITY);
        }
    }

    private class ActivityCallbacks implements ActivityLifecycleCallbacks {
        /**
         * Number of activities started and not yet stopped; 0 means the app is in the background.
         */
        private int mStartedCount;
        /**
         * Stays -1 until the app first goes to the background, so a cold start never runs the lock
         * check.
         */
        private long mBackgroundTime = -1;

        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            mActivities.add(activity);
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
            // The post-increment tests the count from before this start, so only the step up from
            // 0, i.e. returning from the background, checks the lock.
            if (mStartedCount++ == 0 && mBackgroundTime >= 0) {
                checkLock(activity, mBackgroundTime);
            }
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            TopActivityManager.getInstance().setCurrentActivity(activity);
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
            if (--mStartedCount == 0) {
                // elapsedRealtime keeps counting during sleep and is unaffected by wall-clock
                // changes, so the background duration can't be skewed by changing the time.
                mBackgroundTime = SystemClock.elapsedRealtime();
            }
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            mActivities.remove(activity);
        }
    }
}
