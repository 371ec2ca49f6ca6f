/*
 * Stand-in for the iBeacon SDK (com.ibeacon.IbeaconInfo), indoor positioning by Bluetooth beacons,
 * which is not served. start() scans Bluetooth LE advertisements and reports each iBeacon seen
 * (Apple manufacturer data, type 0x02 0x15) to the page as {uuid, major, minor, rssi}, keeping the
 * callback; without Bluetooth it reports an error.
 */
package com.ibeacon;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.PluginResult;
import org.json.JSONException;
import org.json.JSONObject;

public class IbeaconInfo {
    private static final int APPLE = 0x004C;

    private final Context mContext;
    private CallbackContext mCallbackContext;
    private final ScanCallback mScanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            if (result.getScanRecord() == null) {
                return;
            }
            byte[] data = result.getScanRecord().getManufacturerSpecificData(APPLE);
            if (data == null || data.length < 22 || data[0] != 0x02 || data[1] != 0x15) {
                return;
            }
            StringBuilder uuid = new StringBuilder();
            for (int i = 2; i < 18; i++) {
                uuid.append(String.format("%02X", data[i]));
                if (i == 5 || i == 7 || i == 9 || i == 11) {
                    uuid.append('-');
                }
            }
            try {
                JSONObject beacon = new JSONObject();
                beacon.put("uuid", uuid.toString());
                beacon.put("major", ((data[18] & 0xff) << 8) | (data[19] & 0xff));
                beacon.put("minor", ((data[20] & 0xff) << 8) | (data[21] & 0xff));
                beacon.put("rssi", result.getRssi());
                PluginResult pluginResult = new PluginResult(PluginResult.Status.OK, beacon);
                pluginResult.setKeepCallback(true);
                mCallbackContext.sendPluginResult(pluginResult);
            } catch (JSONException ignored) {
            }
        }
    };

    public IbeaconInfo(Context context) {
        mContext = context;
    }

    @SuppressLint("MissingPermission")
    public void start(CallbackContext callbackContext) {
        mCallbackContext = callbackContext;
        BluetoothManager manager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        BluetoothLeScanner scanner = adapter == null || !adapter.isEnabled() ? null : adapter.getBluetoothLeScanner();
        if (scanner == null) {
            callbackContext.error("Bluetooth is off");
            return;
        }
        try {
            scanner.stopScan(mScanCallback);
            scanner.startScan(mScanCallback);
        } catch (SecurityException e) {
            callbackContext.error(e.getMessage());
        }
    }
}
