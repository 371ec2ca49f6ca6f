/*
 * Builds old-system API services on one OkHttpClient with two interceptors. The outer one retries
 * a 401 once with a refreshed sign-in token. The inner one adds an Authorization header with the
 * Java token or, when that is empty, the saved sign-in token. Each createApiService call builds a
 * new Retrofit with the current old base URL, plain Gson and RxJava2, and posts Call callbacks to
 * the main looper.
 */
package com.zalvavo.module_comm.old;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.zalvavo.module_comm.constant.EventConstant;
import com.zalvavo.module_comm.net.HttpManager;
import com.zalvavo.module_comm.token.TokenRefresh;
import com.zalvavo.module_comm.utils.MessageUtil;
import com.zalvavo.module_lib.event.EventManager;
import com.zalvavo.module_lib.sp.SpManager;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 老系统接口的 Retrofit，地址取自 HttpManager.getOldBaseUrl()；请求头带 Java 令牌（没有时带 IAM 令牌）；
 * 带 IAM 令牌的请求返回 401 时刷新令牌重试一次；Call 的回调在主线程
 */
public class OldHttpEngine {

    /**
     * Interceptors run in the order they are added. The retry interceptor therefore sees the
     * request before the header is added, and its retry passes through the header interceptor
     * again, which reads the tokens saved at that moment.
     */
    private final OkHttpClient mClient = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(OldHttpEngine::retryWithNewSignInToken)
            .addInterceptor(chain -> {
                Request request = chain.request();
                String token = MessageUtil.getJavaToken();
                if (TextUtils.isEmpty(token)) {
                    token = SpManager.getInstance().getStringValue("key_token", "");
                }
                if (!TextUtils.isEmpty(token)) {
                    request = request.newBuilder().header("Authorization", "Bearer " + token).build();
                }
                return chain.proceed(request);
            })
            .build();

    /**
     * A request refused with 401 that carries the sign-in (IAM) token, in its header or its body, is
     * sent once more with a new one, as RetrofitUtils' TokenInterceptor does for the main API.
     */
    private static Response retryWithNewSignInToken(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String token = SpManager.getInstance().getStringValue("key_token", "");
        Response response = chain.proceed(request);
        // With no saved sign-in token there is nothing to refresh, so the 401 is returned as it
        // is.
        if (response.code() != 401 || TextUtils.isEmpty(token)) {
            return response;
        }
        // The body is copied into a buffer so it can be searched for the token; a request without
        // a body gives empty content.
        Buffer body = new Buffer();
        if (request.body() != null) {
            request.body().writeTo(body);
        }
        String content = body.readUtf8();
        // The request is retried only when the body contains the sign-in token or no Java token
        // exists, since in that case the header carried the sign-in token. For example, with a
        // Java token set and a body lacking the sign-in token, the 401 is returned.
        if (!content.contains(token) && !TextUtils.isEmpty(MessageUtil.getJavaToken())) {
            return response;
        }
        String newToken = TokenRefresh.getInstance().refreshToken(token);
        if (newToken == null) {
            // A failed refresh raises the same logout-dialog event as the main API interceptor and
            // returns the 401.
            EventManager.getInstance().post(EventConstant.EVENT_TYPE_LOGOUT_DIALOG);
            return response;
        }
        response.close();
        // Every occurrence of the old token in the body text is replaced and the content type is
        // kept. A request without a body, such as a GET, is resent with a null body.
        RequestBody newBody = request.body() == null ? null : RequestBody.create(request.body().contentType(), content.replace(token, newToken));
        // The rebuilt request keeps its method, URL and headers, and only the body changes.
        return chain.proceed(request.newBuilder().method(request.method(), newBody).build());
    }

    private static final class InstanceHolder {
        static final OldHttpEngine instance = new OldHttpEngine();
    }

    public static OldHttpEngine getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * A new Retrofit is built on each call, so a base URL changed in HttpManager applies to
     * services created afterwards, while services already created keep their old address.
     */
    public <T> T createApiService(Class<T> clz) {
        return new Retrofit.Builder()
                .baseUrl(HttpManager.getInstance().getOldBaseUrl())
                .client(mClient)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(clz);
    }
}
