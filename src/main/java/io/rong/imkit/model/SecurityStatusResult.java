/*
 * Holder for a single boolean flag, openEnable.
 */
package io.rong.imkit.model;

public class SecurityStatusResult {
    public boolean openEnable;
}
