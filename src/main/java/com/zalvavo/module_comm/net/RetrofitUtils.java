/*
 * Creates Retrofit builders that share one lazily built OkHttpClient with 30-second timeouts and a
 * token interceptor. Each builder gets the custom Gson converter and the RxJava2 adapter, and the
 * LiveData variant adds LiveDataCallAdapterFactory after them. The interceptor reads the saved
 * token on every request, so a token saved after the client is built is still used.
 */
package com.zalvavo.module_comm.net;

import android.text.TextUtils;

import com.zalvavo.module_comm.constant.EventConstant;
import com.zalvavo.module_comm.token.TokenRefresh;
import com.zalvavo.module_lib.event.EventManager;
import com.zalvavo.module_lib.sp.SpManager;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RetrofitUtils {

    private static OkHttpClient sOkHttpClient;

    /**
     * Synchronized so that concurrent first calls build only one client. Every Retrofit from this
     * class then shares its connection pool and interceptor.
     */
    private static synchronized OkHttpClient getOkHttpClient() {
        if (sOkHttpClient == null) {
            sOkHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(new TokenInterceptor())
                    .build();
        }
        return sOkHttpClient;
    }

    public static Retrofit.Builder getRetrofitBuilder(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(getOkHttpClient())
                .addConverterFactory(CustomGsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
    }

    /**
     * Added after the RxJava2 factory. Retrofit asks adapter factories in order, and the RxJava
     * one returns null for LiveData, so LiveData return types fall through to this one.
     */
    public static Retrofit.Builder getRetrofitBuilderLiveData(String baseUrl) {
        return getRetrofitBuilder(baseUrl)
                .addCallAdapterFactory(new LiveDataCallAdapterFactory());
    }

    /**
     * 请求头带上 "Authorization: Bearer token"；返回 401 时用 refreshToken 换新 token 重试一次，
     * 换不到时按"账号在其他设备登录"处理（EVENT_TYPE_LOGOUT_DIALOG，主界面弹框后退出登录）。
     */
    private static class TokenInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String token = SpManager.getInstance().getStringValue("key_token", "");
            Response response = chain.proceed(withToken(request, token));
            // The refresh endpoint itself is excluded, so a 401 from it is passed back instead of
            // starting another refresh from inside the refresh.
            if (response.code() != 401 || request.url().encodedPath().endsWith("applogin/refreshToken")) {
                return response;
            }
            // The refresh is called with the token that was just sent and runs on the same thread,
            // so this request waits for it to finish.
            String newToken = TokenRefresh.getInstance().refreshToken(token);
            if (newToken == null) {
                EventManager.getInstance().post(EventConstant.EVENT_TYPE_LOGOUT_DIALOG);
                return response;
            }
            // The first response is closed before the retry to release its connection. Only one
            // retry is made, so a second 401 is returned as it is.
            response.close();
            return chain.proceed(withToken(request, newToken));
        }

        private Request withToken(Request request, String token) {
            // With no saved token, the request goes out without the header; a 401 then still leads
            // to a refresh attempt with an empty token.
            if (TextUtils.isEmpty(token)) {
                return request;
            }
            return request.newBuilder().header("Authorization", "Bearer " + token).build();
        }
    }
}
