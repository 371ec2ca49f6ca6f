/*
 * Holds the app's single proxy setting and passes each change to the RTC helper and to the IM
 * client. A null proxy turns into a null RCRTCProxy, so both channels get the cleared value.
 */
package io.rong.imkit.net.proxy;

import io.rong.imlib.RongIMClient;

/**
 * RCIM 代理地址设置的统一入口，IM 通道与 RTC 通道相关代理地址在此统一管理。
 */
public class AppProxyManager {

    private AppProxyManager(){}

    /**
     * The holder idiom creates INSTANCE only when getInstance first loads this nested class.
     */
    private static class SingleHolder{
        private static final AppProxyManager INSTANCE = new AppProxyManager();
    }

    public static AppProxyManager getInstance(){
        return SingleHolder.INSTANCE;
    }

    /**
     * This field has the imlib model type, not the RCIMProxy class in this package.
     */
    private io.rong.imlib.model.RCIMProxy mProxy;

    /**
     * 设置代理地址，同时应用到 RTC 通道与 IM 通道
     */
    public void setProxy(io.rong.imlib.model.RCIMProxy proxy){
        this.mProxy = proxy;

        RCRTCProxy rcRTCProxy = null;
        if(proxy != null){
            // Copies host, port and credentials into the RTC form. Its ProxyOptions keep their
            // default of HTTP and UDP both enabled.
            rcRTCProxy = new RCRTCProxy(proxy.getHost(), proxy.getPort(), proxy.getUserName(), proxy.getPassword());
        }
        Socks5ProxyHelper.getInstance().setRCRTCProxy(rcRTCProxy);

        //先设置 RTC 模块代理，再设置 IM 模块代理
        RongIMClient.getInstance().setProxy(proxy);
    }

    public io.rong.imlib.model.RCIMProxy getProxy(){
        return mProxy;
    }

}
