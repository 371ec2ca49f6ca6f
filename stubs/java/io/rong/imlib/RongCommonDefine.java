/* Stand-in for the RongCloud IM SDK (not served). */
package io.rong.imlib;

public class RongCommonDefine {
    public enum GetMessageDirection {
        /** Messages sent after the given time. */
        BEHIND,
        /** Messages sent before the given time. */
        FRONT
    }
}
