/*
 * Checks the device plugins a page reaches through WebPage: the UHF tag reader, location and
 * Bluetooth LE. Each is driven by Robolectric shadows or system properties, and answers either
 * through a callback id or through scripts it loads into the WebView. setUp re-initialises the
 * router, signs in against the backend and opens h5/device.html with ActivityService initialised.
 * tearDown clears the properties the tests set and stops the backend. lastScript is how tests see
 * events that plugins push on their own, outside any callback id.
 */
package com.zalvavo.module_web;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalvavo.AppTestSupport;
import com.zalvavo.module_lib.router.ARouterHelper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.lang.reflect.Field;
import java.util.UUID;

import stub.backend.BackendServer;

/** Plugins that drive devices from a page: the UHF reader, location and Bluetooth. */
@RunWith(RobolectricTestRunner.class)
public class DevicePluginTest {

    /**
     * The device page opened in setUp; each test calls plugins through it.
     */
    private WebPage mPage;

    @Before
    public void setUp() throws Exception {
        // Robolectric gives each test a new application, but ARouter and _ARouter keep their
        // static hasInit flag. It is reset by reflection so ARouterHelper.init can run again.
        for (String c : new String[]{ARouter.class.getName(), "com.alibaba.android.arouter.launcher._ARouter"}) {
            Field hasInit = Class.forName(c).getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            hasInit.setBoolean(null, false);
        }
        ARouterHelper.init(RuntimeEnvironment.getApplication(), false);
        String base = AppTestSupport.useBackend();
        AppTestSupport.signIn("zhangwei", "Test@1234");
        mPage = WebPage.open(base + "h5/device.html");
        // Every test starts with ActivityService initialised on the page.
        mPage.exec("ActivityService", "init");
    }

    @After
    public void tearDown() {
        // The tests set these properties before calling the UHF and location plugins; clearing
        // them keeps one test's values out of the next.
        System.clearProperty("uhf.tags");
        System.clearProperty("baidu.location.lat");
        System.clearProperty("baidu.location.lng");
        System.clearProperty("baidu.location.addr");
        BackendServer.stop();
    }

    private String lastScript() {
        // Plugins push events by loading a script into the WebView, so the last loaded URL is the
        // latest event; the result is empty when nothing was loaded.
        String url = shadowOf(mPage.web).getLastLoadedUrl();
        return url == null ? "" : url;
    }

    @Test
    public void uhfReaderReportsTheTagsItReadsUntilStopped() {
        // The reader reports one tag. The assertion below expects the part after the colon as data
        // and a prefix of the part before it as tid.
        System.setProperty("uhf.tags", "E2801105200078AB12340001FFFF:3000E200001A");
        String id = mPage.exec("UHFService", "init", new JSONObject());
        // init finishes asynchronously, so await polls until its callback arrives; a null payload
        // prints as ok null.
        assertEquals("ok null", mPage.await(id));

        id = mPage.exec("UHFService", "startRFID");
        // startRFID answers at once; the tags arrive later as receiveUHFMessage scripts, which
        // waitFor polls for.
        assertEquals("ok null", mPage.result(id));
        AppTestSupport.waitFor(() -> lastScript().contains("receiveUHFMessage"));
        assertTrue(lastScript().contains("'data':\"3000E200001A\",'tid':\"E2801105200078AB12340001\""));

        id = mPage.exec("UHFService", "stopRFID");
        // stopRFID also answers within its own exec pass.
        assertEquals("ok null", mPage.result(id));
    }

