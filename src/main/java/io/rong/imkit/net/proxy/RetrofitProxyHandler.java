package io.rong.imkit.net.proxy;

import android.content.Context;

import com.zalvavo.module_comm.net.CustomGsonConverterFactory;
import com.zalvavo.module_comm.net.HttpManager;
import com.zalvavo.module_comm.net.LiveDataCallAdapterFactory;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.Proxy;

import io.rong.imlib.model.RCIMProxy;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Runs each call of a service interface on a Retrofit service that goes through the SOCKS5
 * proxy set in AppProxyManager (directly when none is set). The service is built again when
 * the proxy or the server address changes.
 */
public class RetrofitProxyHandler implements InvocationHandler {
    private final Context context;
    private final Class<?> serviceClass;
    private Object service;
    private RCIMProxy builtProxy;
    private String builtBaseUrl;

    public RetrofitProxyHandler(Context context, Class<?> serviceClass) {
        this.context = context.getApplicationContext();
        this.serviceClass = serviceClass;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (method.getDeclaringClass() == Object.class) {
            return method.invoke(this, args);
        }
        try {
            return method.invoke(service(), args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    private synchronized Object service() {
        RCIMProxy imProxy = AppProxyManager.getInstance().getProxy();
        String baseUrl = HttpManager.getInstance().getBaseUrl();
        if (service == null || imProxy != builtProxy || !baseUrl.equals(builtBaseUrl)) {
            OkHttpClient.Builder client = new OkHttpClient.Builder();
            if (imProxy != null) {
                client.proxy(new Proxy(Proxy.Type.SOCKS, new InetSocketAddress(imProxy.getHost(), imProxy.getPort())));
            }
            service = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client.build())
                    .addConverterFactory(CustomGsonConverterFactory.create())
                    .addCallAdapterFactory(new LiveDataCallAdapterFactory())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(serviceClass);
            builtProxy = imProxy;
            builtBaseUrl = baseUrl;
        }
        return service;
    }
}
