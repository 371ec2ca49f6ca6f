/*
 * Pairs a screen capture's uri string with its timestamp, both set by the constructor.
 */
package io.rong.imkit.model;

public class ScreenCaptureData {
    public String uri;
    public long timeStamp;

    public ScreenCaptureData(String uri, long timeStamp) {
        this.uri = uri;
        this.timeStamp = timeStamp;
    }
}
