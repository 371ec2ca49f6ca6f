/*
 * Callback methods for incoming byte data with a name, a boolean lock flag, a negotiated MTU,
 * connect success or failure by MAC, unexpected disconnects, and parsed log, velocity and number
 * readings.
 */
package com.zalvavo.module_comm.bluetooth.tootl;

public interface IDataCallback {

    void readData(byte [] data, String name);

    void reading(boolean lock);

    void callbackMTU(int mtu);

    void connectionFail(String mac, String name);

    void connectionSucceed(String mac);

    void errorDisconnect(String address);

    void readLog(String date, String time, String number);

    void readVelocity(int velocity);

    void readNumber(int number);
}
