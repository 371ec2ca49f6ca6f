/*
 * Callbacks for each DeviceModule found while scanning, and for the end of the scan.
 */
package com.zalvavo.module_comm.bluetooth.tootl;

import com.zalvavo.module_comm.bluetooth.DeviceModule;

public interface IScanCallback {

    void updateRecycler(DeviceModule module);

    void stopScan();
}
