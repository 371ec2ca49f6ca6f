/*
 * Listener that AllBluetoothManage receives in its constructor and uses to report scan results,
 * connection changes, received bytes, logs and progress to its implementer.
 */
package com.zalvavo.module_comm.bluetooth;

public interface IBluetooth {
    void callbackMTU(int mtu);

    void connectSucceed(DeviceModule deviceModule);

    void errorDisconnect(DeviceModule deviceModule);

    /**
     * mac names the sending device, and data holds its raw bytes.
     */
    void readData(String mac, byte[] data);

    void readLog(String className, String data, String lv);

    void readNumber(int number);

    void readVelocity(int velocity);

    void reading(boolean isStart);

    void updateEnd();

    void updateList(DeviceModule deviceModule);

    void updateMessyCode(DeviceModule deviceModule);
}
