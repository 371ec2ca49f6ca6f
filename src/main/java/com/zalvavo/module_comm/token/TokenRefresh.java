/*
 * Refreshes the main access token kept in SpManager under key_token by posting the stored
 * key_refresh_token as JSON through a blocking Retrofit call. Callers pass the token that failed.
 * A lock on the class makes refreshes run one at a time, and a caller whose token no longer
 * matches the stored one gets the stored token without a request. A successful response replaces
 * both stored tokens. An unsuccessful response, or a body not marked as success, returns null.
 */
package com.zalvavo.module_comm.token;

import android.text.TextUtils;

import com.zalvavo.module_comm.base.CommonBean;
import com.zalvavo.module_comm.model.LoginResponse;
import com.zalvavo.module_comm.net.RetrofitHelper;
import com.zalvavo.module_comm.utils.GsonUtil;
import com.zalvavo.module_lib.sp.SpManager;
import com.zalvavo.module_lib.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class TokenRefresh {
    private final String TAG = TokenRefresh.class.getSimpleName();

    private static final class InstanceHolder {
        static final TokenRefresh instance = new TokenRefresh();
    }

    public static TokenRefresh getInstance() {
        return InstanceHolder.instance;
    }

    public String refreshToken(String oldToken) {
        LogUtil.D(TAG, "来刷新token了");
        synchronized (TokenRefresh.class) {
            String refresh = SpManager.getInstance().getStringValue("key_refresh_token");
            if (TextUtils.isEmpty(refresh)) {
                // Returns null here, not the empty string that JavaTokenRefresh returns, so
                // callers must check for null.
                return null;
            }
            String token = SpManager.getInstance().getStringValue("key_token");
            String currentToken;
            // A stored token that differs from oldToken means a refresh already finished while
            // this caller waited for the lock.
            if (TextUtils.equals(token, oldToken)) {
                LogUtil.D(TAG, "网络刷新");
                Map<String, String> map = new HashMap<>();
                map.put("refreshToken", refresh);

                // The body is the JSON object whose single refreshToken field holds the stored
                // refresh token.
                RequestBody body = RequestBody.create(
                        MediaType.parse("application/json"),
                        GsonUtil.toJson(map)
                );
                Call<CommonBean<LoginResponse>> call = RetrofitHelper.getApiService()
                        .refreshToken(body);
                String requestToken = null;
                try {
                    Response<CommonBean<LoginResponse>> response = call.execute();
                    if (!response.isSuccessful()) {
                        currentToken = null;
                    } else {
                        CommonBean<LoginResponse> bean = response.body();
                        if (null != bean && bean.isSuccess()) {
                            String accessToken = bean.getData().getAccessToken();
                            requestToken = accessToken;
                            SpManager.getInstance().putStringValue("key_token", accessToken);
                            // The new refresh token is saved too, so the next refresh sends the
                            // one just issued.
                            SpManager.getInstance().putStringValue("key_refresh_token", bean.getData().getRefreshToken());
                        }
                        currentToken = requestToken;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Returns the access token if the exception came after it was read, and null
                    // otherwise.
                    currentToken = requestToken;
                }
            } else {
                currentToken = token;
                LogUtil.D(TAG, "刚刷新完 给你一个吧");
            }
            return currentToken;
        }
    }
}
