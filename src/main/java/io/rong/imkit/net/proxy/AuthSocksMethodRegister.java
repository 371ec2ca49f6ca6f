/*
 * Static registry that maps a negotiated authentication-method code to the handler that performs
 * it. The map is shared by every proxy.
 */
package io.rong.imkit.net.proxy;

import java.util.HashMap;
import java.util.Map;

/**
 * 用于用户鉴权器方法的注册和分发
 */
public class AuthSocksMethodRegister {

    private static final Map<Integer, AuthSocksMethod> sAuthMethodMaps = new HashMap<>();

    /**
     * 用于注册代理服务器支持的鉴权方法
     */
    public static void registerAuthSocksMethod(Integer authType, AuthSocksMethod method){
        // The first registration for a code wins, and later calls with the same code are ignored.
        if(!sAuthMethodMaps.containsKey(authType)){
            sAuthMethodMaps.put(authType, method);
        }
    }

    /**
     * 执行用户鉴权
     * @param authType  代理服务器返回协商的鉴权类型
     */
    public static void dispatchAuthentication(SocksProxy socksProxy, int authType){
        // A code with no registered handler does nothing. The proxy is attached before
        // doAuthentication, because the handler talks over that proxy.
        if(sAuthMethodMaps.containsKey(authType)){
            AuthSocksMethod method = sAuthMethodMaps.get(authType);
            if(method != null){
                method.attachSocksProxy(socksProxy);
                method.doAuthentication();
            }
        }
    }

}
