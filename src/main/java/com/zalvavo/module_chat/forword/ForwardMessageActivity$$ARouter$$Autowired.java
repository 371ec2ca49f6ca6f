/*
 * Fills ForwardMessageActivity's routed fields from the Intent that launched it. The forwarded
 * message is read as a Parcelable, the message list as a string parsed by ARouter's
 * SerializationService, and the rest as int and boolean extras.
 */
package com.zalvavo.module_chat.forword;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import io.rong.imlib.model.Message;

import java.util.List;

public class ForwardMessageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ForwardMessageActivity substitute = (ForwardMessageActivity)target;
    substitute.message = substitute.getIntent().getParcelableExtra("forward_message");
    if (null != serializationService) {
      // The list arrives as text and is parsed into List<Message> through the type wrapper; with
      // no serialization service registered the field is left untouched and only an error is
      // logged.
      substitute.messageList = serializationService.parseObject(substitute.getIntent().getStringExtra("messageList"), new TypeWrapper<List<Message>>() {}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'messageList' in class 'ForwardMessageActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    // Each default argument is the field's present value, so initializers such as true for both
    // boolean flags survive a missing extra.
    substitute.type = substitute.getIntent().getIntExtra("forwardType", substitute.type);
    substitute.isForwardMulti = substitute.getIntent().getIntExtra("forward_message_num", substitute.isForwardMulti);
    substitute.enableResultToast = substitute.getIntent().getBooleanExtra("enable_toast", substitute.enableResultToast);
    substitute.enableSDKForward = substitute.getIntent().getBooleanExtra("forward_use_sdk", substitute.enableSDKForward);
  }
}
