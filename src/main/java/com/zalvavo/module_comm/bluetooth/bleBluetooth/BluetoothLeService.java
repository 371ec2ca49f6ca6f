/*
 * Wraps one GATT connection. connect starts the link, and once it is up the callback runs service
 * discovery. Discovery stores the send characteristic and subscribes to notifications on the read
 * characteristic, then reports onConnected. Notifications go to Callback.onReceive, and send
 * writes to the stored characteristic. mGatt marks the live connection; disconnect clears it
 * before tearing down, so the later disconnect event is not reported as an unexpected drop.
 */
package com.zalvavo.module_comm.bluetooth.bleBluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import java.util.UUID;

/**
 * 一个BLE设备的GATT连接：按特征值UUID找到发送、接收特征值，订阅接收通知，写入数据
 */
@SuppressLint("MissingPermission")
public class BluetoothLeService {

    /** 发送数据的特征值UUID */
    public static String SERVICE_EIGENVALUE_SEND = "0000ffe1-0000-1000-8000-00805f9b34fb";
    /** 接收数据的特征值UUID */
    public static String SERVICE_EIGENVALUE_READ = "0000ffe1-0000-1000-8000-00805f9b34fb";

    /**
     * The standard Client Characteristic Configuration descriptor; writing
     * ENABLE_NOTIFICATION_VALUE to it asks the remote device to start sending notifications.
     */
    private static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public interface Callback {
        void onConnected();

        void onDisconnected();

        void onReceive(byte[] data);
    }

    private final Callback mCallback;
    private BluetoothGatt mGatt;
    private BluetoothGattCharacteristic mSendCharacteristic;

    public BluetoothLeService(Callback callback) {
        mCallback = callback;
    }

    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // Only a drop of the current connection is reported. After disconnect() has
                // cleared mGatt, the matching event just closes the handle and skips
                // onDisconnected.
                gatt.close();
                if (mGatt == gatt) {
                    mGatt = null;
                    mCallback.onDisconnected();
                }
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // The static UUID strings are read at discovery time, so changing them affects only
            // later discoveries. With both holding the same value, one characteristic is both
            // written to and subscribed to.
            UUID send = UUID.fromString(SERVICE_EIGENVALUE_SEND);
            UUID read = UUID.fromString(SERVICE_EIGENVALUE_READ);
            for (BluetoothGattService service : gatt.getServices()) {
                for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                    if (send.equals(characteristic.getUuid())) {
                        // If several services expose the UUID, the last one found is kept.
                        mSendCharacteristic = characteristic;
                    }
                    if (read.equals(characteristic.getUuid())) {
                        // setCharacteristicNotification only enables local delivery; the
                        // descriptor write is what turns notifications on at the remote end.
                        gatt.setCharacteristicNotification(characteristic, true);
                        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
                        if (descriptor != null) {
                            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                            gatt.writeDescriptor(descriptor);
                        }
                    }
                }
            }
            // Runs whatever the status and whether or not a matching characteristic was found;
            // send returns false while mSendCharacteristic is null.
            mCallback.onConnected();
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            mCallback.onReceive(characteristic.getValue());
        }
    };

    public void connect(Context context, android.bluetooth.BluetoothDevice device) {
        // autoConnect false makes a direct connection attempt; all results arrive through
        // mGattCallback.
        mGatt = device.connectGatt(context, false, mGattCallback);
    }

    /**
     * @return 是否已写入发送特征值
     */
    public boolean send(byte[] data) {
        if (mGatt == null || mSendCharacteristic == null) {
            return false;
        }
        mSendCharacteristic.setValue(data);
        // The result says whether the stack accepted the write request, not whether the device
        // received the data.
        return mGatt.writeCharacteristic(mSendCharacteristic);
    }

    /**
     * 主动断开，不回调 onDisconnected
     */
    public void disconnect() {
        // mGatt is cleared before disconnecting, so the later STATE_DISCONNECTED event fails the
        // mGatt == gatt check and is not reported.
        BluetoothGatt gatt = mGatt;
        mGatt = null;
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
        }
    }
}
