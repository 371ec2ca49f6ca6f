/*
 * Receives an update-check result: no update needed, or an available Upgrade together with its
 * UpgradeClient.
 */
package com.zalvavo.module_lib.update;

import com.zalvavo.module_lib.update.model.bean.Upgrade;

/**
 * 更新检查回调
 */
public interface OnUpgradeListener {
    void onNoNeedUpdate (Upgrade upgrade);

    void onUpdateAvailable (UpgradeClient upgradeClient, Upgrade upgrade);
}
