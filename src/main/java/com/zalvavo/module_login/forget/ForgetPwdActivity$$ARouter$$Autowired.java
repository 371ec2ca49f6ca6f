/*
 * Copies the user code and phone number from the launching intent's extras into the
 * ForgetPwdActivity given to inject. A field keeps its current value when there are no extras or
 * its key is absent.
 */
package com.zalvavo.module_login.forget;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ForgetPwdActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The router's serialization service is fetched on every inject call, before any field is set.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ForgetPwdActivity substitute = (ForgetPwdActivity)target;
    substitute.userCode = substitute.getIntent().getExtras() == null ? substitute.userCode : substitute.getIntent().getExtras().getString("params_user_code", substitute.userCode);
    substitute.phoneNum = substitute.getIntent().getExtras() == null ? substitute.phoneNum : substitute.getIntent().getExtras().getString("params_phone", substitute.phoneNum);
  }
}
