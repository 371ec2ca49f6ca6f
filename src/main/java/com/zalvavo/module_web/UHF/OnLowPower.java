/*
 * Single-method listener that receives a boolean charge-change flag.
 */
package com.zalvavo.module_web.UHF;

public interface OnLowPower {
    void chargeChange(boolean value);
}
