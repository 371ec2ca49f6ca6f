package com.zalvavo.module_web;

import com.zalvavo.module_lib.event.EventManager;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

public class NavigationService extends CordovaPlugin {
  @Override
  public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
    // Only posts event 593920 and returns, so no result is ever sent to the callback.
    if ("closeWindow".equals(action)) {
      //强制关闭当前页内置浏览器
      EventManager.getInstance().post(593920);
      return true;
    }

    return super.execute(action, args, callbackContext);
  }
}
