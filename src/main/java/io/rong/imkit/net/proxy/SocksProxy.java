package io.rong.imkit.net.proxy;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * This is one SOCKS connection to the proxy. The streams are valid only after requestConnection
 * has opened the socket.
 */
public interface SocksProxy {

    InputStream getInputStream() throws IOException;

    OutputStream getOutputStream() throws IOException;

    Socket createProxySocket() throws IOException;

    /**
     * 发起连接请求
     *
     * @return true 已连接，false 未连接
     */
    boolean requestConnection() throws IOException;

    /**
     * 发送 UDP ASSOCIATE 请求，获取返回的代理 ip 以及端口信息
     *
     * @param clientAddress 客户端接收数据的 ip 以及端口
     * @return CommandSocksResponse 代理 ip 以及端口
     */
    CommandSocksMethod.CommandSocksResponse requestUdpAssociate(InetSocketAddress clientAddress) throws IOException;

    /**
     * This is true if the socket was never created or has been closed.
     */
    boolean isClosed();

    void close();
}
