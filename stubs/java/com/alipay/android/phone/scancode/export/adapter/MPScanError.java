/*
 * Stand-in for the Alipay mPaaS scan SDK (not served): why a scan found no code.
 */
package com.alipay.android.phone.scancode.export.adapter;

public class MPScanError {

    private final String msg;

    public MPScanError(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
