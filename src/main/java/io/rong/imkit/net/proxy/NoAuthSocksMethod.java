/*
 * Authentication handler for SOCKS method 0x00, no authentication required. No bytes are
 * exchanged: doAuthentication does nothing, and onResponse returns a response that always reports
 * success without reading the stream.
 */
package io.rong.imkit.net.proxy;

import java.io.IOException;
import java.io.InputStream;

public class NoAuthSocksMethod extends AbstractSocksMethod<NoAuthSocksMethod.NoAuthSocksResponse> implements AuthSocksMethod{


    private static final int NO_AUTHENTICATION_REQUIRED                  = 0x00;

    /**
     * Leaves proxy null until attachSocksProxy assigns one, for example when
     * AuthSocksMethodRegister dispatches to it.
     */
    public NoAuthSocksMethod() {
        super(null);
    }

    public NoAuthSocksMethod(SocksProxy socksProxy) {
        super(socksProxy);
    }

    @Override
    protected byte[] buildRequest() {
        return null;
    }

    @Override
    public NoAuthSocksResponse onResponse(InputStream inputStream) throws IOException {
        return new NoAuthSocksResponse();
    }

    @Override
    public void attachSocksProxy(SocksProxy socksProxy) {
        // Replaces any proxy set earlier, so one registered instance can serve successive
        // connections.
        this.proxy = socksProxy;
    }

    @Override
    public int getAuthType() {
        return NO_AUTHENTICATION_REQUIRED;
    }

    @Override
    public void doAuthentication() {
        //No auth needs to request this
    }


    public static class NoAuthSocksResponse implements SocksResponse {
        @Override
        public boolean isSuccess() {
            return true;
        }
    }

}
