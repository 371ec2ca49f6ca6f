/*
 * Registers the single "module_main" route, MainActivity, with three extra keys that all use code
 * 8. ConversationType is capitalised, unlike the snake_case and camelCase keys, so callers must
 * match it exactly.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zalvavo.module_main.MainActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$module_main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/module_main/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/module_main/mainactivity", "module_main", new HashMap<String, Integer>() {{put("targetId", 8); put("login_time", 8); put("ConversationType", 8); }}, -1, Integer.MIN_VALUE));
  }
}
