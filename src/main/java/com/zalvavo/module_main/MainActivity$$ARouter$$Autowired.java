/*
 * Fills a MainActivity's routed fields when injected: it resolves the chat, workspace and setting
 * providers by route path and copies three string extras from the launching intent. The
 * serialization service is looked up on each call before any field is set, and each provider
 * result is cast to its interface type.
 */
package com.zalvavo.module_main;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalvavo.module_comm.provider.IChatProvider;
import com.zalvavo.module_comm.provider.IOtherProvider;
import com.zalvavo.module_comm.provider.IWorkSpaceProvider;

public class MainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MainActivity substitute = (MainActivity)target;
    substitute.mIChatProvider = (IChatProvider) ARouter.getInstance().build("/module_chat/Correlation").navigation();
    substitute.mIWorkSpaceProvider = (IWorkSpaceProvider) ARouter.getInstance().build("/module_work/Correlation").navigation();
    substitute.mIOtherProvider = (IOtherProvider) ARouter.getInstance().build("/module_setting/Correlation").navigation();
    // Each extra keeps the field's current value when the intent has no extras bundle or lacks the
    // key, so a missing "ConversationType" leaves the field unchanged.
    substitute.conversationType = substitute.getIntent().getExtras() == null ? substitute.conversationType : substitute.getIntent().getExtras().getString("ConversationType", substitute.conversationType);
    substitute.targetId = substitute.getIntent().getExtras() == null ? substitute.targetId : substitute.getIntent().getExtras().getString("targetId", substitute.targetId);
    substitute.loginTime = substitute.getIntent().getExtras() == null ? substitute.loginTime : substitute.getIntent().getExtras().getString("login_time", substitute.loginTime);
  }
}
