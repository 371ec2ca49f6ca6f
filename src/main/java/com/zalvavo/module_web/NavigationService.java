/*
 * Lets the page close its native container: closeWindow posts a finish event through EventManager
 * and reports the action handled, while every other action goes to the base plugin.
 */
package com.zalvavo.module_web;

import com.zalvavo.module_comm.constant.EventConstant;
import com.zalvavo.module_lib.event.EventManager;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

public class NavigationService extends CordovaPlugin {
  @Override
  public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
    // Only posts EVENT_TYPE_CORDOVA_FINISH_CONTAINER_ACTIVITY and returns, so no result is ever
    // sent to the callback.
    if ("closeWindow".equals(action)) {
      //强制关闭当前页内置浏览器
      EventManager.getInstance().post(EventConstant.EVENT_TYPE_CORDOVA_FINISH_CONTAINER_ACTIVITY);
      return true;
    }

    return super.execute(action, args, callbackContext);
  }
}
