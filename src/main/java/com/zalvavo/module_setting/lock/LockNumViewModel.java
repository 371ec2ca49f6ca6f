/*
 * Ends the IM session for the lock screen's quit path by logging out through IMManager, then
 * through UserTask.
 */
package com.zalvavo.module_setting.lock;

import com.zalvavo.module_comm.MyApp;
import com.zalvavo.module_comm.base.CommViewModel;

import io.rong.imkit.im.IMManager;
import io.rong.imkit.task.UserTask;

public class LockNumViewModel extends CommViewModel {

    private IMManager imManager = IMManager.getInstance();
    private final UserTask userTask = new UserTask(MyApp.getApplication());

    public void logout() {
        imManager.logout();
        userTask.logout();
    }
}
