/*
 * Acts as a Cordova plugin that routes JavaScript actions to other registered plugins by name.
 * Fixed actions go to IZNavigation, IZImage, IZFile or IZAuth. Any action starting with Bluetooth
 * goes to IZBluetooth unchanged, and every unmatched action falls through to YunWork. The init
 * action stores this instance in the static field so native code can later run script through
 * callJS. copyTextToClipBoard is handled here.
 */
package com.zalvavo.pms.nativeservice;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.zalvavo.module_lib.utils.LogUtil;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Auth 通在已有 cordova.js 上扩展的与JavaScript交互的类
 */

public class ActivityService extends CordovaPlugin {
    private final String TAG = ActivityService.class.getSimpleName();

    /**
     * Within this class, only the init action assigns this field, so it stays null until the page
     * sends init.
     */
    public static ActivityService instance;

    public ActivityService(){
    }


    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {

        LogUtil.D(TAG, "接收到cordova传递过来的消息:action="+action);
        LogUtil.D(TAG, "接收到cordova传递过来的消息,携带的参数:args="+args.toString());

        if ("init".equals(action)){
            instance = this;
            return true;
        }else if("closeServerUrlPage".equals(action)){
           // closeServerUrlPage is forwarded under a different name, closeWindow. The target
           // plugin's return value becomes this method's result.
           return webView.getPluginManager().getPlugin("IZNavigation").execute("closeWindow", args, callbackContext);
        }else if("chooseImage".equals(action)){
            return webView.getPluginManager().getPlugin("IZImage").execute("chooseImage", args, callbackContext);
        }else if("openFileDetailInOtherApp".equals(action)){
            return webView.getPluginManager().getPlugin("IZFile").execute("openFileDetailInOtherApp", args, callbackContext);
        }else if("getCookieFromApp".equals(action)){
            return webView.getPluginManager().getPlugin("IZAuth").execute("getCookieFromApp", args, callbackContext);
        }else if(action.startsWith("Bluetooth")){
            return webView.getPluginManager().getPlugin("IZBluetooth").execute(action, args, callbackContext);
        }else if("copyTextToClipBoard".equals(action)){
            // Expects an object at args[0]. Without a text key nothing is copied. This branch
            // never answers callbackContext and simply returns true below.
            JSONObject data = args.getJSONObject(0);
            if (data.has("text")){
                String Messages = data.getString("text");
                ClipboardManager cm = (ClipboardManager) cordova.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("iconstruction", Messages);
                cm.setPrimaryClip(mClipData);
            }
        }else {
           return webView.getPluginManager().getPlugin("YunWork").execute(action, args, callbackContext);
        }

        return true;

    }

    public void callJS(final String js){

        cordova.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // loadUrl has to run on the UI thread. The javascript: prefix makes the WebView
                // evaluate js in the current page.
                webView.loadUrl("javascript:"+js);
            }
        });


    }

}
