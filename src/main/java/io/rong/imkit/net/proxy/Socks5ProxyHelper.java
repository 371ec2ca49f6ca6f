/*
 * Holds the process-wide proxy settings in a lazily created singleton and applies them in two
 * ways. HTTP connections are opened through a java.net SOCKS proxy, and ICE candidate strings are
 * rewritten to name a SOCKS5 UDP relay. For each candidate's ip and port, handleCandidate opens
 * one UDP ASSOCIATE connection, keeps it open, and caches the relay address it returns, so later
 * candidates with the same key reuse it. Setting the proxy also writes a tracking log entry, with
 * a non-empty password masked. closeSocket ends all stored associations and empties both caches.
 */
package io.rong.imkit.net.proxy;

import android.text.TextUtils;

import io.rong.common.fwlog.FwLog;

import java.io.IOException;
import java.net.Authenticator;
import java.net.InetSocketAddress;
import java.net.PasswordAuthentication;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

public final class Socks5ProxyHelper {
    /**
     * Null means no proxy is set; in that case both the connection path and the candidate path
     * return their input unchanged.
     */
    private RCRTCProxy proxy;
    /**
     * Relay address stored per "ip_port" key of a candidate. It is filled, evicted and cleared
     * together with socksProxyMaps.
     */
    private final Map<String, SocksProxyAddress> socksProxyCacheMaps = new HashMap<>();
    /**
     * The open UDP ASSOCIATE control connection for each key. Closing it ends the relay, which is
     * why handleCandidate evicts the cached address when it finds a closed entry.
     */
    private final Map<String, SocksProxy> socksProxyMaps = new HashMap<>();
    // 跟踪的参数数量
    private static final int KEY_TRACK_PARAMS_SIZE = 5;
    // 上报需要的字段列表
    private static final String KEYS = "proxy|host|port|userName|password";
    private static final String CANDIDATE_TYPE_HOST = "typ host";
    private static final String CANDIDATE_TYPE_SRFLX = "typ srflx";
    // 埋点标签
    private static final String TAG_A_SET_PROXY_O = "A-set_proxy-O";
    private static final String TAG_A_REMOVE_PROXY_O = "A-remove_proxy-O";

    /**
     * Holder idiom: INSTANCE is built the first time getInstance touches this class, under the
     * JVM's class-initialization locking.
     */
    private static class Socks5ProxyHelperHolder {
        private static final Socks5ProxyHelper INSTANCE = new Socks5ProxyHelper();
    }

    private Socks5ProxyHelper() {
    }

    public static Socks5ProxyHelper getInstance() {
        return Socks5ProxyHelperHolder.INSTANCE;
    }

    /**
     * 设置当前代理信息
     *
     * @param proxy RCRTCProxy
     */
    public void setRCRTCProxy(RCRTCProxy proxy) {
        // Passing null clears the settings and logs a removal entry, but it does not close the
        // associations already held in socksProxyMaps.
        this.proxy = proxy;
        trackSocksProxy(proxy);
    }

    private void trackSocksProxy(RCRTCProxy proxy) {
        final Object[] trackParams = new Object[KEY_TRACK_PARAMS_SIZE];
        if (proxy == null) {
            int index = 0;
            // Slots follow the KEYS order proxy|host|port|userName|password. On removal, host,
            // user name and password are null and port is -1.
            trackParams[index++] = "0";
            trackParams[index++] = null;
            trackParams[index++] = -1;
            trackParams[index++] = null;
            trackParams[index] = null;
            FwLog.write(3, 2, TAG_A_REMOVE_PROXY_O, KEYS, trackParams);
        } else {
            int index = 0;
            trackParams[index++] = "0";
            trackParams[index++] = proxy.getHost();
            trackParams[index++] = proxy.getPort();
            trackParams[index++] = proxy.getUserName();
            // 密码不写入日志，只记录是否设置
            trackParams[index] = TextUtils.isEmpty(proxy.getPassword()) ? proxy.getPassword() : "******";
            FwLog.write(3, 2, TAG_A_SET_PROXY_O, KEYS, trackParams);
        }
    }

    /**
     * 获取代理信息
     *
     * @return RCRTCProxy
     */
    public RCRTCProxy getRCRTCProxy() {
        return proxy;
    }

