/*
 * Copies two launch-intent extras into a WaterCameraActivity: the int "params_water_camera_from"
 * into from and the string "point_page" into entryType, each keeping the field's current value
 * when the extra is absent.
 */
package com.zalvavo.module_camera_water;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WaterCameraActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WaterCameraActivity substitute = (WaterCameraActivity)target;
    substitute.from = substitute.getIntent().getIntExtra("params_water_camera_from", substitute.from);
    // getExtras() can return null when no extras were sent, so it is checked before reading the
    // string.
    substitute.entryType = substitute.getIntent().getExtras() == null ? substitute.entryType : substitute.getIntent().getExtras().getString("point_page", substitute.entryType);
  }
}
