/*
 * Implements shareContent from the first argument object. For shareType 1 it shows a bottom sheet
 * offering an in-app forward, routed through ARouter to the chat forward page, a web-link share
 * via WxShareUtils, or cancel. For shareType 2 it routes straight to the same forward page with
 * profile fields. The callback gets OK as soon as the sheet is shown or the route is started, not
 * when the user picks an option, and gets ERROR for any other shareType or any exception.
 */
package com.zalvavo.module_web;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalvavo.pms.util.WxShareUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShareService extends CordovaPlugin {
  @Override
  public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
    if (action.equals("shareContent")) {
      showShareDlg(args, callbackContext);
      return true;
    }

    return super.execute(action, args, callbackContext);
  }

  private void showShareDlg(JSONArray args, CallbackContext callbackContext) {
    try {
      // Empty args makes getJSONObject throw, and the catch below turns that into an ERROR result.
      JSONObject jsonObject = args.getJSONObject(0);
      int shareType = jsonObject.getInt("shareType");
      //图文
      if (shareType == 1) {
        // getString throws if any of the four keys is missing, so type 1 needs all of them. A
        // missing key sends ERROR before any dialog appears.
        String url = jsonObject.getString("webUrl");
        String icon = jsonObject.getString("img");
        String title = jsonObject.getString("title");
        String content = jsonObject.getString("content");
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(cordova.getActivity(), R.style.Theme_Design_BottomSheetDialog);
        // Inflated with a null root because setContentView on the dialog supplies the parent.
        View view = LayoutInflater.from(cordova.getActivity()).inflate(R.layout.dialog_share, null);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
        View llSendIconstruction = view.findViewById(R.id.ll_send_iconstruction);
        llSendIconstruction.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // The forward page receives the captured share fields tagged as internal_share_type
            // "web", so it can tell them apart from the "profile" variant below.
            ARouter.getInstance().build("/module_chat/ForwardActivity")
                    .withString("internal_share_type", "web")
                    .withString("url", url)
                    .withString("title", title)
                    .withString("icon", icon)
                    .withString("content", content)
                    .navigation();
            bottomSheetDialog.dismiss();
          }
        });
        View llSendWechat = view.findViewById(R.id.ll_send_wechat);
        llSendWechat.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            WxShareUtils.shareWebImageUrl(cordova.getActivity(), "YOUR_WECHAT_APP_ID", url, title, content, icon, 0);
            bottomSheetDialog.dismiss();
          }
        });


        View tvCancel = view.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            bottomSheetDialog.dismiss();
          }
        });
        // OK is sent right after show(), so the page learns only that the sheet opened, not which
        // option the user chose or whether they cancelled.
        PluginResult pluginResult = new PluginResult(PluginResult.Status.OK, "");
        callbackContext.sendPluginResult(pluginResult);
        //个人名片
      } else if (shareType == 2) {
        // optString yields an empty string for missing keys, so unlike type 1 a profile share
        // never fails on absent fields.
        String name = jsonObject.optString("name");
        String avatar = jsonObject.optString("avatar");
        String userCode = jsonObject.optString("userCode");
        String postName = jsonObject.optString("postName");
        String companyName = jsonObject.optString("companyName");
        String profileMobileUrl = jsonObject.optString("profileMobileUrl");
        String profilePCUrl = jsonObject.optString("profilePCUrl");
      //  ARouter跳转转发页面
        ARouter.getInstance().build("/module_chat/ForwardActivity")
                .withString("internal_share_type", "profile")
                .withString("name", name)
                .withString("avatar", avatar)
                .withString("userCode", userCode)
                .withString("postName", postName)
                .withString("companyName", companyName)
                .withString("profileMobileUrl", profileMobileUrl)
                .withString("profilePCUrl", profilePCUrl)
                .navigation();
        PluginResult pluginResult = new PluginResult(PluginResult.Status.OK, "");
        callbackContext.sendPluginResult(pluginResult);
      } else {
        PluginResult pluginResult = new PluginResult(PluginResult.Status.ERROR, "");
        callbackContext.sendPluginResult(pluginResult);
      }

    } catch (Exception e) {
      e.printStackTrace();
      PluginResult pluginResult = new PluginResult(PluginResult.Status.ERROR, "");
      callbackContext.sendPluginResult(pluginResult);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);
  }
}
