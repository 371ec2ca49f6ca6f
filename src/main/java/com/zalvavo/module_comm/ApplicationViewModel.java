/*
 * Requests user information at app level only when the device is online and a stored token exists.
 */
package com.zalvavo.module_comm;

import android.text.TextUtils;

import com.zalvavo.module_comm.base.CommViewModel;
import com.zalvavo.module_comm.utils.NetworkUtil;
import com.zalvavo.module_lib.sp.SpManager;

public class ApplicationViewModel extends CommViewModel {
    public void loadGlobalData(){
        // 登录态存在且网络可用时，请求用户信息
        String token = SpManager.getInstance().getStringValue("key_token", "");
        // Both checks must pass; an empty stored token or no network skips the request entirely.
        if (NetworkUtil.isNetworkAvailable(MyApp.getApplication()) && ! TextUtils.isEmpty(token)) {
            NET().getUserInfo();
        }
    }
}
