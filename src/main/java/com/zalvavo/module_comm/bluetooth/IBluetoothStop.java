/*
 * One-method callback that tells its implementer a stop has completed.
 */
package com.zalvavo.module_comm.bluetooth;

public interface IBluetoothStop {
    void completeStop();
}
