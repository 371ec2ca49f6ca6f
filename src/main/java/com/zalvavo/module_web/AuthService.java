/*
 * Cordova plugin that hands the app's login credentials to web pages and refreshes them on
 * request. execute dispatches on the action name. Session data comes from MessageUtil, and the
 * stored token is read from SpManager under key_token. Token refreshes run on AsyncTask or through
 * OldNetRepository, and the auth code is fetched over Retrofit. Most replies set keepCallback so
 * the page's callback stays open. When session data needs a refresh first, the callback context is
 * saved in a field and answered later by sendMessageToWeb; a later request of that kind replaces
 * the saved context.
 */
package com.zalvavo.module_web;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.zalvavo.model.AuthCodeModelNew;
import com.zalvavo.module_comm.base.CommonBean;
import com.zalvavo.module_comm.model.AuthCodeModel;
import com.zalvavo.module_comm.net.CommonObserver;
import com.zalvavo.module_comm.net.RetrofitHelper;
import com.zalvavo.module_comm.old.OldNetRepository;
import com.zalvavo.module_comm.old.OldUserResponse;
import com.zalvavo.module_comm.old.OnTokenListener;
import com.zalvavo.module_comm.token.JavaTokenRefresh;
import com.zalvavo.module_comm.token.TokenRefresh;
import com.zalvavo.module_comm.utils.GsonUtil;
import com.zalvavo.module_comm.utils.MessageUtil;
import com.zalvavo.module_comm.utils.ToastUtil;
import com.zalvavo.module_lib.event.EventManager;
import com.zalvavo.module_lib.sp.SpManager;
import com.zalvavo.module_lib.thread.RxHelper;
import com.zalvavo.module_lib.utils.LogUtil;
import com.zalvavo.module_comm.constant.EventConstant;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AuthService extends CordovaPlugin {

    /**
     * Created lazily on the first session refresh and reused afterwards.
     */
    private OldNetRepository oldNetRepository;
    /**
     * Callback of the latest session-data request that is waiting on refreshToken;
     * sendMessageToWeb replies to it.
     */
    private CallbackContext callbackContext;

    private final String TAG = AuthService.class.getSimpleName();

    /**
     * 控制执行流程
     *
     * @param action          执行动作
     * @param args            参数
     * @param callbackContext 回调
     * @return true代表执行了cordova的回调方法，false为没有
     * @throws JSONException json异常
     */
    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        LogUtil.D(TAG, "AuthService:action==>" + action);
        // Both actions return the same session object. getCookieFromApp sends only its ticket ID,
        // while getAuthInfoFromApp sends the whole object serialized to JSON.
        if ("getAuthInfoFromApp".equals(action) || "getCookieFromApp".equals(action)) {//用来获取老版本的SessionId
            // With token state 0, the cached session is answered at once. Any other value goes
            // through refreshToken first, and the reply comes later.
            if (MessageUtil.getTokenState() == 0) {
                PluginResult pluginResult;
                OldUserResponse netToken = MessageUtil.getNetToken();
                if (netToken != null) {
                    // Before it is sent, the session object's access token is set to the current
                    // Java token. A null session becomes an ERROR with an empty message.
                    netToken.setAccess_token(MessageUtil.getJavaToken());
                }
                if (netToken == null) {
                    pluginResult = new PluginResult(PluginResult.Status.ERROR, "");
                } else {
                    LogUtil.D(TAG, "sessionId received");
                    if ("getCookieFromApp".equals(action)) {
                        pluginResult = new PluginResult(PluginResult.Status.OK, netToken.getTicketID());
                    } else {
                        pluginResult = new PluginResult(PluginResult.Status.OK, GsonUtil.toJson(netToken));
                    }
                }
                // keepCallback leaves the page's callback open, so the plugin can reply on it
                // again.
                pluginResult.setKeepCallback(true);
                callbackContext.sendPluginResult(pluginResult);
            } else {
                this.callbackContext = callbackContext;
                refreshToken(action);
            }

            return true;//  return true代表执行了cordova的回调方法，false为没有
        } else if ("getIamTokenFromApp".equals(action)) {
            // Returns an empty string when no token is stored.
            String oldToken = SpManager.getInstance().getStringValue("key_token", "");
            PluginResult pluginResult = new PluginResult(PluginResult.Status.OK, oldToken);
            pluginResult.setKeepCallback(true);
            callbackContext.sendPluginResult(pluginResult);
            return true;
        } else if ("refreshIamToken".equals(action)) {//前端请求token后台刷新
            // The page sends the token it holds as the first argument. If that argument is
            // missing, a JSONException is thrown out of execute.
            String oldTokenFromWeb = args.getString(0);
            String oldToken = SpManager.getInstance().getStringValue("key_token", "");
            // A refresh runs only when the page's token equals the stored one; otherwise the app
            // has already refreshed, and the stored token is returned. For example, if the page
            // sends A and the store holds B, B comes back without any network call.
            if (TextUtils.equals(oldTokenFromWeb, oldToken)) {
                try {
                    // The catch only covers starting the task. Whatever the refresh returns is
                    // later sent as OK by onPostExecute.
                    new TokenTask(callbackContext, oldToken).execute();
                } catch (Exception e) {
                    PluginResult pluginResult = new PluginResult(PluginResult.Status.ERROR, "");
                    pluginResult.setKeepCallback(true);
                    callbackContext.sendPluginResult(pluginResult);
                }
            } else {//当前应用已经刷新过了，直接返回给前端即可
                PluginResult pluginResult = new PluginResult(PluginResult.Status.OK, oldToken);
                pluginResult.setKeepCallback(true);
                callbackContext.sendPluginResult(pluginResult);
            }
            return true;
        } else if ("refreshJavaToken".equals(action)){
            // Same compare-then-refresh rule as refreshIamToken, applied to the Java token held by
            // MessageUtil.
            String oldTokenFromWeb = args.getString(0);
            String oldJavaToken = MessageUtil.getJavaToken();
            if (TextUtils.equals(oldTokenFromWeb,oldJavaToken)){
                try {
                    new JavaTokenTask(callbackContext, oldJavaToken).execute();
                }catch (Exception e){
                    PluginResult pluginResult = new PluginResult(PluginResult.Status.ERROR, "");
                    pluginResult.setKeepCallback(true);
                    callbackContext.sendPluginResult(pluginResult);
                }
            }else {
                PluginResult pluginResult = new PluginResult(PluginResult.Status.OK, oldJavaToken);
                pluginResult.setKeepCallback(true);
                callbackContext.sendPluginResult(pluginResult);
            }
            return true;
        } else if ("clearCookie".equals(action)) {
            try {
                // The arguments are the cookie URL and the cookie name.
                String url = args.getString(0);
                String name = args.getString(1);

                CookieManager cookieManager = CookieManager.getInstance();
                String cookieStr = cookieManager.getCookie(url);
                // The cookie string has the form "a=1; b=2", so it is split on ";" and each
                // trimmed name is compared. A match is rewritten with an empty value and an expiry
                // date in the past, which removes it.
                String[] cookies = cookieStr.split(";");

                for (String cookie : cookies) {
                    String[] cookieSplit = cookie.split("=");

                    if (cookieSplit.length > 0 && cookieSplit[0].trim().equals(name)) {
                        cookieManager.setCookie(url, name + "=;expires=Sat, 01 Jan 2000 00:00:00 GMT;");
                    }
                }
            } catch (Exception e) {
                // Any exception, including a null cookie string for a URL that has no cookies, is
                // only printed, and the page still receives OK.
                e.printStackTrace();
            }
            PluginResult pluginResult = new PluginResult(PluginResult.Status.OK);
            callbackContext.sendPluginResult(pluginResult);
            return true;
        } else if ("getAuthCodeFromApp".equals(action)) {
            // Held in a final local for the anonymous observer, which replies after execute has
            // already returned.
            final CallbackContext authCallback = callbackContext;
            try {
                String json = args.getString(0);
                // The page's JSON request is parsed and sent back to the server with the stored
                // token filled in as its access token.
                AuthCodeModelNew model = GsonUtil.fromJson(json, AuthCodeModelNew.class);

                String token = SpManager.getInstance().getStringValue("key_token");
                model.setAccessToken(token);

                MediaType JSON = MediaType.parse("application/json");
                RequestBody body = RequestBody.create(JSON, GsonUtil.toJson(model));
                RetrofitHelper.getApiService().getAuthCodeByToken(body).compose(RxHelper.rxSchedulerHelper())
                        .subscribe(new CommonObserver<CommonBean<AuthCodeModel>>() {
                            @Override
                            public void onSuccess(CommonBean<AuthCodeModel> bean) {
                                // A success reply sends an object with a single code field. A
                                // reply whose isSuccess is false, a network failure and a JSON
                                // error all end as ERROR with an empty message.
                                if (bean.isSuccess()) {
                                    AuthCodeModel data = bean.getData();
                                    try {
                                        JSONObject object = new JSONObject();
                                        object.put("code", data.getCode());
                                        PluginResult pluginResult = new PluginResult(PluginResult.Status.OK, object);
                                        pluginResult.setKeepCallback(true);
                                        authCallback.sendPluginResult(pluginResult);
                                    } catch (JSONException e) {
                                        PluginResult pluginResult = new PluginResult(PluginResult.Status.ERROR, "");
                                        pluginResult.setKeepCallback(true);
                                        authCallback.sendPluginResult(pluginResult);
                                    }
                                } else {
                                    PluginResult pluginResult = new PluginResult(PluginResult.Status.ERROR, "");
                                    pluginResult.setKeepCallback(true);
                                    authCallback.sendPluginResult(pluginResult);
                                }
                            }

                            @Override
                            public void onFailure(int code, String msg) {
                                super.onFailure(code, msg);

                                PluginResult pluginResult = new PluginResult(PluginResult.Status.ERROR, "");
                                pluginResult.setKeepCallback(true);
                                authCallback.sendPluginResult(pluginResult);
                            }
                        });
            } catch (JSONException e) {
                // Here the JSONException comes from reading the first argument, before any request
                // is made.
                e.printStackTrace();
                PluginResult pluginResult = new PluginResult(PluginResult.Status.ERROR, "");
                pluginResult.setKeepCallback(true);
                callbackContext.sendPluginResult(pluginResult);
            }
            return true;
        }
        // Unknown actions fall through to CordovaPlugin, whose default execute returns false, so
        // Cordova reports the action as not found.
        return super.execute(action, args, callbackContext);
    }

    /**
     * With no stored token there is nothing to refresh, so the cached session is answered right
     * away.
     */
    private void refreshToken(String action) {
        String oldToken = SpManager.getInstance().getStringValue("key_token", "");
        if (TextUtils.isEmpty(oldToken)) {
            sendMessageToWeb(action);
            return;
        }
        if (oldNetRepository == null)
            oldNetRepository = new OldNetRepository();
        // Both outcomes answer the page. A failure also shows a toast and posts the event that
        // asks the Cordova container activity to finish.
        oldNetRepository.refreshToken(oldToken, new OnTokenListener() {
            @Override
            public void tokenGetSuccess() {
                sendMessageToWeb(action);
            }

            @Override
            public void tokenGetFail() {
                sendMessageToWeb(action);
                ToastUtil.getInstance().showToastNoIcon("VPN正在建立连接中，请稍候再试！");
                EventManager.getInstance().post(EventConstant.EVENT_TYPE_CORDOVA_FINISH_CONTAINER_ACTIVITY);
            }
        });
    }

    /**
     * Replies to the saved callbackContext after a refresh, using the same response rules as the
     * immediate branch in execute, so refreshToken must have stored the context first.
     */
    private void sendMessageToWeb(String action) {
        //用来获取老版本的SessionId
        PluginResult pluginResult;
        OldUserResponse netToken = MessageUtil.getNetToken();
        if (netToken != null) {
            netToken.setAccess_token(MessageUtil.getJavaToken());
        }
        if (netToken == null) {
            pluginResult = new PluginResult(PluginResult.Status.ERROR, "");
        } else if ("getCookieFromApp".equals(action)) {
            pluginResult = new PluginResult(PluginResult.Status.OK, netToken.getTicketID());
        } else {
            pluginResult = new PluginResult(PluginResult.Status.OK, GsonUtil.toJson(netToken));
        }
        pluginResult.setKeepCallback(true);
        callbackContext.sendPluginResult(pluginResult);
    }

    /**
     * Runs the blocking refresh in doInBackground and replies in onPostExecute on the main thread.
     * Being static, it keeps a reference to the callback but not to the plugin.
     */
    private static class TokenTask extends AsyncTask<Object, Void, String> {
        private final String oldToken;
        private final CallbackContext callbackContext;

        public TokenTask(CallbackContext callbackContext, String oldToken) {
            this.callbackContext = callbackContext;
            this.oldToken = oldToken;
        }

        @Override
        protected String doInBackground(Object... objects) {
            return TokenRefresh.getInstance().refreshToken(oldToken);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // The refreshed token is sent as OK without being checked, and the callback is kept
            // open.
            PluginResult pluginResult = new PluginResult(PluginResult.Status.OK, s);
            pluginResult.setKeepCallback(true);
            callbackContext.sendPluginResult(pluginResult);
        }
    }

    /**
     * Works like TokenTask, but refreshes through JavaTokenRefresh.
     */
    private static class JavaTokenTask extends AsyncTask<Object, Void, String> {
        private final String oldToken;
        private final CallbackContext callbackContext;

        public JavaTokenTask(CallbackContext callbackContext, String oldToken) {
            this.callbackContext = callbackContext;
            this.oldToken = oldToken;
        }

        @Override
        protected String doInBackground(Object... objects) {
            return JavaTokenRefresh.getInstance().refreshToken(oldToken);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            PluginResult pluginResult = new PluginResult(PluginResult.Status.OK, s);
            pluginResult.setKeepCallback(true);
            callbackContext.sendPluginResult(pluginResult);
        }
    }
}
