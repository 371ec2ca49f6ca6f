/*
 * Copies the launch intent's extras into ForWardActivity's annotated fields. The message list and
 * the image list are read as serializable extras. The two flags and the type are read as
 * primitives, and each read passes the field's current value as the default, so a missing extra
 * keeps the value the field was initialized with.
 */
package com.zalvavo.module_chat.forword;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class ForWardActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ForWardActivity substitute = (ForWardActivity)target;
    // An absent extra leaves the list null, and the activity has to handle that.
    substitute.messageList = (java.util.ArrayList<io.rong.imlib.model.Message>)substitute.getIntent().getSerializableExtra("forward_message_list");
    substitute.enableResultToast = substitute.getIntent().getBooleanExtra("enable_toast", substitute.enableResultToast);
    substitute.enableSDKForward = substitute.getIntent().getBooleanExtra("forward_use_sdk", substitute.enableSDKForward);
    substitute.mType = substitute.getIntent().getIntExtra("forward_type", substitute.mType);
    substitute.mTaskImageList = (java.util.ArrayList<java.lang.String>)substitute.getIntent().getSerializableExtra("task_image");
  }
}
