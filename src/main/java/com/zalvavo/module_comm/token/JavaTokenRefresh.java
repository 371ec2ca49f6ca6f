/*
 * Refreshes the stored Java access token with its refresh token through a blocking Retrofit call,
 * and a lock on the class lets only one refresh run at a time. The caller passes the token that
 * failed. If the stored token no longer matches it, another thread has already refreshed it, so
 * the stored token is returned and no request is made. On success the new token is saved through
 * MessageUtil. On an unsuccessful response the old stored token is returned and TokenRefresh is
 * asked to refresh the main token.
 */
package com.zalvavo.module_comm.token;

import android.text.TextUtils;

import com.zalvavo.module_comm.old.OldApiService;
import com.zalvavo.module_comm.old.OldAuthToken;
import com.zalvavo.module_comm.old.OldHttpEngine;
import com.zalvavo.module_comm.utils.MessageUtil;
import com.zalvavo.module_lib.sp.SpManager;
import com.zalvavo.module_lib.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class JavaTokenRefresh {
    private final String TAG = JavaTokenRefresh.class.getSimpleName();

    /**
     * Class initialization creates the single instance once, the first time getInstance runs, even
     * when callers arrive at the same moment.
     */
    private static final class InstanceHolder {
        static final JavaTokenRefresh instance = new JavaTokenRefresh();
    }

    public static JavaTokenRefresh getInstance() {
        return InstanceHolder.instance;
    }

    public String refreshToken(String oldToken) {
        LogUtil.D(TAG, "来刷新token了");
        // Callers that fail together with the same token queue here, so only one network request
        // is made for them.
        synchronized (JavaTokenRefresh.class) {
            String javaRefresh = MessageUtil.getJavaRefreshToken();
            // Without a refresh token no request can be built, and the method returns an empty
            // string.
            if (TextUtils.isEmpty(javaRefresh)) {
                return "";
            }
            String token = MessageUtil.getJavaToken();
            String currentToken;
            // Example: threads A and B both fail with token T. A refreshes it to T2. B then reads
            // T2, which no longer equals T, so B takes the else branch and gets T2.
            if (TextUtils.equals(token, oldToken)) {
                LogUtil.D(TAG, "刷新javaToken");
                Map<String, Object> map = new HashMap<>();
                map.put("system", "sitemanage");
                map.put("grant_type", "refresh_token");
                map.put("refresh_token", javaRefresh);
                map.put("client_type", "Android");

                Call<OldAuthToken> call = OldHttpEngine.getInstance().createApiService(OldApiService.class)
                        .refreshJavaToken(map);
                String requestToken = "";
                try {
                    // execute blocks the calling thread, so this method must be called off the
                    // Android main thread.
                    Response<OldAuthToken> response = call.execute();
                    if (!response.isSuccessful()) {
                        currentToken = token;
                        // Passing the value currently stored under key_token makes TokenRefresh's
                        // equality check pass, so it really performs the request.
                        TokenRefresh.getInstance().refreshToken(SpManager.getInstance().getStringValue("key_token"));
                    } else {
                        OldAuthToken authToken = response.body();
                        if (null != authToken && !TextUtils.isEmpty(authToken.getAccess_token())) {
                            String accessToken = authToken.getAccess_token();
                            requestToken = accessToken;
                            MessageUtil.saveJavaToken(authToken);
                        }
                        // A successful response with no access token yields an empty string, and
                        // nothing is saved.
                        currentToken = requestToken;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Returns the token received before the exception was thrown, or an empty
                    // string if none was received.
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
