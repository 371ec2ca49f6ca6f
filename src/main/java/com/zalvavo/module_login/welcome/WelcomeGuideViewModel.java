/*
 * Empty view model for the welcome guide; adds nothing to BaseViewModel.
 */
package com.zalvavo.module_login.welcome;

import com.zalvavo.module_base.BaseViewModel;

public class WelcomeGuideViewModel extends BaseViewModel {
}
