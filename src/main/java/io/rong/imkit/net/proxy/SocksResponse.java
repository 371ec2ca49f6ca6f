package io.rong.imkit.net.proxy;

/**
 * Each SOCKS step reports through this interface whether its reply is acceptable.
 */
public interface SocksResponse {

    /**
     * 请求是否成功，true 成功，false 失败
     */
    boolean isSuccess();
}
