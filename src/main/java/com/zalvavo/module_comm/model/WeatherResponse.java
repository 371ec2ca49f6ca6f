/*
 * Current-weather reply: an outer object whose now field holds the description text and the
 * temperature, both strings. getNow() returns null when that part is absent, so check it before
 * reading text or temp.
 */
package com.zalvavo.module_comm.model;

/**
 * 天气
 */
public class WeatherResponse {

    private NowBean now;

    public NowBean getNow() {
        return now;
    }

    public void setNow(NowBean now) {
        this.now = now;
    }

    public static class NowBean {
        private String text;
        private String temp;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getTemp() {
            return temp;
        }

        public void setTemp(String temp) {
            this.temp = temp;
        }
    }
}
