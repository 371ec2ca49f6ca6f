/*
 * View model for the photo review screen; adds nothing to CommViewModel.
 */
package com.zalvavo.module_camera_water;

import com.zalvavo.module_comm.base.CommViewModel;

public class HandleImageViewModel extends CommViewModel {
}
