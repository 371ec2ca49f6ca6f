/*
 * Demo screen that hands its two buttons to an AllBluetoothManage instance: one asks it to start
 * Bluetooth, the other starts a BLE scan. The activity registers itself as the IBluetooth
 * callback, so scan and connection results come back to the overrides here. Only updateList does
 * anything, logging BLE devices; every other callback body is empty.
 */
package com.zalvavo.module_comm.bluetooth;

import android.view.View;

import com.zalvavo.module_base.BaseActivity;
import com.zalvavo.module_comm.databinding.ActivityBluetoothBinding;
import com.zalvavo.module_lib.utils.LogUtil;
import com.google.gson.Gson;

public class BluetoothDemoActivity extends BaseActivity<ActivityBluetoothBinding> implements IBluetooth {
    private AllBluetoothManage manage;
    @Override
    protected ActivityBluetoothBinding initViewBinging() {
        return ActivityBluetoothBinding.inflate(getLayoutInflater());
    }
    @Override
    protected void initStatusBar() {

    }
    @Override
    protected void initClick() {
        super.initClick();
        mViewBinding.open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                manage.isStartBluetooth();
            }
        });
        mViewBinding.scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                manage.bleScan();
            }
        });
    }
    @Override
    protected void initView() {
        super.initView();
        // The click listeners dereference manage, so it must be set before either button is
        // tapped. The activity is passed in both argument positions.
        manage = new AllBluetoothManage(this, this);
    }

    @Override
    public void updateList(DeviceModule deviceModule) {
        // Non-BLE devices are dropped. Each BLE device is logged twice, first by name and then as
        // its full Gson JSON form.
        if (deviceModule.isBLE()) {
            LogUtil.D("测试蓝牙", deviceModule.getName() );
            LogUtil.D("测试蓝牙", new Gson().toJson(deviceModule) );
        }
    }

    @Override
    public void connectSucceed(DeviceModule deviceModule) {

    }

    @Override
    public void errorDisconnect(DeviceModule deviceModule) {

    }

    @Override
    public void updateMessyCode(DeviceModule deviceModule) {

    }

    @Override
    public void callbackMTU(int mtu) {

    }

    @Override
    public void readLog(String className, String data, String lv) {

    }

    @Override
    public void updateEnd() {

    }

    @Override
    public void readData(String mac, byte[] value) {

    }

    @Override
    public void reading(boolean start) {

    }

    @Override
    public void readVelocity(int value) {

    }

    @Override
    public void readNumber(int value) {

    }
}
