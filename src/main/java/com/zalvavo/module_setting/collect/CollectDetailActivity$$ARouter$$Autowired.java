/*
 * Copies Intent extras into the activity's @Autowired fields when ARouter injects it. Each string
 * field is read from the extras bundle under its own field name and keeps its current value when
 * the bundle or the key is absent; date is read the same way as a long.
 */
package com.zalvavo.module_setting.collect;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CollectDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CollectDetailActivity substitute = (CollectDetailActivity)target;
    // The getExtras null check comes first because getString is called on the bundle itself, and a
    // launch with no extras has no bundle.
    substitute.content = substitute.getIntent().getExtras() == null ? substitute.content : substitute.getIntent().getExtras().getString("content", substitute.content);
    substitute.type = substitute.getIntent().getExtras() == null ? substitute.type : substitute.getIntent().getExtras().getString("type", substitute.type);
    substitute.fromUserName = substitute.getIntent().getExtras() == null ? substitute.fromUserName : substitute.getIntent().getExtras().getString("fromUserName", substitute.fromUserName);
    substitute.groupId = substitute.getIntent().getExtras() == null ? substitute.groupId : substitute.getIntent().getExtras().getString("groupId", substitute.groupId);
    // getLongExtra is called on the Intent itself, so no bundle check is needed; a missing key
    // leaves date unchanged.
    substitute.date = substitute.getIntent().getLongExtra("date", substitute.date);
  }
}
