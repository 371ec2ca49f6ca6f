/*
 * A Cordova plugin that turns JavaScript actions into calls on a lazily built AllBluetoothManage
 * and sends the results back to the page. It also acts as that manager's IBluetooth listener.
 * execute dispatches on the action name, and several actions store their CallbackContext so that
 * later asynchronous answers (permission results, connectSucceed) reply through it. Found devices
 * arrive through updateList, are kept in modules and are pushed to the page as 'onBlueToothChange'
 * events via callJS. BluetoothConnect looks up its target by address in modules, so a scan must
 * have reported the device first.
 */
package com.zalvavo.module_comm.bluetooth;

import android.bluetooth.BluetoothAdapter;

import com.zalvavo.module_comm.bluetooth.bleBluetooth.BluetoothLeService;
import com.zalvavo.module_lib.utils.LogUtil;
import com.zalvavo.module_permission.PermissionRequestCallback;
import com.zalvavo.module_permission.PermissionRequestManagerUtils;
import com.zalvavo.module_permission.Permissions;

import java.util.ArrayList;
import java.util.List;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BluetoothService extends CordovaPlugin implements IBluetooth {
    private final String TAG = BluetoothService.class.getSimpleName();
    /**
     * Created on first use. This plugin is passed to it as the listener, so scan, connection and
     * data events come back into this class.
     */
    private AllBluetoothManage mAllBluetoothManage;
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Holds the context of the latest BluetoothOpen, permission-requesting BluetoothScan or
     * BluetoothConnect call. A newer call replaces the target of any reply still pending.
     */
    private CallbackContext callbackContext;
    /**
     * Set by a matching BluetoothConnect and again by connectSucceed, and cleared on disconnect.
     * Write and disconnect do nothing while it is null.
     */
    private DeviceModule cureentDeviceModule;
    /**
     * BLE devices from the current scan. It is cleared just before each bleScan, so earlier scans
     * never linger.
     */
    private final List<DeviceModule> modules = new ArrayList<>();

    private AllBluetoothManage getBluetoothManage() {
        if (this.mAllBluetoothManage == null) {
            this.mAllBluetoothManage = new AllBluetoothManage(this.cordova.getActivity(), this);
        }
        return this.mAllBluetoothManage;
    }

    private BluetoothAdapter getBluetoothAdapter() {
        if (this.mBluetoothAdapter == null) {
            // getDefaultAdapter returns null on hardware without Bluetooth, which is why
            // BluetoothCheckState tests for null.
            this.mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        }
        return this.mBluetoothAdapter;
    }

    @Override
    public boolean execute(String action, JSONArray args, final CallbackContext callbackContext) throws JSONException {
        if ("BluetoothCheckState".equals(action)) {
            // Reports false both when there is no adapter and when it is switched off.
            boolean enabled = getBluetoothAdapter() != null && getBluetoothAdapter().isEnabled();
            PluginResult pluginResult = new PluginResult(PluginResult.Status.OK, enabled);
            pluginResult.setKeepCallback(true);
            callbackContext.sendPluginResult(pluginResult);
            return true;
        } else if ("BluetoothOpen".equals(action)) {
            // Stored because the permission answer arrives asynchronously, after execute has
            // returned.
            this.callbackContext = callbackContext;
            PermissionRequestManagerUtils.getInstance().requestRuntimePermission(cordova.getActivity(),
                    Permissions.LOCATION, new PermissionRequestCallback() {
                @Override
                public void onPermissionRequestSuccess(List<String> permissions) {
                    boolean started = getBluetoothManage().isStartBluetooth();
                    PluginResult pluginResult = new PluginResult(PluginResult.Status.OK, started);
                    pluginResult.setKeepCallback(true);
                    BluetoothService.this.callbackContext.sendPluginResult(pluginResult);
                }

                @Override
                public void onPermissionRequestFail(List<String> permissions) {
                    // A refusal is still sent with OK status, so JS must inspect the boolean value
                    // instead of relying on the error path.
                    PluginResult pluginResult = new PluginResult(PluginResult.Status.OK,false);
                    pluginResult.setKeepCallback(true);
                    BluetoothService.this.callbackContext.sendPluginResult(pluginResult);
                }
            });
            return true;
        } else if ("BluetoothScan".equals(action)) {
            if (PermissionRequestManagerUtils.getInstance().isHasPermission(cordova.getActivity(), Permissions.LOCATION)) {
                // True is sent before Bluetooth state is checked. Devices found by the scan arrive
                // later as events, not through this callback.
                PluginResult pluginResult = new PluginResult(PluginResult.Status.OK, true);
                pluginResult.setKeepCallback(true);
                callbackContext.sendPluginResult(pluginResult);
                if (getBluetoothManage().isStartBluetooth()) {
                    this.modules.clear();
                    getBluetoothManage().bleScan();
                }
            } else {
                this.callbackContext = callbackContext;
                PermissionRequestManagerUtils.getInstance().requestRuntimePermission(cordova.getActivity(),
                        Permissions.LOCATION, new PermissionRequestCallback() {
                    @Override
                    public void onPermissionRequestSuccess(List<String> permissions) {
                        PluginResult pluginResult = new PluginResult(PluginResult.Status.OK, true);
                        pluginResult.setKeepCallback(true);
                        BluetoothService.this.callbackContext.sendPluginResult(pluginResult);
                        if (getBluetoothManage().isStartBluetooth()) {
                            modules.clear();
                            getBluetoothManage().bleScan();
                        }
                    }

                    @Override
                    public void onPermissionRequestFail(List<String> permissions) {
                        PluginResult pluginResult = new PluginResult(PluginResult.Status.OK,false);
                        pluginResult.setKeepCallback(true);
                        BluetoothService.this.callbackContext.sendPluginResult(pluginResult);
                    }
                });
            }
            return true;
        } else if ("BluetoothCancelScan".equals(action)) {
            // Always answers true, whatever stopScan did.
            getBluetoothManage().stopScan();
            PluginResult pluginResult = new PluginResult(PluginResult.Status.OK, true);
            pluginResult.setKeepCallback(true);
            callbackContext.sendPluginResult(pluginResult);
            return true;
        } else if ("BluetoothConnect".equals(action)) {
            // The success reply comes later from connectSucceed. If no device in modules has this
            // address, nothing is ever sent back.
            this.callbackContext = callbackContext;
            getBluetoothManage().stopScan();
            // The first argument is the device MAC address, compared with getAddress. It matches
            // the 'uuid' field the scan events send.
            String uuid = args.getString(0);
            // With two or more arguments, index 2 must also exist, or getString throws
            // JSONException. The values go into static fields of BluetoothLeService, so they also
            // apply to every later connection.
            if (args.length() > 1) {
                String service = args.getString(1);
                String readEigenvalue = args.getString(2);
                BluetoothLeService.SERVICE_EIGENVALUE_SEND = service;
                BluetoothLeService.SERVICE_EIGENVALUE_READ = readEigenvalue;
            }
            for (final DeviceModule module : this.modules) {
                if (module.getDevice().getAddress().equals(uuid)) {
                    this.cureentDeviceModule = module;
                    // The connect call is handed to Cordova's thread pool instead of running on
                    // the calling thread.
                    cordova.getThreadPool().execute(new Runnable() {
                        @Override
                        public void run() {
                            getBluetoothManage().connect(module);
                        }
                    });
                    // Only the first device with a matching address is used.
                    break;
                }
            }
            return true;
        } else if ("BluetoothWriteDataToDevice".equals(action)) {
            // Without a current device the write is dropped and no result is sent.
            if (this.cureentDeviceModule != null) {
                String data = args.getString(0);
                try {
                    // Spaces are stripped before conversion, so "AA BB" becomes "AABB".
                    String str = data.replaceAll(" ", "");
                    getBluetoothManage().sendData(this.cureentDeviceModule, Analysis.getBytes(str, "GBK", true));
                } catch (Exception e) {
                    // Any conversion or send failure escapes execute as an unchecked exception.
                    throw new RuntimeException(e);
                }
            }
            return true;
        } else if ("BluetoothDisConnect".equals(action)) {
            if (cureentDeviceModule != null) {
                getBluetoothManage().disconnect(cureentDeviceModule);
                // Cleared so later writes are ignored. No result is sent to JS for this action.
                cureentDeviceModule = null;
            }
            return true;
        }
        return super.execute(action, args, callbackContext);
    }

    /**
     * Sends the whole modules list as one 'list' event made of name/uuid objects.
     */
    private void uploadScanDeviceList() {
        JSONArray jsonArray = new JSONArray();
        for (DeviceModule module:modules){
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("name",module.getName());
                jsonObject.put("uuid",module.getDevice().getAddress());
                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
        // The JSON text is spliced in directly as a JS array literal.
        callJS("window.dispatchEvent(new CustomEvent('onBlueToothChange',{detail:{'type':'list','data':"+jsonArray.toString()+"}}))");
    }
    /**
     * Uses the same 'list' event shape but with a one-element array, so the page receives devices
     * one at a time and must collect them itself.
     */
    private void uploadScanDeviceModel(DeviceModule module) {
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name",module.getName());
            jsonObject.put("uuid",module.getDevice().getAddress());
            jsonArray.put(jsonObject);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        callJS("window.dispatchEvent(new CustomEvent('onBlueToothChange',{detail:{'type':'list','data':"+jsonArray.toString()+"}}))");
    }

    @Override
    public void callbackMTU(int mtu) {
    }

    @Override
    public void updateList(DeviceModule module) {
        // Devices that are not BLE are neither stored nor reported.
        if (module.isBLE()) {
            this.modules.add(module);
            uploadScanDeviceModel(module);
        }

    }

    @Override
    public void connectSucceed(DeviceModule module) {
        LogUtil.D(this.TAG, "链接成功");
        // Replaces the module chosen in BluetoothConnect with the one the manager reports.
        this.cureentDeviceModule = module;
        PluginResult pluginResult = new PluginResult(PluginResult.Status.OK, true);
        pluginResult.setKeepCallback(true);
        // Replies through whichever context was stored last, normally that of BluetoothConnect.
        this.callbackContext.sendPluginResult(pluginResult);
    }

    @Override
    public void updateEnd() {
    }

    @Override
    public void updateMessyCode(DeviceModule module) {
    }

    @Override
    public void readData(String mac, byte[] data) {
        try {
            // Incoming bytes are decoded with the GBK charset. On failure the stack trace is
            // printed and the message is dropped.
            String str = Analysis.getByteToString(data, "GBK", true,true);
            LogUtil.D(this.TAG, "接收数据:mac=" + mac + " 内容:" + str);
            // The received text is quoted as a JS string literal so it cannot break out of the script
            callJS("window.dispatchEvent(new CustomEvent('onBlueToothChange',{detail:{'type':'message','data':"+JSONObject.quote(str)+"}}))");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void readLog(String className, String data, String lv) {
    }

    @Override
    public void readVelocity(int velocity) {
    }

    @Override
    public void readNumber(int progress) {
    }

    @Override
    public void reading(boolean averageChecksum) {
    }

    @Override
    public void errorDisconnect(DeviceModule module) {
        // The event carries no device data, and cureentDeviceModule stays set.
        callJS("window.dispatchEvent(new CustomEvent('onBlueToothChange',{detail:{'type':'disconnect'}}))");
    }

    /**
     * Posts to the UI thread because WebView calls must run there, while callbacks may arrive on
     * other threads.
     */
    public void callJS(final String js){
        this.cordova.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The "javascript:" prefix makes the WebView run the string as script in the
                // current page.
                webView.loadUrl("javascript:"+js);
            }
        });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any open connection when the plugin is destroyed.
        if (cureentDeviceModule!=null){
            getBluetoothManage().disconnect(cureentDeviceModule);
            cureentDeviceModule = null;
        }
    }
}
