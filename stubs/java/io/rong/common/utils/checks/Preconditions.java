/* Stand-in for the RongCloud IM SDK (not served). */
package io.rong.common.utils.checks;

public class Preconditions {
    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }
}
