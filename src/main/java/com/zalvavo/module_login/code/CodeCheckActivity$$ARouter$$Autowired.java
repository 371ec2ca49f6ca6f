/*
 * Fills the `CodeCheckActivity` route fields. `inject` copies the phone and code-type extras from
 * the launching intent, keeping a field's current value when the extras are null or the key is
 * missing. It then fetches the IM init provider by its route path.
 */
package com.zalvavo.module_login.code;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalvavo.module_comm.provider.IRongInitProvider;

public class CodeCheckActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CodeCheckActivity substitute = (CodeCheckActivity)target;
    // With `param_code_phone` absent, `getString` returns `phoneNum` itself, so the field stays
    // unchanged rather than becoming null.
    substitute.phoneNum = substitute.getIntent().getExtras() == null ? substitute.phoneNum : substitute.getIntent().getExtras().getString("param_code_phone", substitute.phoneNum);
    substitute.codeType = substitute.getIntent().getExtras() == null ? substitute.codeType : substitute.getIntent().getExtras().getString("param_code_type", substitute.codeType);
    substitute.mRongInitProvider = (IRongInitProvider) ARouter.getInstance().build("/imkit/rongInit").navigation();
  }
}
