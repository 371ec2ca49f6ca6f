/*
 * Builds ApiService proxies through ApiServiceManager: two on the main base URL, one of which can
 * return LiveData, and one on the task URL. Each reads HttpManager's current address at call time.
 */
package com.zalvavo.module_comm.net;

/**
 * 接口服务入口，地址取自 HttpManager（每次调用按当前配置创建）
 */
public class RetrofitHelper {

    public static ApiService getApiService() {
        return ApiServiceManager.getApiService(ApiService.class, HttpManager.getInstance().getBaseUrl());
    }

    public static ApiService getApiServiceLiveData() {
        return ApiServiceManager.getApiServiceLiveData(ApiService.class, HttpManager.getInstance().getBaseUrl());
    }

    public static ApiService getTaskApiService() {
        return ApiServiceManager.getApiService(ApiService.class, HttpManager.getInstance().getTaskBaseUrl());
    }
}
