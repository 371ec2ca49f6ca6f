/*
 * Cordova plugin that switches the hosting page between landscape and portrait. Landscape hides
 * the page header and portrait shows it again, so the hosting activity must be an HtmlActivity.
 */
package com.zalvavo.module_web;

import androidx.appcompat.app.AppCompatActivity;

import com.zalvavo.module_comm.web.HtmlActivity;
import com.zalvavo.module_lib.utils.ScreenUtils;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * 设备相关
 */
public class DeviceService extends CordovaPlugin {
    /**
     * 控制执行流程
     *
     * @param action 执行动作
     * @param args   参数
     * @param callbackContext   回调
     * @return true代表执行了cordova的回调方法，false为没有
     * @throws JSONException json异常
     */
    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        // Neither orientation action sends a callback result; returning true only marks the action
        // as handled.
        if ("webViewMakeLandscapeScreen".equals(action)) {
            AppCompatActivity activity = cordova.getActivity();
            ScreenUtils.setLandscape(activity);
            ScreenUtils.setStatusBarVisible(activity,true);
            ((HtmlActivity) activity).setHeaderViewVisible(false);
            return true;
        } else if ("webViewMakePortraitScreen".equals(action)) {
            AppCompatActivity activity = cordova.getActivity();
            // Mirrors the landscape branch with the opposite orientation, status bar flag and
            // header visibility.
            ScreenUtils.setPortrait(activity);
            ScreenUtils.setStatusBarVisible(activity,false);
            ((HtmlActivity) activity).setHeaderViewVisible(true);
            return true;
        }
        return super.execute(action, args, callbackContext);
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
