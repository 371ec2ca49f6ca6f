/*
 * Base class for one blocking SOCKS5 exchange. doRequest writes the bytes from the subclass's
 * buildRequest to the proxy's output stream, flushes them, and passes the proxy's input stream to
 * the subclass's onResponse. If an IOException occurs, its stack trace is printed and the result
 * is null.
 */
package io.rong.imkit.net.proxy;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Socks5 代理常用请求抽象基类
 */
public abstract class AbstractSocksMethod<T extends SocksResponse> implements SocksMethod<T> {

    /**
     * The connection that doRequest reads and writes. Subclasses use it too, for example to close
     * it after a failed reply.
     */
    protected SocksProxy proxy;

    public AbstractSocksMethod(SocksProxy proxy){
        this.proxy = proxy;
    }

    @Override
    public final T doRequest() {
        //所有请求过程（写请求包，读响应）都是阻塞的方式
        try {
            OutputStream outputStream = proxy.getOutputStream();
            InputStream inputStream = proxy.getInputStream();
            //发送请求包
            outputStream.write(buildRequest());
            outputStream.flush();
            //读取响应包
            return onResponse(inputStream);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 构建请求包数据
     */
    protected abstract byte[] buildRequest();

}
