/*
 * Copies the launching intent's extras into the HtmlActivity fields that carry @Autowired when
 * ARouter injects it. Each field is read by its annotated key, and a missing extra leaves the
 * field at its current value.
 */
package com.zalvavo.module_comm.web;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HtmlActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HtmlActivity substitute = (HtmlActivity)target;
    // String fields are read through getExtras(), so a null bundle is checked first. The default
    // passed to getString is the field's own value, so a launch without url_html leaves url
    // unchanged.
    substitute.url = substitute.getIntent().getExtras() == null ? substitute.url : substitute.getIntent().getExtras().getString("url_html", substitute.url);
    substitute.isOrigin = substitute.getIntent().getExtras() == null ? substitute.isOrigin : substitute.getIntent().getExtras().getString("isOrigin", substitute.isOrigin);
    // Boolean and int extras use the Intent getters, which return the supplied default when the
    // key or the whole bundle is absent, so these lines need no null check.
    substitute.needHeader = substitute.getIntent().getBooleanExtra("url_is_need_header", substitute.needHeader);
    substitute.defaultHeaderName = substitute.getIntent().getExtras() == null ? substitute.defaultHeaderName : substitute.getIntent().getExtras().getString("url_default_header_name", substitute.defaultHeaderName);
    substitute.type = substitute.getIntent().getExtras() == null ? substitute.type : substitute.getIntent().getExtras().getString("url_html_action", substitute.type);
    substitute.izStatusColor = substitute.getIntent().getIntExtra("url_status_color", substitute.izStatusColor);
    substitute.htmlFrom = substitute.getIntent().getIntExtra("html_from", substitute.htmlFrom);
  }
}
