/*
 * Copies six string extras from the launch Intent into the matching fields of a
 * NewOrganizationMemberListActivity, which inject casts its target to. A field keeps its current
 * value when the Intent has no extras bundle or lacks that key.
 */
package com.zalvavo.module_chat.contract;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NewOrganizationMemberListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewOrganizationMemberListActivity substitute = (NewOrganizationMemberListActivity)target;
    // getString with a default means a missing "struId" key leaves struId unchanged, just like a
    // null extras bundle does. The five lines below follow the same rule.
    substitute.struId = substitute.getIntent().getExtras() == null ? substitute.struId : substitute.getIntent().getExtras().getString("struId",substitute.struId);
    substitute.struName = substitute.getIntent().getExtras() == null ? substitute.struName : substitute.getIntent().getExtras().getString("struName",substitute.struName);
    substitute.struType = substitute.getIntent().getExtras() == null ? substitute.struType : substitute.getIntent().getExtras().getString("struType",substitute.struType);
    substitute.allPath = substitute.getIntent().getExtras() == null ? substitute.allPath : substitute.getIntent().getExtras().getString("allPath",substitute.allPath);
    substitute.allPathName = substitute.getIntent().getExtras() == null ? substitute.allPathName : substitute.getIntent().getExtras().getString("allPathName",substitute.allPathName);
    substitute.searchResult = substitute.getIntent().getExtras() == null ? substitute.searchResult : substitute.getIntent().getExtras().getString("searchResult",substitute.searchResult);
  }
}