    public URLConnection getProxyURLConnection(final URL url) throws IOException {
        URLConnection urlConnection;
        // All three conditions must hold; otherwise the connection is opened directly with no
        // proxy.
        if (proxy != null && proxy.isValid() && proxy.getProxyOptions().isEnableHttp()) {
            InetSocketAddress proxyAddress = new InetSocketAddress(proxy.getHost(), proxy.getPort());
            // This local variable shadows the proxy field, so the field is reached through
            // this.proxy below.
            Proxy proxy = new Proxy(Proxy.Type.SOCKS, proxyAddress);
            urlConnection = url.openConnection(proxy);
            // The credentials are given only when both the username and the password are non-empty,
            // and only to this SOCKS5 proxy's own sign-in: a request header would pass through the
            // tunnel to the destination server.
            if (!TextUtils.isEmpty(this.proxy.getUserName()) && !TextUtils.isEmpty(this.proxy.getPassword())) {
                final RCRTCProxy socks = this.proxy;
                // Authenticator.setDefault is process-wide, so this replaces any earlier default
                // for every later connection that asks for credentials.
                Authenticator.setDefault(new Authenticator() {
                    @Override
                    protected PasswordAuthentication getPasswordAuthentication() {
                        // Prompts for any other protocol, host or port get null, meaning no
                        // credentials are supplied to them.
                        if ("SOCKS5".equals(getRequestingProtocol()) && socks.getHost().equals(getRequestingHost()) && socks.getPort() == getRequestingPort()) {
                            return new PasswordAuthentication(socks.getUserName(), socks.getPassword().toCharArray());
                        }
                        return null;
                    }
                });
            }
        } else {
            urlConnection = url.openConnection();
        }
        return urlConnection;
    }

    public String handleCandidate(String candidate, final IRCRTCResultCallback callback) {
        // An empty candidate, missing or invalid settings, or UDP disabled each return the
        // candidate unchanged.
        if (TextUtils.isEmpty(candidate)) {
            return candidate;
        }

        if (proxy == null || !proxy.isValid() || !proxy.getProxyOptions().isEnableUDP()) {
            return candidate;
        }
        // candidate:951825245 1 udp 2122136831 203.0.113.10 51705 typ host generation 0 ufrag 971D network-cost 999
        // candidate:951825245 1 udp 2122136831 203.0.113.10 0 typ host generation 0 ufrag 971D network-cost 999
        String[] candidateParams = candidate.split(" ");
        if (candidateParams.length <= 6) {
            // candidate 格式不正确，不用处理
            return candidate;
        }
        String remoteIp = candidateParams[4];
        // A non-numeric port token throws NumberFormatException here, outside the try block below.
        int remotePort = Integer.parseInt(candidateParams[5]);

        String mapKey = String.format("%s_%s", remoteIp, remotePort);
        if (socksProxyMaps.containsKey(mapKey)) {
            SocksProxy proxy = socksProxyMaps.get(mapKey);
            // A closed association is dropped from both maps, so the code below builds a fresh one
            // instead of reusing a dead relay address.
            if (proxy != null && proxy.isClosed()) {
                socksProxyMaps.remove(mapKey);
                socksProxyCacheMaps.remove(mapKey);
            }
        }

        if (socksProxyCacheMaps.containsKey(mapKey)) {
            SocksProxyAddress address = socksProxyCacheMaps.get(mapKey);
            // A cache hit needs no network work; the stored relay ip and port are inserted into
            // the candidate.
            return address != null ? getProxyCandidate(candidate, address.ip, address.port) : candidate;
        }

        Socks5.ConfigBuilder configBuilder = new Socks5.ConfigBuilder();
        configBuilder.setSocksCommand(CommandSocksMethod.SocksCommand.UDP_ASSOCIATE)
                .setUserCredentials(new UserNamePwdAuthSocksMethod.UserCredentials(proxy.getUserName(), proxy.getPassword()))
                .setProxyAddress(new InetSocketAddress(proxy.getHost(), proxy.getPort()));
        SocksProxy socksProxy = configBuilder.create();
        try {
            // The candidate's own address is sent as the client address, and the reply carries the
            // relay ip and port.
            CommandSocksMethod.CommandSocksResponse response = socksProxy.requestUdpAssociate(new InetSocketAddress(remoteIp, remotePort));
            if (response != null && response.isSuccess()) {
                // The connection is stored only with a non-empty ip. Otherwise it is closed below
                // and nothing is cached, so the next call for this key builds a new association.
                String ip = response.getIp();
                if (!TextUtils.isEmpty(ip)) {
                    socksProxyMaps.put(mapKey, socksProxy);
                    int port = response.getPort();
                    socksProxyCacheMaps.put(mapKey, new SocksProxyAddress(ip, port));
                    return getProxyCandidate(candidate, ip, port);
                }
            }
        } catch (Exception exception) {
            // Any exception, including the handshake's RuntimeException, reports
            // RCRTCCodeProxyUnavailableError to a non-null callback and then falls through to
            // close.
            exception.printStackTrace();
            if (callback != null) {
                callback.onFailed(RTCErrorCode.RCRTCCodeProxyUnavailableError);
            }
        }
        // Reached after a failure, an unsuccessful reply or an empty ip. The association is closed
        // and the original candidate is returned.
        socksProxy.close();
        return candidate;
    }

