/*
 * Stand-in for Apache Cordova's org.apache.cordova.LOG: logging through android.util.Log.
 */
package org.apache.cordova;

import android.util.Log;

public class LOG {

    public static void i(String tag, String s) {
        Log.i(tag, s);
    }
}
