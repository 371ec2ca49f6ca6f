/*
 * Copies intent extras into the fields of an OrganizationMemberListActivity passed as target. Any
 * extra that is missing leaves the field's current value in place.
 */
package com.zalvavo.module_chat.contract;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrganizationMemberListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Fetched on every call, although none of the assignments below read it.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrganizationMemberListActivity substitute = (OrganizationMemberListActivity)target;
    // The int extra falls back to the field's own value, so source keeps its default of 0 when
    // absent.
    substitute.source = substitute.getIntent().getIntExtra("source", substitute.source);
    // Each string is read only when the intent has an extras bundle. Otherwise the field stays as
    // it is.
    substitute.projectId = substitute.getIntent().getExtras() == null ? substitute.projectId : substitute.getIntent().getExtras().getString("project_id", substitute.projectId);
    substitute.projectName = substitute.getIntent().getExtras() == null ? substitute.projectName : substitute.getIntent().getExtras().getString("project_name", substitute.projectName);
    substitute.taskId = substitute.getIntent().getExtras() == null ? substitute.taskId : substitute.getIntent().getExtras().getString("task_id", substitute.taskId);
    substitute.struId = substitute.getIntent().getExtras() == null ? substitute.struId : substitute.getIntent().getExtras().getString("struId", substitute.struId);
    substitute.struName = substitute.getIntent().getExtras() == null ? substitute.struName : substitute.getIntent().getExtras().getString("struName", substitute.struName);
    substitute.allPath = substitute.getIntent().getExtras() == null ? substitute.allPath : substitute.getIntent().getExtras().getString("allPath", substitute.allPath);
    substitute.allPathName = substitute.getIntent().getExtras() == null ? substitute.allPathName : substitute.getIntent().getExtras().getString("allPathName", substitute.allPathName);
    substitute.searchResult = substitute.getIntent().getExtras() == null ? substitute.searchResult : substitute.getIntent().getExtras().getString("searchResult", substitute.searchResult);
  }
}
