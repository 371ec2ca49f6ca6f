/* Stand-in for the RongCloud IM SDK (not served): SharedPreferences helper. */
package io.rong.imlib.common;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtils {
    public static SharedPreferences get(Context context, String name, int mode) {
        return context == null ? null : context.getSharedPreferences(name, mode);
    }
}
