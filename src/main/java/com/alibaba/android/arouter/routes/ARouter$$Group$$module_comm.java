/*
 * Registers the two activity routes of the "module_comm" group, each declaring extra keys with
 * integer type codes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zalvavo.module_comm.base.CommWebActivity;
import com.zalvavo.module_comm.web.HtmlActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$module_comm implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // param_content is the only declared key and uses code 8.
    atlas.put("/module_comm/CommWebActivity", RouteMeta.build(RouteType.ACTIVITY, CommWebActivity.class, "/module_comm/commwebactivity", "module_comm", new HashMap<String, Integer>() {{put("param_content", 8); }}, -1, Integer.MIN_VALUE));
    // Seven keys: url_status_color and html_from share code 3, url_is_need_header uses 0, and the
    // other four use 8. isOrigin is the only camelCase key.
    atlas.put("/module_comm/HtmlActivity", RouteMeta.build(RouteType.ACTIVITY, HtmlActivity.class, "/module_comm/htmlactivity", "module_comm", new HashMap<String, Integer>() {{put("url_status_color", 3); put("url_html_action", 8); put("url_default_header_name", 8); put("url_html", 8); put("html_from", 3); put("isOrigin", 8); put("url_is_need_header", 0); }}, -1, Integer.MIN_VALUE));
  }
}
