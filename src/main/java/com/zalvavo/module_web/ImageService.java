/*
 * Handles the chooseImage action by reading the first argument object for sourceType, count and
 * sizeType, filling in defaults, and handing the request to the hosting HtmlActivity. That
 * activity opens an image grid, the camera or the watermark camera. The CallbackContext is passed
 * on so the activity can deliver the result, because this plugin never sends one itself. Other
 * actions fall through to the base CordovaPlugin.
 */
package com.zalvavo.module_web;

import androidx.appcompat.app.AppCompatActivity;

import com.zalvavo.module_comm.web.HtmlActivity;
import com.zalvavo.module_lib.utils.LogUtil;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImageService extends CordovaPlugin {
  private final String TAG = ImageService.class.getSimpleName();

  @Override
  public boolean execute(String action, JSONArray args, CallbackContext callbackContext)
      throws JSONException {
    LogUtil.D(TAG, "ImageService接收到cordova传递过来的消息:action=" + action);
    LogUtil.D(TAG, "ImageService接收到cordova传递过来的消息,携带的参数:args=" + args.toString());
    // True is returned even when args is empty, the source is unrecognised or the host is not an
    // HtmlActivity, so Cordova treats the call as handled although no result ever reaches the
    // callback.
    if ("chooseImage".equals(action)) {
      if (args.length() > 0) {
        JSONObject object = args.getJSONObject(0);
        String sourceType;
        if (object.has("sourceType")) {
          JSONArray sourcesType = object.getJSONArray("sourceType");
          // Only the first element of the array is used, so ["camera","album"] selects the camera.
          // A non-string element throws ClassCastException.
          sourceType = (String) sourcesType.get(0);
        } else {
          sourceType = "album";
        }

        int count = 9;
        if (object.has("count")) {
          count = object.getInt("count");
          // A count of 0 is bumped to 1, while negative values pass through unchanged. Only the
          // album path uses count.
          if (count == 0) {
            count = 1; //不能为0
          }
        }

        String sizeType;
        if (object.has("sizeType")) {
          JSONArray sizesType = object.getJSONArray("sizeType");
          // As with sourceType, only the first array entry counts, so ["original","compressed"]
          // yields "original".
          sizeType = (String) sizesType.get(0);
        } else {
          sizeType = "compressed";
        }

        if (sourceType.equals("album")) {
          AppCompatActivity activity = cordova.getActivity();
          if (activity instanceof HtmlActivity) {
            ((HtmlActivity) activity).openImageGrid(sizeType, count, callbackContext);
          }
        } else if (sourceType.equals("camera")) {
          AppCompatActivity activity = cordova.getActivity();
          if (activity instanceof HtmlActivity) {
            ((HtmlActivity) activity).openCamera(sizeType, callbackContext);
          }
        } else if (sourceType.equals("wmcamera")) {
          AppCompatActivity activity = cordova.getActivity();
          if (activity instanceof HtmlActivity) {
            ((HtmlActivity) activity).openWaterCamera(sizeType, callbackContext);
          }
        }
      }

      return true;
    }

    return super.execute(action, args, callbackContext);
  }
}
