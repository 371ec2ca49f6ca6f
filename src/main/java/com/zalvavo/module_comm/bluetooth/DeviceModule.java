/*
 * Fixed snapshot of a scanned device with its display name, MAC, BLE flag and the signal strength
 * seen at scan time.
 */
package com.zalvavo.module_comm.bluetooth;

import android.bluetooth.BluetoothDevice;

/**
 * 扫描到的蓝牙设备
 */
public class DeviceModule {

    /**
     * transient leaves the BluetoothDevice out of Java serialization.
     */
    private final transient BluetoothDevice mDevice;
    private final String mName;
    private final String mMac;
    private final boolean mIsBLE;
    private final int mRssi;

    public DeviceModule(BluetoothDevice device, String name, boolean isBLE, int rssi) {
        mDevice = device;
        mName = name;
        // The MAC is read once from the device here, so a null device fails with
        // NullPointerException.
        mMac = device.getAddress();
        mIsBLE = isBLE;
        mRssi = rssi;
    }

    public BluetoothDevice getDevice() {
        return mDevice;
    }

    /**
     * 设备名，没有名字时为mac地址
     */
    public String getName() {
        return mName == null || mName.isEmpty() ? mMac : mName;
    }

    public String getMac() {
        return mMac;
    }

    public boolean isBLE() {
        return mIsBLE;
    }

    public int getRssi() {
        return mRssi;
    }
}
