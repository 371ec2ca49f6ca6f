/*
 * Sends requests to the old system through the service obtained from OldHttpEngine, and turns each
 * response into stored state, a listener call or a toast. refreshToken is a two-step chain. It
 * exchanges the IAM token for a session and saves it, then passes the same IAM token and listener
 * to refreshJavaToken. The listener hears of failure at either step, and of success only after the
 * Java token is saved. ermLogin and getOldMessageCount read the current user from UserManager. The
 * to-do count is saved per user and announced through EventManager. refreshJavaToken uses a
 * Retrofit callback, while the other requests go through RxHelper and CommonObserver.
 */
package com.zalvavo.module_comm.old;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.zalvavo.module_comm.constant.EventConstant;
import com.zalvavo.module_comm.manager.UserManager;
import com.zalvavo.module_comm.net.CommonObserver;
import com.zalvavo.module_comm.utils.GsonUtil;
import com.zalvavo.module_comm.utils.MessageUtil;
import com.zalvavo.module_comm.utils.ToastUtil;
import com.zalvavo.module_lib.event.EventManager;
import com.zalvavo.module_lib.sp.SpManager;
import com.zalvavo.module_lib.thread.RxHelper;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 老系统请求：Java 令牌、JF 会话、PC 扫码登录、待办数量
 */
public class OldNetRepository {

    /**
     * Asks OldHttpEngine for the service on every call instead of keeping it in a field, so the
     * repository holds no state of its own.
     */
    private OldApiService api() {
        return OldHttpEngine.getInstance().createApiService(OldApiService.class);
    }

    /**
     * 用 IAM 令牌获取 Java 令牌并保存
     */
    public void refreshJavaToken(String iamToken, OnTokenListener listener) {
        // Only the "token" value changes between calls; the other three form fields are fixed.
        Map<String, Object> map = new HashMap<>();
        map.put("system", "sitemanage");
        map.put("grant_type", "iam_token");
        map.put("token", iamToken);
        map.put("client_type", "Android");
        // enqueue is asynchronous, so this method returns before the listener is called.
        api().refreshJavaToken(map).enqueue(new Callback<OldAuthToken>() {
            @Override
            public void onResponse(@NonNull Call<OldAuthToken> call, @NonNull Response<OldAuthToken> response) {
                OldAuthToken token = response.body();
                // A successful HTTP status is not enough on its own. A missing body or an empty
                // access token also counts as failure, and then nothing is saved.
                if (response.isSuccessful() && token != null && !TextUtils.isEmpty(token.getAccess_token())) {
                    MessageUtil.saveJavaToken(token);
                    listener.tokenGetSuccess();
                } else {
                    listener.tokenGetFail();
                }
            }

            @Override
            public void onFailure(@NonNull Call<OldAuthToken> call, @NonNull Throwable t) {
                listener.tokenGetFail();
            }
        });
    }

    /**
     * 用 IAM 令牌刷新 JF 会话，成功后再获取 Java 令牌
     */
    public void refreshToken(String iamToken, OnTokenListener listener) {
        // The session request carries only the IAM token.
        Map<String, Object> map = new HashMap<>();
        map.put("token", iamToken);
        api().refreshToken(map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new CommonObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody body) {
                        try {
                            // body.string() reads the whole body once. A malformed body throws,
                            // and the catch turns that into tokenGetFail.
                            JSONObject json = new JSONObject(body.string());
                            JSONObject data = json.optJSONObject("data");
                            // optBoolean returns false when "success" is absent, so such a body
                            // fails here as well.
                            if (!json.optBoolean("success") || data == null) {
                                listener.tokenGetFail();
                                return;
                            }
                            // The session is saved before the Java token request, so it stays
                            // stored even if that second step fails.
                            MessageUtil.saveNetSession(GsonUtil.fromJson(data.toString(), OldUserResponse.class));
                            // The same listener is handed on, and refreshJavaToken now reports the
                            // outcome of the whole chain.
                            refreshJavaToken(iamToken, listener);
                        } catch (Exception e) {
                            listener.tokenGetFail();
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        listener.tokenGetFail();
                    }
                });
    }

    /**
     * PC 端扫码登录授权
     */
    public void ermLogin(String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("code", code);
        // Without a logged-in user the request is still sent, only without userCode.
        if (UserManager.getInstance().getUserInfo() != null) {
            map.put("userCode", UserManager.getInstance().getUserInfo().getUserCode());
        }
        // The result is shown only as a toast; the caller gets no callback.
        api().ermLogin(map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new CommonObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody body) {
                        try {
                            JSONObject json = new JSONObject(body.string());
                            // On failure the server's "msg" is shown; optString falls back to the
                            // fixed text when that key is absent.
                            ToastUtil.getInstance().showToastNoIcon(json.optBoolean("success")
                                    ? "授权登录成功" : json.optString("msg", "授权登录失败"));
                        } catch (Exception e) {
                            ToastUtil.getInstance().showToastNoIcon("授权登录失败");
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Shows the message that CommonObserver passes in, unchanged.
                        ToastUtil.getInstance().showToastNoIcon(msg);
                    }
                });
    }

    /**
     * 获取老系统待办数量，保存后通知主界面刷新（589848）
     */
    public void getOldMessageCount() {
        // With no user there is no code to query with or to key the result by, so the method does
        // nothing.
        if (UserManager.getInstance().getUserInfo() == null) {
            return;
        }
        // The lambda captures this value, so the save below uses the user the request was made for
        // even if the current user changes before the response.
        String userCode = UserManager.getInstance().getUserInfo().getUserCode();
        api().getMessageCount(userCode)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new CommonObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody body) {
                        try {
                            JSONObject json = new JSONObject(body.string());
                            if (json.optBoolean("success")) {
                                // A missing "data" object gives 0, and so does a missing "count",
                                // through the optInt default.
                                int count = json.optJSONObject("data") == null ? 0 : json.optJSONObject("data").optInt("count");
                                // With user code U001 the key is "U001_old_message_count".
                                SpManager.getInstance().putIntValue(userCode + "_" + OldMa.KEY_MESSAGE_COUNT, count);
                                // The event is posted only when "success" is true. A false flag or
                                // a parse error leaves the stored count untouched and posts
                                // nothing.
                                EventManager.getInstance().post(EventConstant.EVENT_TYPE_OLD_MESSAGE_COUNT);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
