/*
 * Runs the SOCKS5 greeting. It sends the version and the offered authentication method types,
 * reads the two-byte reply, and passes the server's chosen type, together with the proxy, to
 * AuthSocksMethodRegister.dispatchAuthentication. Construction registers each offered method under
 * its type, which is the same key that dispatch later receives.
 */
package io.rong.imkit.net.proxy;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class ShakeHandsSocksMethod extends AbstractSocksMethod<ShakeHandsSocksMethod.ShakeHandsSocksResponse> {

    private final List<AuthSocksMethod> acceptableMethods;

    public ShakeHandsSocksMethod(SocksProxy proxy, List<AuthSocksMethod> acceptableMethods) {
        super(proxy);
        this.acceptableMethods = acceptableMethods;
        for (AuthSocksMethod acceptableMethod : acceptableMethods) {
            AuthSocksMethodRegister.registerAuthSocksMethod(acceptableMethod.getAuthType(), acceptableMethod);
        }
    }

    @Override
    public byte[] buildRequest() {
        // The layout is version, then count, then one type byte per method. Offering no-auth (0)
        // and username/password (2) gives the bytes 05 02 00 02.
        byte[] request = new byte[2 + acceptableMethods.size()];
        request[0] = SOCKS_VERSION;
        int numMethods = acceptableMethods.size();
        request[1] = (byte) numMethods;
        for (int i = 0; i < numMethods; i++) {
            request[2 + i] = (byte) acceptableMethods.get(i).getAuthType();
        }
        return request;
    }

    @Override
    public ShakeHandsSocksResponse onResponse(InputStream inputStream) throws IOException {
        byte[] reply2 = StreamUtil.read(inputStream, 2);
        ShakeHandsSocksResponse response = new ShakeHandsSocksResponse(reply2);
        if (!response.isSuccess()) {
            // A reply whose first byte is not 5 closes the proxy socket before the
            // RuntimeException is thrown, so the caller gets no open connection back.
            proxy.close();
            throw new RuntimeException("ShakeHands failed");
        }
        AuthSocksMethodRegister.dispatchAuthentication(proxy, response.authType);
        return response;
    }


    public static class ShakeHandsSocksResponse implements SocksResponse {
        public byte socksVersion;
        public byte authType; // 服务端选择的认证方式, 0:不需要认证，2:用户名/密码 认证

        ShakeHandsSocksResponse(byte[] reply) {
            socksVersion = reply[0];
            authType = reply[1];
        }

        @Override
        public boolean isSuccess() {
            return socksVersion == SOCKS_VERSION;
        }

    }

}
