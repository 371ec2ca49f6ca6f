/*
 * Contract for one SOCKS authentication method: it takes a proxy, reports its method code, and
 * runs the exchange.
 */
package io.rong.imkit.net.proxy;

/**
 * 用户鉴权接口
 */
public interface AuthSocksMethod{

    void attachSocksProxy(SocksProxy socksProxy);

    int getAuthType();

    void doAuthentication();
}
