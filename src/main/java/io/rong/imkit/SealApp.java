/*
 * Application class that applies the saved language configuration to the base context. At startup
 * it records itself as a static instance and registers every emoji description with its drawable
 * in SelectTextHelper's emoji map. It also holds app-wide state: a pending intent to launch when
 * the app returns to the foreground, plus flags and the last visible activity name, which it
 * exposes through getters.
 */
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;

import androidx.multidex.MultiDexApplication;

import com.zalvavo.module_comm.utils.EmotionUtil;

import io.rong.imkit.select.SelectTextHelper;
import io.rong.imkit.utils.language.LangUtils;

public class SealApp extends MultiDexApplication {

    /**
     * Stays null until onCreate runs, so getApplication returns null if it is called earlier.
     */
    private static SealApp appInstance;
    /**
     * OnAppForeground运行Intent
     */
    private Intent nextOnForegroundIntent;
    /**
     * App显示的Activity
     */
    private String lastVisibleActivityName;
    /**
     * App是否在前台
     */
    private boolean isAppInForeground;
    /**
     * 主界面是否已创建
     */
    private boolean isMainActivityIsCreated;

    public static SealApp getApplication() {
        return appInstance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Wrapping the base context before super means resources resolve with the chosen language
        // from the start.
        super.attachBaseContext(LangUtils.getConfigurationContext(base));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appInstance = this;
        // Maps each emoji description string to its resource, so selectable text can turn those
        // strings back into images.
        for (String str : EmotionUtil.getInstance(this).getDesArray()) {
            SelectTextHelper.Companion.putEmojiMap(str, EmotionUtil.getInstance(this).getResByName(str));
        }

    }

    public boolean isAppInForeground() {
        return isAppInForeground;
    }

    public String getLastVisibleActivityName() {
        return lastVisibleActivityName;
    }

    /**
     * Overwrites any earlier pending intent, and passing null clears it.
     */
    public void setOnAppForegroundStartIntent(Intent newNextForegroundIntent) {
        this.nextOnForegroundIntent = newNextForegroundIntent;
    }

    /**
     * 获取OnAppForeground运行Intent
     *
     * @return Intent
     */
    public Intent getLastOnAppForegroundStartIntent() {
        return nextOnForegroundIntent;
    }

    public boolean isMainActivityCreated() {
        return isMainActivityIsCreated;
    }
}
