/*
 * Holder for the single integer status of a screen capture result.
 */
package io.rong.imkit.model;

public class ScreenCaptureResult {
    public int status;
}
