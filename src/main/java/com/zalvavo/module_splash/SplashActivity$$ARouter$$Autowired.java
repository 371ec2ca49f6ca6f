/*
 * Fills a SplashActivity's injected fields through ARouter. It looks up the IM init provider by
 * its route path and copies the ConversationType and targetId string extras from the launching
 * intent. Each field keeps its current value when the intent has no extras or lacks that key.
 */
package com.zalvavo.module_splash;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalvavo.module_comm.provider.IRongInitProvider;

public class SplashActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SplashActivity substitute = (SplashActivity)target;
    substitute.mRongInitProvider = (IRongInitProvider)ARouter.getInstance().build("/imkit/rongInit").navigation();
    // A null extras bundle keeps the existing value rather than throwing.
    substitute.conversationType = substitute.getIntent().getExtras() == null ? substitute.conversationType : substitute.getIntent().getExtras().getString("ConversationType", substitute.conversationType);
    substitute.targetId = substitute.getIntent().getExtras() == null ? substitute.targetId : substitute.getIntent().getExtras().getString("targetId", substitute.targetId);
  }
}
