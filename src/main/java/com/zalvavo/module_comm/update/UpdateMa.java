/*
 * Starts an update check for an activity. It clears the stored need-update flag and builds upgrade
 * options with a fixed check URL and a three-thread download pool. It then passes those options to
 * UpgradeManager together with the caller's listener and auto flag.
 */
package com.zalvavo.module_comm.update;

import android.app.Activity;

import com.zalvavo.module_lib.sp.SpManager;
import com.zalvavo.module_lib.update.OnUpgradeListener;
import com.zalvavo.module_lib.update.model.bean.UpgradeOptions;

public class UpdateMa {

    private Activity activity;

    public UpdateMa(Activity activity) {
        this.activity = activity;
        // Each new instance resets the shared failure counter, so failed checks can again post up
        // to three refresh events.
        UpgradeManager.retryIndex = 0;
    }

    public void check(OnUpgradeListener onUpgradeListener,boolean auto) {
        SpManager.getInstance().putBooleanValue("key_sp_need_update", false);
        UpgradeManager manager = new UpgradeManager(activity);
        UpgradeOptions options = new UpgradeOptions.Builder()
                .setTitle("示例云")
                .setDescription("更新通知栏")
                .setCheckUrl("https://app.example:8446/iconstructionApiiconstruction-appservice/appVersion/queryLastestAppVersion")
                .setMultithreadEnabled(true)
                .setMultithreadPool(3)
                .setMd5(null)
                .build();
        manager.checkForUpdates(options, onUpgradeListener,auto);
    }
}
