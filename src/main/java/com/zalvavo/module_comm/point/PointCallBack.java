/*
 * Single no-argument callback; implementers receive the call itself and no data.
 */
package com.zalvavo.module_comm.point;

public interface PointCallBack {
    void pointCallBack();
}
