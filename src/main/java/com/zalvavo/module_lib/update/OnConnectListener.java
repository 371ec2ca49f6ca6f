/*
 * Callback pair reporting when a connection is made or lost.
 */
package com.zalvavo.module_lib.update;

public interface OnConnectListener {
    void onConnected();
    void onDisconnected();

}
