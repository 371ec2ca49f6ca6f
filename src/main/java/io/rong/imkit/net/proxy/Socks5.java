/*
 * Implements a SOCKS5 client over one TCP socket to the configured proxy. ConfigBuilder collects
 * the proxy address, the command and optional credentials, and create() fixes the list of offered
 * authentication methods. The resulting Socks5 opens its socket lazily in requestConnection.
 * requestUdpAssociate first runs the greeting and authentication, then sends the configured
 * command for the given client address and returns the parsed reply. The socket stays open until
 * close(); under SOCKS5, a UDP association ends when this control connection closes.
 */
package io.rong.imkit.net.proxy;

import io.rong.common.utils.checks.Preconditions;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/**
 * Socks5 代理：
 * 1. Socks5 连接方式；
 * 2. 无认证、用户名/密码 认证方式；
 * 3. UDP ASSOCIATE 握手流程；
 */
public class Socks5 implements SocksProxy {

    /**
     * Null until requestConnection runs, so getInputStream and getOutputStream throw
     * NullPointerException if called before it.
     */
    private Socket proxySocket;
    private final ConfigBuilder configBuilder;

    private Socks5(ConfigBuilder configBuilder) {
        this.configBuilder = configBuilder;
    }


    @Override
    public InputStream getInputStream() throws IOException {
        return proxySocket.getInputStream();
    }

    @Override
    public OutputStream getOutputStream() throws IOException {
        return proxySocket.getOutputStream();
    }

    @Override
    public Socket createProxySocket() throws IOException {
        InetSocketAddress proxyAddress = configBuilder.getInetSocketAddress();
        return new Socket(proxyAddress.getAddress(), proxyAddress.getPort());
    }

    @Override
    public boolean requestConnection() throws IOException {
        // An existing socket is reused, so a second call repeats the greeting on the same
        // connection instead of opening a new one.
        if (proxySocket == null) {
            proxySocket = createProxySocket();
        }

        // Socks 握手，认证
        List<AuthSocksMethod> acceptedMethods = configBuilder.getAuthMethods();
        ShakeHandsSocksMethod shakeHandsSocksMethod = new ShakeHandsSocksMethod(this, acceptedMethods);
        shakeHandsSocksMethod.doRequest();
        return true;
    }

    @Override
    public CommandSocksMethod.CommandSocksResponse requestUdpAssociate(InetSocketAddress clientAddress) throws IOException {
        // Greeting and authentication must come before the command on the same connection, which
        // is why this call runs first.
        requestConnection();
        CommandSocksMethod commandSocksMethod = new CommandSocksMethod(this, configBuilder.getSocksCommand(), clientAddress);
        return commandSocksMethod.doRequest();
    }

    @Override
    public boolean isClosed() {
        // A proxy that was never opened counts as closed, so close() on it does nothing.
        return proxySocket == null || proxySocket.isClosed();
    }

    @Override
    public void close() {
        if (!isClosed()) {
            Utils.close(proxySocket);
        }
    }

    public static class ConfigBuilder {
        private CommandSocksMethod.SocksCommand socksCommand;
        private UserNamePwdAuthSocksMethod.UserCredentials userCredentials;
        private InetSocketAddress proxyAddress;
        /**
         * This list is filled by create(), not by callers. The Socks5 built from this builder
         * reads this same list, in this order, as its offered methods.
         */
        private final List<AuthSocksMethod> authMethods = new ArrayList<>();

        public ConfigBuilder() {

        }

        public ConfigBuilder setUserCredentials(UserNamePwdAuthSocksMethod.UserCredentials userCredentials) {
            this.userCredentials = userCredentials;
            return this;
        }

        public ConfigBuilder setProxyAddress(InetSocketAddress proxyAddress) {
            this.proxyAddress = proxyAddress;
            return this;
        }

        public InetSocketAddress getInetSocketAddress() {
            return proxyAddress;
        }

        public List<AuthSocksMethod> getAuthMethods() {
            return authMethods;
        }

        public ConfigBuilder setSocksCommand(CommandSocksMethod.SocksCommand socksCommand) {
            this.socksCommand = socksCommand;
            return this;
        }

        public CommandSocksMethod.SocksCommand getSocksCommand() {
            return socksCommand;
        }

        public SocksProxy create() {
            Preconditions.checkNotNull(socksCommand, "socksCommand is null");
            Preconditions.checkNotNull(proxyAddress, "socks proxyAddress is null");
            // 不需要认证
            authMethods.add(new NoAuthSocksMethod());

            // Username/password is offered only when userCredentials.isValid() holds, and always
            // after no-auth; the server then picks one of the offered types.
            if (userCredentials != null && userCredentials.isValid()) {
                authMethods.add(new UserNamePwdAuthSocksMethod(userCredentials));
            }
            return new Socks5(this);
        }
    }
}
