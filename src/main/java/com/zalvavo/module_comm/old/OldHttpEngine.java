package com.zalvavo.module_comm.old;

import android.text.TextUtils;

import com.zalvavo.module_comm.net.HttpManager;
import com.zalvavo.module_comm.utils.MessageUtil;
import com.zalvavo.module_lib.sp.SpManager;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 老系统接口的 Retrofit，地址取自 HttpManager.getOldBaseUrl()；请求头带 Java 令牌（没有时带 IAM 令牌）
 */
public class OldHttpEngine {

    private final OkHttpClient mClient = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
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

    private static final class InstanceHolder {
        static final OldHttpEngine instance = new OldHttpEngine();
    }

    public static OldHttpEngine getInstance() {
        return InstanceHolder.instance;
    }

    public <T> T createApiService(Class<T> clz) {
        return new Retrofit.Builder()
                .baseUrl(HttpManager.getInstance().getOldBaseUrl())
                .client(mClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(clz);
    }
}
