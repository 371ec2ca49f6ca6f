/*
 * Sends the RFC 1929 sub-negotiation request carrying the user name and password, then reads the
 * proxy's two-byte reply. The proxy is closed and a RuntimeException thrown when the status byte
 * is not zero. doAuthentication only delegates to the inherited doRequest. attachSocksProxy has to
 * supply the proxy before a rejected reply arrives, because onResponse calls close on it.
 */
package io.rong.imkit.net.proxy;

import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Auth type 0x02 (RFC 1929): sends the user name and password, and the proxy answers whether
 * they are accepted.
 */
public class UserNamePwdAuthSocksMethod extends AbstractSocksMethod<UserNamePwdAuthSocksMethod.UserNamePwdAuthResponse> implements AuthSocksMethod {
    /**
     * Method number offered in the SOCKS5 greeting for user name and password authentication (RFC
     * 1928).
     */
    private static final int USERNAME_PASSWORD = 0x02;
    /**
     * First byte of the sub-negotiation request, as RFC 1929 requires.
     */
    private static final int SUB_NEGOTIATION_VERSION = 0x01;

    private final UserCredentials credentials;

    public UserNamePwdAuthSocksMethod(UserCredentials credentials) {
        // The proxy is supplied later through attachSocksProxy rather than at construction.
        super(null);
        this.credentials = credentials;
    }

    @Override
    protected byte[] buildRequest() {
        byte[] user = credentials.userName.getBytes(StandardCharsets.UTF_8);
        byte[] password = credentials.password.getBytes(StandardCharsets.UTF_8);
        // Layout is VER, ULEN, UNAME, PLEN, PASSWD. For example, user "bob" and password "pw" give
        // 3 + 3 + 2 = 8 bytes: 01 03 b o b 02 p w. The length bytes are casts, so only lengths up
        // to 255 survive, which UserCredentials.isValid checks.
        byte[] request = new byte[3 + user.length + password.length];
        request[0] = SUB_NEGOTIATION_VERSION;
        request[1] = (byte) user.length;
        System.arraycopy(user, 0, request, 2, user.length);
        request[2 + user.length] = (byte) password.length;
        System.arraycopy(password, 0, request, 3 + user.length, password.length);
        return request;
    }

    @Override
    public UserNamePwdAuthResponse onResponse(InputStream inputStream) throws IOException {
        // The reply is VER then STATUS, and only STATUS is kept. StreamUtil.read blocks until both
        // bytes arrive, or throws EOFException if the stream ends first.
        UserNamePwdAuthResponse response = new UserNamePwdAuthResponse(StreamUtil.read(inputStream, 2));
        if (!response.isSuccess()) {
            proxy.close();
            throw new RuntimeException("Username/password authentication failed");
        }
        return response;
    }

    @Override
    public void attachSocksProxy(SocksProxy socksProxy) {
        this.proxy = socksProxy;
    }

    @Override
    public int getAuthType() {
        return USERNAME_PASSWORD;
    }

    @Override
    public void doAuthentication() {
        doRequest();
    }

    public static class UserNamePwdAuthResponse implements SocksResponse {
        private final byte status;

        UserNamePwdAuthResponse(byte[] reply) {
            status = reply[1];
        }

        @Override
        public boolean isSuccess() {
            return status == 0x00;
        }
    }

    /** A user name and password of at most 255 bytes each. */
    public static class UserCredentials {
        private final String userName;
        private final String password;

        public UserCredentials(String userName, String password) {
            this.userName = userName;
            this.password = password;
        }

        /**
         * Lengths are measured in UTF-8 bytes because the request's length fields count bytes. For
         * example, 100 Chinese characters at 3 bytes each come to 300 bytes and fail.
         */
        public boolean isValid() {
            return !TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password)
                    && userName.getBytes(StandardCharsets.UTF_8).length <= 255
                    && password.getBytes(StandardCharsets.UTF_8).length <= 255;
        }
    }
}
