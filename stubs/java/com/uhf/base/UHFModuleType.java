/*
 * Stand-in for the UHF RFID reader SDK (com.uhf.base.UHFModuleType), a device SDK that is not
 * served: the reader module kinds.
 */
package com.uhf.base;

public class UHFModuleType {
    public static final int SLR_MODULE = 1;
}
