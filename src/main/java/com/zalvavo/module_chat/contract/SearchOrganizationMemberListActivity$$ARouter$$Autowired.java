/*
 * Copies launch-intent extras into the fields of a SearchOrganizationMemberListActivity when
 * ARouter injection runs on it. source comes from an int extra, and the three project strings come
 * from the extras bundle; each field keeps its current value when its key is missing.
 */
package com.zalvavo.module_chat.contract;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SearchOrganizationMemberListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be that activity; any other object makes this cast throw ClassCastException.
    SearchOrganizationMemberListActivity substitute = (SearchOrganizationMemberListActivity)target;
    substitute.source = substitute.getIntent().getIntExtra("source", substitute.source);
    substitute.projectId = substitute.getIntent().getExtras() == null ? substitute.projectId : substitute.getIntent().getExtras().getString("project_id", substitute.projectId);
    substitute.projectName = substitute.getIntent().getExtras() == null ? substitute.projectName : substitute.getIntent().getExtras().getString("project_name", substitute.projectName);
    substitute.taskId = substitute.getIntent().getExtras() == null ? substitute.taskId : substitute.getIntent().getExtras().getString("task_id", substitute.taskId);
  }
}
