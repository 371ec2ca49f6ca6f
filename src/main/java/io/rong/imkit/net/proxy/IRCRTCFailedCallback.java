/*
 * Callback that RTC operations use to report failure with an RTCErrorCode.
 */
package io.rong.imkit.net.proxy;

public interface IRCRTCFailedCallback {

     /**
      * 用于回调各个接口的操作失败回调
      */
     void onFailed(RTCErrorCode errorCode);

}