    private String getProxyCandidate(String candidate, String proxyIp, int proxyPort) {
        // Candidates that already name this relay ip are returned as they are, so repeated calls
        // do not insert the relay twice.
        if (candidate.contains(String.format("proxy %s", proxyIp))) {
            return candidate;
        }
        int index = findInsertCandidateIndex(candidate);
        if (index == -1) {
            return candidate;
        }
        // When "typ host" ends the string, index is length + 1. For example, a length of 60 gives
        // lastIndex 52 and index 61, so the candidate is returned unchanged rather than passed to
        // substring.
        if (index > candidate.length()) {
            return candidate;
        }
        // 例：candidate:951825245 1 udp 2122136831 203.0.113.10 51705 typ host proxy 203.0.113.20 1080 generation 0 ufrag 971D network-cost 999
        StringBuilder builder = new StringBuilder();
        builder.append(candidate.substring(0, index))
                .append("proxy ").append(proxyIp).append(" " + proxyPort + " ")
                .append(candidate.substring(index));
        return builder.toString();
    }

    /**
     * 从 candidate 中找到插入索引位置
     */
    private int findInsertCandidateIndex(String candidateStr) {
        int index = -1;
        // "typ host" is checked before "typ srflx", and lastIndexOf takes the last occurrence of
        // each.
        int lastIndex = candidateStr.lastIndexOf(CANDIDATE_TYPE_HOST);
        if (lastIndex != -1) {
            // 原始 candidate:951825245 1 udp 2122136831 203.0.113.10 51705 typ host generation 0 ufrag 971D network-cost 999
            // 格式化后 candidate:951825245 1 udp 2122136831 203.0.113.10 51705 typ host proxy 203.0.113.20 1080 generation 0 ufrag 971D network-cost 999
            // "typ host" 的长度是 8，要插入的索引位置是在 "typ host" 之后一位
            index = (lastIndex + 8) + 1;
            return index;
        }
        lastIndex = candidateStr.lastIndexOf(CANDIDATE_TYPE_SRFLX);
        if (lastIndex != -1) {
            // 原始 candidate:951825245 1 udp 2122136831 203.0.113.10 51705 typ srflx generation 0 ufrag 971D network-cost 999
            // 格式化后 candidate:951825245 1 udp 2122136831 203.0.113.10 51705 typ srflx proxy 203.0.113.20 1080 generation 0 ufrag 971D network-cost 999
            // "typ srflx" 的长度是 9，要插入的索引位置是在 "typ srflx" 之后一位
            index = (lastIndex + 9) + 1;
        }
        // Returns -1 when neither type appears, and the caller then leaves the candidate
        // unchanged.
        return index;
    }

    public void isProxyConnected() {
        if (!socksProxyMaps.isEmpty()) {
            for (Map.Entry<String, SocksProxy> entry : socksProxyMaps.entrySet()) {
                SocksProxy socksProxy = entry.getValue();
                socksProxy.isClosed();
            }
        }
    }

    /**
     * Closes every stored association and empties both maps, so the next handleCandidate call for
     * each key negotiates a new relay. When no association is stored, nothing changes.
     */
    public void closeSocket() {
        if (!socksProxyMaps.isEmpty()) {
            for (Map.Entry<String, SocksProxy> entry : socksProxyMaps.entrySet()) {
                SocksProxy socksProxy = entry.getValue();
                socksProxy.close();
            }
            socksProxyMaps.clear();
            socksProxyCacheMaps.clear();
        }
    }

    /**
     * Relay ip and port from a successful UDP ASSOCIATE reply, cached per candidate key.
     */
    private static class SocksProxyAddress {
        public SocksProxyAddress(String ip, int port) {
            this.ip = ip;
            this.port = port;
        }

        public String ip;
        public int port;
    }
}
