/*
 * View model for the passcode screen, adding nothing to CommViewModel.
 */
package com.zalvavo.module_setting.lock;

import com.zalvavo.module_comm.base.CommViewModel;

public class LockPwdViewModel extends CommViewModel {
    public LockPwdViewModel() {
        super();
    }
}
