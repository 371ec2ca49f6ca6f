package com.zalvavo.module_web;

import com.zalvavo.module_comm.constant.EventConstant;
import com.zalvavo.module_lib.event.EventManager;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TabBarService extends CordovaPlugin {
  @Override
  public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
    if ("refreshTabbarBadge".equals(action)) {
      // Throws JSONException when args is empty or tabbarType is missing.
      JSONObject jsonObject = args.getJSONObject(0);
      String tabbarType = jsonObject.getString("tabbarType");
      if (tabbarType.equals("calendar")) {
        //强制刷新*日程消息*角标
        EventManager.getInstance().post(EventConstant.EVENT_REFRESH_TAB_CALENDAR_UNREAD);
        callbackContext.success();
        return true;
      }
    }

    // Unknown actions and any tabbarType other than "calendar" return false, which Cordova reports
    // to the page as an invalid action. The calendar path reports success.
    return false;
  }
}
