/* Stand-in for the RongCloud IM SDK (not served). */
package io.rong.imlib;

public class IRongCoreEnum {
    public enum CoreErrorCode {
        SUCCESS(0), PARAMETER_ERROR(33003), RC_NET_CHANNEL_INVALID(30001), UNKNOWN(-1);

        public final int code;

        CoreErrorCode(int code) {
            this.code = code;
        }

        public int getValue() {
            return code;
        }
    }
}
