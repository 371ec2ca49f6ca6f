/*
 * Fills HandleImageActivity's type and from fields from its launching intent when ARouter
 * injection calls inject. Each field keeps its current value when its extra is missing, and type
 * is also kept when the intent carries no extras bundle at all.
 */
package com.zalvavo.module_camera_water;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HandleImageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HandleImageActivity substitute = (HandleImageActivity)target;
    substitute.type = substitute.getIntent().getExtras() == null ? substitute.type : substitute.getIntent().getExtras().getString("params_water_type", substitute.type);
    substitute.from = substitute.getIntent().getIntExtra("params_water_camera_from", substitute.from);
  }
}
