/*
 * Adds a success callback to the failure callback, so implementers handle both outcomes.
 */
package io.rong.imkit.net.proxy;

public abstract class IRCRTCResultCallback implements IRCRTCFailedCallback {
    /**
     * 用于回调各个接口的操作成功回调
     */
    public abstract void onSuccess();
}
