/*
 * Drives BLE work for one activity: checking the adapter, timed scanning, and one GATT connection
 * per device MAC address. Scan results are deduplicated by address within each scan. Scan results,
 * connections, disconnections and incoming data are all posted to the main-thread handler before
 * they reach the IBluetooth callback. Each connect builds a BluetoothLeService and stores it in
 * mConnections under the device MAC. Later disconnect and sendData calls look it up there, so the
 * MAC is the key that ties these calls together.
 */
package com.zalvavo.module_comm.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.zalvavo.module_comm.bluetooth.bleBluetooth.BluetoothLeService;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 蓝牙管理：开启蓝牙、扫描BLE设备、连接、收发数据、断开，结果通过 IBluetooth 在主线程回调
 */
@SuppressLint("MissingPermission")
public class AllBluetoothManage {

    /** 扫描时长，超时自动停止 */
    private static final long SCAN_PERIOD = 10_000L;

    private final AppCompatActivity mActivity;
    private final IBluetooth mCallback;
    private final BluetoothAdapter mAdapter;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /** 本次扫描已回调的设备地址 */
    private final Set<String> mScanned = new HashSet<>();
    /** 设备地址 -> 连接 */
    private final Map<String, BluetoothLeService> mConnections = new HashMap<>();
    private boolean mScanning;

    /**
     * Set.add returns false for an address already seen in this scan, so each device is reported
     * once per bleScan call. The name advertised in the scan record is preferred over the cached
     * device name.
     */
    private final ScanCallback mScanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            if (result.getDevice() == null || !mScanned.add(result.getDevice().getAddress())) {
                return;
            }
            String name = result.getScanRecord() != null && result.getScanRecord().getDeviceName() != null
                    ? result.getScanRecord().getDeviceName() : result.getDevice().getName();
            DeviceModule module = new DeviceModule(result.getDevice(), name, true, result.getRssi());
            mHandler.post(() -> mCallback.updateList(module));
        }
    };

    private final Runnable mStopScanRunnable = this::stopScan;

    /**
     * mAdapter stays null when the system returns no BluetoothManager; isStartBluetooth, bleScan
     * and stopScan all treat that as having no Bluetooth.
     */
    public AllBluetoothManage(AppCompatActivity activity, IBluetooth callback) {
        mActivity = activity;
        mCallback = callback;
        BluetoothManager manager = (BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE);
        mAdapter = manager == null ? null : manager.getAdapter();
    }

    /**
     * 蓝牙已开启返回true；未开启时请求用户开启并返回false
     */
    public boolean isStartBluetooth() {
        if (mAdapter == null) {
            return false;
        }
        if (mAdapter.isEnabled()) {
            return true;
        }
        // The enable request is only launched and its outcome is not observed here, so callers
        // must call again later to learn whether Bluetooth came on.
        mActivity.startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
        return false;
    }

    /**
     * 扫描BLE设备，每个新设备回调 updateList，结束时回调 updateEnd
     */
    public void bleScan() {
        BluetoothLeScanner scanner = mAdapter == null ? null : mAdapter.getBluetoothLeScanner();
        if (scanner == null) {
            return;
        }
        // Restarting a running scan stops the old one first and clears the seen addresses, so
        // devices found earlier are reported again.
        if (mScanning) {
            scanner.stopScan(mScanCallback);
        }
        mScanned.clear();
        mScanning = true;
        scanner.startScan(mScanCallback);
        // Removing any pending stop before posting a new one keeps a single timeout: calling
        // bleScan at 0 s and again at 4 s ends the scan at 14 s, not 10 s.
        mHandler.removeCallbacks(mStopScanRunnable);
        mHandler.postDelayed(mStopScanRunnable, SCAN_PERIOD);
    }

    public void stopScan() {
        mHandler.removeCallbacks(mStopScanRunnable);
        // Repeated calls are harmless: updateEnd fires once per started scan, and it runs on the
        // calling thread rather than through the handler.
        if (!mScanning) {
            return;
        }
        mScanning = false;
        BluetoothLeScanner scanner = mAdapter == null ? null : mAdapter.getBluetoothLeScanner();
        if (scanner != null) {
            scanner.stopScan(mScanCallback);
        }
        mCallback.updateEnd();
    }

    /**
     * 连接设备，成功回调 connectSucceed，意外断开回调 errorDisconnect
     */
    public void connect(DeviceModule module) {
        // Closing any existing connection to the same MAC first keeps at most one service per
        // device. That close does not trigger errorDisconnect, because BluetoothLeService skips
        // its callback for explicit disconnects.
        disconnect(module);
        BluetoothLeService service = new BluetoothLeService(new BluetoothLeService.Callback() {
            @Override
            public void onConnected() {
                // Fires after service discovery has finished, not when the raw link first
                // connects.
                mHandler.post(() -> mCallback.connectSucceed(module));
            }

            @Override
            public void onDisconnected() {
                mHandler.post(() -> {
                    mConnections.remove(module.getMac());
                    mCallback.errorDisconnect(module);
                });
            }

            @Override
            public void onReceive(byte[] data) {
                mHandler.post(() -> mCallback.readData(module.getMac(), data));
            }
        });
        // The service is registered before connecting, so a disconnect issued while the link is
        // still forming can find and close it.
        mConnections.put(module.getMac(), service);
        service.connect(mActivity, module.getDevice());
    }

    public void disconnect(DeviceModule module) {
        BluetoothLeService service = mConnections.remove(module.getMac());
        if (service != null) {
            service.disconnect();
        }
    }

    /**
     * 向已连接的设备发送数据
     */
    public void sendData(DeviceModule module, byte[] data) {
        // Unknown MACs are ignored, and the boolean returned by send is not passed on to the
        // caller.
        BluetoothLeService service = mConnections.get(module.getMac());
        if (service != null) {
            service.send(data);
        }
    }
}
