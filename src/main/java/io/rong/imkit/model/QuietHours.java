package io.rong.imkit.model;

/**
 * Notification quiet hours: start time "HH:mm:ss" and length in minutes.
 */
public class QuietHours {
    public boolean isDonotDistrab;
    public String startTime;
    public int spanMinutes;

    public QuietHours(boolean isDonotDistrab, String startTime, int spanMinutes) {
        this.isDonotDistrab = isDonotDistrab;
        this.startTime = startTime;
        this.spanMinutes = spanMinutes;
    }

    public String getStartTimeFormat() {
        return startTime;
    }
}