    @Test
    public void locationComesFromTheLocationServiceOrTellsThePermissionWasDenied() throws Exception {
        System.setProperty("baidu.location.lat", "36.6512");
        System.setProperty("baidu.location.lng", "117.12");
        System.setProperty("baidu.location.addr", "山东省济南市历下区");
        // The request waits for the permission result. Granting the shadow permission and then
        // reporting request code 100 as denied makes the plugin answer with code -101.
        String id = mPage.exec("CallLocationService", "requestLocation");
        shadowOf(mPage.activity).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        mPage.activity.onRequestPermissionsResult(100, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(-101, new JSONObject(mPage.result(id).substring(3)).getInt("code"));

        // The permission is now granted, so this request reaches the location service and answers
        // asynchronously.
        id = mPage.exec("CallLocationService", "requestLocation");
        JSONObject location = new JSONObject(mPage.await(id).substring(3));
        // Coordinates come back with six decimals: 36.6512 becomes 36.651200 and 117.12 becomes
        // 117.120000.
        assertEquals("36.651200", location.getString("latitude"));
        assertEquals("117.120000", location.getString("longitude"));
        assertEquals("山东省济南市历下区", location.getString("address"));

        // getLocation answers through a pushed receiveLocationMessage script rather than a
        // callback id; onLocation is passed as its argument.
        mPage.exec("ActivityService", "getLocation", "onLocation");
        AppTestSupport.waitFor(() -> lastScript().contains("receiveLocationMessage',"));
        assertTrue(lastScript().contains("\"addressString\":\"山东省济南市历下区\""));
    }

    @Test
    public void bluetoothScansConnectsWritesAndReads() throws Exception {
        // Location permissions are granted on the application first, ahead of any Bluetooth call.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        // With the shadow adapter enabled, the state check answers true.
        assertEquals("ok true", mPage.result(mPage.exec("IZBluetooth", "BluetoothCheckState")));

        assertEquals("ok true", mPage.result(mPage.exec("IZBluetooth", "BluetoothScan")));
        BluetoothDevice scale = ShadowBluetoothDevice.newInstance("AA:BB:CC:DD:EE:01");
        shadowOf(scale).setName("电子秤");
        // BluetoothScan registered a callback with the shadow LE scanner; delivering a result to
        // it plays the device being found.
        ScanCallback scan = shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().iterator().next();
        scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(scale, null, -50, 0));
        AppTestSupport.waitFor(() -> lastScript().contains("onBlueToothChange"));
        // Found devices are pushed as onBlueToothChange, with the device name and its address
        // under uuid.
        assertTrue(lastScript().contains("{\"name\":\"电子秤\",\"uuid\":\"AA:BB:CC:DD:EE:01\"}"));

        String id = mPage.exec("IZBluetooth", "BluetoothConnect", "AA:BB:CC:DD:EE:01");
        // Connecting opens a GATT on the device, which may happen after exec returns, so the test
        // waits for it.
        AppTestSupport.waitFor(() -> !shadowOf(scale).getBluetoothGatts().isEmpty());
        BluetoothGatt gatt = shadowOf(scale).getBluetoothGatts().get(0);
        // The test offers one service holding one write-and-notify characteristic; the plugin's
        // writes and notifications below go through that characteristic.
        BluetoothGattService service = new BluetoothGattService(UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb"), 0);
        BluetoothGattCharacteristic port = new BluetoothGattCharacteristic(UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb"),
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        service.addCharacteristic(port);
        shadowOf(gatt).addDiscoverableService(service);
        // Connection and service discovery are fired by hand; after both callbacks, the connect
        // request answers true.
        shadowOf(gatt).getGattCallback().onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        shadowOf(gatt).getGattCallback().onServicesDiscovered(gatt, BluetoothGatt.GATT_SUCCESS);
        assertEquals("ok true", mPage.await(id));

        // Hex text is parsed into bytes: "41 42" becomes 0x41, 0x42 on the characteristic.
        mPage.exec("IZBluetooth", "BluetoothWriteDataToDevice", "41 42");
        assertArrayEquals(new byte[]{0x41, 0x42}, port.getValue());

        port.setValue(new byte[]{0x01, 0x2F});
        // A notification from the device is pushed to the page as hex text, so 0x01 0x2F gives "01
        // 2F".
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, port);
        AppTestSupport.waitFor(() -> lastScript().contains("'message'"));
        assertTrue(lastScript().contains("'data':\"01 2F\""));
    }
}
