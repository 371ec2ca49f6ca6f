/*
 * Callback pair reporting whether getting a token succeeded or failed, without payload.
 */
package com.zalvavo.module_comm.old;

public interface OnTokenListener {
    void tokenGetSuccess();
    void tokenGetFail();
}
