/*
 * Runs the VPN check through NET() and publishes its outcome as a Boolean LiveData that
 * VpnSettingActivity observes.
 */
package com.zalvavo.module_setting.vpn;

import androidx.lifecycle.MutableLiveData;

import com.zalvavo.module_comm.base.CommViewModel;
import com.zalvavo.module_comm.net.NetRequestListener;

public class VpnSettingViewModel extends CommViewModel {
    private final MutableLiveData<Boolean> _vpnRes = new MutableLiveData<>();

    public MutableLiveData<Boolean> vpnRes() {
        return _vpnRes;
    }

    public void checkVpn(){
        // onSuccess posts true and onFail posts false; postValue lets these callbacks run on any
        // thread.
        NET().checkVpn(new NetRequestListener<Boolean>() {
            @Override
            public void onSuccess(Boolean ok) {
                _vpnRes.postValue(true);
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                _vpnRes.postValue(false);
            }
        });
    }
}
