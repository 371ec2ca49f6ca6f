/*
 * Empty view model that LockTimeChangeActivity gets through ViewModelProvider.
 */
package com.zalvavo.module_setting.lock;

import com.zalvavo.module_comm.base.CommViewModel;

public class LockTimeChangeViewModel extends CommViewModel {
}
