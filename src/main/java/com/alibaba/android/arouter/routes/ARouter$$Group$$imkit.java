/*
 * Registers the "imkit" group's routes into a map the caller supplies, so the routing library can
 * resolve each path to a class once this group is loaded. Four entries are activities and one is a
 * provider. Only HtmlFileDownloadActivity declares typed extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import io.rong.imkit.IRongInitProviderImpl;
import io.rong.imkit.activity.ConversationActivity;
import io.rong.imkit.activity.ShortCutAppListActivity;
import io.rong.imkit.feedback.ChatRecordActivity;
import io.rong.imkit.file.HtmlFileDownloadActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$imkit implements IRouteGroup {
  /**
   * Each put replaces any entry already stored under the same exact-case key. A duplicate path
   * loaded into the same map from elsewhere therefore wins or loses by load order.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/imkit/ChatRecordActivity", RouteMeta.build(RouteType.ACTIVITY, ChatRecordActivity.class, "/imkit/chatrecordactivity", "imkit", null, -1, Integer.MIN_VALUE));
    atlas.put("/imkit/ConversationActivity", RouteMeta.build(RouteType.ACTIVITY, ConversationActivity.class, "/imkit/conversationactivity", "imkit", null, -1, Integer.MIN_VALUE));
    // Each extra key is paired with an integer type code. download_url and contentDisposition
    // share one code, while download_file_size uses another.
    atlas.put("/imkit/HtmlFileDownloadActivity", RouteMeta.build(RouteType.ACTIVITY, HtmlFileDownloadActivity.class, "/imkit/htmlfiledownloadactivity", "imkit", new HashMap<String, Integer>() {{put("download_file_size", 4); put("download_url", 8); put("contentDisposition", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/imkit/ShortCutAppListActivity", RouteMeta.build(RouteType.ACTIVITY, ShortCutAppListActivity.class, "/imkit/shortcutapplistactivity", "imkit", null, -1, Integer.MIN_VALUE));
    // This is the one PROVIDER entry, so this path resolves to a provider implementation rather
    // than a screen.
    atlas.put("/imkit/rongInit", RouteMeta.build(RouteType.PROVIDER, IRongInitProviderImpl.class, "/imkit/ronginit", "imkit", null, -1, Integer.MIN_VALUE));
  }
}
