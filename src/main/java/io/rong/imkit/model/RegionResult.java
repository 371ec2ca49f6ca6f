/*
 * Holder for a region string and the zh and en strings of its nested Locale.
 */
package io.rong.imkit.model;

public class RegionResult {
    public String region;
    public Locale locale;

    public static class Locale {
        public String zh;
        public String en;
    }
}
