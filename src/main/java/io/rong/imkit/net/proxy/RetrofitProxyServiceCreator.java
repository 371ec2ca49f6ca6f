/*
 * Hands out one java.lang.reflect.Proxy per interface, built on first request and cached by class
 * name for all later calls.
 */
package io.rong.imkit.net.proxy;

import android.content.Context;

import java.lang.reflect.Proxy;
import java.util.HashMap;

public class RetrofitProxyServiceCreator {
    private static final HashMap<String, Object> MAP = new HashMap<>();

    public RetrofitProxyServiceCreator() {
    }

    public synchronized static <T> T getRetrofitService(Context context, Class<T> cls) {
        Object o = MAP.get(cls.getName());
        if (o == null) {
            RetrofitProxyHandler retrofitProxyHandler = new RetrofitProxyHandler(context, cls);
            // Calls on the proxy go to a RetrofitProxyHandler that holds the first caller's
            // context; contexts passed in later are not used.
            o = Proxy.newProxyInstance(cls.getClassLoader(), new Class<?>[]{cls}, retrofitProxyHandler);
            MAP.put(cls.getName(), o);
        }
        return (T) o;
    }
}
