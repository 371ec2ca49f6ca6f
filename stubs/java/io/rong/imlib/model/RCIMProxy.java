/* Stand-in for the RongCloud IM SDK (not served): proxy settings for the IM channel. */
package io.rong.imlib.model;

public class RCIMProxy {
    private final String host;
    private final int port;
    private final String userName;
    private final String password;

    public RCIMProxy(String host, int port, String userName, String password) {
        this.host = host;
        this.port = port;
        this.userName = userName;
        this.password = password;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }

    public boolean isValid() {
        return host != null && !host.isEmpty() && port > 0;
    }
}
