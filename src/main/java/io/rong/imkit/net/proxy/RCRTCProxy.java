/*
 * Value object for an RTC proxy: host, port, credentials and options for which traffic the proxy
 * carries. AppProxyManager builds one from the IM proxy setting. The no-argument form stands for
 * "no proxy", because its empty host makes isValid false.
 */
package io.rong.imkit.net.proxy;

import android.text.TextUtils;

/**
 * RongRTCProxy 的数据类
 *
 */
public final class RCRTCProxy {

    private static final String TAG = "RCRTCProxy";
    String host;

    int port;

    /**
     * Empty by default for the two-argument constructor. The four-argument constructor may replace
     * it with null.
     */
    String userName = "";

    String password = "";

    //默认语义
    ProxyOptions proxyOptions = new ProxyOptions(true, true);

    /**
     * 默认情况下，不关注 host 与 port，只当做不走代理的初始默认值判断
     */
    public RCRTCProxy() {
        host = "";
        port = -1;
    }

    public RCRTCProxy(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public RCRTCProxy(String host, int port, String userName, String password) {
        this(host, port);
        this.userName = userName;
        this.password = password;
    }

    public void setProxyOptions(ProxyOptions proxyOptions) {
        if (proxyOptions != null) {
            // A null argument is ignored, so proxyOptions never becomes null.
            this.proxyOptions = proxyOptions;
        }
    }

    public ProxyOptions getProxyOptions() {
        return proxyOptions;
    }


    public Boolean isValid() {
        // Unlike RCIMProxy, port 0 passes here, and a blank but non-empty host such as " " is
        // accepted. The result is a boxed Boolean.
        return !TextUtils.isEmpty(host) && port >= 0;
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

    /**
     * Immutable pair of flags, set only through the constructor.
     */
    public static class ProxyOptions {
        private final boolean enableHttp;
        private final boolean enableUDP;

        public ProxyOptions(boolean enableHttp, boolean enableUDP) {
            this.enableHttp = enableHttp;
            this.enableUDP = enableUDP;
        }

        public boolean isEnableHttp() {
            return enableHttp;
        }

        public boolean isEnableUDP() {
            return enableUDP;
        }
    }

}
