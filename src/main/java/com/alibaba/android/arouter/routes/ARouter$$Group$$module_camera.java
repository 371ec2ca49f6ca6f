/*
 * Fills the "module_camera" group's path-to-route map with three activity routes. Each route
 * carries a small map from extra keys to integer type codes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zalvavo.module_camera_water.HandleImageActivity;
import com.zalvavo.module_camera_water.HandleImageThumbActivity;
import com.zalvavo.module_camera_water.WaterCameraActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$module_camera implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // params_water_camera_from has the same code, 3, in all three routes here, so it is declared
    // with one type across these screens. The second key differs per screen.
    atlas.put("/module_camera/HandleImageActivity", RouteMeta.build(RouteType.ACTIVITY, HandleImageActivity.class, "/module_camera/handleimageactivity", "module_camera", new HashMap<String, Integer>() {{put("params_water_camera_from", 3); put("params_water_type", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/module_camera/HandleImageThumbActivity", RouteMeta.build(RouteType.ACTIVITY, HandleImageThumbActivity.class, "/module_camera/handleimagethumbactivity", "module_camera", new HashMap<String, Integer>() {{put("params_water_camera_from", 3); }}, -1, Integer.MIN_VALUE));
    // point_page is declared only on this route. It uses code 8, the same code as
    // params_water_type in HandleImageActivity.
    atlas.put("/module_camera/WaterCameraActivity", RouteMeta.build(RouteType.ACTIVITY, WaterCameraActivity.class, "/module_camera/watercameraactivity", "module_camera", new HashMap<String, Integer>() {{put("params_water_camera_from", 3); put("point_page", 8); }}, -1, Integer.MIN_VALUE));
  }
}
