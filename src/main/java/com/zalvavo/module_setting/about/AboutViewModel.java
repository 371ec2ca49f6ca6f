/*
 * Empty view model that only inherits the shared base behaviour for the about screen.
 */
package com.zalvavo.module_setting.about;

import com.zalvavo.module_comm.base.CommViewModel;

public class AboutViewModel extends CommViewModel {
}
