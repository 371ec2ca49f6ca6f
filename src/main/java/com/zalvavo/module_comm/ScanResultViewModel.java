/*
 * Holds two LiveData channels, a String scan result and a Long start value, exposed as
 * MutableLiveData so producers and observers share the same instances.
 */
package com.zalvavo.module_comm;

import androidx.lifecycle.MutableLiveData;

import com.zalvavo.module_comm.base.CommViewModel;

public class ScanResultViewModel extends CommViewModel {
    private MutableLiveData<String> scanResult = new MutableLiveData<>();
    private MutableLiveData<Long> startScanResult = new MutableLiveData<>();

    public MutableLiveData<String> getScanResult() {
        return scanResult;
    }
    public MutableLiveData<Long> getStartScanResult() {
        return startScanResult;
    }
}
