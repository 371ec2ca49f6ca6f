/*
 * Contract for one SOCKS5 exchange: doRequest performs it, and onResponse parses the proxy's reply
 * from the stream.
 */
package io.rong.imkit.net.proxy;

import java.io.IOException;
import java.io.InputStream;

/**
 * Socks 握手、认证、命令请求、响应
 */
public interface SocksMethod<T extends SocksResponse> {
    int SOCKS_VERSION = 5;

    T doRequest();

    T onResponse(InputStream inputStream) throws IOException;
}
