/*
 * Receives each tag read and periodic read counts from the polling thread.
 */
package com.zalvavo.module_web.UHF;

public interface BackResult {
    void postResult(String[] tagData);

    void postInventoryRate(long rate);
}
