/*
 * Drives a UHF RFID reader from the page. init powers and configures the module on a worker
 * thread, starts a GetRFIDThread and installs a key listener on HtmlActivity so that certain
 * hardware keys toggle inventory. startRFID and stopRFID switch the module's inventory and the
 * thread's posting flag together. Each tag read comes back through postResult, which raises a
 * receiveUHFMessage DOM event via ActivityService.callJS. onDestroy removes the listener, stops
 * inventory, ends the thread and powers the module off, in that order.
 */
package com.zalvavo.module_web.UHF;

import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.zalvavo.module_comm.OnKeyDownListener;
import com.zalvavo.module_comm.web.HtmlActivity;
import com.zalvavo.module_lib.utils.LogUtil;
import com.zalvavo.pms.nativeservice.ActivityService;
import com.tencent.mmkv.MMKV;
import com.uhf.base.UHFManager;
import com.uhf.base.UHFModuleType;

import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UHFService extends CordovaPlugin implements BackResult {

    private UHFManager uhfMangerImpl;
    private GetRFIDThread rfidThread;


    public UHFManager getUhfMangerImpl() {
        return uhfMangerImpl;
    }

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        if ("init".equals(action)) {
            // A missing first argument object throws JSONException, while a missing freMode falls
            // back to 3.
            JSONObject jsonObject = args.getJSONObject(0);
            int freMode;
            if (jsonObject.has("freMode"))
                freMode = jsonObject.getInt("freMode");
            else
                freMode = 3;
            // This returns at once; the OK for init arrives later from the UI thread, after the
            // module has powered on and been configured.
            initUHFService(freMode, callbackContext);

            AppCompatActivity activity = cordova.getActivity();
            if (activity instanceof HtmlActivity) {
                ((HtmlActivity) activity).setOnKeyDownListener(new OnKeyDownListener() {
                    @Override
                    public void onKeyDown(int keyCode, KeyEvent event) {
                        // Only these five key codes toggle inventory. Until init's UI-thread step
                        // has given the thread its manager, a toggle does nothing.
                        if (keyCode == 138 || keyCode == 134 || keyCode == 191 || keyCode == 183 || keyCode == 190) {
                            startOrStopRFID();
                        }
                    }
                });
            }
            return true;
        } else if ("startRFID".equals(action)) {
            startRFID();
            // OK is sent even when startRFID did nothing because the reader was not ready or was
            // already running.
            if (callbackContext != null) {
                PluginResult pluginResult = new PluginResult(PluginResult.Status.OK);
                callbackContext.sendPluginResult(pluginResult);
            }

            return true;
        } else if ("stopRFID".equals(action)) {
            // stopRFID ignores its callback argument, so this unconditional OK is the only reply.
            stopRFID(callbackContext);
            if (callbackContext != null) {
                PluginResult pluginResult = new PluginResult(PluginResult.Status.OK);
                callbackContext.sendPluginResult(pluginResult);//调用js方法返回数据
            }
            return true;
        }
        return super.execute(action, args, callbackContext);
    }

    public void initUHFService(final int freMode, final CallbackContext callbackContext) {
        // Each init builds its own pool for a single task. shutdown() below lets that task finish
        // and then releases the threads.
        ExecutorService executor = Executors.newFixedThreadPool(3);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                //1.初始化并上电
                uhfMangerImpl = UHFManager.getUHFImplSigleInstance(UHFModuleType.SLR_MODULE);
                uhfMangerImpl.powerOn();

                //- 启动扫描标签的线程
                if (rfidThread != null) {
                    rfidThread.setIfPostMsg(false);
                    rfidThread.destoryThread();
                    rfidThread.interrupt();
                }
                rfidThread = new GetRFIDThread();
                // The thread starts without a manager or BackResult but stays idle, because
                // ifPostMsg is false until inventory is started.
                rfidThread.start();

                //2.等待模块上电
                SystemClock.sleep(2500);

                //3.设置盘点模式
                uhfMangerImpl.slrInventoryModeSet(MMKV.defaultMMKV().decodeInt("inventoryMode", 3));

                //======设置频段=============
                uhfMangerImpl.frequencyModeSet(freMode);

                // The wiring finishes on the UI thread. getUHFManager() on the thread becomes
                // non-null only here, and that is the readiness check used by startRFID, stopRFID
                // and startOrStopRFID.
                cordova.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        rfidThread.setBackResult(UHFService.this);

                        //多次轮询的方式设置参数
                        rfidThread.setUHFManager(getUhfMangerImpl());
                        getUhfMangerImpl().readTagModeSet(1, 0, 6, 0);
                        if (callbackContext != null) {
                            PluginResult pluginResult = new PluginResult(PluginResult.Status.OK);
                            callbackContext.sendPluginResult(pluginResult);
                        }

                        LogUtil.D("UHFService", "init-----run222222222222222222" );

                    }
                });


            }
        });
        executor.shutdown();

    }

    public void startOrStopRFID() {
        if (rfidThread != null && rfidThread.getUHFManager() != null) {
            // The thread's posting flag is the single source of truth. Inverting it decides
            // whether to start or stop inventory, and the flag is then written after the hardware
            // call so that sTime marks the start.
            boolean flag = !rfidThread.isIfPostMsg();

            if (flag) {
                getUhfMangerImpl().startInventoryTag();
            } else {
                getUhfMangerImpl().stopInventory();
            }


            rfidThread.setIfPostMsg(flag);
        }
    }

    public void startRFID() {
        if (rfidThread != null && rfidThread.getUHFManager() != null) {
            // Acts only when not already posting, so repeated start calls don't restart inventory
            // or reset the rate window.
            boolean flag = !rfidThread.isIfPostMsg();

            if (flag) {
                getUhfMangerImpl().startInventoryTag();
                rfidThread.setIfPostMsg(flag);
            }

        }
    }

    private void stopRFID(CallbackContext callbackContext) {
        if (rfidThread == null || rfidThread.getUHFManager() == null) {
            return;
        }
        boolean flag = !rfidThread.isIfPostMsg();

        // Acts only while posting. Otherwise stopping is a no-op.
        if (!flag) {

            getUhfMangerImpl().stopInventory();
            rfidThread.setIfPostMsg(flag);
        }
    }

    private void reducingPowerDissipation(boolean ifStart) {
        Intent intent = new Intent("android.intent.action.CONTINUCEUHF");
        intent.putExtra("ifStart", ifStart);
        Objects.requireNonNull(cordova.getActivity()).sendBroadcast(intent);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {

        //获取原生的Activity，查找是否实现了键盘事件的监听，如果是则销毁对应的监听器事件
        AppCompatActivity activity = cordova.getActivity();
        // The listener is cleared first so that key presses after destruction no longer reach this
        // plugin.
        if (activity instanceof HtmlActivity) {
            ((HtmlActivity) activity).setOnKeyDownListener(null);
        }

        // Inventory is stopped before the thread ends and before power-off, so the module is idle
        // when power is cut.
        if (uhfMangerImpl != null) {
            uhfMangerImpl.stopInventory();
        }
        if (rfidThread != null) {
            rfidThread.setIfPostMsg(false);
            rfidThread.destoryThread();
            rfidThread.interrupt();
        }
        if (uhfMangerImpl != null) {
            uhfMangerImpl.powerOff();
            getUhfMangerImpl().changeConfig(false);
            getUhfMangerImpl().closeFan();
        }
        UHFManager.clearConfigInfo();
        super.onDestroy();

    }


    @Override
    public void postResult(String[] tagData) {
        String epc;
        String tid;
        //当前Activity存在时，将标签数据回传给页面
        if (cordova.getActivity() != null) {
            // tid is the first 24 characters of tagData[0], and a shorter string makes substring
            // throw. epc comes from tagData[1].
            tid = tagData[0].substring(0, 24);
            epc = tagData[1];
            LogUtil.D("UHFService", "epc========" + epc);
            // JSONObject.quote escapes both values into quoted string literals, so they embed
            // safely in the script as detail.data and detail.tid.
            ActivityService.instance.callJS("window.dispatchEvent(new CustomEvent('receiveUHFMessage',{detail:{'data':" + JSONObject.quote(epc) + ",'tid':" + JSONObject.quote(tid) + "}}))");
        }


    }

    @Override
    public void postInventoryRate(long rate) {
        cordova.getActivity();
    }


    /**
     * Turns each pair of hex digits into one char, with a null input returning null. An odd
     * trailing digit is dropped, so "414" gives "A". A non-hex pair makes parseInt throw
     * NumberFormatException.
     */
    public String convertHexToString(String hex) {
        StringBuilder sb = new StringBuilder();

        // 49204c6f7665204a617661 split into two characters 49, 20, 4c...
        if (hex == null) {
            return null;
        }
        for (int i = 0; i < hex.length() - 1; i += 2) {
            //grab the hex in pairs
            String output = hex.substring(i, (i + 2));
            //convert hex to decimal
            int decimal = Integer.parseInt(output, 16);
            //convert the decimal to character
            sb.append((char) decimal);
        }
        return sb.toString();

    }

}
