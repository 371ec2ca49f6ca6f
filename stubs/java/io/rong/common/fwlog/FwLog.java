/* Stand-in for the RongCloud IM SDK (not served): its tracking log, written to android.util.Log. */
package io.rong.common.fwlog;

import android.util.Log;

public class FwLog {
    public static void write(int level, int type, String tag, String keys, Object... values) {
        StringBuilder sb = new StringBuilder(tag);
        String[] names = keys == null ? new String[0] : keys.split("\\|");
        for (int i = 0; values != null && i < values.length; i++) {
            sb.append(' ').append(i < names.length ? names[i] : String.valueOf(i)).append('=').append(values[i]);
        }
        Log.println(level < 2 ? Log.ERROR : Log.INFO, "FwLog", sb.toString());
    }
}
