/*
 * Builds a new Retrofit instance from RetrofitUtils' builder on each call and returns a proxy for
 * the given interface; nothing is cached.
 */
package com.zalvavo.module_comm.net;

public class ApiServiceManager {

    public static <T> T getApiService(Class<T> clz, String baseUrl) {
        return RetrofitUtils.getRetrofitBuilder(baseUrl).build().create(clz);
    }

    public static <T> T getApiServiceLiveData(Class<T> clz, String baseUrl) {
        return RetrofitUtils.getRetrofitBuilderLiveData(baseUrl).build().create(clz);
    }
}
