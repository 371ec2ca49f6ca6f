/*
 * Cordova plugin for chat features: opening a group conversation, opening the hosting page's chat
 * record view, and picking members. enterChat and getIMGroupChatRecord start their screens
 * straight from execute. chooseMemberAndOrg starts a picker for a result and keeps the callback in
 * a field, and onActivityResult answers that callback when the picker returns. A second pick
 * started before the first returns replaces the stored callback.
 */
package com.zalvavo.module_web;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalvavo.module_comm.model.Employee_Record;
import com.zalvavo.module_comm.web.HtmlActivity;

import java.util.ArrayList;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaActivity;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 聊天相关业务
 */
public class ChatService extends CordovaPlugin {
    /**
     * Links the picker launch to its result in onActivityResult.
     */
    private static final int REQUEST_CODE_SELECT_USER = 2;

    /**
     * Callback of the pending member pick. It is set in execute and used in onActivityResult.
     */
    private CallbackContext callbackContext;

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        Log.d("测试跳转", "exec:  " + action + "  " + args.toString());
        if (action.equals("enterChat")) {
            JSONObject jsonObject = args.getJSONObject(0);
            // Without openChatId nothing is opened, and control falls through to the base class,
            // which reports the action as unhandled.
            if (jsonObject.has("openChatId")) {
                Bundle bundle = new Bundle();
                bundle.putString("point_page", "ywyy");
                String targetId = jsonObject.getString("openChatId");
                // Opens the conversation as a group chat, with openChatId as the target, and
                // reports success without waiting for the screen.
                ARouter.getInstance()
                        .build("/imkit/ConversationActivity")
                        .withString("targetId", targetId)
                        .withString("conversation_type_value", "group")
                        .withString("point_page", "ywyy")
                        .navigation();
                callbackContext.success();
                return true;
            }
        } else if ("getIMGroupChatRecord".equals(action)) {
            JSONObject jsonObject = args.getJSONObject(0);
            // optInt and optString give 0 and an empty string for missing keys. The hosting
            // activity must be an HtmlActivity, and it receives the callback so it can answer
            // later.
            int conversationType = jsonObject.optInt("conversationType");
            String targetId = jsonObject.optString("targetId");
            ((HtmlActivity) cordova.getActivity()).openChatRecordActivity(conversationType, targetId, callbackContext);
            return true;
        } else if ("chooseMemberAndOrg".equals(action)) {
            JSONObject jsonObject = args.getJSONObject(0);
            // Stays 0 when maxCount is absent, and the picker receives the value as is.
            int maxCount = 0;
            if (jsonObject.has("maxCount")) {
                maxCount = jsonObject.optInt("maxCount");
            }
            Postcard postcard = ARouter.getInstance().build("/module_chat/contract/NewPickOrganizationMemberListActivity");
            // completion resolves the route to its activity class, so a plain Intent can be built
            // and started through Cordova for a result. A CordovaActivity host uses
            // startActivityForResult; any other host uses the fragment variant.
            LogisticsCenter.completion(postcard);
            Intent intent = new Intent(cordova.getActivity(), postcard.getDestination());
            intent.putExtra("contact_select_type", "select_user");
            intent.putExtra("contact_select_max_count", maxCount);
            //该方法会让cordova执行onActivityResult
            if (cordova.getActivity() instanceof CordovaActivity) {
                cordova.startActivityForResult(this, intent, REQUEST_CODE_SELECT_USER);
            } else {
                cordova.fragmentStartActivityForResult(this, intent, REQUEST_CODE_SELECT_USER);
            }
            // Stored for onActivityResult, which replies after this method has returned.
            this.callbackContext = callbackContext;
            return true;
        }
        return super.execute(action, args, callbackContext);

    }

    /**
     * 选人完成之后的回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results with any other request code are ignored here.
        if (requestCode == REQUEST_CODE_SELECT_USER) {
            if (resultCode == Activity.RESULT_OK) {
                // Each picked record becomes one JSON object in the list field; for example, two
                // picks give {"list":[{...},{...}]}.
                ArrayList<Employee_Record> list = intent.getParcelableArrayListExtra("contact_select_user");
                JSONArray eRList = new JSONArray();
                for (Employee_Record item : list) {
                    JSONObject jsonObject = item.toJSONObject();
                    eRList.put(jsonObject);
                }
                try {
                    JSONObject object = new JSONObject();
                    object.put("list", eRList);
                    PluginResult pluginResult = new PluginResult(PluginResult.Status.OK, object);
                    this.callbackContext.sendPluginResult(pluginResult);
                } catch (Exception e) {
                    e.printStackTrace();
                    PluginResult pluginResult = new PluginResult(PluginResult.Status.ERROR, "");
                    this.callbackContext.sendPluginResult(pluginResult);
                }
            } else {
                // A cancelled pick or any other non-OK result answers ERROR with an empty message.
                PluginResult pluginResult = new PluginResult(PluginResult.Status.ERROR, "");
                this.callbackContext.sendPluginResult(pluginResult);
            }

        }

    }

}
