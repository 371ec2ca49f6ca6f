/*
 * Adds nothing to CommViewModel; the activity uses it only to fill its generic view-model type.
 */
package com.zalvavo.module_setting.safe;

import com.zalvavo.module_comm.base.CommViewModel;

public class AccountSafeViewModel extends CommViewModel {
}
